package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The in-app web page opened with the bundle ActivityNavigator.openWebUrl builds. The own
 * hosts get the common parameters (session included) appended, other hosts get the URL as given;
 * the BTGO bridge is added to every page. The app starts as it does on a phone, so the views are bound.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest {

    private static ShadowWebView open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppGameWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("title", "活动");
        intent.putExtras(bundle);
        // Created only: on resume the page is told to reload (javascript:backReload()), which would
        // hide the page address as the last loaded one.
        AppGameWebActivity activity = Robolectric.buildActivity(AppGameWebActivity.class, intent).create().get();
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

    /** A link to another site opens outside the app; a link on the page's own host loads in the page. */
    @Test
    public void aLinkToAnotherSiteOpensOutsideTheBridgesPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppGameWebActivity.class).putExtra("web_url", "https://gamehub.example/event");
        AppGameWebActivity activity = Robolectric.buildActivity(AppGameWebActivity.class, intent).create().get();
        ShadowWebView page = shadowOf(activity.mWebView);
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(activity.mWebView, "https://other.example/page"));
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("https://gamehub.example/event?"));
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://other.example/page", outside.getDataString());

        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(activity.mWebView, "https://gamehub.example/rules"));
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("https://gamehub.example/rules?"));
    }

    /** Shown, the page takes the window below its progress bar (measured: Robolectric lays no web view out); once the page shows its title and share, the share icon takes a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void thePageTakesTheWindow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppGameWebActivity.class).putExtra("web_url", "https://other.example/page");
        AppGameWebActivity activity = Robolectric.buildActivity(AppGameWebActivity.class, intent).setup().get();
        assertEquals(320, activity.mWebView.getMeasuredWidth());
        assertTrue(activity.mWebView.getMeasuredHeight() > 400);
        assertEquals(320, activity.mProgress.getWidth()); // the load's progress as a bar across the top
        AppGameWebActivity.JavaWebExternal page = (AppGameWebActivity.JavaWebExternal) shadowOf(activity.mWebView).getJavascriptInterface("BTGO");
        page.showTitle(1);
        page.setShareData("{\"title\":\"活动\"}");
        android.view.View share = MineJobsTest.onScreen(activity.findViewById(com.brivivia.android.R.id.iv_title_share));
        assertTrue(share.getWidth() + "x" + share.getHeight(), share.getWidth() >= 44 && share.getHeight() >= 44);
    }
}
