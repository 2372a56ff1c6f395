package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.List;

import account.UserSession;
import api.remote.LoginByPassword;
import com.brivivia.sdk.common.entity.GiftInfo;

import app.api.GameDataApi;
import bean.GameDataResp;
import stubserver.StubServer;

/**
 * J30/J33: a game's detail page opened with the extras ActivityNavigator.openGameDetailFull puts
 * in, against the stand-in server: the game, its gifts and activities; an unknown game gets the
 * server's message;
 * writing a comment while logged out hits the login gate. The gift list (openGameGiftList's extra)
 * claims a gift, shows its code, and copies it on the next tap. J31: the game's server list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GameDetailJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(Paths.get("stubs/server/seed.json"));
        System.setProperty("server.url", "http://127.0.0.1:" + server.start(0) + "/?");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("server.url");
    }

    private static Intent detailIntent(String appId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra("key_app_id", appId);
        intent.putExtra("key_app_name", "星海远征");
        intent.putExtra("key_tab_index", 0);
        intent.putExtra("KEY_IS_SHOW_GUIDE", false);
        intent.putExtra("KEY_SOURCE", "");
        intent.putExtra("KEY_AUTO_DOWNLOAD", false);
        intent.putExtra("KEY_ENTRANCE", "");
        return intent;
    }

    @Test
    public void unknownGameShowsTheServersMessage() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("999")).setup().get();
        settle(() -> "内容不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("内容不存在或已下架", ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.appInfo);
    }

    @Test
    public void detailPageShowsTheGameAndGatesCommentsBehindLogin() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null);
        assertEquals("星海远征", activity.appInfo.getAppName());
        assertTrue(activity.detailFragment.giftList.size() > 1);
        assertFalse(activity.appInfo.getGameActivityInfos().isEmpty());

        UserSession.logout();
        activity.findViewById(R.id.layout_public).performClick();
        activity.popupWindow.getContentView().findViewById(R.id.layout_public_comment).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the request thread's answer to reach the main thread. */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /**
     * J32: the detail page's download button, the list having no address, asks the server for it
     * (10701) behind a loading dialog; on mobile data (Wi-Fi only is on) it asks first, naming the
     * size, and then downloads the file the server named.
     */
    @Test
    public void downloadButtonFetchesTheAddressAndAsksOnMobileData() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null);
        assertEquals(3, activity.binding.btnDownload.getState());
        activity.binding.btnDownload.performClick();
        assertEquals("正在获取下载数据", shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        settle(() -> ShadowDialog.getLatestDialog() instanceof app.ui.dialog.TipDialog);
        app.ui.dialog.TipDialog ask = (app.ui.dialog.TipDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.text, ask.text.contains("移动网络") && ask.text.contains("512"));
        ask.positiveButton.performClick();
        settle(() -> app.download.DownloadManager.getTask("starsea120") != null);
        assertEquals("https://dl.gamehub.example/starsea-1.2.0.apk", app.download.DownloadManager.getTask("starsea120").getDownloadUrl());
    }

    @Test
    public void giftListClaimsAGiftThenCopiesItsCode() throws Exception {
        LoginByPassword login = new LoginByPassword().loginWithPassword("demo", "123456");
        UserSession.saveUser(login.getUser());
        GameDataResp data = (GameDataResp) GameDataApi.fetchGameData("101").getData();
        GameGiftListActivity.IntentData extra = new GameGiftListActivity.IntentData();
        extra.appInfo = data.getAppInfo();
        extra.freeGifts = data.getGiftResp().getGiftInfos();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameGiftListActivity.class);
        intent.putExtra("DATA_TARGET_APP_INFO", extra);
        GameGiftListActivity activity = Robolectric.buildActivity(GameGiftListActivity.class, intent).setup().get();
        GameGiftListFragment fragment = (GameGiftListFragment) activity.fragments.get(0);
        List<GiftInfo> gifts = fragment.giftList;
        assertTrue(fragment.adapter.getItemCount() > 1);

        android.view.View button = new android.view.View(activity);
        button.setTag(gifts.get(0));
        new GameGiftListFragment.GiftItemListener(fragment).onClick(button);
        settle(() -> gifts.get(0).getStatus() == 2);
        assertEquals("XH-7F3A-01", gifts.get(0).getCode());

        button.setTag(gifts.get(0));
        new GameGiftListFragment.GiftItemListener(fragment).onClick(button);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverListShowsTheGamesServers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameServerListActivity.class);
        intent.putExtra("intent_key_id", "101");
        GameServerListActivity activity = Robolectric.buildActivity(GameServerListActivity.class, intent).setup().get();
        settle(() -> activity.appInfo != null);
        assertEquals("星海远征", activity.titleView3.getText().toString());
        assertEquals(2, activity.adapter10.getItemCount());
    }
}
