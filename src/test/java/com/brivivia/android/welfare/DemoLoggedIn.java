package com.brivivia.android.welfare;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;

import account.UserSession;
import api.remote.LoginByPassword;
import stubserver.SeedServer;

/** Each test of the job classes that extend this runs against its own stand-in server, the seed's demo user logged in. */
public abstract class DemoLoggedIn {

    @Rule
    public final SeedServer server = new SeedServer();

    @Before
    public void logIn() throws Exception {
        LoginByPassword login = new LoginByPassword().loginWithPassword("demo", "123456");
        assertTrue(login.getMessage(), login.isSuccess());
        UserSession.saveUser(login.getUser());
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle(); // what the last taps posted (buttons take taps again), before the server stops
    }
}
