package com.brivivia.android.welfare;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.nio.file.Paths;

import account.UserSession;
import api.remote.LoginByPassword;
import stubserver.StubServer;

/** Each test of the welfare job classes runs against its own stand-in server, the seed's demo user logged in. */
public abstract class DemoLoggedIn {

    private StubServer server;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = new StubServer(Paths.get("stubs/server/seed.json"));
        System.setProperty("server.url", "http://127.0.0.1:" + server.start(0) + "/?");
        LoginByPassword login = new LoginByPassword().loginWithPassword("demo", "123456");
        assertTrue(login.getMessage(), login.isSuccess());
        UserSession.saveUser(login.getUser());
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle(); // what the last taps posted (buttons take taps again)
        server.stop();
        System.clearProperty("server.url");
    }
}
