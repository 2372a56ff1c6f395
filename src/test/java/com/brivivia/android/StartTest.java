/*
 * Drives the app's launch through Robolectric: each test builds SplashActivity, waits for its
 * PermissionDialog and acts on it. The accept path reads stored privacy settings, then follows
 * each started Intent into the next activity (GuideActivity, MainActivity) and on to a game detail
 * page, answering its dialogs. The decline path intercepts System.exit with a temporary
 * SecurityManager. Other tests check measured sizes under native graphics, a saved token, and a
 * link inside the terms text.
 */
package com.brivivia.android;

import static com.brivivia.android.ui.activity.ShellJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.brivivia.android.ui.activity.AppGameWebActivity;
import com.brivivia.android.ui.activity.GuideActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.MineJobsTest;
import com.brivivia.android.ui.activity.SplashActivity;
import com.brivivia.android.ui.dialog.PermissionDialog;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui2.home.HomeFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.price.AppSettings;
import stubserver.SeedServer;

/**
 * The launcher against the stand-in server. The splash asks the server (802), then for the
 * privacy terms; accepting stores the version and goes through the first-launch guide to the main
 * screen with its four tabs, declining ends the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * One server is started before the first test and stopped after the last, so every test in the
     * class shares it.
     */
    @ClassRule
    public static final SeedServer server = new SeedServer();

    /**
     * Polls until the most recent dialog is a PermissionDialog, then checks that it is showing
     * before returning it, since it can appear only after setup() has returned.
     */
    private static PermissionDialog launchToPrivacyDialog(Activity splash) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (PermissionDialog) dialog;
    }

    @Test
    public void acceptingThePrivacyTermsOpensTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PermissionDialog dialog = launchToPrivacyDialog(splash);
        assertEquals("同意并继续", dialog.positiveButton.getText().toString());
        dialog.positiveButton.performClick();
        assertTrue(AppSettings.getDefault().hasConfirmedPrivacyPolicy());
        // The stored version must equal SdkGlobalConfig's privacy code at the moment of accepting.
        assertEquals(SdkGlobalConfig.getInstance().getPrivacyCode(), AppSettings.getDefault().getPrivacyVersionCode());
        // First launch: the guide comes before the main screen; its back key enters it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // getNextStartedActivity returns the first Intent the splash started, which must target
        // the guide.
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The guide is built from that same Intent, so any extras the splash put in reach it.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        // Pressing back on the guide is what starts the main screen.
        guide.onBackPressed();
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The tab fragments are filled in after setup, so the test waits until all four exist
        // before checking the first and the last.
        waitFor(() -> main.fragments != null && main.fragments.size() == 4);
        assertTrue(main.fragments.get(0) instanceof HomeFragment);
        assertTrue(main.fragments.get(3) instanceof HomeMineNewFragment);
        // The game the start names opens, downloading; each 正在获取下载数据 closes with its answer (then asks on mobile data), and back leaves the page
        com.brivivia.android.ui2.gamedetail.GameDetailActivity detail = Robolectric.buildActivity(com.brivivia.android.ui2.gamedetail.GameDetailActivity.class,
                com.brivivia.android.ui.activity.ShellJobsTest.started(com.brivivia.android.ui2.gamedetail.GameDetailActivity.class)).setup().get();
        // Counts the TipDialogs among the dialogs ShadowDialog has recorded as shown; the flow
        // needs exactly two before they are answered.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof app.ui.dialog.TipDialog).count() == 2);
        // Each recorded TipDialog gets its positive button clicked, in the order they were shown.
        ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof app.ui.dialog.TipDialog).forEach(ask -> ((app.ui.dialog.TipDialog) ask).positiveButton.performClick());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(shown -> shown instanceof android.app.ProgressDialog && shown.isShowing())); // none is left to refuse back
        detail.onBackPressed();
        // isFinishing is true only if back closed the page rather than being consumed on it.
        assertTrue(detail.isFinishing());
    }

    /** Drawn as on a device, the terms scroll above 暂不使用 and 同意并继续, which take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void thePrivacyTermsScrollAboveChoicesThatTakeAFinger() throws Exception {
        // Under NATIVE graphics the views are measured and laid out for real, so the heights and
        // rectangles below are real sizes.
        PermissionDialog dialog = launchToPrivacyDialog(Robolectric.buildActivity(SplashActivity.class).setup().get());
        for (android.view.View choice : new android.view.View[]{dialog.negativeButton, dialog.positiveButton}) {
            // Each choice must be at least 44 pixels tall once on screen.
            assertTrue(choice + " is too small", MineJobsTest.onScreen(choice).getHeight() >= 44);
        }
        android.graphics.Rect terms = new android.graphics.Rect(), choice = new android.graphics.Rect();
        // getGlobalVisibleRect gives window coordinates, so the two rectangles can be compared
        // with each other.
        dialog.mTvText.getGlobalVisibleRect(terms);
        dialog.positiveButton.getGlobalVisibleRect(choice);
        // The terms must be visible (nonzero height) and end at or above the top of the accept
        // button.
        assertTrue(terms + " over " + choice, terms.height() > 0 && terms.bottom <= choice.top);
    }

    /** A start with a saved token the server no longer knows goes on to the privacy terms as a guest's, not to the network-error page. */
    @Test
    public void aStaleSavedTokenStartsAsAGuest() throws Exception {
        // Saves a user whose token is the string "expired" before the splash starts.
        account.UserSession.saveUser(com.brivivia.sdk.common.user.UserInfo.fromJson("{\"userid\":\"1\",\"username\":\"demo\",\"token\":\"expired\"}"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        launchToPrivacyDialog(splash);
        // Null means the splash has started no other activity while the terms are showing.
        org.junit.Assert.assertNull(shadowOf(splash).getNextStartedActivity());
        // Clears the saved user so that it does not carry over into later tests.
        account.UserSession.logout();
    }

    /** A link of the terms (here 《隐私政策》) opens its page. */
    @Test
    public void aLinkOfTheTermsOpensItsPage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView terms = launchToPrivacyDialog(splash).mTvContent;
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[1].onClick(terms);
        // The span at index 1 of the terms text is the link this test expects to be the privacy
        // one.
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppGameWebActivity.class.getName(), page.getComponent().getClassName());
        // The page receives the privacy URL from SdkGlobalConfig in its "web_url" extra.
        assertEquals(SdkGlobalConfig.getInstance().getPrivacyUrl(), page.getStringExtra("web_url"));
    }

    @Test
    public void decliningThePrivacyTermsEndsTheApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PermissionDialog dialog = launchToPrivacyDialog(splash);
        assertEquals("暂不使用", dialog.negativeButton.getText().toString());
        // An array so the anonymous manager can write to it; -1 stays only if exit is never asked
        // for.
        int[] status = {-1};
        // The previous manager is kept so the finally block can put it back and later tests can
        // exit normally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // System.exit calls checkExit first; throwing here records the code and stops the JVM
            // from exiting.
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            // Every other permission check passes, including the one for putting the previous
            // manager back.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            // The decline click is expected to end in the SecurityException thrown by checkExit.
            dialog.negativeButton.performClick();
        } catch (SecurityException expected) {
            // System.exit was asked for
        } finally {
            System.setSecurityManager(previous);
        }
        // Declining asks for exit with status 0.
        assertEquals(0, status[0]);
        // After declining, the privacy policy is still unconfirmed.
        assertTrue(!AppSettings.getDefault().hasConfirmedPrivacyPolicy());
    }
}
