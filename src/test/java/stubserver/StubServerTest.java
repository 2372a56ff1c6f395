package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;

import account.UserSession;
import api.remote.GiftDetail;
import api.remote.LoginByPassword;
import app.context.SdkContext;
import app.request.MultiRequestBuilder;
import app.request.RequestBuilder;
import core.AppContext;
import net.ApiResult;
import paging.PageResult;

/**
 * The app's own request classes against the stand-in server (started here on a free port, its
 * seed file as committed): a paged list and a detail, a login and a gift claim that a later list
 * shows, and the refusals (wrong password, a token the server never issued).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class StubServerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        SdkContext.appContext = RuntimeEnvironment.getApplication();
        server = new StubServer(Paths.get("stubs/server/seed.json"));
        System.setProperty("server.url", "http://127.0.0.1:" + server.start(0) + "/?");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("server.url");
    }

    private static PageResult<AppInfo> games(int page, String lastId) {
        ApiResult result = new MultiRequestBuilder()
                .addRequest(10102, PageResult.typeOf(AppInfo.class)).setPage(10102, page, 2, lastId)
                .addRequest(10701, AppInfo.class).param(10701, "id", "102")
                .executeAll();
        assertTrue(result.getMessage(), result.isSuccess());
        assertEquals("三国烽火", ((AppInfo) result.getData(10701)).getAppName());
        return result.getData(10102);
    }

    @Test
    public void catalogueIsReadAPageAtATime() {
        PageResult<AppInfo> first = games(1, "0");
        assertEquals(2, first.list.size());
        assertTrue(first.hasMore());
        PageResult<AppInfo> next = games(2, first.lastId);
        assertEquals(1, next.list.size());
        assertEquals("103", next.list.get(0).getAppId());
        assertFalse(next.hasMore());
    }

    @Test
    public void claimedGiftCodeStaysTheUsersAndForeignTokensAreRefused() {
        LoginByPassword wrong = new LoginByPassword().loginWithPassword("demo", "654321");
        assertFalse(wrong.isSuccess());
        assertEquals("账号或密码错误", wrong.getMessage());

        LoginByPassword login = new LoginByPassword().loginWithPassword("demo", "123456");
        assertTrue(login.getMessage(), login.isSuccess());
        UserSession.saveUser(login.getUser());
        assertEquals("XH-9C1D-01", new GiftDetail().request("202").getGift().getCode());
        // The gift's only code is this user's now: the game's gift list shows it claimed.
        ApiResult gifts = new MultiRequestBuilder().addRequest(601, PageResult.typeOf(GiftInfo.class))
                .setPage(601, 1, 10, "").param(601, "id", "101").executeAll();
        PageResult<GiftInfo> page = gifts.getData(601);
        assertEquals("XH-9C1D-01", page.list.get(1).getCode());

        UserInfo forged = login.getUser();
        forged.setToken("never-issued");
        UserSession.saveUser(forged);
        ApiResult signIn = new RequestBuilder(10303).execute();
        assertFalse(signIn.isSuccess());
        assertEquals("登录已失效，请重新登录", signIn.getMessage());
        assertFalse(UserSession.isLogin());
    }
}
