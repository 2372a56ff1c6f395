package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.ShellJobsTest.launch;
import static com.brivivia.android.ui.activity.ShellJobsTest.started;
import static com.brivivia.android.ui.activity.ShellJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.common.RemoteConfig;
import app.price.AppSettings;
import app.util2.AppPreferences;
import app.util2.PopupManager;
import dialog.ChannelGiftDialog;
import stubserver.StubServer;

/**
 * J4: the start-up popup queue on the main screen, with a server whose config offers a game's
 * channel gift. The gift shows once (it is not offered again), and taking it needs a login.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonObject("config").add("game_referral_traffic",
                JsonParser.parseString("{\"is_popup_gift\":1,\"gift_img\":\"/html/gift.png\",\"appid\":\"101\"}"));
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        server = new StubServer(file);
        System.setProperty("server.url", "http://127.0.0.1:" + server.start(0) + "/?");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("server.url");
    }

    @Test
    public void theChannelGiftShowsOnceAndAsksAGuestToLogIn() throws Exception {
        PopupManager.INSTANCE = null; // a new process
        MainActivity.appStarted = false;
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true);
        launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        waitFor(() -> RemoteConfig.gameReferralTraffic != null);
        launch(GuideActivity.class, started(GuideActivity.class)).onBackPressed(); // first launch: the guide
        launch(MainActivity.class, started(MainActivity.class));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChannelGiftDialog);
        ChannelGiftDialog gift = (ChannelGiftDialog) ShadowDialog.getLatestDialog();
        assertFalse(AppPreferences.getInstance().shouldShowChannelGiftDialog());
        gift.mainImage.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(gift.isShowing());
    }
}
