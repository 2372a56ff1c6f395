package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.service.WifiDownloadFinishReceiver;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.common.download.DownloadService;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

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

import app.price.AppSettings;
import app.download.DownloadHelper;
import app.download.DownloadManager;
import app.download.DownloadTask;
import app.popup.InstallHelper;
import app.util2.ActivityNavigator;

/**
 * The download list that jump 96 opens shows the games downloading from the test's own
 * server; a failed one is deleted after asking, and its install notification then says the file
 * is gone. The other's button pauses and continues it while the download service's notification
 * names it; the finished file goes to the system installer (at once, as installing is on by
 * default, then from the button and the finished-download notification's receiver), and the
 * system's package-added broadcast clears the task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DownloadJobsTest {

    private Application app;
    private HttpServer server;
    private byte[] apk;
    /** Holds the first request at half the file until the test lets it go. */
    private final CountDownLatch stall = new CountDownLatch(1);
    /**
     * Answers each request on its own thread: on the server's one dispatcher thread (its default)
     * the held request would hold back every request after it, the failing download's too.
     */
    private final ExecutorService exchanges = Executors.newCachedThreadPool();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The user accepted the privacy terms at an earlier start (records are kept only after that).
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true);
        // The served file is a real package archive: the app's own linked resources.
        Properties config = new Properties();
        config.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
        apk = Files.readAllBytes(Paths.get(config.getProperty("android_resource_apk")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/star.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            exchange.sendResponseHeaders(range == null ? 200 : 206, apk.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = from; i < apk.length; i += 8192) {
                    if (range == null && i >= apk.length / 2) {
                        stall.await();
                    }
                    out.write(apk, i, Math.min(8192, apk.length - i));
                    out.flush();
                    Thread.sleep(10);
                }
            } catch (Exception ignored) {
                // paused: the client went away
            }
        });
        server.setExecutor(exchanges);
        server.start();
    }

    @After
    public void tearDown() {
        // The tasks are static and outlive a test in this class's sandbox: the next test starts with none.
        for (DownloadTask task : DownloadManager.getAllTasks()) {
            DownloadManager.cancelTask(task.getKey());
        }
        stall.countDown();
        server.stop(0);
        exchanges.shutdown();
    }

    /** Submits the game as DownloadHelper.startDownload does. */
    private void submit(String key, String path) {
        AppInfo game = new AppInfo();
        game.setAppId(key.replaceAll("\\D", ""));
        game.setAppName("星海远征");
        game.setPackageName("com.game." + key);
        game.setFileHash(key);
        game.setDownloadUrl("http://127.0.0.1:" + server.getAddress().getPort() + path);
        game.setSize(apk.length);
        DownloadManager.submit(DownloadHelper.toDownloadTask(game), null);
    }

    @Test
    public void listPausesContinuesInstallsAndDeletesDownloads() throws Exception {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        submit("gone41", "/missing.apk");
        submit("star40", "/star.apk");
        // Opened as the home icon does (jump 96).
        Robolectric.buildActivity(Activity.class).setup();
        JumpInfo jump = new JumpInfo();
        jump.setType(96);
        ActivityNavigator.handleJump(jump);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadManagerActivity.class.getName(), started.getComponent().getClassName());
        DownloadManagerActivity list = Robolectric.buildActivity(DownloadManagerActivity.class, started).setup().get();
        settle(list, () -> list.recyclerView.findViewWithTag("star40") != null
                && DownloadManager.getTask("gone41").getStatus() == DownloadManager.STATE_FAILED
                && list.recyclerView.findViewWithTag("gone41") != null);

        assertTrue(hasText(list.getWindow().getDecorView(), "我的下载"));
        View row = list.recyclerView.findViewWithTag("star40");
        assertEquals("星海远征", ((TextView) row.findViewById(R.id.app_tv_name)).getText().toString());
        MagicButton button = row.findViewById(R.id.app_btn_magic);
        ProgressBar progress = row.findViewById(R.id.app_downloading_progressbar);
        settle(list, () -> button.getState() == 4 && progress.getProgress() > 0
                && shadowOf(service).getLastForegroundNotification() != null);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("正在下载", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("星海远征"));

        button.performClick();
        assertTrue(DownloadManager.isPaused("star40"));
        settle(list, () -> button.getState() == 5);
        list.recyclerView.findViewWithTag("gone41").findViewById(R.id.app_ib_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(hasText(dialog.getWindow().getDecorView(), "是否删除该游戏？"));
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertNull(DownloadManager.getTask("gone41"));
        settle(list, () -> list.recyclerView.findViewWithTag("gone41") == null);
        Intent finished = new Intent().putExtra("fileKey", "gone41").putExtra("appId", "41").putExtra("appName", "星海远征");
        new WifiDownloadFinishReceiver().onReceive(app, finished);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("安装文件已删除，请重新下载", ShadowToast.getTextOfLatestToast());

        // The list was laid out again: the game's row may be another view now.
        MagicButton again = list.recyclerView.findViewWithTag("star40").findViewById(R.id.app_btn_magic);
        assertEquals(5, again.getState());
        again.performClick();
        // The paused request's rest comes only after the game went on: the file stays whole.
        stall.countDown();
        settle(list, () -> again.getState() == 8);
        assertTrue(Files.exists(Paths.get(DownloadManager.getTask("star40").getFilePath())));
        assertInstallerOpens(list);
        again.performClick();
        assertInstallerOpens(list);
        new WifiDownloadFinishReceiver().onReceive(app, finished.putExtra("fileKey", "star40"));
        assertInstallerOpens(list);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.game.star40")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(DownloadManager.getTask("star40"));
    }

    /** Three downloads are three rows; the list, all of it on one page, asks for no next page when its end shows. */
    @Test
    public void listShowsEachDownloadOnce() throws Exception {
        for (String key : new String[]{"one1", "two2", "three3"}) {
            submit(key, "/missing.apk");
        }
        DownloadManagerActivity list = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        settle(list, () -> list.recyclerView.findViewWithTag("three3") != null);
        for (int i = 0; i < 20; i++) {
            settle(list, () -> true); // the end row is laid out
            Thread.sleep(20);
        }
        assertEquals(3, list.adapter.getItemCount());
    }

    /** A running download's pause button shows its percentage whole, at a finger's height, and it reads on the downloading picture. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h470dp")
    public void runningDownloadShowsItsPercentageWhole() throws Exception {
        submit("star40", "/star.apk");
        DownloadManagerActivity list = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        settle(list, () -> list.recyclerView.findViewWithTag("star40") != null
                && ((MagicButton) list.recyclerView.findViewWithTag("star40").findViewById(R.id.app_btn_magic)).getState() == 4
                && DownloadManager.getTask("star40").getDownloadedSize() > 0);
        MagicButton button = list.recyclerView.findViewWithTag("star40").findViewById(R.id.app_btn_magic);
        Paint paint = new Paint();
        paint.setTextSize(button.getTextSize());
        String percent = DownloadHelper.getProgressText(DownloadManager.getTask("star40")) + "%";
        assertTrue(percent + " in " + button.getWidth() + "x" + button.getHeight(), paint.measureText(percent)
                <= button.getWidth() - button.getPaddingLeft() - button.getPaddingRight() && button.getHeight() >= 44);
        // its right end, past the fill, shows the downloading picture behind the percentage; its left end the fill
        assertTrue(percent + " is unreadable", MineJobsTest.readsOnItsPicture(button, button.getWidth() - 4));
        assertTrue(percent + " is unreadable on the fill", MineJobsTest.readsOnItsPicture(button, 3));
    }

    /** Waits for the system installer to be opened with the file, and for the install to be handed over (the archive is the app's own package). */
    private void assertInstallerOpens(DownloadManagerActivity list) throws InterruptedException {
        settle(list, () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        settle(list, () -> !InstallHelper.getInstance().isPending(app.getPackageName()));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper and lays the list out until the condition holds (the download runs on its own threads). */
    private static void settle(DownloadManagerActivity list, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.recyclerView.layout(0, 0, 1080, 1920);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
