package com.brivivia.android.welfare;

import static com.brivivia.android.ui.activity.MineJobsTest.onScreen;
import static com.brivivia.android.ui.activity.ShellJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.AllCouponListActivity;
import com.brivivia.android.ui.activity.AppAllGiftListActivity;
import com.brivivia.android.ui.activity.AppApplyRebateActivity;
import com.brivivia.android.ui.activity.AppCouponActivity;
import com.brivivia.android.ui.activity.AppMyGiftListActivity;
import com.brivivia.android.ui.activity.AppRebateApplyDetailActivity;
import com.brivivia.android.ui.activity.AppRebateHistoryActivity;
import com.brivivia.android.ui.activity.AppRebateListActivity;
import com.brivivia.android.ui.activity.BuySaveMoneyHistoryActivity;
import com.brivivia.android.ui.activity.ChargeActivity;
import com.brivivia.android.ui.activity.ChargeTicketActivity;
import com.brivivia.android.ui.activity.ExchangeCodeActivity;
import com.brivivia.android.ui.dialog.ExchangeCodeDialog;
import com.brivivia.android.ui.activity.NewbieWelfareActivity;
import com.brivivia.android.ui.activity.RecycleAltAccountActivity;
import com.brivivia.android.ui.activity.SaveMoneyCardActivity;
import com.brivivia.android.ui.activity.SearchTransferAppActivity;
import com.brivivia.android.ui.activity.SelectGameListActivity;
import com.brivivia.android.ui.activity.SelectRoleListActivity;
import com.brivivia.android.ui.activity.SubmitTransferGameActivity;
import com.brivivia.android.ui.activity.TransferGameActivity;
import com.brivivia.android.ui.activity.TransferGameDetailActivity;
import com.brivivia.android.ui.activity.TransferHistoryDetailActivity;
import com.brivivia.android.ui.activity.TransferSchemeListActivity;
import com.brivivia.android.ui.adapter.RecycleAltAdapter;
import com.brivivia.android.ui.adapter.TextRowAdapter;
import com.brivivia.android.ui.adapter.TransferGameHistoryListAdapter;
import com.brivivia.android.ui.fragment.AppRebateListFragment;
import com.brivivia.android.ui.fragment.HomeRebateFragment;
import com.brivivia.android.ui.fragment.RecycleOrRedemptionAltAccountFragment;
import com.brivivia.android.ui.fragment.TransferGameFragment;
import com.brivivia.android.ui.fragment.TransferHistoryFragment;
import com.brivivia.android.ui2.coupon.adapter.AppCouponListAdapter;
import com.brivivia.android.ui2.gamedetail.GameDetailCouponListActivity;
import com.brivivia.android.ui2.pay.AppVipActivity;
import com.brivivia.android.ui2.play_without_worry.PlayWithoutWorrySingleGameActivity;
import com.brivivia.android.ui2.ralnorio.AppRalnoRioActivity;
import com.brivivia.android.ui2.ralnorio.RalnoRioHistoryActivity;
import com.brivivia.android.ui2.welfare.Gift648AllListActivity;
import com.brivivia.android.ui2.welfare.GiftVipAllListActivity;
import com.brivivia.android.ui2.welfare.adapter.Gift648AllListGiftAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.pay.activity.PayOrderActivity;
import com.brivivia.sdk.ui.activity.ChargeHistoryActivity;
import com.brivivia.sdk.ui.fragment.CouponFragment;
import com.brivivia.sdk.ui.fragment.RebateFaqFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import api.remote.LoginByPassword;
import app.ui.dialog.CopyDialog;
import app.ui.dialog.TextDialog;
import app.ui.dialog.TipDialog;
import app.util2.ActivityNavigator;
import dialog.RecycleTipsDialog;

/**
 * Gifts, codes, coupons, rebates, paid cards, alt accounts and transfers against the stand-in server with
 * the seed's user (phone bound, not real-named) logged in; each screen opened with the intent its
 * navigator builds.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsJobsTest extends DemoLoggedIn {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A tap, then the looper runs so the next tap is not taken for a double tap. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first row a text-row list shows. */
    private static TextRowAdapter.Holder row(RecyclerView list, TextRowAdapter<?> adapter) {
        TextRowAdapter.Holder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    /** Play without worry shows the user's ended trial of a game with what was paid in it, refunded on request. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void playWithoutWorryShowsTheRefundableTrial() throws Exception {
        AppInfo game = app("101");
        game.setPackageName("com.example.starsea");
        PlayWithoutWorrySingleGameActivity page = open(PlayWithoutWorrySingleGameActivity.class, new Intent().putExtra("KEY_APP_INFO", game));
        waitFor(() -> "678.00".contentEquals(page.binding.layoutRefundable.tvRefundAmount.getText()));
        assertEquals(View.VISIBLE, page.binding.btnApplyRefund.getVisibility());
        // 去玩游戏 takes a finger and reads on its picture; the game's icon shows at the icons' size
        assertTrue(page.binding.btnPlayGame.getHeight() >= 44 && com.brivivia.android.ui.activity.MineJobsTest.readable(page.binding.btnPlayGame, com.brivivia.android.ui.activity.MineJobsTest.behind(page.binding.btnPlayGame)));
        assertEquals(48, onScreen(page.binding.layoutRefundable.layoutGameInfo.ivIcon).getHeight());
        assertTrue(page.binding.btnApplyRefund.getHeight() >= 44); // 申请退还 takes a finger
        // 申请退还 (13605): the page then shows the refund with its time
        tap(onScreen(page.binding.btnApplyRefund));
        ((app.ui.dialog.TipDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        waitFor(() -> page.binding.layoutRefundResult.getRoot().getVisibility() == View.VISIBLE);
        assertTrue(page.binding.layoutRefundResult.tvRefundTime.getText().toString().matches("20\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    /** A game the user never tried shows the retry view in place of the trial's sections, 申请退还 among them. */
    @Test
    public void playWithoutWorryWithoutATrialOffersNoRefund() throws Exception {
        AppInfo game = app("102");
        game.setPackageName("com.example.sanguo");
        PlayWithoutWorrySingleGameActivity page = open(PlayWithoutWorrySingleGameActivity.class, new Intent().putExtra("KEY_APP_INFO", game));
        waitFor(() -> ((ui.view.ViewReplacer) page.stateLayout.helper.provider).currentView.hasOnClickListeners());
        assertFalse(page.binding.btnApplyRefund.isShown());
    }

    private static AppInfo app(String id) {
        AppInfo app = new AppInfo();
        app.setAppId(id);
        return app;
    }

    /** The newbie coupons are claimed at once; the game gift needs the real name first. */
    @Test
    public void newbieWelfareClaimsCouponsAndGatesTheGift() throws Exception {
        NewbieWelfareActivity page = open(NewbieWelfareActivity.class, new Intent());
        waitFor(() -> page.mCollectionNewbieCoupon.getTag() != null);
        waitFor(() -> page.mIvBanner.getDrawable() != null);
        onScreen(page.mIvBanner);
        assertFalse(page.mTvRuleTips.getText().toString().isEmpty());
        tap(page.findViewById(R.id.btn_app_gift_get));
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        tap(onScreen(page.findViewById(R.id.btn_newbie_coupon_get)));
        waitForToast("领取成功！");
        assertEquals("已领取，去看看", page.mBtnNewbieCouponGet.getText().toString());
        // opened again, the coupons are the user's
        NewbieWelfareActivity again = open(NewbieWelfareActivity.class, new Intent());
        waitFor(() -> again.mCollectionNewbieCoupon.getTag() != null);
        assertEquals("已领取，去看看", again.mBtnNewbieCouponGet.getText().toString());
    }

    /**
     * All gifts by game; a 648 coupon asks for the real name, a 648 gift shows its code and is
     * then the user's; a claimed VIP gift copies its code (none: an error).
     */
    @Test
    public void giftCentreListsGamesAndGates648Coupons() throws Exception {
        AppAllGiftListActivity all = open(AppAllGiftListActivity.class, new Intent());
        waitFor(() -> all.adapter.getItemCount() == 2);

        Gift648AllListActivity gifts = open(Gift648AllListActivity.class, new Intent());
        waitFor(() -> gifts.adapter.getItemCount() == 2);
        // a game's coupon, offered with its gifts, is claimed only after the real-name check
        CouponInfo coupon = gifts.adapter.getItem(0).getCouponList().get(0);
        View row = new View(gifts);
        row.setTag(coupon);
        gifts.adapter.itemClickListener.onClick(row);
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        row.setTag(gifts.adapter.getItem(0).getGiftInfos().get(0));
        gifts.adapter.itemClickListener.onClick(row);
        waitFor(() -> gifts.pendingGift.getGiftCode() != null);
        // reopened, the page shows the claimed gift's disabled 已领取, which reads on the page's #FAFAFA
        Gift648AllListActivity again = open(Gift648AllListActivity.class, new Intent());
        waitFor(() -> again.adapter.getItemCount() == 2);
        android.widget.TextView claimedButton = ((android.view.ViewGroup) onScreen(again.binding.recyclerView).findViewById(R.id.rc_gift_list)).getChildAt(1).findViewById(R.id.btn_get);
        assertEquals("已领取", claimedButton.getText().toString());
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.readable(claimedButton, 0xFFFAFAFA));

        // a row's tap claims its game's first gift to claim and offers the code to copy
        all.onItemClick2(0, all.adapter.getItem(0));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CopyDialog);
        assertTrue(((CopyDialog) ShadowDialog.getLatestDialog()).copyText.startsWith("XH-"));

        AppMyGiftListActivity mine = open(AppMyGiftListActivity.class, new Intent());
        waitFor(() -> mine.adapter.getItemCount() == 1);
        assertTrue(row(mine.recyclerView, (TextRowAdapter<?>) mine.adapter).desc.getText().toString().contains("新手礼包：XH-7F3A-0"));

        GiftVipAllListActivity vip = open(GiftVipAllListActivity.class, new Intent());
        waitFor(() -> vip.adapter.getItemCount() == 2);
        GiftInfo claimed = new GiftInfo();
        claimed.setGiftType(2);
        row.setTag(claimed);
        vip.adapter.itemClickListener.onClick(row);
        assertEquals("数据错误：没有礼包码信息", ShadowToast.getTextOfLatestToast());
        claimed.setGiftCode("XH-9C1D-01");
        vip.adapter.itemClickListener.onClick(row);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    /** A 648 gift or coupon with a few left of hundreds (3 of 400, 1 of 200) is still offered: 剩余 1%, 领取. */
    @Test
    public void a648GiftWithAFewLeftIsStillOffered() throws Exception {
        Gift648AllListActivity gifts = open(Gift648AllListActivity.class, new Intent());
        waitFor(() -> gifts.adapter.getItemCount() == 2);
        RecyclerView list = onScreen(gifts.binding.recyclerView).findViewById(R.id.rc_gift_list);
        Gift648AllListGiftAdapter.AppViewHolder row = ((Gift648AllListGiftAdapter) list.getAdapter()).onCreateViewHolder(list, 0);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        row.bind(new Gift648AllListGiftAdapter.GiftOrCouponItem(gson.fromJson("{\"name\":\"至尊礼包\",\"count\":400,\"remainCount\":3,\"status\":1}", GiftInfo.class)));
        assertEquals("剩余 1% 领取", row.binding.tvGiftGetProgress.getText() + " " + row.binding.btnGet.getText());
        assertTrue(row.binding.btnGet.isEnabled());
        row.bind(new Gift648AllListGiftAdapter.GiftOrCouponItem(gson.fromJson("{\"is_received\":0,\"issued_count\":200,\"surplus_count\":1}", CouponInfo.class)));
        assertEquals("剩余 1% 领取", row.binding.tvGiftGetProgress.getText() + " " + row.binding.btnGet.getText());
        assertTrue(row.binding.btnGet.isEnabled());
    }

    /** 我的礼包 of a user without gifts says the list is empty once its first page came. */
    @Test
    public void myGiftsOfAUserWithoutGiftsSayThereAreNone() throws Exception {
        UserSession.saveUser(new api.remote.LoginByPassword().loginWithPassword("player3", "123456").getUser());
        AppMyGiftListActivity mine = openMyGifts(System.getProperty("server.url"));
        ui.view.ViewReplacer status = (ui.view.ViewReplacer) mine.listHelper.statusHelper.provider;
        waitFor(() -> status.currentView.findViewById(R.id.status_image) != null);
        assertEquals("暂无数据", ((android.widget.TextView) onScreen(status.currentView.findViewById(R.id.status_text))).getText().toString());
        assertTrue(onScreen(status.currentView.findViewById(R.id.status_image)).getWidth() >= 64); // the empty list's picture
    }

    /** 我的礼包 whose first page failed offers a retry; the tap shows 加载中... and loads the page. */
    @Test
    public void myGiftsThatFailedToLoadRetryOnATap() throws Exception {
        String url = System.getProperty("server.url");
        AppMyGiftListActivity mine = openMyGifts("http://127.0.0.1:1/?");
        ui.view.ViewReplacer status = (ui.view.ViewReplacer) mine.listHelper.statusHelper.provider;
        waitFor(() -> status.currentView.findViewById(R.id.status_retry_image) != null);
        System.setProperty("server.url", url);
        onScreen(status.currentView).performClick();
        assertEquals("加载中...", ((android.widget.TextView) status.currentView.findViewById(R.id.status_text)).getText().toString());
        waitFor(() -> status.currentView.findViewById(R.id.status_image) != null); // the page came: the demo user has none
    }

    /** 我的礼包 opened by the VIP gift page's 我的礼包 (the server is asked for the list only once it is open). */
    private static AppMyGiftListActivity openMyGifts(String serverUrl) {
        GiftVipAllListActivity vip = open(GiftVipAllListActivity.class, new Intent());
        tap(onScreen(vip.binding.btnGotoHistory));
        System.setProperty("server.url", serverUrl);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppMyGiftListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AppMyGiftListActivity.class, next).setup().get();
    }

    /** A VIP or 648 card's gifts take its width with a finger's 领取, a game's coupons the page's; game icons 48dp. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void giftCouponAndRebateRowsTakeTheirWidth() throws Exception {
        GiftVipAllListActivity vip = open(GiftVipAllListActivity.class, new Intent());
        Gift648AllListActivity gifts = open(Gift648AllListActivity.class, new Intent());
        waitFor(() -> vip.adapter.getItemCount() == 2 && gifts.adapter.getItemCount() == 2);
        for (RecyclerView list : new RecyclerView[]{vip.binding.recyclerView, gifts.binding.recyclerView}) {
            RecyclerView inner = onScreen(list).findViewById(R.id.rc_gift_list);
            View get = inner.getChildAt(0).findViewById(R.id.btn_get);
            assertEquals(list.getWidth(), inner.getChildAt(0).getWidth());
            assertTrue(get.getWidth() >= 48 && get.getHeight() >= 32);
            assertEquals(48, list.findViewById(R.id.iv_app_icon).getWidth());
        }
        // the pages' top banners span them and a 648 gift's icon shows at the icons' size
        assertTrue(onScreen(vip.binding.ivTopImg).getHeight() >= 96 && gifts.binding.ivTopImg.getWidth() == gifts.binding.recyclerView.getWidth()
                && gifts.binding.recyclerView.findViewById(R.id.iv_gift_icon).getWidth() == 48);
        GameDetailCouponListActivity coupons = open(GameDetailCouponListActivity.class, new Intent().putExtra("KEY_APPINFO", app("101")));
        waitFor(() -> coupons.couponAdapter.getItemCount() == 1);
        assertEquals(coupons.binding.getRoot().getWidth(), onScreen(coupons.binding.recyclerView).getWidth());
        HomeRebateFragment home = (HomeRebateFragment) open(AppRebateListActivity.class, new Intent()).getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.rebateListFragment != null && home.rebateListFragment.adapter != null && home.rebateListFragment.adapter.getItemCount() == 2);
        assertEquals(48, onScreen(home.rebateListFragment.recyclerView.findViewById(R.id.icon_view)).getWidth());
    }

    /** The code is sent as typed; a wrong one gets the server's message, a right one opens the dialog of what it gave, each item's picture (its word reads) then "name * count". */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void exchangeCodeShowsTheServersAnswer() throws Exception {
        ExchangeCodeActivity page = open(ExchangeCodeActivity.class, new Intent());
        page.binding.cardEditText.setText("NO-SUCH-CODE");
        tap(page.findViewById(R.id.btn_submit));
        waitForToast("兑换码无效");
        page.binding.cardEditText.setText("XH-7F3A-03");
        tap(page.findViewById(R.id.btn_submit));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExchangeCodeDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView items = onScreen(((ExchangeCodeDialog) ShadowDialog.getLatestDialog()).recyclerView);
        assertEquals("兑换成功\n金币 * 1000\n体力 * 50\n知道了\n", com.brivivia.android.ui.activity.MineJobsTest.texts(items.getRootView()));
        com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.assertRowPicturesRead(items, R.id.iv_icon);
    }

    /**
     * Coupons by game, with their value and threshold; a game's coupon is claimed once (a second claim gets the server's
     * refusal) and is then the user's; the title bar's arrow closes the game's coupon page.
     */
    @Test
    public void couponsAreListedAndClaimedOnce() throws Exception {
        AllCouponListActivity all = open(AllCouponListActivity.class, new Intent());
        waitFor(() -> all.adapter.getItemCount() == 2);
        assertEquals("星海远征", row(all.recyclerView, (TextRowAdapter<?>) all.adapter).title.getText().toString());

        GameDetailCouponListActivity page = open(GameDetailCouponListActivity.class,
                new Intent().putExtra("KEY_APPINFO", app("101")));
        waitFor(() -> page.couponAdapter.getItemCount() == 1);
        GameDetailCouponListActivity none = open(GameDetailCouponListActivity.class, new Intent().putExtra("KEY_APPINFO", app("103")));
        waitFor(() -> com.brivivia.android.ui.activity.MineJobsTest.texts(none.binding.getRoot()).contains("暂无数据")); // a game without coupons says so
        AppCouponListAdapter coupons = page.couponAdapter;
        // worth 10 yuan from 60 (the server's fen)
        assertEquals("10 60", coupons.getItem(0).getValueText() + " " + coupons.getItem(0).getLimitText());
        // unclaimed, the row shows the share already taken on a bar; claimed, neither the share nor a bar or spinner
        android.widget.ProgressBar bar = onScreen((android.widget.ProgressBar) page.binding.recyclerView.findViewById(R.id.view_progress));
        String share = bar.isIndeterminate() + " " + bar.getProgress() + " " + com.brivivia.android.ui.activity.MineJobsTest.texts(page.binding.recyclerView).contains("已抢50%");
        coupons.claimCoupon(coupons.getItem(0));
        waitForToast("领取成功，请前往“我的-代金券”查看");
        onScreen(page.binding.recyclerView);
        share += " " + page.binding.recyclerView.findViewById(R.id.view_progress).isShown() + " " + com.brivivia.android.ui.activity.MineJobsTest.texts(page.binding.recyclerView).contains("已抢");
        assertEquals("false 50 true false false", share);
        coupons.claimCoupon(coupons.getItem(0));
        waitForToast("已领取过或已领完");
        // the arrow the title bar shows closes the page
        com.brivivia.android.ui.activity.PopupJobsTest.touch(onScreen(page.findViewById(R.id.btn_titlebar_back)));
        assertTrue(page.isFinishing());

        ActivityNavigator.openCoupons();
        Intent mine = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AppCouponActivity wallet = Robolectric.buildActivity(AppCouponActivity.class, mine).setup().get();
        CouponFragment usable = (CouponFragment) wallet.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> usable.adapter != null && usable.adapter.getItemCount() == 1);
    }

    /** A question of the rebate guide shows and, tapped, opens its answer. */
    @Test
    public void rebateGuideQuestionOpensItsAnswer() throws Exception {
        HomeRebateFragment home = (HomeRebateFragment) open(AppRebateListActivity.class, new Intent()).getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.fragments.size() > 1 && ((RebateFaqFragment) home.fragments.get(1)).adapter != null);
        RebateFaqFragment guide = (RebateFaqFragment) home.fragments.get(1);
        waitFor(() -> guide.adapter.getItemCount() == 2);
        home.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View answer = guide.recyclerView.findViewById(R.id.layout_answer);
        assertFalse(answer.isShown());
        tap(onScreen(guide.recyclerView.findViewById(R.id.layout_question)));
        onScreen(answer);
    }

    /**
     * The orders a rebate can be asked for and the guide; two of one game and day offer a
     * merged application, filed among the records and shown from there.
     */
    @Test
    public void rebateListOffersToMergeOrdersOfOneDay() throws Exception {
        AppRebateListActivity page = open(AppRebateListActivity.class, new Intent());
        HomeRebateFragment home = (HomeRebateFragment) page.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.rebateListFragment != null && home.rebateListFragment.adapter != null
                && home.rebateListFragment.adapter.getItemCount() == 2);
        AppRebateListFragment list = home.rebateListFragment;
        assertEquals(View.VISIBLE, list.tipsView.getVisibility());
        RebateFaqFragment guide = (RebateFaqFragment) home.fragments.get(1);
        waitFor(() -> guide.adapter != null && guide.adapter.getItemCount() == 2);

        tap(onScreen(list.recyclerView.findViewById(R.id.action_button))); // the first order's 申请返利
        TipDialog merge = (TipDialog) ShadowDialog.getLatestDialog();
        assertTrue(merge.text, merge.text.contains("多笔可申请的返利"));
        merge.positiveButton.performClick();
        Intent apply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppApplyRebateActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(1, apply.getIntExtra("KEY_OPT_TYPE", -1));

        AppApplyRebateActivity form = Robolectric.buildActivity(AppApplyRebateActivity.class, apply).setup().get();
        tap(form.findViewById(R.id.btn_rebate_submit));
        waitForToast("提交成功");
        waitFor(() -> list.adapter.getItemCount() == 0); // the list asks again: the two orders applied for together are offered no more
        tap(form.findViewById(R.id.btn_rebate_submit)); // nor taken a second time
        waitForToast("该订单已申请返利");
        AppRebateHistoryActivity history = open(AppRebateHistoryActivity.class, new Intent());
        waitFor(() -> history.adapter.getItemCount() == 2);
        // Filed with the form's server and alt account, for the recharge's amount.
        RebateRecordInfo filed = history.adapter.getItem(1);
        assertEquals("星海1服", filed.getServer());
        assertEquals("小号1", filed.getSubAccountInfo().getName());
        assertEquals(64800 + 3000, filed.getMoney()); // one application for the day's two orders, for their sum
        assertEquals(java.time.LocalDate.now(java.time.ZoneOffset.ofHours(8)).toString(), filed.getTimeStr()); // the day it was filed
        onScreen(history.recyclerView);
        assertEquals("已申请", ((android.widget.TextView) history.recyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.action_button)).getText().toString()); // a fresh application's state
        history.onItemClick2(0, history.adapter.getItem(0));
        Intent record = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AppRebateApplyDetailActivity detail = Robolectric.buildActivity(AppRebateApplyDetailActivity.class, record)
                .setup().get();
        assertEquals("星海远征", detail.gameNameView.getText().toString());
        onScreen(detail.leftIcon);
        onScreen(detail.titleView);
    }

    /** A user without rebate records opens the records from the rebate page's title bar and is told there are none. */
    @Test
    public void rebateHistoryWithoutRecordsShowsItsEmptyView() throws Exception {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("player3", "123456").getUser());
        AppRebateListActivity page = open(AppRebateListActivity.class, new Intent());
        tap(onScreen(page.findViewById(R.id.title_rebate_history)));
        assertEquals(page.leftIcon.getBottom(), page.findViewById(R.id.layout_frame).getTop()); // the bar is one row, the list below
        AppRebateHistoryActivity history = Robolectric.buildActivity(AppRebateHistoryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        java.util.ArrayList<View> empty = new java.util.ArrayList<>();
        waitFor(() -> {
            history.getWindow().getDecorView().findViewsWithText(empty, "暂无申请记录", View.FIND_VIEWS_WITH_TEXT);
            return !empty.isEmpty();
        });
        onScreen(empty.get(0));
    }

    /** A record in neither state the list names (1 已申请, 2 驳回), shown in a row that showed an applied one, shows no state. */
    @Test
    public void rebateHistoryRowShowsNoStateForARecordInNeitherState() throws Exception {
        AppRebateHistoryActivity history = open(AppRebateHistoryActivity.class, new Intent());
        waitFor(() -> history.adapter.getItemCount() == 1);
        history.adapter.add(new com.google.gson.Gson().fromJson(
                "{\"id\":\"902\",\"appname\":\"星海远征\",\"rolename\":\"远行者\",\"money\":\"64\",\"status\":3}", RebateRecordInfo.class));
        RecyclerView.Adapter rows = history.adapter;
        RecyclerView.ViewHolder row = rows.createViewHolder(history.recyclerView, 0);
        rows.bindViewHolder(row, 0);
        android.widget.TextView state = row.itemView.findViewById(R.id.action_button);
        assertEquals("已申请", state.getText().toString());
        rows.bindViewHolder(row, 1); // the row reused for the other record
        assertEquals("", state.getText().toString());
    }

    /**
     * The card page shows its info and cards; buying only tells that sales stopped; the card's coupons
     * are claimed; the cards bought are listed.
     */
    @Test
    public void saveMoneyCardShowsInfoAndClaimsItsCoupons() throws Exception {
        SaveMoneyCardActivity page = open(SaveMoneyCardActivity.class, new Intent().putExtra("KEY_ENTRANCE", "74"));
        waitFor(() -> "省钱卡".contentEquals(page.mTvStateTips.getText()));
        assertEquals("续费", onScreen(page.mBtnBuy).getText().toString()); // the user bought the card
        assertEquals("月卡 ¥30", page.pageResp.getSaveMoneyCardList().get(0).getName() + " " + page.pageResp.getSaveMoneyCardList().get(0).getMoneyStr());
        tap(page.findViewById(R.id.btn_buy));
        assertTrue(((TipDialog) ShadowDialog.getLatestDialog()).text.contains("停止购买"));
        assertEquals("领取", onScreen(page.mBtnGet).getText().toString());
        tap(page.mBtnGet);
        waitForToast("领取成功");
        tap(page.findViewById(R.id.iv_title_apply_record));
        Intent record = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BuySaveMoneyHistoryActivity bought = Robolectric.buildActivity(BuySaveMoneyHistoryActivity.class, record)
                .setup().get();
        waitFor(() -> bought.adapter.getItemCount() == 2);
        // a user who never bought a card gets none of its coupons
        UserSession.saveUser(new LoginByPassword().loginWithPassword("player2", "123456").getUser());
        tap(page.mBtnGet);
        waitForToast("请先开通省钱卡");
        tap(onScreen(page.leftIcon)); // the arrow shows and closes the page
        assertTrue(page.isFinishing());
    }

    /** The VIP page shows the user's level and the points VIP added; buying only tells that sales stopped. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void vipPageShowsTheLevelAndThatSalesStopped() throws Exception {
        AppVipActivity page = open(AppVipActivity.class, new Intent());
        waitFor(() -> "VIP1".contentEquals(page.levelText.getText()));
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.readsOnItsPicture(onScreen(page.levelText), 1)); // the gold level reads on what lies behind it
        assertEquals("您已额外获得 120 积分，价值 1.20 元", page.bonusText.getText().toString());
        page.onClick(page.ruleButton);
        assertTrue(((TextDialog) ShadowDialog.getLatestDialog()).text.contains("会员卡停止购买"));
        waitFor(() -> page.findViewById(R.id.icon_image) != null);
        assertTrue(onScreen(page.findViewById(R.id.icon_image)).getWidth() >= 32); // a privilege's picture
    }

    /** The order screen as the page started it, run until the pay stand-in answers, its result handed back. */
    private static void payUnpaid(Activity page) throws InterruptedException {
        Intent order = shadowOf(page).getNextStartedActivityForResult().intent;
        org.robolectric.android.controller.ActivityController<PayOrderActivity> screen = Robolectric.buildActivity(PayOrderActivity.class, order).setup();
        PayOrderActivity paying = screen.get();
        waitFor(paying::isFinishing);
        shadowOf(page).receiveResult(order, Activity.RESULT_OK, shadowOf(paying).getResultIntent());
        screen.destroy(); // with the loading dialog it showed
    }

    /** The super-V card shows its goods; buying one in its dialog comes back unpaid and is in the records. */
    @Test
    public void superVCardIsBoughtThroughItsDialogAndRecorded() throws Exception {
        AppRalnoRioActivity page = open(AppRalnoRioActivity.class, new Intent().putExtra("KEY_ENTRANCE", "97"));
        waitFor(() -> page.binding.ralnoRioGoodsView.adapter.getItemCount() == 2);
        assertEquals("未开通超V卡", page.binding.tvStateContent.getText().toString());
        assertTrue(((android.widget.ImageView) onScreen(page.findViewById(R.id.iv_super_coin))).getDrawable() != null); // the daily coupon's coin shows
        waitFor(() -> page.findViewById(R.id.icon_image) != null);
        assertTrue(onScreen(page.findViewById(R.id.icon_image)).getWidth() >= 32); // a privilege's picture
        tap(page.binding.btnSubmit);
        tap(onScreen(page.payDialog.binding.btnPay));
        payUnpaid(page);
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        tap(page.findViewById(R.id.tv_title_text));
        RalnoRioHistoryActivity records = Robolectric.buildActivity(RalnoRioHistoryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> records.adapter.getItemCount() == 1);
        assertEquals("超V月卡", records.adapter.getItem(0).getTitle());
    }

    /** Charging offers amounts and comes back unpaid; the order is in the records, unpaid; the tickets are listed. */
    @Test
    public void chargeComesBackUnpaidAndIsRecorded() throws Exception {
        ChargeActivity page = open(ChargeActivity.class, new Intent());
        waitFor(() -> page.form.amountGroup.getChildCount() == 5);
        tap(page.findViewById(R.id.btn_charge));
        payUnpaid(page);
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        tap(page.findViewById(R.id.tv_charge_history));
        ChargeHistoryActivity records = Robolectric.buildActivity(ChargeHistoryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> records.adapter.getItemCount() == 1);
        assertEquals("未支付", records.adapter.getItem(0).getTip());
        assertEquals("6", records.adapter.getItem(0).formatMoney());
        ChargeTicketActivity tickets = open(ChargeTicketActivity.class, new Intent());
        waitFor(() -> tickets.adapter.getItemCount() == 2);
    }

    /** The charge page of a user who never had coins reads a balance of 0; 微信支付, not open, reads. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void chargePageOfAUserWithoutCoinsReadsZero() throws Exception {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("player3", "123456").getUser());
        ChargeActivity page = open(ChargeActivity.class, new Intent());
        waitFor(() -> page.form.amountGroup.getChildCount() == 5);
        assertEquals("BTGO币余额：0", onScreen(page.form.balanceText).getText().toString());
        android.widget.RadioButton wechat = page.findViewById(R.id.rb_wechat);
        assertTrue(!wechat.isEnabled() && com.brivivia.android.ui.activity.MineJobsTest.readable(wechat, com.brivivia.android.ui.activity.MineJobsTest.behind(wechat)));
    }

    /**
     * The user's alt accounts by game with what was paid in each; recycling one asks for the SMS code sent, then files it;
     * buying one back goes to the payment.
     */
    @Test
    public void recyclingAnAltAccountNeedsTheSmsCode() throws Exception {
        RecycleAltAccountActivity page = open(RecycleAltAccountActivity.class,
                new Intent().putExtra("INTENT_KEY_TABINDEX", 0).putExtra("INTENT_KEY_SUB_TABINDEX", 1));
        RecycleOrRedemptionAltAccountFragment recycle = (RecycleOrRedemptionAltAccountFragment) page.fragments.get(0);
        waitFor(() -> recycle.adapter != null && recycle.adapter.getItemCount() > 0);
        assertFalse(recycle.getView().findViewById(R.id.tv_coin).isShown()); // the balances are the redeem tab's
        ((RecycleAltAdapter) recycle.adapter).listener.onOperate(0, 0);
        RecycleTipsDialog dialog = (RecycleTipsDialog) ShadowDialog.getLatestDialog();
        View confirm = dialog.positiveButton;
        confirm.performClick();
        assertEquals("验证码不能为空哦", ShadowToast.getTextOfLatestToast());
        // its row's total paid in it
        assertEquals("678.00", recycle.adapter.getItem(0).getAltAccountInfos().get(0).getTotalMoney());
        dialog.binding.codeInput.setText("123456"); // no code sent yet
        confirm.performClick();
        waitForToast("验证码错误或已过期");
        onScreen(dialog.binding.countdownButton).performClick(); // 获取验证码
        waitFor(() -> server.smsCode("13800000000") != null);
        dialog.binding.codeInput.setText(server.smsCode("13800000000"));
        confirm.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog
                && "提交成功".equals(((TipDialog) ShadowDialog.getLatestDialog()).text));

        page.selectTab(1);
        RecycleOrRedemptionAltAccountFragment redeem = page.redemptionFragment;
        waitFor(() -> redeem.adapter != null && redeem.adapter.getItemCount() > 0);
        tap(onScreen(redeem.getView().findViewById(R.id.tv_recharge)));
        assertEquals(ChargeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        ((RecycleAltAdapter) redeem.adapter).listener.onOperate(0, 0);
        assertTrue(((TipDialog) ShadowDialog.getLatestDialog()).text.startsWith("赎回小号【")); // its price, not the recycle warning
        ((TipDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        payUnpaid(page);
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
    }

    /** The super-V card's arrow, the recycle and transfer tabs, the transfer page's ? and the title bars' 客服 take a finger; the games' icons show at 48dp. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void cardAndTransferPagesTapsAndGameIconsTakeTheirSize() throws Exception {
        assertTrue(onScreen(open(AppRalnoRioActivity.class, new Intent().putExtra("KEY_ENTRANCE", "97")).findViewById(R.id.back_icon)).getHeight() >= 32);
        // the user's avatar on the save-money card and VIP pages
        assertTrue(onScreen(open(SaveMoneyCardActivity.class, new Intent()).findViewById(R.id.iv_head)).getWidth() >= 48);
        assertTrue(onScreen(open(AppVipActivity.class, new Intent()).findViewById(R.id.avatar_image)).getWidth() >= 48);
        RecycleAltAccountActivity recycle = open(RecycleAltAccountActivity.class,
                new Intent().putExtra("INTENT_KEY_TABINDEX", 0).putExtra("INTENT_KEY_SUB_TABINDEX", 1));
        RecycleOrRedemptionAltAccountFragment alts = (RecycleOrRedemptionAltAccountFragment) recycle.fragments.get(0);
        waitFor(() -> alts.adapter != null && alts.adapter.getItemCount() > 0);
        assertTrue(onScreen(alts.getView().findViewById(R.id.iv_app_icon)).getWidth() >= 48);
        assertTrue(onScreen(recycle.mSimpleViewPagerIndicator.getChildAt(1)).getHeight() >= 32); // 赎回小号
        recycle.selectTab(1); // nothing to buy back: the empty list's 去玩游戏 reads on its picture
        java.util.ArrayList<View> play = new java.util.ArrayList<>();
        waitFor(() -> { recycle.redemptionFragment.getView().findViewsWithText(play, "去玩游戏", View.FIND_VIEWS_WITH_TEXT); return !play.isEmpty(); });
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.readsOnItsPicture(onScreen((android.widget.TextView) play.get(0)), 4));
        TransferGameActivity transfer = open(TransferGameActivity.class, new Intent());
        assertTrue(onScreen(transfer.findViewById(R.id.iv_title_question)).getHeight() >= 32);
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(transfer.findViewById(R.id.iv_title_question))); // the ? shows its word
        assertTrue(onScreen(transfer.binding.indicator.getChildAt(1)).getHeight() >= 32); // 转游记录
        transfer.binding.indicator.getChildAt(1).performClick(); // there a record's game icon and status picture show at size
        waitFor(() -> transfer.findViewById(R.id.in_game_icon) != null);
        assertTrue(onScreen(transfer.findViewById(R.id.in_game_icon)).getWidth() >= 48 && onScreen(transfer.findViewById(R.id.status_icon)).getWidth() >= 24);
        TransferHistoryDetailActivity record = open(TransferHistoryDetailActivity.class, new Intent().putExtra("KEY_ID", "1401"));
        waitFor(() -> "审核通过".contentEquals(record.binding.statusText.getText()));
        assertTrue(onScreen(record.binding.inGameIcon).getWidth() >= 48 && onScreen(record.binding.exitGameIcon).getWidth() >= 48);
        assertTrue(onScreen(record.binding.statusIcon).getWidth() >= 24); // the status picture, with its word
        assertTrue(onScreen(open(TransferGameDetailActivity.class, new Intent().putExtra("KEY_APP_ID", "102").putExtra("KEY_APP_NAME", "三国烽火")).findViewById(R.id.game_icon)).getWidth() >= 48);
        // the title bars' 客服 (transfer record, exchange code, gift centre, rebate record) and the rebate list's service icon
        for (View service : new View[]{record.findViewById(R.id.iv_title_service), open(ExchangeCodeActivity.class, new Intent()).findViewById(R.id.iv_title_service),
                open(AppAllGiftListActivity.class, new Intent()).findViewById(R.id.iv_title_service),
                open(AppRebateApplyDetailActivity.class, new Intent()).findViewById(R.id.iv_title_service),
                open(AppRebateListActivity.class, new Intent()).findViewById(R.id.title_service), open(AppRebateHistoryActivity.class, new Intent()).findViewById(R.id.title_service)}) {
            assertTrue(service + " " + service.getHeight(), onScreen(service).getHeight() >= 44 && service.getWidth() >= 44);
        }
        android.widget.ImageView rebateService = open(AppRebateListActivity.class, new Intent()).findViewById(R.id.title_service);
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen(rebateService))); // its picture shows 客服
    }

    /** Picks the first plan the transfer form's plan list offers, as a tap there does. */
    private static void chooseScheme(SubmitTransferGameActivity form) {
        tap(onScreen(form.findViewById(R.id.layout_scheme)));
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        TransferSchemeListActivity plans = Robolectric.buildActivity(TransferSchemeListActivity.class, request).setup().get();
        try {
            waitFor(() -> plans.adapter.getItemCount() == 2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        plans.adapter.onItemClick(0, plans.adapter.getItem(0));
        shadowOf(form).receiveResult(request, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        assertEquals("老区角色转到新区", form.binding.tvScheme.getText().toString());
    }

    /** The 转出游戏 row, tapped as it shows, lists the games; a game picked there and its alt account fill both rows. */
    @Test
    public void transferGameIsPickedFromItsRow() throws Exception {
        SubmitTransferGameActivity page = open(SubmitTransferGameActivity.class,
                new Intent().putExtra("KEY_APP_ID", "102").putExtra("KEY_APP_NAME", "三国烽火"));
        tap(onScreen(page.findViewById(R.id.layout_exit_game)));
        SelectGameListActivity games = Robolectric.buildActivity(SelectGameListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> games.adapter.getItemCount() > 0);
        games.onItemClick(0, games.adapter.getItem(0));
        pickRole(page);
        assertEquals(games.adapter.getItem(0).getAppName(), page.binding.tvExitGame.getText().toString());
    }

    /** Picks the user's alt account in the chosen game from the role list, as a tap there does. */
    private static void chooseRole(SubmitTransferGameActivity form) {
        tap(onScreen(form.findViewById(R.id.layout_exit_chl_account)));
        pickRole(form);
    }

    /** Picks the user's one alt account in the role list just opened. */
    private static void pickRole(SubmitTransferGameActivity form) {
        SelectRoleListActivity roles = Robolectric.buildActivity(SelectRoleListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        try {
            waitFor(() -> roles.adapter.getItemCount() == 1);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        roles.onItemClick2(0, roles.adapter.getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小号1", form.binding.tvExitSubAccount.getText().toString());
    }

    /** On 星海远征's transfer page (its video header, a notice long enough to scroll) the back picture shows its word at each scroll, at rest and pressed. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void transferPagesBackPictureReadsAtEachScroll() throws Exception {
        TransferGameDetailActivity detail = open(TransferGameDetailActivity.class, new Intent().putExtra("KEY_APP_ID", "101").putExtra("KEY_APP_NAME", "星海远征"));
        waitFor(() -> detail.appInfo != null);
        detail.binding.notice.setText(String.join("\n", java.util.Collections.nCopies(40, detail.binding.notice.getText())));
        android.widget.ImageView back = onScreen(detail.leftIcon);
        for (int y = 0; y <= 60; y++) {
            detail.binding.scrollView.scrollTo(0, y);
            for (boolean pressed : new boolean[]{false, true}) {
                back.setPressed(pressed);
                assertTrue("scroll " + y + " pressed " + pressed, back.getDrawable().getIntrinsicWidth() >= 32
                        && com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(back));
            }
            back.setPressed(false);
        }
    }

    /** The games and the user's transfers; submitting one checks each field in form order, then files it. */
    @Test
    public void transferChecksEachFieldThenSubmits() throws Exception {
        TransferGameActivity transfer = open(TransferGameActivity.class, new Intent());
        TransferGameFragment games = (TransferGameFragment) transfer.fragments.get(0);
        TransferHistoryFragment records = (TransferHistoryFragment) transfer.fragments.get(1);
        waitFor(() -> games.adapter != null && games.adapter.getItemCount() == 3
                && records.adapter != null && records.adapter.getItemCount() == 1);
        androidx.recyclerview.widget.RecyclerView.Adapter rows = records.adapter;
        TransferGameHistoryListAdapter.AppViewHolder row = (TransferGameHistoryListAdapter.AppViewHolder) rows.createViewHolder(records.recyclerView, 0);
        rows.bindViewHolder(row, 0);
        assertEquals("2026-12-03 00:00", row.binding.timeText.getText().toString());
        // a game's transfer page: the game and its plans as the rule
        TransferGameDetailActivity detail = open(TransferGameDetailActivity.class, new Intent().putExtra("KEY_APP_ID", "102"));
        waitFor(() -> detail.appInfo != null);
        assertEquals("三国烽火", detail.appInfo.getAppName());
        assertTrue(detail.binding.rule.getText().toString().contains("老区角色转到新区"));

        SubmitTransferGameActivity page = open(SubmitTransferGameActivity.class,
                new Intent().putExtra("KEY_APP_ID", "102").putExtra("KEY_APP_NAME", "三国烽火"));
        View submit = page.findViewById(R.id.btn_submit);
        Runnable[] fill = {
                () -> page.onTransferRoleSelected(app("101"), null),
                () -> chooseRole(page),
                () -> page.binding.etExitServer.setText("星海1服"),
                () -> page.binding.etExitRoleName.setText("远行者"),
                () -> chooseScheme(page),
                () -> page.binding.etInAccount.setText("demo"),
                () -> page.binding.etInServer.setText("烽火1区"),
                () -> page.binding.etInRoleName.setText("赵云"),
        };
        String[] messages = {"请选择转出游戏", "请选择转出小号", "请输入转出区服", "请输入转出角色名",
                "请选择转游方案", "请输入转入账号", "请输入转入区服", "请输入转入角色名"};
        for (int i = 0; i < messages.length; i++) {
            page.onViewClicked(submit);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            fill[i].run();
        }
        page.onViewClicked(submit);
        waitForToast("提交成功");
        assertTrue(page.isFinishing());
        // the new record, under review, names the game it goes to and its plan
        TransferHistoryFragment after = (TransferHistoryFragment) open(TransferGameActivity.class, new Intent()).fragments.get(1);
        waitFor(() -> after.adapter != null && after.adapter.getItemCount() == 2);
        ((androidx.recyclerview.widget.RecyclerView.Adapter) after.adapter).bindViewHolder(row, 1);
        assertEquals("三国烽火 老区角色转到新区 审核中", row.binding.inGameText.getText() + " " + row.binding.inSchemeText.getText()
                + " " + row.binding.statusText.getText());
        // filed now, in +8 as the seed's record
        assertTrue(row.binding.timeText.getText().toString().startsWith(java.time.LocalDateTime.now(java.time.ZoneOffset.ofHours(8))
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH"))));
    }

    /** The search box above the transfer games shows and, tapped, opens the transfer search. */
    @Test
    public void transferSearchBoxOpensTheSearch() throws Exception {
        TransferGameActivity transfer = open(TransferGameActivity.class, new Intent());
        TransferGameFragment games = (TransferGameFragment) transfer.fragments.get(0);
        waitFor(() -> games.adapter != null && games.adapter.getItemCount() == 3);
        tap(onScreen(games.binding.searchLayout));
        assertEquals(SearchTransferAppActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A transfer record's detail shows its status and what it moves from and to. */
    @Test
    public void transferRecordShowsItsStatusAndBothSides() throws Exception {
        TransferHistoryDetailActivity page = open(TransferHistoryDetailActivity.class, new Intent().putExtra("KEY_ID", "1401"));
        waitFor(() -> "审核通过".contentEquals(page.binding.statusText.getText()));
        assertEquals("星海远征 小号1 星海1服 远行者 → 三国烽火 demo 烽火1区", page.binding.exitGameText.getText() + " "
                + page.binding.exitSubAccountText.getText() + " " + page.binding.exitServerText.getText() + " "
                + page.binding.exitRoleNameText.getText() + " → " + page.binding.inGameNameText.getText() + " "
                + page.binding.inAccountText.getText() + " " + page.binding.inServerText.getText());
    }

    /** player3, who filed no transfer, finds none in 转游记录, and demo's record does not open for them. */
    @Test
    public void transferRecordsListOnlyTheUsersOwn() throws Exception {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("player3", "123456").getUser());
        TransferGameActivity transfer = open(TransferGameActivity.class, new Intent());
        transfer.selectTab(1);
        TransferHistoryFragment records = (TransferHistoryFragment) transfer.fragments.get(1);
        stubserver.SeedServer.awaitRequests();
        assertEquals(0, records.adapter.getItemCount());
        TransferHistoryDetailActivity page = open(TransferHistoryDetailActivity.class, new Intent().putExtra("KEY_ID", "1401"));
        stubserver.SeedServer.awaitRequests();
        assertFalse("审核通过".contentEquals(page.binding.statusText.getText()));
    }

    /**
     * The gates of these pages: without a bound phone no coupon is claimed; a missing rebate or
     * rebate record opens nothing; in teen mode the paid cards open nothing; logged out, each page
     * asks to log in instead of opening.
     */
    @Test
    public void pagesAreGatedOnPhoneLoginAndTeenMode() throws Exception {
        UserSession.getUserInfo().setBindPhoneNum("");
        NewbieWelfareActivity newbie = open(NewbieWelfareActivity.class, new Intent());
        waitFor(() -> newbie.mCollectionNewbieCoupon.getTag() != null);
        tap(newbie.findViewById(R.id.btn_newbie_coupon_get));
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        CouponInfo coupon = new CouponInfo();
        coupon.setAppInfo(app("101"));
        new AppCouponListAdapter().claimCoupon(coupon);
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        ActivityNavigator.openApplyRebate(null, 0);
        assertEquals("数据为空", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ActivityNavigator.openRebateApplyDetail(null);
        assertEquals("数据为空", ShadowToast.getTextOfLatestToast());
        UserSession.getUserInfo().setYoungModState(1);
        ActivityNavigator.openVip();
        ActivityNavigator.openSaveMoneyCard("74");
        assertNull(app.getNextStartedActivity());

        UserSession.logout();
        Runnable[] pages = {ActivityNavigator::openNewbieWelfare, ActivityNavigator::openMyGiftList,
                ActivityNavigator::openExchangeCode2, ActivityNavigator::openRebateList,
                () -> ActivityNavigator.openSaveMoneyCard("74"), () -> ActivityNavigator.openRecycleAltAccount(0, 1),
                ActivityNavigator::openTransferGame};
        for (Runnable page : pages) {
            ShadowToast.reset();
            page.run();
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            Intent next = app.getNextStartedActivity();
            assertTrue(next.getComponent().getClassName().contains("Login"));
            app.clearNextStartedActivities();
        }
    }

    /** The server's links (jump types) to these pages open them, behind the same gates. */
    @Test
    public void jumpTypesOpenThesePages() {
        open(ExchangeCodeActivity.class, new Intent());
        Object[][] table = {{3, ChargeActivity.class}, {4, AppCouponActivity.class}, {7, AppRebateListActivity.class},
                {15, AppRebateListActivity.class}, {16, AppRebateHistoryActivity.class}, {18, AppVipActivity.class},
                {19, AppAllGiftListActivity.class}, {20, AppMyGiftListActivity.class}, {63, RecycleAltAccountActivity.class},
                {74, SaveMoneyCardActivity.class}, {77, NewbieWelfareActivity.class}, {78, AllCouponListActivity.class},
                {82, TransferGameActivity.class}, {83, ExchangeCodeActivity.class}, {84, TransferHistoryDetailActivity.class},
                {97, AppRalnoRioActivity.class}, {98, Gift648AllListActivity.class}};
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        for (Object[] row : table) {
            JumpInfo jump = new JumpInfo();
            jump.setType((Integer) row[0]);
            ActivityNavigator.handleJump(jump);
            Intent next = app.getNextStartedActivity();
            assertEquals("jump " + row[0], ((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
    }
}
