/*
 * Runs DownloadManager against a local HTTP server that sends 256 KiB of seeded random bytes in 4
 * KiB chunks with 5 ms pauses, slow enough to pause a download part-way. Before each test the
 * static task list is cleared and a fresh manager is built whose record file and downloads live in
 * a temporary directory. The tests cover pausing, resuming with a Range request from the partial
 * file's length, reloading the record from disk, cancelling, a duplicate submit sharing one run,
 * and an HTTP error reaching the listener.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.price.AppSettings;

/** Downloads against a local server: progress, pause, resume from the bytes on disk, delete, failure. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    final byte[] data = new byte[256 * 1024];
    /**
     * Each request's Range header in arrival order, null for a full request, so tests can count
     * requests and check the resume offset.
     */
    final List<String> ranges = new ArrayList<>();
    HttpServer server;
    File dir;
    String base;

    @Before
    public void setUp() throws Exception {
        new Random(1).nextBytes(data);
        // The user accepted the privacy terms at an earlier start (finished downloads are recorded only after that).
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(range);
            // Strips every non-digit from the header, so "bytes=40960-" gives 40960, the offset to
            // send from.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // A full answer is 200 and a ranged one is 206, with the length of what is left after
            // the offset.
            exchange.sendResponseHeaders(range == null ? 200 : 206, data.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = from; i < data.length; i += 4096) {
                    out.write(data, i, Math.min(4096, data.length - i));
                    out.flush();
                    Thread.sleep(5);
                }
            } catch (Exception ignored) {
                // the client went away (pause)
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        dir = Files.createTempDirectory("dl").toFile();
        // The manager keeps its tasks in static state, so the list and the loaded flag are reset
        // to keep earlier tests from leaking in.
        DownloadManager.tasks.clear();
        DownloadManager.loaded = false;
        // The storage puts the task record (tasks.json) and the downloaded files in the temporary
        // directory.
        new DownloadManager(new DownloadStorage() {
            @Override
            public File getRecordFile() {
                return new File(dir, "tasks.json");
            }

            @Override
            public File getDownloadDir() {
                return dir;
            }
        }, false);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    DownloadRequest request(String key, String url) {
        DownloadRequest request = new DownloadRequest();
        request.setFileHash(key);
        request.setDownloadUrl(url);
        request.setFilePath(new File(dir, key + ".apk").getPath());
        request.setPackageName("com.game." + key);
        return request;
    }

    /**
     * Polls every 10 ms up to 1000 times, about ten seconds, and fails the test if the condition
     * is still false.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pausedDownloadResumesFromTheBytesOnDiskAndIsKeptAcrossRuns() throws Exception {
        final List<Integer> states = new ArrayList<>();
        DownloadManager.submit(request("g1", base + "/game.apk"), new DownloadStatusListener() {
            @Override
            public void onStatusChanged(DownloadTask task, int state) {
                states.add(state);
            }

            @Override
            public void onDownloadFailed(DownloadTask task, int errorCode) {
            }
        });
        // Waits for more than 32 KiB, so the pause lands part-way through the 256 KiB file.
        waitFor(() -> DownloadManager.getTask("g1").downloadedSize > 32 * 1024);
        DownloadManager.pause("g1");
        assertTrue(DownloadManager.isPaused("g1"));
        File part = new File(dir, "g1.apk.part");
        // Gives the worker time to stop writing, so the length read next matches what the resume
        // asks for.
        Thread.sleep(200);
        long kept = part.length();
        assertTrue(kept > 0 && kept < data.length);

        DownloadManager.resume("g1");
        waitFor(() -> DownloadManager.getTask("g1").status == DownloadManager.STATE_FINISHED);
        // The second request must ask for the rest from exactly the bytes on disk, for example
        // "bytes=65536-" after 64 KiB.
        assertEquals("bytes=" + kept + "-", ranges.get(1));
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "g1.apk").toPath()));
        assertFalse(part.exists());
        // States reach the listener through the main looper, which Robolectric runs only when
        // idled, so it is idled before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(states.contains(DownloadManager.STATE_RUNNING));
        assertTrue(states.contains(DownloadManager.STATE_PAUSED));
        assertEquals(DownloadManager.STATE_FINISHED, (int) states.get(states.size() - 1));

        // A new run reads the task list back from the app's files.
        DownloadManager.tasks.clear();
        DownloadManager.loaded = false;
        // With the tasks and the loaded flag cleared, as on a new run, getTask must load g1's
        // finished record back from tasks.json.
        assertEquals(DownloadManager.STATE_FINISHED, DownloadManager.getTask("g1").status);
        assertTrue(DownloadManager.isDownloadedApp("com.game.g1"));

        // Cancelling must drop the task and delete its finished APK.
        DownloadManager.cancelTask("g1");
        assertNull(DownloadManager.getTask("g1"));
        assertFalse(new File(dir, "g1.apk").exists());
    }

    /** A game's download started again while it runs (from another page): the one run goes on and frees its slot when done. */
    @Test
    public void submittingARunningDownloadAgainKeepsTheOneRun() throws Exception {
        DownloadManager.submit(request("g3", base + "/game.apk"), null);
        waitFor(() -> DownloadManager.getTask("g3").downloadedSize > 32 * 1024);
        DownloadManager.submit(request("g3", base + "/game.apk"), null);
        waitFor(() -> DownloadManager.getTask("g3").status == DownloadManager.STATE_FINISHED);
        // Only one HTTP request was made, so the second submit started no new run, and the
        // finished run left the running set empty.
        assertEquals(1, ranges.size());
        assertTrue(DownloadManager.running.isEmpty());
    }

    @Test
    public void serverErrorFailsTheTaskAndTellsTheListener() throws Exception {
        final int[] error = {0};
        // No handler serves /missing.apk, so the server answers 404, which the manager must report
        // as ERROR_HTTP.
        DownloadManager.submit(request("g2", base + "/missing.apk"), new DownloadStatusListener() {
            @Override
            public void onStatusChanged(DownloadTask task, int state) {
            }

            @Override
            public void onDownloadFailed(DownloadTask task, int errorCode) {
                error[0] = errorCode;
            }
        });
        waitFor(() -> DownloadManager.getTask("g2").status == DownloadManager.STATE_FAILED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadManager.ERROR_HTTP, error[0]);
        assertFalse(DownloadManager.isDownloading("g2"));
    }
}
