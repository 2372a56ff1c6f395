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
import java.util.Arrays;

import account.UserSession;
import api.remote.GiftDetail;
import api.remote.LoginByPassword;
import app.api.AccountVerifyApi;
import app.api.FleaMarketApi;
import app.api.GiftCodeExchanger;
import app.api.InviteRank;
import app.api.PraiseRequest;
import app.api.RedDotApi;
import app.bank.BankSubmitApi;
import app.context.SdkContext;
import app.request.MultiRequestBuilder;
import app.request.RequestBuilder;
import core.AppContext;
import net.ApiResult;
import paging.PageResult;
import wallet.AccountInfoTask;

/**
 * The app's own request classes against the stand-in server (started here on a free port, its
 * seed file as committed): a paged list and a detail, a login and a gift claim that a later list
 * shows, writes that later reads show, and the refusals (wrong password, a token the server never
 * issued, a code used twice, an order cancelled twice).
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
        // none left, and marked claimed (type 2: the lists copy its code); the code can't be exchanged again
        assertEquals(0, page.list.get(1).getRemainNum());
        assertEquals(2, page.list.get(1).getGiftType());
        ApiResult again = GiftCodeExchanger.requestGiftCodeExchange("XH-9C1D-01");
        assertFalse(again.isSuccess());
        assertEquals("你已领取过该礼包", again.getMessage());

        UserInfo forged = login.getUser();
        forged.setToken("never-issued");
        UserSession.saveUser(forged);
        ApiResult signIn = new RequestBuilder(10303).execute();
        assertFalse(signIn.isSuccess());
        assertEquals("登录已失效，请重新登录", signIn.getMessage());
        assertFalse(UserSession.isLogin());
    }

    private static void loginDemo() {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
    }

    /** A payee bound is the wallet's account; the rank name switch read with a ranking keeps its value; a wrong password is told. */
    @Test
    public void writesAreReadBackAndChecksTellTheirFault() {
        loginDemo();
        new RequestBuilder(104).execute();
        BankSubmitApi bind = new BankSubmitApi().submit("示例银行", "张三", "110101199001011234", "北京", "6222000011112222",
                server.smsCodes.get("13800000000"), Arrays.asList("/upload/a.jpg", "/upload/b.jpg"));
        assertTrue(bind.getMessage(), bind.isSuccess());
        assertEquals("示例银行 尾号2222", new AccountInfoTask().execute().getDetailList().get(0).getAccountName());

        assertTrue(InviteRank.buildSetRankRequest(1).isSuccess());
        for (int read = 0; read < 2; read++) {
            assertEquals(1, InviteRank.getInviteRankState(10204, InviteRank.buildInviteRankRequest(10202, 10204, true, 0, UserInfo.class, 1, "", 10)));
        }

        assertEquals("密码错误", AccountVerifyApi.verifyRequest("", "654321", true).getMessage());
    }

    /** A balance payment takes off only a coupon of its game (appid); the recharge page's next start (207) has the balance left. */
    @Test
    public void aBalancePaymentTakesOnlyItsGamesCouponAndTheNextStartTellsTheBalance() throws Exception {
        loginDemo();
        assertTrue(new api.remote.CouponReceiveRequest().request().isSuccess());
        // 三国烽火's 5元 coupon on game 101's 30元: the full 30 of the 200 points
        assertTrue(new RequestBuilder(201).param("paytype", 39).param("appid", "101").param("coupon", "5").param("money", 3000).execute().isSuccess());
        api.remote.PayCouponResult start = new api.remote.PayCouponResult().submit(UserSession.getUserId(), UserSession.getToken(), "6000");
        assertEquals(170, new org.json.JSONObject(start.getData()).getInt("score"));
    }

    /** A like stays on when sent again; a role's unpaid order is cancelled once; replies read don't count as new. */
    @Test
    public void likesOrdersAndRepliesFollowWhatWasDone() {
        loginDemo();
        PraiseRequest.requestPraiseState(1, "701");
        PraiseRequest.requestPraiseState(1, "701");
        assertEquals(6, server.db.getAsJsonArray("strategies").get(0).getAsJsonObject().get("praisenum").getAsInt());

        assertTrue(new RequestBuilder(201).param("goodsid", "1302").param("money", 88).execute().isSuccess());
        assertTrue(FleaMarketApi.buildCancelTrade("1302", 1).isSuccess());
        assertEquals("订单不存在或已关闭", FleaMarketApi.buildCancelTrade("1302", 1).getMessage());

        // replies 603 and 604 to the user: after reading up to 603, one is new
        assertEquals(1, new RedDotApi().fetchRedDots("0", "0", "", "603").getRedDots().get(0).getCount());
    }
}
