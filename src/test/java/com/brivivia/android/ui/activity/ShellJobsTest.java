package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppViewItemTabNormalBinding;
import com.brivivia.android.ui.dialog.UpdateAppDialog;
import com.brivivia.android.ui2.home.widget.AppBottomBar;
import com.brivivia.sdk.common.entity.JumpInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import account.UserSession;
import butterknife.internal.DebouncingOnClickListener;
import api.remote.LoginByPassword;
import app.price.AppSettings;
import app.ui.ImageCacheConfig;
import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import app.util2.PopupManager;
import app.util2.SettingManager;
import app.util2.UpdateManager;
import config.ServerConfig;
import core.HashUtil;
import home.HomeDataHolder;
import stubserver.SeedServer;

/**
 * The app's shell and the hidden debug page: the app opened from outside at a given page, the main shell's
 * tabs and back key, the settings page (its pages, update check, cache, logout) and the jump rules, against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    @ClassRule
    public static final SeedServer server = new SeedServer();

    /**
     * Each test is a new process, and leaves none of its state to the next: the settings kept
     * for an earlier test's application, the main screen's, popup queue's and update dialog's statics, and
     * ButterKnife's bound clicks, taken once per frame through a static flag that a test ending
     * right after a click leaves off.
     */
    @Before
    @After
    public void newProcess() throws Exception {
        AppSettings.instance = null;
        AppPreferences.instance = null;
        SettingManager.instance = null;
        PopupManager.INSTANCE = null;
        UpdateManager.instance = null;
        MainActivity.appStarted = false;
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper (and lets background requests answer) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The next started screen of that class, skipping others started on the way. */
    public static Intent started(Class<?> screen) throws InterruptedException {
        Intent[] found = {null};
        waitFor(() -> {
            Intent next;
            if (found[0] != null) {
                return true;
            }
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static MainActivity main() throws InterruptedException {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(() -> main.fragments != null && main.fragments.size() == 4);
        return main;
    }

    /** The showing dialog of that class (start-up popups may show over it), or null. */
    static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    static void back(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void anOutsideLinkOpensItsPageAndTabExtrasPickTheTab() throws Exception {
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true); // the terms were accepted before
        String jump = URLEncoder.encode("{\"actid\":11,\"dataid\":\"101\",\"title\":\"星海远征\"}", "UTF-8");
        Intent outside = new Intent(RuntimeEnvironment.getApplication(), ExternalEntryActivity.class).putExtra("jumpdata", jump);
        ExternalEntryActivity entry = launch(ExternalEntryActivity.class, outside);
        assertTrue(entry.isFinishing());
        launch(SplashActivity.class, started(SplashActivity.class));
        // With a link the guide is skipped; the main screen follows it.
        Intent toMain = started(MainActivity.class);
        assertEquals(jump, toMain.getStringExtra("jumpAfterLogin"));
        // the referred game the start's answer names would open too on a first launch, if that answer came first
        HomeDataHolder.popAppInfo = null;
        MainActivity main = launch(MainActivity.class, toMain);
        Intent detail = started(com.brivivia.android.ui2.gamedetail.GameDetailActivity.class);
        assertEquals("101", detail.getStringExtra("key_app_id"));

        // Now the app runs: an outside link goes straight to the main screen.
        launch(ExternalEntryActivity.class, new Intent(outside).putExtra("tabId", 4));
        Intent toTab = started(MainActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, toTab.getFlags());
        main.onNewIntent(toTab);
        assertEquals(3, main.binding.mainPager.getCurrentItem());
        assertEquals("101", started(com.brivivia.android.ui2.gamedetail.GameDetailActivity.class).getStringExtra("key_app_id"));
        main.onNewIntent(new Intent().putExtra("jumpAfterLogin", "%7Bbad"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A tab type the bar does not have lands on the first tab.
        main.onNewIntent(new Intent().putExtra("tabId", 7));
        assertEquals(0, main.binding.mainPager.getCurrentItem());
        // On the home tab, a top tab is named by its type (the server's 新游 tab is type 3).
        waitFor(() -> HomeDataHolder.homeTabInfos != null && main.homeFragment.binding.viewPager.getAdapter() != null
                && main.homeFragment.binding.viewPager.getAdapter().getCount() == 2);
        main.onNewIntent(new Intent().putExtra("tabId", 1).putExtra("subTabType", 3));
        assertEquals(1, main.homeFragment.binding.viewPager.getCurrentItem());
        // The main screen closed while the app runs: a link to the 新游 page opens a new one there (asked before its pages exist).
        launch(ExternalEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExternalEntryActivity.class).putExtra("tabId", 1).putExtra("subTabType", 3));
        MainActivity again = launch(MainActivity.class, started(MainActivity.class));
        waitFor(() -> again.homeFragment.binding != null && again.homeFragment.binding.viewPager.getCurrentItem() == 1);
    }

    @Test
    public void theShellSwitchesTabsAndBackLeavesInTwoPresses() throws Exception {
        MainActivity main = main();
        main.binding.bottomBar.tabBindings.get(3).getRoot().performClick();
        assertEquals(3, main.binding.mainPager.getCurrentItem());
        back(main);
        assertEquals(0, main.binding.mainPager.getCurrentItem());
        back(main);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    /** Five bottom tabs from the server (the bar has four places) open the main screen with the first four. */
    @Test
    public void fiveBottomTabsOpenTheMainScreenWithTheFirstFour() throws Exception {
        java.util.ArrayList<com.brivivia.android.ui2.home.bean.HomeBottomBarInfo> before = HomeDataHolder.bottomBarInfos;
        HomeDataHolder.bottomBarInfos = homedata.HomeDefaultData.getBottomBarInfos();
        com.brivivia.android.ui2.home.bean.HomeBottomBarInfo fifth = new com.brivivia.android.ui2.home.bean.HomeBottomBarInfo();
        fifth.setType(5);
        fifth.setName("活动");
        HomeDataHolder.bottomBarInfos.add(fifth);
        try {
            MainActivity main = main();
            assertEquals("我的", main.binding.bottomBar.tabBindings.get(3).tvTitle.getText().toString());
        } finally {
            HomeDataHolder.bottomBarInfos = before;
        }
    }

    /** The home data fetched again (as a login or logout asks) keeps the server's four tabs, which take taps. */
    @Test
    public void theBottomBarKeepsTheServersTabsWhenTheHomeDataIsFetchedAgain() throws Exception {
        MainActivity main = main();
        util.EventBus.post("MSG_REFRESH_APP_DATA");
        waitFor(() -> HomeDataHolder.bottomBarInfos != null && "#CC5500".equals(HomeDataHolder.bottomBarInfos.get(2).getSelectColor()));
        main.binding.bottomBar.tabBindings.get(2).getRoot().performClick();
        assertEquals(2, main.binding.mainPager.getCurrentItem());
        back(main);
        assertEquals(0, main.binding.mainPager.getCurrentItem());
    }

    /** The feed scrolled, the bar's 回到顶部 shows its picture and the bar's words read; after a home top tab change (which turns back-to-top off) a tab tap keeps the bar's height and its four tabs' icons. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void theBottomBarKeepsItsSizeAfterAHomeTopTabChange() throws Exception {
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true);
        AppPreferences.getInstance().markNotFirstLaunch();
        launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        waitFor(() -> HomeDataHolder.splashInfos != null);
        File image = new File(ImageCacheConfig.imageCacheDir + HashUtil.hash(HomeDataHolder.splashInfos.get(0).getImageUrl()));
        waitFor(image::exists);
        MainActivity main = launch(MainActivity.class, started(MainActivity.class)); // with the server's tab icons
        AppBottomBar bar = main.binding.bottomBar;
        waitFor(() -> main.homeFragment.binding.viewPager.getAdapter() != null && main.homeFragment.binding.viewPager.getAdapter().getCount() == 2);
        int height = MineJobsTest.onScreen(bar).getHeight();
        // The feed scrolled, the home tab offers 回到顶部 with its picture, and the bar's words read
        com.brivivia.android.ui2.home.HomeRecommendFragment feed = (com.brivivia.android.ui2.home.HomeRecommendFragment) main.homeFragment.fragments.get(0);
        waitFor(() -> feed.binding.containerLayout.getChildCount() > 1);
        feed.binding.scrollView.scrollBy(0, 350);
        waitFor(() -> "回到顶部".contentEquals(bar.tabBindings.get(0).tvTitle.getText()) && bar.tabBindings.get(0).ivIcon.getDrawable() != null);
        for (AppViewItemTabNormalBinding tab : bar.tabBindings) {
            assertTrue(tab.tvTitle.getText() + " is unreadable", MineJobsTest.readable(tab.tvTitle, MineJobsTest.behind(tab.tvTitle)));
        }
        main.homeFragment.binding.viewPager.setCurrentItem(1);
        MineJobsTest.onScreen(bar);
        MineJobsTest.click(bar.tabBindings.get(1).getRoot());
        waitFor(() -> bar.tabBindings.get(0).ivIcon.getDrawable() != null);
        assertEquals(height, MineJobsTest.onScreen(bar).getHeight());
        for (AppViewItemTabNormalBinding tab : bar.tabBindings) {
            assertTrue(MineJobsTest.onScreen(tab.ivIcon).getHeight() > 0);
        }
        assertEquals(bar.getWidth(), bar.tabBindings.get(3).getRoot().getRight()); // the four share the bar
        image.delete();
    }

    /** The home page's search icon, touched where it shows beside the top tabs, opens the search. */
    @Test
    public void theHomeSearchIconTouchedOpensTheSearch() throws Exception {
        MainActivity main = main();
        waitFor(() -> main.homeFragment.binding.tabsRecycler.getChildCount() == 2);
        PopupJobsTest.touch(MineJobsTest.onScreen(main.homeFragment.binding.searchIcon));
        started(com.brivivia.android.ui2.search.SearchAppActivity.class);
    }

    @Test
    public void aReturningUserSeesTheSplashAdCountDownAndItsTapOpensItsLink() throws Exception {
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true);
        AppPreferences.getInstance().markNotFirstLaunch();
        launch(GuideActivity.class, new Intent()).onBackPressed(); // the guide was seen before
        launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        waitFor(() -> HomeDataHolder.splashInfos != null);
        // The start caches the ad's picture, which the stand-in serves.
        File image = new File(ImageCacheConfig.imageCacheDir + HashUtil.hash(HomeDataHolder.splashInfos.get(0).getImageUrl()));
        waitFor(image::exists);
        MainActivity main = launch(MainActivity.class, started(MainActivity.class));
        waitFor(() -> main.binding.countDownText.getText().toString().equals("跳过（3s）")); // it counts down
        PopupJobsTest.touch(MineJobsTest.onScreen(main.binding.splashImage)); // the ad lies over the pages
        assertEquals(View.GONE, main.binding.splashLayout.getVisibility());
        assertFalse(main.binding.countDownText.isShown()); // its skip goes with it
        assertEquals("101", started(com.brivivia.android.ui2.gamedetail.GameDetailActivity.class).getStringExtra("key_app_id"));
        image.delete();
    }

    /** A returning user whose kept splash picture no longer decodes goes on to home instead of facing a blank ad. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures decode as on a device
    public void aSplashPictureThatDoesNotDecodeLeadsHome() throws Exception {
        AppPreferences.getInstance().markNotFirstLaunch();
        AppPreferences.getInstance().setShowedMainPagerGuide(true);
        HomeDataHolder.splashInfos = new com.google.gson.Gson().fromJson("[{\"imageurl1\":\"http://127.0.0.1/broken.png\"}]",
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.brivivia.android.common.entity.SplashInfo>>() {}.getType());
        File image = new File(ImageCacheConfig.imageCacheDir + HashUtil.hash("http://127.0.0.1/broken.png"));
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write("not a picture".getBytes());
        }
        try {
            MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            waitFor(() -> main.binding.splashLayout.getVisibility() == View.GONE);
            assertTrue(main.intentHandled);
        } finally {
            HomeDataHolder.splashInfos = null; // later starts wait for the server's list
            image.delete();
        }
    }

    @Test
    public void settingsFromTheMineTab() throws Exception {
        LoginByPassword login = new LoginByPassword().loginWithPassword("demo", "123456");
        UserSession.saveUser(login.getUser());
        MainActivity main = main();
        main.binding.bottomBar.tabBindings.get(3).getRoot().performClick();
        View gear = main.mineFragment.getView().findViewById(R.id.iv_setting);
        // Two long presses within 4 s open the hidden debug page.
        gear.performLongClick();
        gear.performLongClick();
        DebugActivity debug = launch(DebugActivity.class, started(DebugActivity.class));
        assertEquals(UserSession.getUserInfoText(), debug.mTvUserInfo.getText().toString());
        assertEquals("1.0.0", MineJobsTest.onScreen(debug.mTvVersionName).getText().toString()); // the page scrolls to its last row

        gear.performClick();
        SettingActivity settings = launch(SettingActivity.class, started(SettingActivity.class));
        assertEquals("V1.0.0", settings.binding.tvVersion.getText().toString());
        // The server's page rows (13101's setting) open its pages.
        waitFor(() -> settings.setting != null);
        settings.findViewById(R.id.app_layout_plat_rule).performClick();
        assertTrue(started(AppGameWebActivity.class).getStringExtra("web_url").matches("http://127\\.0\\.0\\.1:\\d+/html/rule\\.html"));
        // The stand-in's newest version (1001) is newer than the running app: the update dialog
        // (shown at start as well), to be downloaded in the app from the stand-in.
        settings.findViewById(R.id.ll_check_update).performClick();
        waitFor(() -> showing(UpdateAppDialog.class) != null);
        UpdateAppDialog update = showing(UpdateAppDialog.class);
        assertEquals("发现新版本", update.mTvTitle.getText().toString());
        assertEquals(View.GONE, update.mLayoutProgress.getVisibility()); // no progress before a download
        assertEquals(ServerConfig.getBaseUrl().replace("/?", "/apk/box.apk"), update.appInfo.getDownloadUrl());
        update.dismiss();
        shadowOf(Looper.getMainLooper()).idle(); // clicks are taken once per frame
        // Once the installed app is that version, a manual check says so.
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true);
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionCode = 1001;
        settings.findViewById(R.id.ll_check_update).performClick();
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // The video setting's choices set when videos play by themselves.
        settings.findViewById(R.id.ll_video_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // clicks are taken once per frame
        settings.findViewById(R.id.ll_item_3).performClick();
        assertEquals(0, AppPreferences.getInstance().getVideoPlayType());
        assertEquals("关闭", settings.binding.tvVideoSetting.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.ll_clear_cache).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        boolean wifiOnly = SettingManager.getInstance().isOnlyWifiDownload();
        settings.findViewById(R.id.rl_only_use_wifi).performClick();
        assertEquals(!wifiOnly, SettingManager.getInstance().isOnlyWifiDownload());
        assertEquals(!wifiOnly, settings.binding.switchButtonSaveFlow.isToggleOn());
        shadowOf(Looper.getMainLooper()).idle();
        // Game recommendations switched off: the start-up recommendation (GameRecommendScheduler) stays away.
        settings.findViewById(R.id.rl_game_recommend).performClick();
        assertFalse(settings.binding.switchButtonGameRecommend.isToggleOn());
        assertFalse(AppPreferences.getInstance().shouldShowGameRecommend());
        // Logging out: the main screen forgets the last login's user.
        assertEquals(View.VISIBLE, settings.binding.llLogout.getVisibility());
        AppPreferences.getInstance().setLastLoginUserJson(UserSession.getUserInfo().toString());
        shadowOf(Looper.getMainLooper()).idle();
        settings.binding.llLogout.performClick();
        assertFalse(UserSession.isLoggedIn());
        assertTrue(settings.isFinishing());
        waitFor(() -> AppPreferences.getInstance().getLastLoginUserJson() == null);
        // Last (the app shuts 3 s after): the debug page's test environment is kept.
        debug.mRbtnUrlTest.performClick();
        assertEquals(2, ServerConfig.getUrlType());
    }

    /** A settings switch, tapped where it shows, flips and stores its setting as its row does. */
    @Test
    public void aSettingsSwitchTappedWhereItShowsStoresItsSetting() throws Exception {
        SettingActivity settings = launch(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        boolean wifiOnly = SettingManager.getInstance().isOnlyWifiDownload();
        PopupJobsTest.touch(MineJobsTest.onScreen(settings.binding.switchButtonSaveFlow));
        assertEquals(!wifiOnly, SettingManager.getInstance().isOnlyWifiDownload());
        assertEquals(!wifiOnly, settings.binding.switchButtonSaveFlow.isToggleOn());
    }

    /** The settings rows, drawn as on a device, take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theSettingsRowsTakeAFinger() throws Exception {
        SettingActivity settings = launch(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        for (View row : new View[]{settings.binding.llCheckUpdate, settings.binding.llClearCache, settings.binding.rlGameRecommend}) {
            assertTrue(MineJobsTest.onScreen(row).getHeight() >= 44 * settings.getResources().getDisplayMetrics().density);
        }
    }

    /** A link given to a cold start opens its page once, not again when the splash ad ends, and its tab extra picks the tab. */
    @Test
    public void aColdStartsLinkOpensItsPageOnce() throws Exception {
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true);
        AppPreferences.getInstance().markNotFirstLaunch();
        AppPreferences.getInstance().setShowedMainPagerGuide(true); // the guide was seen before
        String jump = URLEncoder.encode("{\"actid\":11,\"dataid\":\"102\"}", "UTF-8");
        launch(ExternalEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExternalEntryActivity.class).putExtra("jumpdata", jump).putExtra("tabId", 4));
        launch(SplashActivity.class, started(SplashActivity.class));
        waitFor(() -> HomeDataHolder.splashInfos != null);
        File image = new File(ImageCacheConfig.imageCacheDir + HashUtil.hash(HomeDataHolder.splashInfos.get(0).getImageUrl()));
        waitFor(image::exists);
        MainActivity main = launch(MainActivity.class, started(MainActivity.class));
        assertEquals("102", started(com.brivivia.android.ui2.gamedetail.GameDetailActivity.class).getStringExtra("key_app_id"));
        waitFor(() -> main.binding.splashLayout.getVisibility() == View.GONE); // the ad counts down and ends
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(next.toString(), next.getComponent().getClassName().endsWith("GameDetailActivity"));
        }
        assertEquals(3, main.binding.mainPager.getCurrentItem()); // and on the tab it names
        image.delete();
    }

    @Test
    public void jumpsWithoutATargetOpenNothingAndRechargeAsksToLogIn() throws Exception {
        UserSession.logout();
        MainActivity main = main();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what start-up opened
        }
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":11,\"dataid\":\"0\"}"));
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":11,\"dataid\":\"\"}"));
        assertNull(shadowOf(main).getNextStartedActivity());
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":3}"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().contains("Login"));
    }
}
