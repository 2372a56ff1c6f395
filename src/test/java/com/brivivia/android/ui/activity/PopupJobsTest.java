package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.ShellJobsTest.launch;
import static com.brivivia.android.ui.activity.ShellJobsTest.started;
import static com.brivivia.android.ui.activity.ShellJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.dialog.UserReturnTaskDialog;
import com.brivivia.android.ui.dialog.NewbieWelfareDialog;

import com.brivivia.android.ui.dialog.AppExitDialog;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import account.UserSession;
import api.remote.LoginByPassword;
import app.common.RemoteConfig;
import app.popup.SdkNavigator;
import app.price.AppSettings;
import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import app.ui.dialog.TextDialog;
import dialog.ChannelGiftDialog;
import stubserver.StubServer;

/**
 * Screens the server's config switches on at start: the popup queue offering a game's channel
 * gift (shown once; taking it needs a login), the float ball (its login-gated link) and once-a-day
 * exit dialog with its offer, a returning user's offer of the return tasks (their list from the
 * server), and the mock shell (0.5) that the global config
 * (other config, in the profile 802) sends the splash to, where game details open as mock pages; and
 * the in-game links meant for the box app, which offer the app when it is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupJobsTest {

    private StubServer server;

    @Before
    public void newProcess() throws Exception {
        new ShellJobsTest().newProcess();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty("server.url");
        SdkGlobalConfig.getInstance().setOtherScatteredConfigInfo(null);
        SdkGlobalConfig.getInstance().setBtgoAppInfo(null);
        RemoteConfig.gameReferralTraffic = null; // kept until a config names it
        RemoteConfig.exitWindowList = null;
        MockActivity.isActive = false;
        app.util2.GameRecommendScheduler.showCount = 0; // the scheduler's state lives as long as the process
        app.util2.GameRecommendScheduler.recommendPending = false;
        new ShellJobsTest().newProcess();
    }

    /** Starts the stand-in with these keys put into a part of the seed and opens the launcher (terms accepted before). */
    private void startWith(String part, String json) throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        if (!seed.has(part)) {
            seed.add(part, new JsonObject());
        }
        JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> seed.getAsJsonObject(part).add(e.getKey(), e.getValue()));
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        server = new StubServer(file);
        System.setProperty("server.url", "http://127.0.0.1:" + server.start(0) + "/?");
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true);
        // the installed app is the stand-in's newest version, so no update dialog comes in between
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 1001;
        launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /** A finger's tap at the middle of the view, given to its window: whatever is drawn on top there takes it. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theServersStartUpOffersAndTheirLoginGates() throws Exception {
        File icon = File.createTempFile("buoy", ".png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the seed's channel gift (game_referral_traffic) is offered first
        startWith("config", "{\"app_buoy\":{\"icon\":\"" + Uri.fromFile(icon) + "\",\"actobj\":{\"actid\":77}},"
                + "\"exit_window\":[{\"title\":\"今日福利未领取\",\"act_label\":\"去领取\",\"actobj\":{\"actid\":11,\"dataid\":\"102\"}}]}");
        waitFor(() -> RemoteConfig.gameReferralTraffic != null);
        launch(GuideActivity.class, started(GuideActivity.class)).onBackPressed(); // first launch: the guide
        MainActivity main = launch(MainActivity.class, started(MainActivity.class));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChannelGiftDialog);
        ChannelGiftDialog gift = (ChannelGiftDialog) ShadowDialog.getLatestDialog();
        assertFalse(AppPreferences.getInstance().shouldShowChannelGiftDialog());
        // the server's picture is what the user taps: it takes the pop-up's width, at a size a finger takes
        waitFor(() -> gift.mainImage.getHeight() >= 48 * gift.mainImage.getResources().getDisplayMetrics().density);
        touch(MineJobsTest.onScreen(gift.mainImage));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(gift.isShowing());
        closesFromItsClose(gift, gift.closeButton); // back is refused: the close is the guest's way on

        // The home tab's float ball opens its link; its type 77 needs a login first.
        waitFor(() -> main.binding.floatViewVideoLayout.getVisibility() == View.VISIBLE);
        ShadowToast.reset();
        touch(MineJobsTest.onScreen(main.binding.floatViewVideoIcon)); // drawn over the pages
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // Back on the home tab: the exit dialog with the server's offer, once a day.
        ShellJobsTest.back(main);
        AppExitDialog exit = (AppExitDialog) ShadowDialog.getLatestDialog();
        assertEquals("今日福利未领取", exit.mTvActivitiesTips.getText().toString());
        exit.mLlActivities.performClick();
        assertEquals("102", started(com.brivivia.android.ui2.gamedetail.GameDetailActivity.class).getStringExtra("key_app_id"));
        ShellJobsTest.back(main);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // A back on the next day shows the dialog again: its 放弃福利 leaves the app.
        AppPreferences.getInstance().setExitAppDialogTime(0);
        main.lastBackPressTime = 0;
        ShellJobsTest.back(main);
        TextView leave = MineJobsTest.onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertEquals("放弃福利", leave.getText().toString());
        MineJobsTest.click(leave);
        assertTrue(main.isFinishing());
    }

    /** A shown float takes only its icon and its close (at the icon's corner), at the right; a tap beside it, above the bottom bar, reaches the feed there, and one just above the icon does not open the float's link. */
    @Test
    public void aFloatLeavesTheBandBesideItToTheFeed() throws Exception {
        File icon = File.createTempFile("buoy", ".png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        startWith("config", "{\"app_buoy\":{\"icon\":\"" + Uri.fromFile(icon) + "\",\"actobj\":{\"actid\":77}}}");
        launch(GuideActivity.class, started(GuideActivity.class)).onBackPressed();
        MainActivity main = launch(MainActivity.class, started(MainActivity.class));
        started(com.brivivia.android.ui2.gamedetail.GameDetailActivity.class); // a first launch opens the referred game
        waitFor(() -> main.binding.floatViewVideoLayout.isShown() && MineJobsTest.texts(main.binding.mainPager).contains("星海远征"));
        int[] at = new int[2];
        MineJobsTest.onScreen(main.binding.floatViewVideoIcon).getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // at a feed row's left, level with the float
            main.binding.getRoot().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    16 * main.getResources().getDisplayMetrics().density, at[1] + main.binding.floatViewVideoIcon.getHeight() / 2f, 0));
        }
        started(com.brivivia.android.ui2.gamedetail.GameDetailActivity.class);
        ShadowToast.reset();
        float dp = main.getResources().getDisplayMetrics().density;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // just above the icon, left of its close
            main.binding.getRoot().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 8 * dp, at[1] - 8 * dp, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // not the float's link
        touch(main.binding.floatViewVideoIcon);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        touch(MineJobsTest.onScreen(main.binding.floatViewVideoCloseIcon));
        assertFalse(main.binding.floatViewVideoLayout.isShown());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theMockSwitchOpensTheMockShellWithMockGameDetails() throws Exception {
        startWith("globalconfig", "{\"other_scattered_config_info\":{\"yyb_sh\":1,\"is_hide_function\":1,\"sh_hiden_download\":1}}");
        MockActivity mock = launch(MockActivity.class, started(MockActivity.class));
        assertTrue(MockActivity.isShielded);
        assertEquals(2, mock.fragments.size());
        assertTrue(mock.binding.viewPager.isShown()); // the shell hides its title bar only
        ActivityNavigator.openGameDetailByName("101", "星海远征");
        MockGameDetailActivity detail = launch(MockGameDetailActivity.class, started(MockGameDetailActivity.class));
        waitFor(() -> "星海远征".equals(detail.binding.gameNameText.getText().toString()));
        MineJobsTest.onScreen(detail.binding.gameNameText);
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(MineJobsTest.onScreen(detail.leftIcon))); // 返回 over the header at zero scroll
        MineJobsTest.onScreen(detail.binding.stickyNavViewPager); // the gift tab takes the page below the header
        // its Mine header follows a login and a logout
        com.brivivia.android.ui.fragment.MockMineFragment mine = (com.brivivia.android.ui.fragment.MockMineFragment) mock.fragments.get(1);
        assertEquals(View.VISIBLE, mine.binding.alphaButtonLogin.getVisibility());
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
        util.LocalBroadcaster.sendBroadcast(new Intent(com.brivivia.sdk.common.core.SDKActions.LOGIN_SUCCESS));
        waitFor(() -> mine.binding.alphaButtonLogin.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, mine.binding.layoutUserInfo.getVisibility());
        assertEquals("账号：" + UserSession.getAccount(), mine.binding.tvAccount.getText().toString());
        // its Mine tab's entries show; 我的礼包 opens the user's gifts
        mock.binding.bottomBar.getChildAt(1).performClick();
        MineJobsTest.onScreen(mine.binding.layoutUserFeedback);
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(MineJobsTest.onScreen(mine.binding.ivSetting))); // 设置
        MineJobsTest.onScreen(mine.binding.layoutGift).performClick();
        started(AppMyGiftListActivity.class);
        UserSession.logout();
        waitFor(() -> mine.binding.alphaButtonLogin.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.binding.layoutUserInfo.getVisibility());
    }

    @Test
    public void anInGameLinkForTheBoxOffersTheBoxWhenItIsNotInstalled() throws Exception {
        startWith("globalconfig", "{\"other_scattered_config_info\":{\"android_btgo_pkgname\":\"com.example.box\"},"
                + "\"btgo_app_info\":{\"versioncode\":3000}}");
        waitFor(() -> SdkGlobalConfig.getInstance().getBtgoAppInfo() != null);
        launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        SdkNavigator.handleJump(JumpInfo.fromJson("{\"actid\":3,\"open_box\":1}"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TextDialog);
        assertEquals("该功能需前往APP内进行操作，是否下载并安装APP", ((TextDialog) ShadowDialog.getLatestDialog()).textView.getText().toString());
        SdkNavigator.handleJump(null);
        assertEquals("无跳转数据", ShadowToast.getTextOfLatestToast());
    }

    /** The home's game pop-up (13108 naming no game) recommends a game of the classes the user picked (13107), and comes again at the next interval. */
    @Test
    public void theHomePopUpRecommendsAGameOfThePickedClasses() throws Exception {
        startWith("config", "{\"is_popup_recommend\":1,\"popup_interval\":[1,7],\"game_referral_traffic\":{\"is_popup_gift\":0},"
                + "\"return_task\":{\"desc\":\"\",\"end_time\":0}}");
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
        new app.request.RequestBuilder(13107).put("classid", "[3]").execute();
        launch(GuideActivity.class, started(GuideActivity.class)).onBackPressed();
        MainActivity main = launch(MainActivity.class, started(MainActivity.class));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof dialog.ConnectionVipDialog); // the VIP contact comes first,
        ShadowDialog.getLatestDialog().dismiss(); // and the next pop-up waits until it is closed
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.brivivia.android.ui.dialog.GameRecommendDialog);
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(((app.ui.dialog.TipDialog) first).text.startsWith("为你推荐：糖果消消乐园"));
        first.dismiss();
        main.updateStatusBarStyle(); // the home tab, shown again, schedules the next pop-up (its interval 7 s)
        waitFor(() -> ShadowDialog.getLatestDialog() != first
                && ShadowDialog.getLatestDialog() instanceof com.brivivia.android.ui.dialog.GameRecommendDialog);
        UserSession.logout();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aReturningUserIsOfferedTheReturnTasks() throws Exception {
        startWith("config", "{\"return_task\":{\"desc\":\"回归福利\",\"end_time\":" + (System.currentTimeMillis() / 1000 + 86400) + "}}");
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
        waitFor(() -> RemoteConfig.returnTask != null);
        launch(GuideActivity.class, started(GuideActivity.class)).onBackPressed();
        launch(MainActivity.class, started(MainActivity.class));
        // the seed's channel gift comes first: its tap claims the game's gifts and tells their codes; the return tasks' offer
        // follows, counting down the seconds left
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChannelGiftDialog);
        ((ChannelGiftDialog) ShadowDialog.getLatestDialog()).mainImage.performClick();
        waitFor(() -> "领取成功，新手礼包：XH-7F3A-01，远征豪华礼包：XH-9C1D-01".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserReturnTaskDialog);
        long left = ((UserReturnTaskDialog) ShadowDialog.getLatestDialog()).endTime;
        assertTrue(left > 86000 && left <= 86400);
        TextView go = MineJobsTest.onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("去完成", go.getText().toString());
        assertTrue(go.getHeight() >= 32 * go.getResources().getDisplayMetrics().density); // drawn as on a device, it takes a finger
        MineJobsTest.click(go);
        UserReturnTaskListActivity tasks = launch(UserReturnTaskListActivity.class, started(UserReturnTaskListActivity.class));
        waitFor(() -> tasks.adapter.getItemCount() == 1); // the seed's one return task
        UserSession.logout();
    }

    /** The exit dialog's offer and choices, drawn as on a device, take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theExitDialogsChoicesTakeAFinger() throws Exception {
        startWith("config", "{\"exit_window\":[{\"title\":\"今日福利未领取\",\"act_label\":\"去领取\",\"actobj\":{\"actid\":11,\"dataid\":\"102\"}}]}");
        launch(GuideActivity.class, started(GuideActivity.class)).onBackPressed();
        MainActivity main = launch(MainActivity.class, started(MainActivity.class));
        waitFor(() -> RemoteConfig.exitWindowList != null);
        ShellJobsTest.back(main);
        AppExitDialog exit = (AppExitDialog) ShadowDialog.getLatestDialog();
        for (View choice : new View[]{exit.mLlActivities, exit.findViewById(R.id.btn_cancel), exit.findViewById(R.id.btn_confirm)}) {
            assertTrue(choice + " is too small", MineJobsTest.onScreen(choice).getHeight() >= 32 * main.getResources().getDisplayMetrics().density);
        }
        // the offer's icon shows at a game icon's 48dp, and its words end clear of its button's word
        float dp = main.getResources().getDisplayMetrics().density;
        assertTrue(MineJobsTest.onScreen(exit.mIvActivitiesIcon).getWidth() == 48 * dp && exit.mIvActivitiesIcon.getHeight() == 48 * dp);
        TextView words = exit.mTvActivitiesTips, button = exit.mTvActivitiesBtn;
        assertTrue(words.getLeft() + words.getTotalPaddingLeft() + words.getLayout().getLineWidth(0) + 8 * dp <= button.getLeft() + button.getTotalPaddingLeft());
    }

    /** A forced update refused: the confirm's 返回, 联系客服 and 退出App, drawn as on a device, take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theForcedUpdatesChoicesTakeAFinger() throws Exception {
        startWith("modules", "{\"811\":{\"versioncode\":1002,\"title\":\"发现新版本\",\"tipsnum\":3,\"isforce\":1,\"content\":\"修复已知问题\",\"downtype\":2,\"appinfo\":{\"appid\":\"1\",\"filehash\":\"box1002\"}}}");
        launch(GuideActivity.class, started(GuideActivity.class)).onBackPressed();
        MainActivity main = launch(MainActivity.class, started(MainActivity.class));
        waitFor(() -> ShellJobsTest.showing(com.brivivia.android.ui.dialog.UpdateAppDialog.class) != null);
        MineJobsTest.click(ShellJobsTest.showing(com.brivivia.android.ui.dialog.UpdateAppDialog.class).mBtnCancel);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.iv_back, R.id.btn_service, R.id.tv_exit_app}) {
            assertTrue(MineJobsTest.onScreen(confirm.findViewById(id)).getHeight() >= 32 * main.getResources().getDisplayMetrics().density);
        }
    }

    /** A pop-up's close takes a finger (32dp and more, as the festival close), and a touch on it closes the pop-up. */
    private static void closesFromItsClose(android.app.Dialog popUp, View close) {
        assertTrue(Math.min(close.getWidth(), close.getHeight()) >= 32 * close.getResources().getDisplayMetrics().density);
        touch(MineJobsTest.onScreen(close));
        assertFalse(popUp.isShowing());
    }

    /** A first launch's main screen, past the seed's channel gift and return tasks, which the start offers first. */
    private static void mainPastTheChannelGiftAndReturnTasks() throws InterruptedException {
        launch(GuideActivity.class, started(GuideActivity.class)).onBackPressed();
        launch(MainActivity.class, started(MainActivity.class));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChannelGiftDialog);
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserReturnTaskDialog);
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** A user not yet in touch with the VIP service is offered its contact; a tap on its picture copies the WeChat id, its close closes it. */
    @Test
    public void theVipContactPopUpCopiesTheWeChatId() throws Exception {
        startWith("modules", "{\"10620\":null}");
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
        mainPastTheChannelGiftAndReturnTasks();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof dialog.ConnectionVipDialog);
        android.widget.ImageView picture = ((dialog.ConnectionVipDialog) ShadowDialog.getLatestDialog()).wechatImageView;
        waitFor(() -> picture.getHeight() >= 48 * picture.getResources().getDisplayMetrics().density);
        touch(MineJobsTest.onScreen(picture));
        assertEquals("已复制微信号", ShadowToast.getTextOfLatestToast());
        closesFromItsClose(ShadowDialog.getLatestDialog(), ((dialog.ConnectionVipDialog) ShadowDialog.getLatestDialog()).closeButton);
        UserSession.logout();
    }

    /** The pop-ups drawn as on a device: the tip's single button and the speed choices read against their own backgrounds, and the choices take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void popUpWordsReadAndTheirChoicesTakeAFinger() throws Exception {
        startWith("modules", "{}");
        android.app.Activity page = launch(androidx.fragment.app.FragmentActivity.class, new Intent());
        app.ui.dialog.TipDialog tip = new app.ui.dialog.TipDialog(page, "试玩期间充值的小号，试玩结束后可申请退还。");
        tip.show();
        app.ui.dialog.SpeedDialog speed = new app.ui.dialog.SpeedDialog(page);
        speed.show();
        for (View word : new View[]{tip.findViewById(R.id.btn_cancel), speed.findViewById(R.id.ppx_btn_speed_x1), speed.findViewById(R.id.ppx_btn_speed_x2)}) {
            Bitmap shot = Bitmap.createBitmap(MineJobsTest.onScreen(word).getWidth(), word.getHeight(), Bitmap.Config.ARGB_8888);
            word.draw(new android.graphics.Canvas(shot)); // its corner shows the background behind the word
            assertTrue(((TextView) word).getText() + " is unreadable", MineJobsTest.readable((TextView) word, shot.getPixel(1, 1)));
        }
        com.brivivia.android.ui2.complaint.ComplaintMenuDialog menu = new com.brivivia.android.ui2.complaint.ComplaintMenuDialog(page);
        menu.show();
        com.brivivia.android.ui.dialog.OrderGameDialog order = com.brivivia.android.ui.dialog.OrderGameDialog.newInstance(page, null);
        order.show();
        for (View choice : new View[]{speed.findViewById(R.id.ppx_btn_speed_x1), menu.findViewById(R.id.tv_cancel), menu.findViewById(R.id.ll_complaint),
                order.findViewById(R.id.btn_cancel), order.findViewById(R.id.btn_enter_order)}) {
            assertTrue(choice.getWidth() + "x" + choice.getHeight(), Math.min(MineJobsTest.onScreen(choice).getWidth(), choice.getHeight()) >= 44);
        }
    }

    /** A new guest (no game referred at install, 10620) is offered the newbie welfare, which after a login opens 新人福利. */
    @Test
    public void theNewbiePopUpOpensTheNewbieWelfareAfterALogin() throws Exception {
        startWith("modules", "{\"10620\":null}");
        mainPastTheChannelGiftAndReturnTasks();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewbieWelfareDialog);
        // the server's picture shows whole, at a size a finger takes (48dp and more)
        android.widget.ImageView picture = MineJobsTest.onScreen(((NewbieWelfareDialog) ShadowDialog.getLatestDialog()).mIvImage);
        android.graphics.Rect seen = new android.graphics.Rect();
        picture.getGlobalVisibleRect(seen);
        assertTrue(seen.toShortString(), seen.width() == picture.getWidth() && seen.height() == picture.getHeight()
                && Math.min(seen.width(), seen.height()) >= 48 * picture.getResources().getDisplayMetrics().density);
        touch(picture);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        started(LoginByPhoneActivity.class);
        LoginByAccountActivity login = launch(LoginByAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginByAccountActivity.class).putExtra("username", "demo"));
        login.etPassword.setText("123456");
        login.cbLicence.setChecked(true);
        login.login();
        started(NewbieWelfareActivity.class);
        UserSession.logout();
    }
}
