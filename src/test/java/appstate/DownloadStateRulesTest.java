/*
 * Runs one download scenario under Robolectric with auto-install turned off, recording the local
 * broadcasts for download state changes and app removal. A game is downloaded through
 * DownloadHelper from a local server that sends four bytes. The finished state must arrive keyed
 * by the file hash, with no activity started and no toast shown. Then the system's
 * package-replaced and package-removed broadcasts are sent; the task must be gone, and exactly one
 * removal broadcast must carry the package name.
 */
package appstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.download.DownloadService;
import com.brivivia.sdk.common.entity.AppInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.download.DownloadHelper;
import app.download.DownloadManager;
import app.price.AppSettings;
import app.util2.SettingManager;
import util.LocalBroadcaster;

/**
 * Download rules: with installing turned off in the settings a finished download is only told to the
 * app's screens; the system's package-replaced broadcast clears the game's task and
 * package-removed is passed on with the package name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DownloadStateRulesTest {

    @Test
    public void finishedDownloadFollowsTheInstallSettingAndPackageBroadcastsArePassedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true);
        // With auto-install off, a finished download must not open the installer; the null
        // activity check below depends on this.
        SettingManager.getInstance().setAutoInstall(false);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/one.apk", exchange -> {
            // Declares exactly four bytes and closes the exchange, so the whole body is sent in
            // one short answer.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[4]);
            exchange.close();
        });
        server.start();
        List<Intent> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter(Actions.DOWNLOAD_STATE_CHANGED);
        filter.addAction(Actions.APP_REMOVE);
        LocalBroadcaster.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, filter);
        // Creates the download service and idles the main looper, so work it posted while being
        // created runs before the download starts.
        Robolectric.buildService(DownloadService.class).create();
        shadowOf(Looper.getMainLooper()).idle();

        AppInfo game = new AppInfo();
        game.setAppId("7");
        game.setAppName("一号");
        game.setPackageName("com.game.one");
        game.setFileHash("one7");
        game.setDownloadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/one.apk");
        DownloadHelper.startDownload(game);
        // Idles the main looper and sleeps 10 ms for up to 500 rounds, about five seconds,
        // stopping at the first broadcast; local broadcasts are delivered only when the looper
        // runs.
        for (int i = 0; i < 500 && heard.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        server.stop(0);
        // The first broadcast must be the finished state under "fileState", keyed by the game's
        // file hash.
        assertEquals(DownloadManager.STATE_FINISHED, heard.get(0).getIntExtra("fileState", 0));
        assertEquals("one7", heard.get(0).getStringExtra("key"));
        // No installer activity and no toast: the finish is only broadcast to the app's screens.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.game.one")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.game.one")));
        shadowOf(Looper.getMainLooper()).idle();
        // The package-replaced broadcast must have removed the game's task.
        assertNull(DownloadManager.getTask("one7"));
        Intent removed = heard.get(heard.size() - 1);
        assertEquals(Actions.APP_REMOVE, removed.getAction());
        assertEquals("com.game.one", removed.getStringExtra("packageName"));
        // Exactly two broadcasts: the finished state and the removal, so no other state change and
        // no local broadcast for the replace was sent.
        assertEquals(2, heard.size());
    }
}
