package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brivivia.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import app.api.GameDataApi;
import app.context.SdkContext;
import bean.GameDataResp;
import core.AppContext;
import net.ApiResult;
import stubserver.StubServer;

/**
 * J30/J33: a game's detail page opened with the extras ActivityNavigator.openGameDetailFull puts
 * in, against the stand-in server: the game, its gifts and activities; an unknown game is refused;
 * writing a comment while logged out hits the login gate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class GameDetailJobsTest {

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

    @Test
    public void detailRequestCarriesGameGiftsAndActivitiesAndRefusesUnknownGames() {
        ApiResult result = GameDataApi.fetchGameData("101");
        assertTrue(result.getMessage(), result.isSuccess());
        GameDataResp data = (GameDataResp) result.getData();
        assertEquals("星海远征", data.getAppInfo().getAppName());
        assertTrue(data.getGiftResp().getGiftInfos().size() > 1);
        assertFalse(data.getActivityInfos().isEmpty());

        ApiResult unknown = GameDataApi.fetchGameData("999");
        assertFalse(unknown.isSuccess());
        assertEquals("内容不存在或已下架", unknown.getMessage());
    }

    @Test
    public void detailPageShowsTheGameAndGatesCommentsBehindLogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra("key_app_id", "101");
        intent.putExtra("key_app_name", "星海远征");
        intent.putExtra("key_tab_index", 0);
        intent.putExtra("KEY_IS_SHOW_GUIDE", false);
        intent.putExtra("KEY_SOURCE", "");
        intent.putExtra("KEY_AUTO_DOWNLOAD", false);
        intent.putExtra("KEY_ENTRANCE", "");
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.appInfo == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("game data never arrived", activity.appInfo);
        assertEquals("星海远征", activity.appInfo.getAppName());
        assertTrue(activity.detailFragment.giftList.size() > 1);

        activity.onClick(activity.findViewById(R.id.layout_public_comment));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
