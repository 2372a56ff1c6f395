package com.brivivia.sdk;

import static com.brivivia.android.ui.activity.MineJobsTest.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.ui.activity.CollectionActivity;
import com.brivivia.android.ui.activity.MineJobsTest;
import com.brivivia.android.ui.activity.PopupJobsTest;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.pay.activity.PayOrderActivity;
import com.brivivia.sdk.common.pay.presenter.BasePayPresenter;
import com.brivivia.sdk.common.pay.presenter.WeiXinPluginPresenter;
import com.brivivia.sdk.ui.activity.ChargeHistorySideActivity;
import com.brivivia.sdk.ui.activity.ChargeSideActivity;
import com.brivivia.sdk.ui.activity.ChargeTicketSideActivity;
import com.brivivia.sdk.ui.activity.LoginActivity;
import com.brivivia.sdk.ui.activity.OnlineControlActivity;
import com.brivivia.sdk.ui.activity.CouponChooseActivity;
import com.brivivia.sdk.ui.activity.PayActivity;
import com.brivivia.sdk.ui.activity.SdkApplyRebateIntroActivity;
import com.brivivia.sdk.ui.activity.SdkBindPhoneActivity;
import com.brivivia.sdk.ui.activity.SdkCouponCenterActivity;
import com.brivivia.sdk.ui.activity.SdkExchangeCodeActivity;
import com.brivivia.sdk.ui.activity.SdkGameHdActivity;
import com.brivivia.sdk.ui.activity.SdkGiftListActivity;
import com.brivivia.sdk.ui.activity.SdkSubAccountActivity;
import com.brivivia.sdk.ui.activity.SdkVipServiceActivity;
import com.brivivia.sdk.ui.adapter.GiftListAdapter;
import com.brivivia.sdk.ui.fragment.GiftListFragment;
import com.brivivia.sdk.ui.fragment.LoginByPhoneFragment;
import com.brivivia.sdk.ui.fragment.RegisterFragment;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.ui.fragment.SdkMainGameActivityFragment;
import com.brivivia.sdk.ui.fragment.SdkRebateFaqFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import account.UserSession;
import api.remote.CouponReceiveRequest;
import api.remote.LoginByPassword;
import api.remote.OrderCreate;
import api.remote.RealNameVerify;
import api.remote.UserProfile;
import app.api.SplashConfigTasks;
import app.common.RemoteConfig;
import app.context.SdkCallbacks;
import app.context.SdkContext;
import app.member.NoticePresenter;
import app.popup.FloatMenu;
import app.popup.GameBoxJumper;
import app.popup.InstallHelper;
import app.popup.SdkNavigator;
import app.popup.StartupPopups;
import app.price.ActivityUtils;
import app.price.AppSettings;
import app.price.PathConfig;
import app.stats.BackgroundTasks;
import app.stats.PayReporter;
import app.ui.dialog.AddSubAccountDialog;
import app.ui.dialog.ExitConfirmDialog;
import app.ui.dialog.JumpAdDialog;
import app.ui.dialog.RechargeDialog;
import app.ui.dialog.SpeedDialog;
import app.ui.dialog.TextDialog;
import core.AppContext;
import model.FcmInfo;
import sdk.core.BTGoSdk;
import sdk.core.EventSink;
import sdk.core.PageListener;
import sdk.core.SdkConfig;
import stubserver.SeedServer;
import stubserver.StubServer;

/**
 * In-game SDK jobs called the way a host game calls them, against the stand-in server
 * with the seed's user logged in; pay answers stay cancelled or unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        server = new StubServer(Paths.get("stubs/server/seed.json"));
        System.setProperty("server.url", "http://127.0.0.1:" + server.start(0) + "/?");
        LoginByPassword login = new LoginByPassword().loginWithPassword("demo", "123456");
        assertTrue(login.getMessage(), login.isSuccess());
        UserSession.saveUser(login.getUser());
    }

    @After
    public void tearDown() throws Exception {
        idle(500);
        SeedServer.awaitRequests();
        server.stop();
        System.clearProperty("server.url");
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(100);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The SMS code the stand-in sent to this phone. */
    private String sentCode(String phone) throws Exception {
        Field codes = StubServer.class.getDeclaredField("smsCodes");
        codes.setAccessible(true);
        Map<?, ?> sent = (Map<?, ?>) codes.get(server);
        waitFor(() -> sent.containsKey(phone));
        return (String) sent.get(phone);
    }

    private void install(String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.setLongVersionCode(versionCode);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The facade checks its caller, is ready once privacy is accepted and relays pay outcomes. */
    @Test
    public void hostGameCallsTheFacade() throws Exception {
        BTGoSdk.attachContext(app);
        BTGoSdk.onApplicationCreate(app);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            BTGoSdk.onActivityCreate(null);
            throw new AssertionError("null accepted");
        } catch (IllegalArgumentException expected) {
            assertEquals("activity参数不能为null.", expected.getMessage());
        }
        Throwable[] offMain = new Throwable[1];
        Thread t = new Thread(() -> {
            try {
                BTGoSdk.onActivityCreate(game);
            } catch (Throwable e) {
                offMain[0] = e;
            }
        });
        t.start();
        t.join();
        assertTrue(offMain[0] instanceof IllegalStateException);
        BTGoSdk.onActivityCreate(game);
        assertSame(game, SdkContext.getCurrentActivity());

        AppSettings.getDefault().setHasConfirmPrivacyPolicy(false);
        assertFalse(BTGoSdk.isSdkReady());
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true);
        assertTrue(BTGoSdk.isSdkReady());
        assertNull(BTGoSdk.getFloatView());

        List<String> heard = new ArrayList<>();
        SdkContext.payCallback = new PageListener() {
            public void onPageChanged(String page) { heard.add("ok " + page); }
            public void onAccountChanged(String error) { heard.add("failed " + error); }
            public void onLogout() { heard.add("cancel"); }
        };
        SdkCallbacks.notifyPayCancel();
        SdkCallbacks.notifyPayFailed("余额不足");
        assertTrue(heard.isEmpty());
        idle(10);
        assertEquals(List.of("cancel", "failed 余额不足"), heard);
    }

    /** A game's event is reported through the box; app start at most once in five minutes. */
    @Test
    public void gameEventsAreReportedThroughTheBox() throws Exception {
        // Games in other apps start it.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, CollectionActivity.class), 0).exported);
        AppSettings.getDefault().setLastReportAppStartTime(0);
        Intent start = new Intent(app, CollectionActivity.class).putExtra("key_event", "event_app_start");
        assertFalse(Robolectric.buildActivity(CollectionActivity.class, start).setup().get().isFinishing());
        assertTrue(AppSettings.getDefault().getLastReportAppStartTime() > 0);
        assertTrue(Robolectric.buildActivity(CollectionActivity.class, start).setup().get().isFinishing());

        Intent purchase = new Intent(app, CollectionActivity.class).putExtra("key_event", "event_purchase")
                .putExtra("payType", 33).putExtra("isSuccess", false).putExtra("currencyAmount", 600);
        CollectionActivity page = Robolectric.buildActivity(CollectionActivity.class, purchase).setup().get();
        waitFor(() -> BackgroundTasks.currencyAmount == 600);
        assertEquals(33, BackgroundTasks.payType);
        assertTrue(BackgroundTasks.reportFromBox);
        idle(6000);
        assertTrue(page.isFinishing());
    }

    /** The WeChat plugin is started when installed; its result broadcast ends the pay as cancelled or failed. */
    @Test
    public void weChatPluginPayAndItsResult() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        BasePayPresenter.PayView view = new BasePayPresenter.PayView() {
            public void onPaySuccess() { heard.add("paid"); }
            public void onPayCancelled() { heard.add("cancelled"); }
            public void showError(String errMsg) { heard.add(errMsg); }
            public void showLoading() { }
            public void hideLoading() { }
            public void onPluginReady() { }
        };
        OrderCreate order = new OrderCreate();
        order.setPayType(16);
        order.setPayData("not json");
        new WeiXinPluginPresenter(view, game, order).startPay();
        assertEquals(List.of("支付失败(error:001)"), heard);
        // a missing plugin without an address to fetch it from fails at once
        order.setPayData("{\"plugpackage\":\"wx.plugin\",\"plugcode\":3,\"plugurl\":\"\"}");
        new WeiXinPluginPresenter(view, game, order).startPay();
        idle(10);
        assertEquals(List.of("支付失败(error:001)", "支付失败"), heard);
        // a missing plugin is downloaded; a failed download is told
        order.setPayData("{\"plugpackage\":\"wx.plugin\",\"plugcode\":3,\"plugurl\":\"http://127.0.0.1:1/p.apk\"}");
        new WeiXinPluginPresenter(view, game, order).startPay();
        waitFor(() -> heard.contains("下载支付插件失败"));
        heard.clear();

        install("wx.plugin", 3);
        new WeiXinPluginPresenter(view, game, order).startPay();
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals("paytype.wx", started.getAction());
        assertEquals("wx.plugin.PayActivity", started.getComponent().getClassName());

        app.sendBroadcast(new Intent("pay.weixin.plugin.payresult").putExtra("resultCode", -2));
        idle(10);
        new WeiXinPluginPresenter(view, game, order);
        app.sendBroadcast(new Intent("pay.weixin.plugin.payresult").putExtra("resultCode", -1));
        idle(10);
        assertEquals(List.of("cancelled", "支付失败"), heard);
    }

    /** The in-game pay page with the config the stand-in offers (微信 on), 微信 tapped and paid: the order screen that opens. */
    private PayOrderActivity payWithWeChat(PayActivity page) throws Exception {
        SplashConfigTasks.loadAppConfigDefault();
        waitFor(() -> RemoteConfig.useWechatpay == 1 && page.minAmount == 600);
        if (!page.wechatCheck.isChecked()) { // the page picks the method last paid with
            onScreen(page.wechatRow).performClick();
        }
        onScreen(page.confirmButton).performClick();
        return Robolectric.buildActivity(PayOrderActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    private PayActivity payPage() {
        PayInfo info = new Gson().fromJson("{\"orderId\":600,\"amount\":6}", PayInfo.class);
        return Robolectric.buildActivity(PayActivity.class, new Intent(app, PayActivity.class).putExtra("payinfo", info)).setup().get();
    }

    /** 微信 with the plugin missing downloads it from the server and hands it to the installer; the order screen ends with the plugin ready, at a second pay too. */
    @Test
    public void weChatPayDownloadsTheMissingPluginForTheInstaller() throws Exception {
        // One process keeps one application and the external files dir where the app fixed its paths; Robolectric gives each test its own.
        InstallHelper.appContext = app;
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get(PathConfig.rootPath.replace("/Android/data/" + app.getPackageName(), "")));
        PayOrderActivity paying = payWithWeChat(payPage());
        waitFor(paying::isFinishing);
        assertEquals(4, shadowOf(paying).getResultIntent().getIntExtra("pay_result", 0));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/wxpay.apk"));
        // a second pay in the session finds the plugin downloaded and ends as the first
        PayOrderActivity again = payWithWeChat(payPage());
        waitFor(again::isFinishing);
        assertEquals(4, shadowOf(again).getResultIntent().getIntExtra("pay_result", 0));
    }

    /** 微信 with the plugin installed starts the plugin's pay screen with the order's pay data. */
    @Test
    public void weChatPayStartsTheInstalledPlugin() throws Exception {
        install("com.example.wxpay", 1);
        PayOrderActivity paying = payWithWeChat(payPage());
        waitFor(() -> shadowOf(paying).peekNextStartedActivity() != null);
        Intent plugin = shadowOf(paying).getNextStartedActivity();
        assertEquals("com.example.wxpay.PayActivity", plugin.getComponent().getClassName());
        assertEquals("paytype.wx", plugin.getAction());
        assertTrue(plugin.getStringExtra("payinfo").contains("com.example.wxpay"));
    }

    /** The plugin's result broadcast (cancelled) ends the order screen, and the pay page tells it. */
    @Test
    public void thePluginsResultReachesThePayPage() throws Exception {
        install("com.example.wxpay", 1);
        PayActivity page = payPage();
        PayOrderActivity paying = payWithWeChat(page);
        waitFor(() -> shadowOf(paying).peekNextStartedActivity() != null);
        app.sendBroadcast(new Intent("pay.weixin.plugin.payresult").putExtra("resultCode", -2));
        waitFor(paying::isFinishing);
        page.onActivityResult(pay.PayLauncher.REQUEST_CODE, Activity.RESULT_OK, shadowOf(paying).getResultIntent());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
    }

    /** With the pay delay on, two backs on the waiting dialog cancel the order screen; the delayed pay then starts nothing. */
    @Test
    public void aPayCancelledDuringTheDelayStartsNoPlugin() throws Exception {
        install("com.example.wxpay", 1);
        PayReporter.delayPay = true;
        try {
            PayOrderActivity paying = payWithWeChat(payPage());
            waitFor(() -> paying.currentPresenter != null);
            for (int i = 0; i < 2; i++) {
                paying.loadingDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
            assertEquals(2, shadowOf(paying).getResultIntent().getIntExtra("pay_result", 0));
            idle(2000);
            assertNull(shadowOf(paying).peekNextStartedActivity());
        } finally {
            PayReporter.delayPay = false;
        }
    }

    /** The box is opened at its entry with the user's token; missing, it is offered for download when known. */
    @Test
    public void jumpToTheBox() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.setCurrentActivity(game);
        SdkContext.account = new SdkConfig();
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true);
        SdkGlobalConfig.getInstance().setOtherScatteredConfigInfo(new Gson().fromJson(
                "{\"android_btgo_pkgname\":\"box.main\",\"android_btgo_pkgname_user\":\"box.spare\"}",
                OtherConfigInfo.class));
        JumpInfo jump = new JumpInfo();
        GameBoxJumper.jumpToGameBox(jump);
        assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());
        SdkGlobalConfig.getInstance().setBtgoAppInfo(new BtgoAppInfo());
        GameBoxJumper.jumpToGameBox(jump);
        assertEquals("该功能需前往APP内进行操作，是否下载并安装APP",
                ((TextDialog) ShadowDialog.getLatestDialog()).textView.getText().toString());
        install("box.spare", 2599);
        GameBoxJumper.jumpToGameBox(jump);
        assertEquals("盒子APP版本过低，请打开游戏盒子进行升级", ShadowToast.getTextOfLatestToast());
        install("box.main", 2600);
        GameBoxJumper.jumpToGameBox(jump);
        Intent entry = shadowOf(app).getNextStartedActivity();
        assertEquals("com.brivivia.android.ui.activity.ExternalEntryActivity", entry.getComponent().getClassName());
        assertEquals("box.main", entry.getComponent().getPackageName());
        assertEquals(UserSession.getToken(), entry.getStringExtra("token"));
    }

    /** The pay page loads coupons; paying needs a method; closing asks; a joined activity refuses balances. */
    @Test
    public void payPageChecksTheMethodAndAsksBeforeClosing() throws Exception {
        assertTrue(Robolectric.buildActivity(PayActivity.class, new Intent(app, PayActivity.class))
                .setup().get().isFinishing());
        PayInfo info = new Gson().fromJson("{\"orderId\":600,\"amount\":6}", PayInfo.class);
        PayActivity page = Robolectric.buildActivity(PayActivity.class,
                new Intent(app, PayActivity.class).putExtra("payinfo", info)).setup().get();
        assertEquals("6元", page.orderPriceText.getText().toString());
        waitFor(() -> page.minAmount == 600);
        page.onClick(page.closeButton2);
        assertEquals("您是否要取消此次充值？", ((TextDialog) ShadowDialog.getLatestDialog()).textView.getText().toString());
        // the question above its two choices, side by side
        TextDialog ask = (TextDialog) ShadowDialog.getLatestDialog();
        int[] question = new int[2], leave = new int[2], stay = new int[2];
        onScreen(ask.textView).getLocationInWindow(question);
        onScreen(ask.negativeButton).getLocationInWindow(leave);
        onScreen(ask.positiveButton).getLocationInWindow(stay);
        assertTrue(question[1] + ask.textView.getHeight() <= leave[1] && leave[1] == stay[1]);
        boolean alipay = page.alipayCheck.isChecked();
        page.alipayCheck.setChecked(false);
        page.wechatCheck.setChecked(false);
        page.onClick(page.submitButton);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        RemoteConfig.useWechatpay = 0;
        page.onClick(page.wechatRow);
        assertEquals("微信支付暂未开通，请使用其它支付方式", ShadowToast.getTextOfLatestToast());
        // gold worth less than the order offers a recharge instead
        UserSession.updateCoin(1);
        page.onClick(page.goldRow);
        page.onClick(page.submitButton);
        assertTrue(((TextDialog) ShadowDialog.getLatestDialog()).textView.getText().toString().contains("不足，请充值"));
        page.goldCheck.setChecked(false);
        // the default method (Alipay) opens the order screen, and the page cannot close meanwhile
        assertTrue(alipay);
        page.alipayCheck.setChecked(true);
        page.onClick(page.submitButton);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), order.getComponent().getClassName());
        page.onClick(page.closeButton2);
        assertEquals("正在支付中，请稍候...", ShadowToast.getTextOfLatestToast());
        // the server's order goes to the Alipay stand-in, which answers cancelled
        org.robolectric.android.controller.ActivityController<PayOrderActivity> payingPage = Robolectric.buildActivity(PayOrderActivity.class, order).setup();
        PayOrderActivity paying = payingPage.get();
        waitFor(paying::isFinishing);
        assertEquals(600, pay.PayLauncher.getPayInfo().getMoney()); // the order (201) the server made: 6元 in fen
        payingPage.destroy();
        shadowOf(page).receiveResult(order, Activity.RESULT_OK, shadowOf(paying).getResultIntent());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(page.paying);
        // the server's running activity, once joined, refuses the balance methods
        page.activitySwitch.performClick();
        page.onClick(page.goldRow);
        assertEquals("首充双倍活动不可使用点券、金币、黑金、福利币进行支付", ShadowToast.getTextOfLatestToast());
    }

    /** The pay page shows the order's prices and each method with its name or balance; a row picks its method, whose button pays. */
    @Test
    public void payPageShowsItsValuesAndTheShownButtonPays() throws Exception {
        PayInfo info = new Gson().fromJson("{\"orderId\":600,\"amount\":6}", PayInfo.class);
        PayActivity page = Robolectric.buildActivity(PayActivity.class, new Intent(app, PayActivity.class).putExtra("payinfo", info)).setup().get();
        waitFor(() -> page.minAmount == 600);
        assertFalse(page.findViewById(com.brivivia.android.R.id.back_icon).isShown()); // no arrow that does nothing
        for (TextView value : new TextView[]{page.orderPriceText, page.priceText, page.couponButton, page.goldBalanceText, page.alipayLabel, page.wechatLabel}) {
            assertTrue(onScreen(value).getText().length() > 0);
        }
        onScreen(page.goldRow).performClick();
        assertTrue(page.goldCheck.isChecked() && onScreen(page.topUpButton).getText().length() > 0);
        onScreen(page.alipayRow).performClick();
        assertTrue(page.alipayCheck.isChecked() && !page.topUpButton.isShown());
        onScreen(page.confirmButton).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), order.getComponent().getClassName());
        // the order (37, Alipay as this button sends it) goes to the Alipay stand-in, which answers cancelled
        PayOrderActivity paying = Robolectric.buildActivity(PayOrderActivity.class, order).setup().get();
        waitFor(paying::isFinishing);
        shadowOf(page).receiveResult(order, Activity.RESULT_OK, shadowOf(paying).getResultIntent());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
    }

    /** The coupon picked lowers the price; gold enough for the order pays from the balance, which drops, and the order is paid. */
    @Test
    public void aPickedCouponLowersThePriceAndGoldPaysFromTheBalance() throws Exception {
        assertTrue(new CouponReceiveRequest().request().isSuccess());
        SdkContext.account = new SdkConfig();
        SdkContext.account.setAppId(101); // playing 星海远征
        PayInfo info = new Gson().fromJson("{\"orderId\":6000,\"amount\":60}", PayInfo.class);
        PayActivity page = Robolectric.buildActivity(PayActivity.class,
                new Intent(app, PayActivity.class).putExtra("payinfo", info)).setup().get();
        waitFor(() -> page.minAmount == 6000);
        // the chooser offers this game's 10 yuan coupon from 60, not 三国烽火's 5 yuan one
        page.onClick(page.couponButton);
        CouponChooseActivity chooser = Robolectric.buildActivity(CouponChooseActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        waitFor(() -> chooser.adapter.getItemCount() > 0);
        assertEquals(1, chooser.adapter.getItemCount());
        chooser.onItemClick(0, chooser.adapter.getItem(0));
        page.onActivityResult(32, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        waitFor(() -> page.minAmount == 5000);
        Field db = StubServer.class.getDeclaredField("db");
        db.setAccessible(true);
        com.google.gson.JsonObject demo = ((com.google.gson.JsonObject) db.get(server)).getAsJsonArray("users").get(0).getAsJsonObject();
        demo.addProperty("coin", 80);
        UserSession.updateCoin(80);
        // gold takes no coupon (the page drops it): the full 60 yuan
        page.onClick(page.goldRow);
        waitFor(() -> page.minAmount == 6000);
        page.onClick(page.submitButton);
        Intent order = shadowOf(page).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<PayOrderActivity> payingPage = Robolectric.buildActivity(PayOrderActivity.class, order).setup();
        waitFor(payingPage.get()::isFinishing);
        assertEquals(1, shadowOf(payingPage.get()).getResultIntent().getIntExtra("pay_result", 0));
        assertEquals(20, demo.get("coin").getAsInt());
        payingPage.destroy();
        // the result dialog shows the paid order once asked, and its close shuts it
        shadowOf(page).receiveResult(order, Activity.RESULT_OK, shadowOf(payingPage.get()).getResultIntent());
        RechargeDialog result = (RechargeDialog) ShadowDialog.getLatestDialog();
        waitFor(result.resultLayout::isShown);
        assertTrue(MineJobsTest.texts(result.resultLayout).startsWith("充值成功"));
        onScreen(result.closeButton).performClick();
        assertFalse(result.isShowing());
        // the next order's page shows the balance the server holds now
        PayActivity next = Robolectric.buildActivity(PayActivity.class, new Intent(app, PayActivity.class).putExtra("payinfo", info)).setup().get();
        waitFor(() -> "(余额：20)".contentEquals(next.goldBalanceText.getText()));
    }

    /** A closed pay page no longer follows the user's balances: a later change leaves its views as they were. */
    @Test
    public void aClosedPayPageNoLongerFollowsTheBalances() throws Exception {
        PayInfo info = new Gson().fromJson("{\"orderId\":600,\"amount\":6}", PayInfo.class);
        org.robolectric.android.controller.ActivityController<PayActivity> page = Robolectric.buildActivity(PayActivity.class,
                new Intent(app, PayActivity.class).putExtra("payinfo", info)).setup();
        String shown = page.get().goldBalanceText.getText().toString();
        page.pause().stop().destroy();
        UserSession.updateCoin(UserSession.getGoldBalance() + 5);
        util.LocalBroadcaster.send(com.brivivia.sdk.common.core.SDKActions.USER_INFO_CHANGED);
        idle(10);
        assertEquals(shown, page.get().goldBalanceText.getText().toString());
    }

    /** A volume key while the paid order is still being asked about leaves the result dialog and the pay page open. */
    @Test
    public void aVolumeKeyDuringTheOrderQueryClosesNothing() throws Exception {
        PayActivity page = payPage();
        page.onActivityResult(16, Activity.RESULT_OK, new Intent().putExtra("pay_result", 1).putExtra("pay_outorderid", "600"));
        RechargeDialog result = (RechargeDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.querying);
        result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(result.isShowing());
        assertFalse(page.isFinishing());
    }

    /** The side panels open from the game's links and list the server's gifts, coupons and activities. */
    @Test
    public void sidePanelsListTheServersData() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.setCurrentActivity(game);
        SdkContext.account = new SdkConfig();
        SdkContext.account.setAppId(101); // playing 星海远征
        // the user claims the coupons on offer, which the coupon centre lists (the game's own)
        assertTrue(new CouponReceiveRequest().request().isSuccess());
        for (int type : new int[]{19, 4, 23}) {
            SdkNavigator.handleJump(new Gson().fromJson("{\"actid\":" + type + "}", JumpInfo.class));
        }
        SdkGiftListActivity gifts = Robolectric.buildActivity(SdkGiftListActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        GiftListFragment free = (GiftListFragment) gifts.fragments.get(0), paid = (GiftListFragment) gifts.fragments.get(1);
        // each tab lists its kind of the game's own gifts (免费礼包, 充值礼包)
        waitFor(() -> free.adapter != null && paid.adapter != null && free.adapter.getItemCount() == 1 && paid.adapter.getItemCount() == 1);
        assertEquals("新手礼包 远征豪华礼包", free.adapter.getItem(0).getName() + " " + paid.adapter.getItem(0).getName());
        // an unclaimed row's count (剩余 3个) reads on the row's white
        TextView remain = ((GiftListAdapter.AppViewHolder) onScreen(free.recyclerView).findViewHolderForAdapterPosition(0)).remainView;
        int count = ((android.text.Spanned) remain.getText()).getSpans(0, remain.length(), android.text.style.ForegroundColorSpan.class)[0].getForegroundColor();
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(count | 0xFF000000, Color.WHITE) >= 3);
        // a claim shows the gift's code; a claimed gift's button copies it
        View claim = new View(app);
        claim.setTag(free.adapter.getItem(0));
        ((GiftListAdapter) free.adapter).clickListener.onClick(claim);
        waitFor(() -> GiftListFragment.giftDialog != null && GiftListFragment.giftDialog.isShowing());
        assertFalse(MineJobsTest.texts(onScreen(free.recyclerView)).contains("剩余")); // the claimed row shows its code, not its old count
        claim.setTag(free.adapter.getItem(0));
        ((GiftListAdapter) free.adapter).clickListener.onClick(claim);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        SdkCouponCenterActivity coupons = Robolectric.buildActivity(SdkCouponCenterActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        waitFor(() -> coupons.adapter.getItemCount() == 1);
        SdkGameHdActivity activities = Robolectric.buildActivity(SdkGameHdActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        waitFor(() -> activities.adapter.getItemCount() == 2); // the game's own
        // an exchange code: a wrong one, or one the user already has, is refused; another gift's code is taken
        SdkNavigator.openExchangeCode();
        SdkExchangeCodeActivity exchange = Robolectric.buildActivity(SdkExchangeCodeActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        exchange.codeInput.setText("NOPE");
        exchange.onClick(exchange.exchangeButton);
        waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        exchange.codeInput.setText("XH-7F3A-01"); // the code the claim above gave
        exchange.onClick(exchange.exchangeButton);
        waitFor(() -> "你已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
        exchange.codeInput.setText("SG-4B2E-01");
        exchange.onClick(exchange.exchangeButton);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.ui.dialog.ExchangeSuccessDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("将魂 * 20\n粮草 * 5000\n", MineJobsTest.texts(((app.ui.dialog.ExchangeSuccessDialog) ShadowDialog.getLatestDialog()).recyclerView));
        // the rebate intro lists the server's in-game rebate questions; it needs a logged-in user
        SdkNavigator.handleJump(new Gson().fromJson("{\"actid\":15}", JumpInfo.class));
        SdkApplyRebateIntroActivity rebate = Robolectric.buildActivity(SdkApplyRebateIntroActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        SdkRebateFaqFragment faq = (SdkRebateFaqFragment) rebate.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> faq.adapter != null && faq.adapter.getItemCount() == 2);
        UserSession.logout();
        SdkNavigator.handleJump(new Gson().fromJson("{\"actid\":15}", JumpInfo.class));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** The in-game activity list comes in one page, its last: the list ends there, asking for no page more. */
    @Test
    public void theActivityListsLastPageEndsTheList() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SdkMainGameActivityFragment list = new SdkMainGameActivityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitFor(() -> list.presenter.lastResult != null && !list.presenter.loading);
        assertFalse(list.pageController.loadMoreAdapter.canLoadMore());
    }

    /** The activity list one a page: the second page goes below the first, and a pull-to-refresh shows the first in place, not twice. */
    @Test
    public void theActivityListAddsALaterPageAndRefreshesInPlace() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SdkMainGameActivityFragment list = new OneActivityAPage();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitFor(() -> list.adapter.getItemCount() == 2 && !list.presenter.loading);
        list.presenter.requestMore(); // what the pull-to-refresh listener calls
        waitFor(() -> !list.presenter.loading);
        java.util.List<GameActivityInfo> shown = list.adapter.getDatas();
        assertEquals(shown.size(), shown.stream().map(GameActivityInfo::getId).distinct().count());
    }

    public static class OneActivityAPage extends SdkMainGameActivityFragment {
        @Override
        public app.member.GameActivityListPresenter createPresenter() {
            return new app.member.GameActivityListPresenter(this) {
                @Override
                public int getPageSize() {
                    return 1;
                }
            };
        }
    }

    /**
     * Game 101's coupon centre offers its own coupon (not 三国烽火's), not yet claimed; one claimed there
     * shows claimed on the next visit.
     */
    @Test
    public void theCouponCentreOffersACouponAndKeepsItClaimed() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.setCurrentActivity(game);
        SdkContext.account = new SdkConfig();
        SdkContext.account.setAppId(101); // playing 星海远征
        SdkNavigator.handleJump(new Gson().fromJson("{\"actid\":4}", JumpInfo.class));
        SdkCouponCenterActivity coupons = Robolectric.buildActivity(SdkCouponCenterActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        waitFor(() -> coupons.adapter.getItemCount() > 0);
        assertEquals("1 星海远征代金券", coupons.adapter.getItemCount() + " " + coupons.adapter.getItem(0).getCouponTitle());
        TextView claim = onScreen(((android.view.ViewGroup) coupons.findViewById(com.brivivia.android.R.id.recycler_view))
                .getChildAt(0).findViewById(com.brivivia.android.R.id.coupon_action_button));
        assertEquals("立即领取", claim.getText().toString());
        // its share taken shows as a bar beside its words, not as a spinner
        android.widget.ProgressBar share = onScreen((android.widget.ProgressBar) coupons.findViewById(com.brivivia.android.R.id.progress_bar));
        assertEquals("已抢50% 50 false", ((TextView) coupons.findViewById(com.brivivia.android.R.id.progress_text)).getText() + " " + share.getProgress() + " " + share.isIndeterminate());
        claim.performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        SdkNavigator.handleJump(new Gson().fromJson("{\"actid\":4}", JumpInfo.class));
        SdkCouponCenterActivity again = Robolectric.buildActivity(SdkCouponCenterActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        waitFor(() -> again.adapter.getItemCount() == 1 && again.adapter.getItem(0).getIsReceived() == 1);
        waitFor(() -> again.findViewById(com.brivivia.android.R.id.icon_view) != null);
        assertTrue(onScreen(again.findViewById(com.brivivia.android.R.id.icon_view)).getWidth() > 8); // its claimed stamp shows at size
    }

    /** The coupon centre's 立即领取, a rebate question, the gift panel's 充值礼包 tab and the pay page's coupon line, activity info and switch take a finger, not a text line's 22dp. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void sidePanelAndPayTapsTakeAFinger() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.setCurrentActivity(game);
        SdkContext.account = new SdkConfig();
        SdkContext.account.setAppId(101);
        List<View> taps = new ArrayList<>();
        SdkNavigator.handleJump(new Gson().fromJson("{\"actid\":4}", JumpInfo.class));
        Activity coupons = Robolectric.buildActivity(SdkCouponCenterActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        SdkNavigator.handleJump(new Gson().fromJson("{\"actid\":15}", JumpInfo.class));
        Activity rebate = Robolectric.buildActivity(SdkApplyRebateIntroActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        waitFor(() -> coupons.findViewById(com.brivivia.android.R.id.coupon_action_button) != null && rebate.findViewById(com.brivivia.android.R.id.layout_question) != null);
        taps.add(coupons.findViewById(com.brivivia.android.R.id.coupon_action_button));
        TextView claim = coupons.findViewById(com.brivivia.android.R.id.coupon_action_button);
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.readable(claim, com.brivivia.android.ui.activity.MineJobsTest.behind(claim))); // 立即领取 reads on its button
        taps.add(rebate.findViewById(com.brivivia.android.R.id.layout_question));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent(app, PayActivity.class)
                .putExtra("payinfo", new Gson().fromJson("{\"orderId\":600,\"amount\":6}", PayInfo.class))).setup().get();
        taps.add(pay.findViewById(com.brivivia.android.R.id.tv_coupon));
        waitFor(() -> pay.activityPanel.isShown());
        taps.addAll(java.util.Arrays.asList(pay.activityInfoIcon, pay.activitySwitch));
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.readable(pay.wechatLabel, com.brivivia.android.ui.activity.MineJobsTest.behind(pay.wechatLabel))); // 微信, not open here, reads
        SdkNavigator.handleJump(new Gson().fromJson("{\"actid\":19}", JumpInfo.class));
        Activity gifts = Robolectric.buildActivity(SdkGiftListActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        taps.add(((android.view.ViewGroup) gifts.findViewById(com.brivivia.android.R.id.tab_indicator)).getChildAt(1)); // 充值礼包
        TextView unselected = (TextView) taps.get(taps.size() - 1);
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.readable(unselected, com.brivivia.android.ui.activity.MineJobsTest.behind(unselected))); // and reads, not selected
        GiftListFragment free = (GiftListFragment) ((SdkGiftListActivity) gifts).fragments.get(0);
        waitFor(() -> free.adapter != null && free.adapter.getItemCount() == 1);
        Field status = com.brivivia.sdk.common.entity.GiftInfo.class.getDeclaredField("status");
        status.setAccessible(true);
        status.setInt(free.adapter.getItem(0), 3); // all claimed: its button disabled
        free.adapter.notifyItemChanged(0);
        waitFor(() -> "已领完".contentEquals(((TextView) free.getView().findViewById(com.brivivia.android.R.id.btn_action)).getText()));
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.readsOnItsPicture(onScreen((TextView) free.getView().findViewById(com.brivivia.android.R.id.btn_action)), 8)); // 已领完 reads on its button
        SdkNavigator.openSdkBindPhone();
        SdkBindPhoneActivity bind = Robolectric.buildActivity(SdkBindPhoneActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        bind.onCountdownTick(57);
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.readsOnItsPicture(onScreen(bind.sendCodeButton), 8)); // the bind page's countdown reads on its button
        for (View tap : taps) {
            onScreen(tap);
            assertTrue(tap + " " + tap.getWidth() + "x" + tap.getHeight(), tap.getWidth() >= 32 && tap.getHeight() >= 32);
        }
        // the pay methods' pictures and a rebate question's arrow show at 24dp, not 8 px
        for (View picture : new View[]{pay.goldIcon, pay.alipayIcon, pay.wechatIcon, rebate.findViewById(com.brivivia.android.R.id.iv_arrow)}) {
            assertTrue(picture.getWidth() + "x" + picture.getHeight(), onScreen(picture).getWidth() >= 24 && picture.getHeight() >= 24);
        }
    }

    /** The exchange-code panel, opened over a game as the SDK opens it. */
    private static SdkExchangeCodeActivity exchangeCodePanel() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.setCurrentActivity(game);
        SdkNavigator.openExchangeCode();
        return Robolectric.buildActivity(SdkExchangeCodeActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    /** A side panel's close shows its picture, and a touch on it closes the panel. */
    @Test
    public void sidePanelClosesFromItsShownClose() throws Exception {
        SdkExchangeCodeActivity exchange = exchangeCodePanel();
        assertTrue(((ImageView) onScreen(exchange.closeButton)).getDrawable() != null);
        PopupJobsTest.touch(exchange.closeButton);
        assertTrue(exchange.isFinishing());
    }

    /** A good code's result dialog reads 兑换成功 over its items, each with its type's worded picture. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void exchangeResultShowsTitleAndItemPictures() throws Exception {
        SdkExchangeCodeActivity exchange = exchangeCodePanel();
        exchange.codeInput.setText("XH-7F3A-02");
        exchange.onClick(exchange.exchangeButton);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.ui.dialog.ExchangeSuccessDialog);
        androidx.recyclerview.widget.RecyclerView items = onScreen(((app.ui.dialog.ExchangeSuccessDialog) ShadowDialog.getLatestDialog()).recyclerView);
        assertTrue(MineJobsTest.texts(items.getRootView()).startsWith("兑换成功\n金币 * 1000\n体力 * 50"));
        com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.assertRowPicturesRead(items, com.brivivia.android.R.id.iv_exchange_icon);
    }

    /** 我的小号 (86) and 返利说明 (15) show one arrow, the panel's, and a touch on it closes the page. */
    @Test
    public void subAccountAndRebateIntroShowOneArrowThatCloses() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.setCurrentActivity(game);
        SdkNavigator.handleJump(new Gson().fromJson("{\"actid\":86}", JumpInfo.class));
        SdkSubAccountActivity alts = Robolectric.buildActivity(SdkSubAccountActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        SdkNavigator.handleJump(new Gson().fromJson("{\"actid\":15}", JumpInfo.class));
        SdkApplyRebateIntroActivity rebate = Robolectric.buildActivity(SdkApplyRebateIntroActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        for (BaseSideTitleActivity<?> page : new BaseSideTitleActivity<?>[]{alts, rebate}) {
            assertNull(page.contentContainer.findViewById(com.brivivia.android.R.id.back_icon)); // no second arrow
            PopupJobsTest.touch(onScreen(page.leftIcon));
            assertTrue(page.isFinishing());
        }
    }

    /** An in-game side panel and the login panel draw their words on a solid panel of their own, so the game beneath never shows through them. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void inGamePanelsDrawTheirWordsOnASolidPanel() throws Exception {
        SdkExchangeCodeActivity exchange = exchangeCodePanel();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        for (Activity panel : new Activity[]{exchange, login}) {
            // the panel's content drawn without the window's background, as it lies over the game
            View content = onScreen(panel.findViewById(android.R.id.content));
            Bitmap shot = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
            content.draw(new Canvas(shot));
            Rect at = new Rect(), word = new Rect();
            content.getGlobalVisibleRect(at);
            List<View> views = new ArrayList<>(List.of(content));
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
                    views.add(((ViewGroup) view).getChildAt(c));
                }
                if (view instanceof TextView && ((TextView) view).length() > 0 && view.isShown() && view.getGlobalVisibleRect(word)) {
                    word.offset(-at.left, -at.top);
                    MineJobsTest.assertOpaque(shot, word, ((TextView) view).getText());
                }
            }
        }
    }

    /** The panel's shown switch slides the panel (its page and close) aside, and the other brings it back. */
    @Test
    public void sidePanelSlidesAsideAndBack() throws Exception {
        SdkExchangeCodeActivity panel = exchangeCodePanel();
        int[] open = new int[2], at = new int[2];
        onScreen(panel.contentContainer).getLocationInWindow(open);
        ImageView aside = onScreen(panel.leftSwitch);
        assertTrue(aside.getDrawable() != null && aside.getHeight() >= 48 * aside.getResources().getDisplayMetrics().density);
        assertFalse(panel.rightSwitch.isShown());
        PopupJobsTest.touch(aside);
        ImageView back = onScreen(panel.rightSwitch);
        assertTrue(back.getDrawable() != null && !aside.isShown());
        onScreen(panel.closeButton);
        panel.contentContainer.getLocationInWindow(at);
        assertTrue(at[0] > open[0]); // the page moved aside with the panel
        assertTrue(back.getLeft() < at[0]); // 展开 lies on the side the panel left, not over the page
        PopupJobsTest.touch(back);
        onScreen(panel.closeButton);
        panel.contentContainer.getLocationInWindow(at);
        assertEquals(open[0], at[0]);
    }

    /**
     * The charge panel offers the server's amounts and opens the records; the tickets and the
     * VIP service show the user's; a sub-account added in the game is listed under it.
     */
    @Test
    public void chargeTicketsVipServiceAndSubAccountPanels() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.setCurrentActivity(game);
        SdkContext.account = new SdkConfig();
        SdkContext.account.setAppId(101);
        SdkNavigator.openCharge();
        ChargeSideActivity charge = Robolectric.buildActivity(ChargeSideActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        waitFor(() -> charge.form.amountGroup.getChildCount() == 5);
        charge.findViewById(com.brivivia.android.R.id.tv_charge_history).performClick();
        assertEquals(ChargeHistorySideActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        SdkNavigator.openChargeTicket();
        ChargeTicketSideActivity tickets = Robolectric.buildActivity(ChargeTicketSideActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        waitFor(() -> tickets.adapter.getItemCount() == 2);
        // the global config (with the VIP service) comes with the profile, as at start-up
        assertTrue(new UserProfile().request().isSuccess());
        SdkNavigator.openVipService();
        SdkVipServiceActivity vip = Robolectric.buildActivity(SdkVipServiceActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        assertEquals("小星", ((TextView) vip.findViewById(com.brivivia.android.R.id.tv_nickname)).getText().toString());
        SdkNavigator.openSubAccount();
        SdkSubAccountActivity alts = Robolectric.buildActivity(SdkSubAccountActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        waitFor(() -> alts.adapter.getItemCount() == 1);
        alts.findViewById(com.brivivia.android.R.id.btn_add_sub_account).performClick();
        AddSubAccountDialog add = (AddSubAccountDialog) ShadowDialog.getLatestDialog();
        add.nameEdit.setText("小号2");
        add.positiveButton.performClick();
        waitFor(() -> "添加小号成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> alts.adapter.getItem(0).getAltAccountList().size() == 2);
    }

    /** The in-game bind page checks phone and code, then binds the phone the code was sent to. */
    @Test
    public void bindPhoneChecksThenBinds() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.setCurrentActivity(game);
        SdkNavigator.openSdkBindPhone();
        SdkBindPhoneActivity page = Robolectric.buildActivity(SdkBindPhoneActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        page.onClick(page.bindButton);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        page.phoneInput.setText("13900000009");
        page.onClick(page.bindButton);
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        page.onClick(page.sendCodeButton);
        page.codeInput.setText(sentCode("13900000009"));
        waitFor(() -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast())); // the page has the code's answer
        page.onClick(page.bindButton);
        waitFor(page::isFinishing);
        assertEquals("手机号绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", UserSession.getPhone());
    }

    /** The server's activity pops up in the game until "no reminder today" is ticked. */
    @Test
    public void activityPopupUntilNoReminderToday() throws Exception {
        SdkContext.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        SdkContext.account = new SdkConfig();
        SdkContext.account.setAppId(102); // playing 三国烽火
        StartupPopups.showActivityPopup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof JumpAdDialog);
        JumpAdDialog popup = (JumpAdDialog) ShadowDialog.getLatestDialog();
        assertEquals("502", popup.adId); // the game's own activity
        // its picture, which the user taps, shows at a size a finger takes
        assertTrue(onScreen(popup.adImage).getHeight() >= 48 * popup.adImage.getResources().getDisplayMetrics().density);
        onScreen(popup.noRemindCheckBox).performClick();
        onScreen(popup.closeButton).performClick();
        assertFalse(popup.isShowing());
        StartupPopups.showActivityPopup();
        Thread.sleep(500);
        idle(100);
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    /** The in-game exit confirm (jump 87) is a side panel with its choices side by side and one handle shown; a tap
     *  beside it or its close icon closes it, and its 退出登录 logs the user out. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void exitConfirmClosesOrLogsOut() throws Exception {
        SdkContext.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        JumpInfo exit = new Gson().fromJson("{\"actid\":87}", JumpInfo.class);
        SdkNavigator.handleJump(exit);
        ExitConfirmDialog aside = (ExitConfirmDialog) ShadowDialog.getLatestDialog();
        int[] panel = new int[2], cancel = new int[2], confirm = new int[2];
        onScreen(aside.panel).getLocationInWindow(panel);
        onScreen(aside.cancelButton).getLocationInWindow(cancel);
        onScreen(aside.confirmButton).getLocationInWindow(confirm);
        assertTrue(aside.panel.getWidth() >= 240 && cancel[1] == confirm[1] && cancel[0] >= panel[0]
                && confirm[0] + aside.confirmButton.getWidth() <= panel[0] + aside.panel.getWidth());
        assertTrue(aside.expandArrow.isShown() != aside.collapseArrow.isShown());
        ImageView handle = aside.expandArrow.isShown() ? aside.expandArrow : aside.collapseArrow; // it shows its word on its shape
        Bitmap shot = Bitmap.createBitmap(handle.getWidth(), handle.getHeight(), Bitmap.Config.ARGB_8888);
        handle.draw(new Canvas(shot));
        float shape = Color.luminance(shot.getPixel(handle.getWidth() / 2, 2)), word = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                float l = Color.luminance(shot.getPixel(x, y));
                word += (Math.max(l, shape) + 0.05) / (Math.min(l, shape) + 0.05) >= 3 ? 1 : 0;
            }
        }
        assertTrue(word + " word pixels", Color.alpha(shot.getPixel(handle.getWidth() / 2, 2)) == 255 && word >= 20);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // just below the panel
            aside.maskView.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, panel[0] + 10, panel[1] + aside.panel.getHeight() + 10, 0));
        }
        idle(0);
        assertFalse(aside.isShowing());
        SdkNavigator.handleJump(exit);
        ExitConfirmDialog first = (ExitConfirmDialog) ShadowDialog.getLatestDialog();
        onScreen(first.closeView).performClick();
        assertTrue(!first.isShowing() && UserSession.isLogin());
        SdkNavigator.handleJump(exit);
        ExitConfirmDialog second = (ExitConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出登录", onScreen(second.confirmButton).getText().toString());
        second.confirmButton.performClick();
        assertFalse(UserSession.isLogin());
    }

    /** The login panel logs a game's hand-over in, or checks the phone page's fields and agreement. */
    @Test
    public void inGameLoginPanel() throws Exception {
        Intent handover = new Intent(app, LoginActivity.class).putExtra("token", UserSession.getToken())
                .putExtra("username", UserSession.getUserName());
        Robolectric.buildActivity(LoginActivity.class, handover).setup();
        idle(2100);
        assertEquals("登录参数错误", ShadowToast.getTextOfLatestToast());
        LoginActivity auto = Robolectric.buildActivity(LoginActivity.class,
                handover.putExtra("userid", UserSession.getUserId())).setup().get();
        waitFor(auto::isFinishing);

        UserSession.logout();
        LoginActivity panel = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        LoginByPhoneFragment page = panel.loginPage;
        page.phoneInput.setText("");
        page.doLogin();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        page.phoneInput.setText("13900000001");
        page.doLogin();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        onScreen(page.sendCodeButton).performClick();
        page.smsCodeInput.setText(sentCode("13900000001"));
        page.agreementCheckBox.setChecked(false);
        page.doLogin();
        assertEquals("请先阅读并勾选同意相关协议后进行登录", ShadowToast.getTextOfLatestToast());
        page.agreementCheckBox.setChecked(true);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.setCurrentActivity(game);
        FloatMenu.instance = null;
        onScreen(page.submitButton).performClick();
        waitFor(panel::isFinishing);
        // the game is told and its float menu shows
        waitFor(() -> FloatMenu.instance != null && FloatMenu.instance.added);
        assertSame(game, FloatMenu.instance.activity);
        // a tap on it opens the speed dialog, which sets the game's speed
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            FloatMenu.instance.menuButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        }
        SpeedDialog speed = (SpeedDialog) ShadowDialog.getLatestDialog();
        assertEquals("5.5倍", speed.speedButton10.getText().toString());
        speed.onClick(speed.speedButton10);
        assertEquals(5.5f, ActivityUtils.gameSpeed, 0f);
    }

    /** While the code's countdown runs, editing the phone back to 11 digits does not turn 获取验证码 on again. */
    @Test
    public void sendCodeStaysOffWhileItsCountdownRuns() throws Exception {
        UserSession.logout();
        LoginByPhoneFragment page = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get().loginPage;
        page.phoneInput.setText("13900000001");
        onScreen(page.sendCodeButton).performClick();
        waitFor(() -> page.sendCodeButton.getText().toString().endsWith("s"));
        page.phoneInput.setText("1390000000");
        page.phoneInput.setText("13900000001");
        assertFalse(page.sendCodeButton.isEnabled());
    }

    /** The game's float button, shown at an in-game login, is a finger's size with its word, touched and half-hidden 3 s after. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void inGameFloatButtonIsAFingersSizeWithItsWord() throws Exception {
        View button = floatButtonAtAnInGameLogin();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
            idle(100);
            assertFingerSizedWord(button);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof SpeedDialog);
        idle(3100);
        assertEquals(-button.getWidth() / 2, FloatMenu.instance.params.x);
        assertFingerSizedWord(button);
    }

    /** The float button dragged away and back to where the finger went down is a drag, not a tap: no speed dialog. */
    @Test
    public void inGameFloatButtonDraggedBackOpensNoSpeedDialog() throws Exception {
        View button = floatButtonAtAnInGameLogin();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 302}, {MotionEvent.ACTION_UP, 302}};
        for (int[] move : moves) {
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], 0, move[1], 0));
        }
        assertFalse(ShadowDialog.getLatestDialog() instanceof SpeedDialog);
    }

    /** The game's float button, shown once a game hands its login over. */
    private View floatButtonAtAnInGameLogin() throws Exception {
        SdkContext.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        FloatMenu.instance = null;
        Intent handover = new Intent(app, LoginActivity.class).putExtra("token", UserSession.getToken())
                .putExtra("username", UserSession.getUserName()).putExtra("userid", UserSession.getUserId());
        waitFor(Robolectric.buildActivity(LoginActivity.class, handover).setup().get()::isFinishing);
        waitFor(() -> FloatMenu.instance != null && FloatMenu.instance.added);
        return FloatMenu.instance.menuButton;
    }

    /** The view is at least 48 px (density 1) and draws a picture of its own size: a word in light pixels on a darker shape. */
    private static void assertFingerSizedWord(View view) {
        assertTrue(view.getWidth() + "x" + view.getHeight(), view.getWidth() >= 48 && view.getHeight() >= 48);
        assertTrue(view.getBackground().getIntrinsicWidth() >= 44 && view.getBackground().getIntrinsicHeight() >= 44);
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        int light = 0, dark = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                int c = shot.getPixel(x, y);
                light += Color.alpha(c) > 200 && Color.red(c) > 230 && Color.green(c) > 230 && Color.blue(c) > 230 ? 1 : 0;
                dark += Color.alpha(c) > 200 && Color.red(c) + Color.green(c) + Color.blue(c) < 500 ? 1 : 0;
            }
        }
        assertTrue(light + " word, " + dark + " shape pixels", light > 100 && dark > light);
    }

    /** An in-game login starts the anti-addiction poll, which shows a minor (by the verified ID) the control notice. */
    @Test
    public void inGameLoginStartsTheAntiAddictionPoll() throws Exception {
        SdkContext.appContext = app;
        NoticePresenter.instance = null; // one a process, bound to its application
        assertTrue(new RealNameVerify().request(UserSession.getUserName(), UserSession.getToken(), "李小明", "110101201501011234").isSuccess());
        Intent handover = new Intent(app, LoginActivity.class).putExtra("token", UserSession.getToken())
                .putExtra("username", UserSession.getUserName()).putExtra("userid", UserSession.getUserId());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, handover).setup().get();
        waitFor(login::isFinishing);
        Intent[] shown = {null};
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            shown[0] = next != null && next.getComponent().getClassName().equals(OnlineControlActivity.class.getName()) ? next : shown[0];
            return shown[0] != null;
        });
        assertEquals("根据国家防沉迷规定，未成年人仅可在规定时段进行游戏",
                shown[0].<FcmInfo>getParcelableExtra("key_fcminfo").getMessage());
    }

    /** With phone-only sign-in two long presses open the account entry, whose register page checks and logs in. */
    @Test
    public void registerThroughTheOpenedAccountEntry() throws Exception {
        UserSession.logout();
        SdkGlobalConfig.getInstance().setControlInfo(new Gson().fromJson(
                "{\"phoneregstate\":2,\"realnameauth_reg\":2}", ControlInfo.class));
        LoginActivity panel = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        LoginByPhoneFragment page = panel.loginPage;
        assertEquals(View.GONE, page.switchLoginButton.getVisibility());
        page.loginButton.performLongClick();
        page.loginButton.performLongClick();
        assertEquals("已开放账号注册入口", ShadowToast.getTextOfLatestToast());
        page.onClick(page.switchLoginButton);
        idle(10);
        RegisterFragment register = (RegisterFragment) panel.currentPage;
        assertTrue(register.isVisible() && page.isHidden());
        register.accountInput.setText("abc");
        register.onClick(register.registerButton);
        assertEquals("请输入4-16位数字/字母账号", ShadowToast.getTextOfLatestToast());
        register.accountInput.setText("newplayer");
        register.passwordInput.setText("123456");
        register.onClick(register.registerButton);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        register.realNameInput.setText("张三");
        register.idNumberInput.setText("110101199001011234");
        register.onClick(register.registerButton);
        assertEquals("请先阅读并勾选同意相关协议后进行登录", ShadowToast.getTextOfLatestToast());
        List<String> told = new ArrayList<>();
        SdkContext.loginCallback = new EventSink() {
            public void onReady() { }
            public void onEvent(String userId, String token) { }
            public void onError(String userId, String token) { told.add(userId); }
        };
        onScreen(register.agreementText); // the page has the panel's width, its agreement can be read
        register.agreementCheckBox.setChecked(true);
        register.onClick(register.registerButton);
        waitFor(panel::isFinishing);
        waitFor(() -> !told.isEmpty());
        assertEquals("newplayer", UserSession.getUserName());
        assertEquals(List.of(UserSession.getUserId()), told);
    }
}
