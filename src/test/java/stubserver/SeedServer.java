package stubserver;

import org.junit.rules.ExternalResource;

import java.nio.file.Paths;

/** The stand-in server on a free port with the seed's data, the app pointed at it (server.url), for a test class or each test. */
public class SeedServer extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() throws Exception {
        server = new StubServer(Paths.get("stubs/server/seed.json"));
        System.setProperty("server.url", "http://127.0.0.1:" + server.start(0) + "/?");
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("server.url");
    }
}
