package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import app.context.SdkContext;
import core.AppContext;

/**
 * J39: the in-app web page opened with the bundle ActivityNavigator.openWebUrl builds. The own
 * hosts get the common parameters (session included) appended, other hosts get the URL as given;
 * the BTGO bridge is added to every page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WebPageJobsTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        SdkContext.appContext = RuntimeEnvironment.getApplication();
    }

    private static ShadowWebView open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppGameWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("title", "活动");
        intent.putExtras(bundle);
        AppGameWebActivity activity = Robolectric.buildActivity(AppGameWebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity.mWebView);
    }

    @Test
    public void ownHostsGetTheCommonParametersAndEveryPageTheBridge() {
        ShadowWebView own = open("https://gamehub.example/event");
        assertTrue(own.getLastLoadedUrl(), own.getLastLoadedUrl().startsWith("https://gamehub.example/event?"));
        assertTrue(own.getLastLoadedUrl().contains("platform=1"));
        assertNotNull(own.getJavascriptInterface("BTGO"));

        ShadowWebView other = open("https://other.example/page?x=1");
        assertEquals("https://other.example/page?x=1", other.getLastLoadedUrl());
        assertNotNull(other.getJavascriptInterface("BTGO"));
    }
}
