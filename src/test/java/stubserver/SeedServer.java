package stubserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import app.popup.TaskRunner;

/** The stand-in server on a free port with the seed's data, the app pointed at it (server.url), for a test class or each test. */
public class SeedServer extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() throws Exception {
        server = new StubServer(Paths.get("stubs/server/seed.json"));
        System.setProperty("server.url", "http://127.0.0.1:" + server.start(0) + "/?");
    }

    /** The SMS code the stand-in last sent to the phone (its log prints it), or null. */
    public String smsCode(String phone) {
        return server.smsCodes.get(phone);
    }

    /**
     * Lets the requests still under way answer the pages that sent them, not the next test's: runs
     * the main looper until it has nothing due and the pool is idle, so no job started by an
     * answer outlives the test (one caught by Robolectric's reset in SharedPreferences.apply()
     * waits for ever for the write the reset dropped).
     */
    public static void awaitRequests() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) TaskRunner.threadPool;
        for (int i = 0; i < 200 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
                || !shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("server.url");
    }
}
