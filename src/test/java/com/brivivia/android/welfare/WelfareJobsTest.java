package com.brivivia.android.welfare;

import static com.brivivia.android.ui.activity.MineJobsTest.behind;
import static com.brivivia.android.ui.activity.MineJobsTest.onScreen;
import static com.brivivia.android.ui.activity.MineJobsTest.readable;
import static com.brivivia.android.ui.activity.ShellJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.BindBankCardActivity;
import com.brivivia.android.ui.activity.IntegralDetailActivity;
import com.brivivia.android.ui.activity.IntegralMallListActivity;
import com.brivivia.android.ui.activity.InviteRankingsActivity;
import com.brivivia.android.ui.activity.LotteryActivity;
import com.brivivia.android.ui.activity.MakeMoneyTaskListActivity;
import com.brivivia.android.ui.activity.MyTreasureRecordActivity;
import com.brivivia.android.ui.activity.MyTrialTaskListActivity;
import com.brivivia.android.ui.activity.RechargeRankingsActivity;
import com.brivivia.android.ui.activity.SeizeTreasureDetailActivity;
import com.brivivia.android.ui.activity.SeizeTreasureEntranceActivity;
import com.brivivia.android.ui.activity.TreasurePayResultActivity;
import com.brivivia.android.ui.activity.TrialTaskDetailActivity;
import com.brivivia.android.ui.activity.TrialTaskListActivity;
import com.brivivia.android.ui.activity.UploadIdcardActivity;
import com.brivivia.android.ui.activity.UserReturnTaskListActivity;
import com.brivivia.android.ui.adapter.TextRowAdapter;
import com.brivivia.android.ui.adapter.TreasureTradeListAdapter;
import com.brivivia.android.ui.adapter.TreasureTradeOldListAdapter;
import com.brivivia.android.ui.dialog.MyTreasureCodeDialog;
import com.brivivia.android.ui.dialog.TrialTaskDialog;
import com.brivivia.android.ui.fragment.MyTreasureRecordFragment;
import com.brivivia.android.ui.fragment.TreasureTradeOldListFragment;
import com.brivivia.android.ui.fragment.WithdrawCashesFragment;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.android.ui2.sign.DaySignFragment;
import com.brivivia.android.ui2.sign.SignCenterActivity;
import com.brivivia.android.ui2.sign.SignRecordActivity;
import com.brivivia.android.ui2.sign.SignResultActivity;
import com.brivivia.android.ui2.taskcenter.TaskCenterActivity;
import com.brivivia.android.ui2.welfare.WelfareCenterFragment;
import com.brivivia.android.ui2.welfare.WelfareCenterGift648Fragment;
import com.brivivia.android.ui2.welfare.WelfareCenterGiftVipFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import api.remote.LoginByPassword;
import api.remote.RealNameVerify;
import app.activity.SignInApi;
import app.common.RemoteConfig;
import app.ui.dialog.TipDialog;
import ui.view.ViewReplacer;

/**
 * Welfare jobs (RewardsJobsTest has the task centre, points history, payee form, trial
 * list, treasure list and ranking tabs) against the stand-in server, with the seed's user logged
 * in: the screens opened with the intents the navigator builds, their lists, what a draw, an
 * exchange, a sign-in, a sign-up or a purchase with points changes, and the checks they make.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest extends DemoLoggedIn {

    /** The lottery shows the user's points, the cost tip and the prizes; a draw takes the cost. */
    @Test
    public void lotteryShowsPointsAndADrawTakesItsCost() throws Exception {
        LotteryActivity page = Robolectric.buildActivity(LotteryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LotteryActivity.class)).setup().get();
        waitFor(() -> "200".contentEquals(page.mTvScore.getText()));
        assertEquals("每次抽奖消耗积分", page.mTvLotteryRule.getText().toString());
        assertEquals(10, page.cost);
        // the board's eight cells, clockwise from the top left, each pictured; the seed's prizes there give 0, 20, 50, 0, 20, 50, 0, 20
        int[][] ring = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}, {2, 1}, {2, 0}, {1, 0}};
        android.widget.ImageView[] cells = new android.widget.ImageView[8];
        for (int i = 0; i < 8; i++) {
            cells[i] = (android.widget.ImageView) ((android.view.ViewGroup) ((android.view.ViewGroup) page.mLotteryPanel.getChildAt(ring[i][0])).getChildAt(ring[i][1])).getChildAt(0);
            int at = i;
            waitFor(() -> cells[at].getDrawable() != null);
            assertTrue(onScreen(cells[at]).getWidth() >= 48 && cells[at].getHeight() >= 48); // a cell a prize picture shows in
        }
        assertEquals(page.mLayoutScrollview.getWidth(), page.mLotteryPanel.getWidth()); // the board takes the page's width
        com.brivivia.android.ui.activity.PopupJobsTest.touch(onScreen(((android.view.ViewGroup) ((android.view.ViewGroup) page.mLotteryPanel.getChildAt(1)).getChildAt(1)).getChildAt(0)));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        // 10 points spent, then the prize's 0, 20 or 50 added: the prize the light rests on
        int lit = 0;
        while (!(cells[lit].getBackground() instanceof android.graphics.drawable.ColorDrawable)
                || ((android.graphics.drawable.ColorDrawable) cells[lit].getBackground()).getColor() == 0) {
            lit++;
        }
        assertEquals(190 + new int[]{0, 20, 50, 0, 20, 50, 0, 20}[lit], page.score);
        assertEquals(page.score, UserSession.getUserInfo().getScore());
    }

    /** The mall lists the seed's goods and the user's points; an exchange is confirmed, one beyond the points refused. */
    @Test
    public void pointsMallListsGoodsAndExchangeTakesPoints() throws Exception {
        IntegralMallListActivity page = Robolectric.buildActivity(IntegralMallListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralMallListActivity.class)).setup().get();
        waitFor(() -> page.adapter.getItemCount() == 3);
        waitFor(() -> page.myIntegral == 200); // the user's points, sent beside the goods
        page.onItemClick(0, page.goodsAdapter.getItem(0)); // the voucher's dialog shows its amount and minimum spend
        assertEquals("5 满50可用", page.exchangeDialog.voucherNumView.getText() + " " + page.exchangeDialog.voucherDescView.getText());
        page.onItemClick(1, page.goodsAdapter.getItem(1)); // the VIP card's shows neither
        assertEquals(android.view.View.GONE, page.exchangeDialog.voucherDescView.getVisibility());
        page.presenter.exchangeGoods(1101, "");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        // 100 points each: the third exchange finds too few points left
        page.presenter.exchangeGoods(1101, "");
        page.presenter.exchangeGoods(1101, "");
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // a phone top-up asks for the number first; a blank one is refused with the field's hint
        page.onItemClick(2, page.goodsAdapter.getItem(2));
        tap(page.exchangeDialog.exchangeButton);
        page.phoneInputDialog.editText.setText(" ");
        tap(page.phoneInputDialog.positiveButton);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
    }

    /** The welfare tab, shown as the main screen shows it. */
    private static WelfareCenterFragment shownWelfareTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WelfareCenterFragment tab = new WelfareCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.onVisibilityChanged(true, true);
        return tab;
    }

    /** The welfare tab, shown as the main screen shows it, lists the time-limited activities, each with its link. */
    @Test
    public void welfareTabShowsItsSections() throws Exception {
        WelfareCenterFragment tab = shownWelfareTab();
        FragmentActivity host = tab.requireActivity();
        waitFor(() -> tab.timeAdapter != null && tab.timeAdapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, tab.binding.welfareContent.getVisibility());
        // a time-limited row counts down to its end and opens its activity's page
        assertTrue(tab.timeAdapter.getItem(0).getEndTime() > 0);
        tab.onItemClick(0, tab.timeAdapter.getItem(0));
        assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra("web_url").endsWith("/html/activity.html?id=501"));
        // the 648 and VIP gift tabs: the two games with gifts, each with its gifts
        WelfareCenterGiftVipFragment vip = (WelfareCenterGiftVipFragment) tab.tabFragments.get(1);
        waitFor(() -> vip.mAdapter != null && vip.mAdapter.getItemCount() == 2 && vip.mAdapter.getItem(0).getGiftList().size() == 2);
        assertFalse(vip.mLoadingDialog.isShowing()); // no spinner stays over the screen the tab lives in
        assertEquals(2, ((WelfareCenterGift648Fragment) tab.tabFragments.get(0)).giftList.size());
        // the sign-in and task-centre entrances, a hot item's link (a seed banner's) and the 648 tab's more, as they show, open their screens
        onScreen(tab.binding.hotItem1).performClick();
        assertEquals(GameDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        onScreen(tab.binding.signEntranceIcon).performClick();
        assertEquals(32, tab.binding.signEntranceIcon.getHeight()); // room for a finger, not the 8 px picture
        assertTrue(tab.binding.signEntranceIcon.getDrawable().getIntrinsicWidth() >= 32); // its picture, worded 签到, not an 8 px dot
        assertEquals(SignCenterActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        onScreen(tab.binding.gotoTaskHome).performClick();
        assertEquals(TaskCenterActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        onScreen(tab.tabFragments.get(0).getView().findViewById(R.id.tv_welfare_gift_more)).performClick();
        assertEquals(com.brivivia.android.ui2.welfare.Gift648AllListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** The rolling news, the hot items, a VIP gift's 领取 and 查看完整礼包列表 take a finger; the 豪华礼包 rows show their game icon and gift icons at the lists' 48dp. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void welfareTabTapsTakeAFinger() throws Exception {
        app.util2.AppPreferences.getInstance().setMainTabWelfareCenterGiftVipId(""); // VIP gifts never opened: 新 shows
        WelfareCenterFragment tab = shownWelfareTab();
        waitFor(() -> tab.tabFragments.size() == 2 && tab.binding.smallBannerLayout.getChildCount() > 0);
        WelfareCenterGiftVipFragment vip = (WelfareCenterGiftVipFragment) tab.tabFragments.get(1);
        tab.showTab(1);
        waitFor(() -> vip.mAdapter != null && vip.mAdapter.getItemCount() == 2 && vip.mViewBinding.recyclerView.getChildCount() > 0);
        for (View tap : new View[]{tab.binding.smallBannerLayout.getCurrentView(), tab.binding.hotItem1, tab.binding.hotItem2,
                vip.mViewBinding.recyclerView.getChildAt(0).findViewById(R.id.get_button), vip.mViewBinding.tvGiftMore}) {
            assertTrue(tap + " " + tap.getWidth() + "x" + tap.getHeight(), onScreen(tap).getHeight() >= 44 && tap.getWidth() >= 44);
        }
        android.widget.ImageView newsIcon = (android.widget.ImageView) ((android.view.ViewGroup) tab.binding.smallBannerLayout.getCurrentView()).getChildAt(0);
        waitFor(() -> newsIcon.getDrawable() != null); // the rolling news shows its icon, not an empty 16dp square
        View row = vip.mViewBinding.recyclerView.getChildAt(0); // the first game, with two gifts
        for (int id : new int[]{R.id.app_icon, R.id.gift_icon_1, R.id.gift_icon_2}) {
            assertEquals(48, onScreen(row.findViewById(id)).getWidth());
        }
        assertTrue(readable(tab.binding.welfareGiftTitleVipTip, behind(tab.binding.welfareGiftTitleVipTip))); // 新 reads on the VIP tab's darker green
    }

    /** A refused first load shows the retry picture and 加载失败，点击重试; a tap on it loads the tab. */
    @Test
    public void welfareTabRetriesAFailedFirstLoad() throws Exception {
        String url = System.getProperty("server.url");
        System.setProperty("server.url", "http://127.0.0.1:1/?");
        WelfareCenterFragment tab = shownWelfareTab();
        waitFor(() -> tab.binding.errorLayout.getVisibility() == View.VISIBLE);
        System.setProperty("server.url", url);
        onScreen(tab.binding.errorLayout.findViewById(R.id.status_retry_image));
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.texts(tab.binding.errorLayout).contains("加载失败，点击重试"));
        com.brivivia.android.ui.activity.PopupJobsTest.touch(onScreen(tab.binding.errorLayout));
        waitFor(() -> tab.binding.welfareContent.getVisibility() == View.VISIBLE && tab.tabFragments.size() == 2);
    }

    /** The gift card's 648 and 豪华礼包 tab pictures each take a finger and switch the card. */
    @Test
    public void giftTabPicturesTakeAFinger() throws Exception {
        WelfareCenterFragment tab = shownWelfareTab();
        waitFor(() -> tab.tabFragments.size() == 2);
        View[] pictures = {tab.binding.welfareGiftTitleVipIcon, tab.binding.welfareGiftTitle648Icon};
        for (int i = 0; i < 2; i++) { // the VIP tab, then back to 648
            assertTrue(onScreen(pictures[i]).getWidth() >= 48 && pictures[i].getHeight() >= 32);
            com.brivivia.android.ui.activity.PopupJobsTest.touch(pictures[i]);
            assertEquals(1 - i, tab.binding.welfareGiftPager.getCurrentItem());
        }
    }

    /** A guest, whose sign-in status the server refuses, still sees the sign button, which asks for a login. */
    @Test
    public void aGuestsSignButtonAsksForALogin() throws Exception {
        UserSession.logout();
        SignCenterActivity centre = Robolectric.buildActivity(SignCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignCenterActivity.class)).setup().get();
        stubserver.SeedServer.awaitRequests();
        onScreen(centre.signInFragment.binding.btnSign).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** The centre recommends games; signing needs a real name; the card page signs in; signed, the centre's button refuses. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void signInCentreSignsOnceADay() throws Exception {
        SignCenterActivity centre = Robolectric.buildActivity(SignCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignCenterActivity.class)).setup().get();
        DaySignFragment day = centre.signInFragment;
        waitFor(() -> day.binding != null && day.adapter.getItemCount() > 0 && "签到".contentEquals(day.binding.btnSign.getText()));
        waitFor(() -> centre.recGameFragment.adapter.getItemCount() > 1 && centre.binding.layoutRecommendGame.getVisibility() == View.VISIBLE);
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.readsOnItsPicture(onScreen(day.binding.btnSign), 4)); // 签到's grey word reads on its picture
        // at the top, the back icon the code tints white lies on the header: 3:1 against white
        assertTrue(android.graphics.Color.luminance(behind(centre.leftIcon)) <= 0.3f);
        for (int y : new int[]{0, 5, 20, 30, 100}) { // and its word reads at each scroll, while the bar's white fades in
            centre.binding.viewScroll.scrollTo(0, y);
            assertTrue("scroll " + y, com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen(centre.leftIcon)));
        }
        centre.binding.viewScroll.scrollTo(0, 0);
        // the first day of the streak is today's, labelled with its weekday; the rules entry opens the server's rules
        com.brivivia.android.ui2.sign.adapter.DaySignAdapter.Holder first = day.adapter.onCreateViewHolder((android.view.ViewGroup) day.binding.getRoot(), 0);
        day.adapter.onBindViewHolder(first, 0);
        assertEquals("今日", ((android.widget.TextView) first.itemView.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(java.time.LocalDate.now().getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.CHINA),
                ((android.widget.TextView) first.itemView.findViewById(R.id.tv_day_of_week)).getText().toString());
        onScreen(centre.findViewById(R.id.layout_rule)).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("INTENT_SIGN_RULE_STRING").startsWith("1. 每天可签到一次"));
        onScreen(centre.findViewById(R.id.layout_record)).performClick();
        assertEquals(SignRecordActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        onScreen(day.binding.btnSign).performClick();
        assertEquals("需要完成实名认证", ShadowToast.getTextOfLatestToast());

        SignResultActivity cards = Robolectric.buildActivity(SignResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignResultActivity.class)).setup().get();
        int flipped = android.graphics.BitmapFactory.decodeResource(cards.getResources(), R.drawable.app_ic_day_sign_result_card_fliped).getPixel(4, 4);
        for (android.widget.ImageView card : new android.widget.ImageView[]{cards.binding.ivCard1, cards.binding.ivCard2, cards.binding.ivCard3}) { // face down, unlike the flipped card
            android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(onScreen(card).getWidth(), card.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            card.draw(new android.graphics.Canvas(shot));
            int back = shot.getPixel(card.getWidth() / 2, card.getHeight() / 8);
            assertTrue(Integer.toHexString(back), android.graphics.Color.alpha(back) == 255 && back != flipped);
        }
        onScreen(cards.binding.layoutCard1).performClick();
        waitFor(() -> "奖品已发放，可在获取记录查看".equals(ShadowToast.getTextOfLatestToast()));
        android.graphics.Rect flip = new android.graphics.Rect(), reward = new android.graphics.Rect(); // the flipped card's reward, clear of its 翻牌
        onScreen(cards.binding.layoutCard1.getChildAt(1)).getGlobalVisibleRect(flip);
        onScreen(cards.binding.tvCoinName1).getGlobalVisibleRect(reward);
        assertTrue(flip + " " + reward, !reward.isEmpty() && !android.graphics.Rect.intersects(flip, reward));
        assertTrue(readable(cards.binding.tvCoinNum1, behind(cards.binding.tvCoinNum1))); // the won reward's red reads on the flipped card

        day.reload();
        waitFor(() -> "已签到".contentEquals(day.binding.btnSign.getText()));
        day.binding.btnSign.performClick();
        assertEquals("您今天已签到，请勿重复签到", ShadowToast.getTextOfLatestToast());
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A failed load shows the retry view; retrying with the server back reads 加载中... until the points (the return tasks) show. */
    @Test
    public void lotteryAndReturnTasksRetryAFailedLoad() throws Exception {
        String url = System.getProperty("server.url");
        System.setProperty("server.url", "http://127.0.0.1:1/?");
        LotteryActivity page = open(LotteryActivity.class, intent(LotteryActivity.class));
        UserReturnTaskListActivity back = open(UserReturnTaskListActivity.class, intent(UserReturnTaskListActivity.class));
        ViewReplacer slot = (ViewReplacer) page.stateView.provider, tasks = (ViewReplacer) back.statusHelper.provider;
        waitFor(() -> slot.currentView != page.mLayoutScrollview && slot.currentView.hasOnClickListeners()
                && tasks.currentView != back.recyclerView && tasks.currentView.hasOnClickListeners());
        System.setProperty("server.url", url);
        for (ViewReplacer retry : new ViewReplacer[]{slot, tasks}) {
            retry.currentView.performClick();
            assertEquals("加载中...", ((android.widget.TextView) retry.currentView.findViewById(R.id.status_text)).getText().toString());
        }
        waitFor(() -> "200".contentEquals(page.mTvScore.getText()) && back.adapter.getItemCount() == 1);
    }

    /** A make-money list by type and the return tasks list the seed's tasks of their type. */
    @Test
    public void makeMoneyAndReturnTasksAreListed() throws Exception {
        MakeMoneyTaskListActivity tasks = open(MakeMoneyTaskListActivity.class,
                intent(MakeMoneyTaskListActivity.class).putExtra("INTENT_KEY_TYPE", 2));
        waitFor(() -> tasks.adapter.getItemCount() == 1);
        assertEquals("每日签到", tasks.adapter.getItem(0).getTitle());
        UserSession.logout(); // a guest, with no points, is shown the tasks too
        MakeMoneyTaskListActivity guests = open(MakeMoneyTaskListActivity.class,
                intent(MakeMoneyTaskListActivity.class).putExtra("INTENT_KEY_TYPE", 2));
        waitFor(() -> guests.adapter.getItemCount() == 1);
        logIn();
        UserReturnTaskListActivity back = open(UserReturnTaskListActivity.class, intent(UserReturnTaskListActivity.class));
        waitFor(() -> back.adapter.getItemCount() == 1);
        assertEquals("回归登录", back.adapter.getItem(0).getTitle());
    }

    /** The seed's user has commented and has a game account, so the newbie and the return task offer their points, claimed from 领取. */
    @Test
    public void newbieAndReturnTasksPayTheirPointsFromTheirRows() throws Exception {
        MakeMoneyTaskListActivity newbie = open(MakeMoneyTaskListActivity.class,
                intent(MakeMoneyTaskListActivity.class).putExtra("INTENT_KEY_TYPE", 3));
        waitFor(() -> newbie.adapter.getItemCount() == 1);
        claim((TextRowAdapter<?>) newbie.adapter, newbie.recyclerView);
        UserReturnTaskListActivity back = open(UserReturnTaskListActivity.class, intent(UserReturnTaskListActivity.class));
        waitFor(() -> back.adapter.getItemCount() == 1);
        claim(back.adapter, back.recyclerView);
        assertEquals(225, UserSession.getUserInfo().getScore());
    }

    /** A newbie task claimed on its page leaves the task centre's daily list as it was: the result is that page's. */
    @Test
    public void aNewbieClaimLeavesTheTaskCentresRows() throws Exception {
        TaskCenterActivity centre = open(TaskCenterActivity.class, intent(TaskCenterActivity.class).putExtra("EXTRA_KEY_AUTO_SIGN_IN", false));
        com.brivivia.android.ui2.taskcenter.TaskCenterListFragment today = centre.todayFragment;
        waitFor(() -> today.adapter != null && today.adapter.getItemCount() > 0);
        Object first = today.adapter.getItems().get(0);
        MakeMoneyTaskListActivity newbie = open(MakeMoneyTaskListActivity.class,
                intent(MakeMoneyTaskListActivity.class).putExtra("INTENT_KEY_TYPE", 3));
        waitFor(() -> newbie.adapter.getItemCount() == 1);
        claim((TextRowAdapter<?>) newbie.adapter, newbie.recyclerView);
        assertSame(first, today.adapter.getItems().get(0));
    }

    /** Taps the first task's 领取 and waits for the row to show it claimed. */
    private static void claim(TextRowAdapter<?> tasks, android.view.ViewGroup list) throws InterruptedException {
        TextRowAdapter.Holder row = tasks.onCreateViewHolder(list, 0);
        tasks.onBindViewHolder(row, 0);
        assertEquals("领取", row.extra.getText().toString());
        tap(row.extra);
        waitFor(() -> {
            tasks.onBindViewHolder(row, 0);
            return "已领取".contentEquals(row.extra.getText());
        });
    }

    /** The trial list's first visit explains trials until 我知道了; its header leads to the user's own trials. */
    @Test
    public void trialListExplainsOnceAndLeadsToMyTrials() throws Exception {
        TrialTaskListActivity list = open(TrialTaskListActivity.class, intent(TrialTaskListActivity.class));
        TrialTaskDialog first = (TrialTaskDialog) ShadowDialog.getLatestDialog();
        tap(onScreen(first.findViewById(R.id.btn_confirm)));
        assertFalse(first.isShowing());
        waitFor(() -> list.findViewById(R.id.layout_my_trial_task) != null);
        tap(onScreen(list.findViewById(R.id.layout_my_trial_task)));
        assertEquals(MyTrialTaskListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signing up on a trial's detail puts it in "my trial tasks"; the detail opened again shows it signed up. */
    @Test
    public void trialSignUpShowsInMyTrials() throws Exception {
        TrialTaskDetailActivity detail = open(TrialTaskDetailActivity.class,
                intent(TrialTaskDetailActivity.class).putExtra("key_app_id", "103"));
        waitFor(() -> "糖果消消乐园".contentEquals(detail.tvGame.getText()));
        detail.findViewById(R.id.btn_trial_signup).performClick();
        waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        // signed up, the page no longer offers 立即报名
        android.widget.TextView signup = detail.findViewById(R.id.btn_trial_signup);
        assertEquals("已报名", signup.getText().toString());
        assertFalse(signup.isEnabled());
        TrialTaskDetailActivity again = open(TrialTaskDetailActivity.class,
                intent(TrialTaskDetailActivity.class).putExtra("key_app_id", "103"));
        waitFor(() -> "已报名".contentEquals(((android.widget.TextView) again.findViewById(R.id.btn_trial_signup)).getText()));
        MyTrialTaskListActivity mine = open(MyTrialTaskListActivity.class, intent(MyTrialTaskListActivity.class));
        waitFor(() -> mine.adapter.getItemCount() == 1);
        assertEquals("糖果消消乐园 通过第20关", mine.adapter.getItem(0).getGameTitle() + " " + mine.adapter.getItem(0).getDesc());
    }

    /**
     * The list's rules page; once real-named a round opens from the list (again) and a code is bought with
     * points, which the pay result page, the codes dialog and this round's buyers show; past rounds show their winners.
     */
    @Test
    public void treasureCodeIsBoughtOnceRealNamed() throws Exception {
        SeizeTreasureEntranceActivity list = open(SeizeTreasureEntranceActivity.class, intent(SeizeTreasureEntranceActivity.class));
        waitFor(() -> list.adapter.getItemCount() == 2 && "用积分参与，满员即开奖".contentEquals(list.descView.getText()));
        tap(onScreen(list.ruleLayout));
        assertTrue(shadowOf(list).getNextStartedActivity().getStringExtra("web_url").endsWith("/html/protocol.html"));
        new RealNameVerify().request(UserSession.getAccount(), UserSession.getToken(), "张三", "110101199001011234");
        tap(onScreen(list.myTreasureLayout));
        assertEquals(MyTreasureRecordActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list.onItemClick(0, list.adapter.getItem(0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        Robolectric.buildActivity(SeizeTreasureDetailActivity.class, detail).setup().pause().stop().destroy(); // seen and closed before
        SeizeTreasureDetailActivity page = open(SeizeTreasureDetailActivity.class, detail);
        waitFor(() -> "12/100".contentEquals(page.mTvProgress.getText()));
        tap(page.mBtBuyCode);
        waitFor(() -> "13/100".contentEquals(page.mTvProgress.getText()));
        assertEquals("参与成功", ShadowToast.getTextOfLatestToast());
        assertEquals("我的夺宝码：1个", page.mTvMyCodes.getText().toString());
        // the pay result page and the codes dialog show the code bought; this round's buyers list the user with it
        TreasurePayResultActivity result = open(TreasurePayResultActivity.class, shadowOf(page).getNextStartedActivity());
        assertEquals("10000013", result.mTvTreasureCodeNums.getText().toString());
        drag(page.mBanner, 100); // the page slides up under the finger until the row under the top part shows
        tap(onScreen(page.mLlMyTreasure));
        assertEquals("10000013", ((MyTreasureCodeDialog) ShadowDialog.getLatestDialog()).mTvMyCode.getText().toString());
        TreasureTradeListAdapter buyers = (TreasureTradeListAdapter) page.tradeList.adapter;
        waitFor(() -> buyers.getItemCount() == 1);
        TextRowAdapter.Holder row = buyers.onCreateViewHolder(page.tradeList.recyclerView, 0);
        buyers.onBindViewHolder(row, 0);
        assertEquals("试玩小号 10000013 已购1份", row.title.getText() + " " + row.desc.getText() + " " + row.extra.getText());
        // another treasure's past rounds show each winner and winning code
        SeizeTreasureDetailActivity candy = open(SeizeTreasureDetailActivity.class, intent(SeizeTreasureDetailActivity.class)
                .putExtra("intent_product_id", 1202).putExtra("intent_open_num_id", 3));
        TreasureTradeOldListFragment past = (TreasureTradeOldListFragment) candy.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TreasureTradeOldListFragment).findFirst().get();
        waitFor(() -> past.adapter != null && past.adapter.getItemCount() == 2);
        TreasureTradeOldListAdapter rounds = (TreasureTradeOldListAdapter) past.adapter;
        TextRowAdapter.Holder round = rounds.onCreateViewHolder(past.recyclerView, 0);
        rounds.onBindViewHolder(round, 0);
        assertEquals("第1期  星海旅人 中奖码：10000017", round.title.getText() + " " + round.desc.getText());
        // the user's records list the treasure bought, and only it
        MyTreasureRecordActivity records = open(MyTreasureRecordActivity.class, intent(MyTreasureRecordActivity.class));
        MyTreasureRecordFragment all = (MyTreasureRecordFragment) records.fragments.get(0);
        waitFor(() -> all.adapter != null && all.adapter.getItemCount() == 1);
        assertEquals("星海远征 1", all.adapter.getItem(0).getGameTitle() + " " + all.adapter.getItem(0).getBuyCount());
    }

    /** The detail's top part dragged up to 我的夺宝码 comes back on a drag down, which starts no refresh. */
    @Test
    public void treasureDetailTopComesBackOnADragDown() throws Exception {
        SeizeTreasureDetailActivity page = open(SeizeTreasureDetailActivity.class,
                intent(SeizeTreasureDetailActivity.class).putExtra("intent_product_id", 1201).putExtra("intent_open_num_id", 1));
        waitFor(() -> "12/100".contentEquals(page.mTvProgress.getText()));
        drag(page.mBanner, 100);
        assertEquals(100, page.mStickynavlayout.getScrollY());
        drag(page.mTvTreasureTitle, -100);
        assertEquals(0, page.mStickynavlayout.getScrollY());
        assertFalse(page.mSwipeRefreshLayout.isRefreshing());
    }

    /** An empty tab of the user's treasure records (已中奖) reads its word. */
    @Test
    public void anEmptyTreasureRecordTabReadsItsWord() throws Exception {
        MyTreasureRecordActivity records = open(MyTreasureRecordActivity.class, intent(MyTreasureRecordActivity.class));
        tap(onScreen(records.mSimpleViewPagerIndicator.getChildAt(2)));
        View won = records.fragments.get(2).getView();
        waitFor(() -> com.brivivia.android.ui.activity.MineJobsTest.texts(won).contains("你没有相关的夺宝记录"));
    }

    /** The invite ranking by coins and the recharge ranking; showing one's name is switched on the server. */
    @Test
    public void rankingsListAndSwitchTheShownName() throws Exception {
        InviteRankingsActivity invites = open(InviteRankingsActivity.class, intent(InviteRankingsActivity.class));
        waitFor(() -> invites.rankListAdapter.getItemCount() == 2);
        assertEquals("消消达人", invites.rankListAdapter.getDataList().get(0).getShowName());
        RechargeRankingsActivity recharges = open(RechargeRankingsActivity.class, intent(RechargeRankingsActivity.class));
        waitFor(() -> recharges.adapter.getItemCount() == 3 && recharges.mBtnShowName.getVisibility() == View.VISIBLE);
        // never chosen: the name is shown, in the list as on the button, which offers hiding it
        assertEquals("低调隐藏名字 demo", recharges.mBtnShowName.getText() + " " + recharges.adapter.getItem(2).getUserName());
        tap(recharges.mBtnShowName);
        waitFor(() -> "高调展示名字".contentEquals(recharges.mBtnShowName.getText()));
        // the list's reloads only read the switch: reopened, the page still offers showing it; the most paid first, the user's row masked
        RechargeRankingsActivity hidden = open(RechargeRankingsActivity.class, intent(RechargeRankingsActivity.class));
        waitFor(() -> hidden.adapter.getItemCount() == 3 && hidden.mBtnShowName.getVisibility() == View.VISIBLE);
        assertEquals("高调展示名字 player2 d***", hidden.mBtnShowName.getText() + " " + hidden.adapter.getItem(0).getUserName()
                + " " + hidden.adapter.getItem(2).getUserName());
    }

    /** The invite ranking offers its name switch once the list came; a tap switches it. */
    @Test
    public void theInviteRankingOffersItsNameSwitch() throws Exception {
        InviteRankingsActivity invites = open(InviteRankingsActivity.class, intent(InviteRankingsActivity.class));
        waitFor(() -> invites.rankListAdapter.getItemCount() == 2 && invites.mBtnShowName.getVisibility() == View.VISIBLE);
        assertEquals("低调隐藏名字", invites.mBtnShowName.getText().toString());
        tap(onScreen(invites.mBtnShowName));
        waitFor(() -> "高调展示名字".contentEquals(invites.mBtnShowName.getText()));
    }

    /** Drags a finger up by that many pixels from a view's centre (down, when negative). */
    private static void drag(View view, int up) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, y - up, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, y - up, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a user does, one tap per looper turn (the bound buttons ignore a second one). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** A user without a phone is sent to bind one first; the ID upload needs both sides. */
    @Test
    public void aUserWithoutPhoneIsSentToBindOne() throws Exception {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("player2", "123456").getUser());
        DaySignFragment day = open(SignCenterActivity.class, intent(SignCenterActivity.class)).signInFragment;
        waitFor(() -> day.binding != null && "签到".contentEquals(day.binding.btnSign.getText()));
        tap(day.binding.btnSign);
        assertEquals("需要完成手机绑定", ShadowToast.getTextOfLatestToast());
        BindBankCardActivity payee = open(BindBankCardActivity.class, intent(BindBankCardActivity.class));
        waitFor(() -> payee.bankList != null); // the form shows once the banks are in (the loading view stands in its place)
        tap(payee.findViewById(R.id.tv_get_code));
        assertEquals("未绑定手机号", ShadowToast.getTextOfLatestToast());
        SeizeTreasureDetailActivity treasure = open(SeizeTreasureDetailActivity.class,
                intent(SeizeTreasureDetailActivity.class).putExtra("intent_product_id", 1201).putExtra("intent_open_num_id", 1));
        waitFor(() -> "12/100".contentEquals(treasure.mTvProgress.getText()));
        tap(treasure.mBtBuyCode);
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        tap(open(UploadIdcardActivity.class, intent(UploadIdcardActivity.class)).findViewById(R.id.btn_upload));
        assertEquals("请选择身份证人像面", ShadowToast.getTextOfLatestToast());
    }

    /** The recommended games and the days take the sign centre's width, with 48dp icons and 24dp day states; the result's cards, the payee form's rows and 绑定 and the withdrawal's payee row take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void signAndPayeeTapsTakeAFinger() throws Exception {
        SignCenterActivity centre = open(SignCenterActivity.class, intent(SignCenterActivity.class));
        waitFor(() -> centre.recGameFragment.adapter.getItemCount() > 1 && centre.signInFragment.adapter.getItemCount() == 7);
        androidx.recyclerview.widget.RecyclerView games = centre.recGameFragment.getView().findViewById(R.id.recycler_view);
        View icon = onScreen(games.getChildAt(0).findViewById(R.id.iv_app_icon));
        assertEquals(centre.binding.layoutRecommendGame.getWidth(), games.getChildAt(0).getWidth());
        assertEquals(48, icon.getWidth());
        assertEquals(centre.binding.layoutRecommendGame.getWidth(), onScreen(centre.signInFragment.binding.rvSignDays).getWidth());
        assertEquals(24, onScreen(centre.signInFragment.binding.rvSignDays.getChildAt(0).findViewById(R.id.iv_state)).getWidth());
        SignResultActivity result = open(SignResultActivity.class, intent(SignResultActivity.class));
        for (View card : new View[]{result.binding.layoutCard1, result.binding.layoutCard2, result.binding.layoutCard3}) {
            assertTrue(onScreen(card).getWidth() >= 48 && card.getHeight() >= 48);
        }
        BindBankCardActivity payee = open(BindBankCardActivity.class, intent(BindBankCardActivity.class));
        waitFor(() -> payee.bankList != null); // the form shows once the banks are in
        View bind = onScreen(payee.findViewById(R.id.btn_bind));
        assertTrue(bind.getWidth() >= 48 && bind.getHeight() >= 32);
        for (int id : new int[]{R.id.app_layout_bankcard, R.id.tv_region, R.id.tv_get_code, R.id.layout_upload_idcard}) {
            assertTrue(onScreen(payee.findViewById(id)).getHeight() >= 44);
        }
        tap(payee.mTvGetCode); // the countdown, disabled, reads
        waitFor(() -> "59s".contentEquals(payee.mTvGetCode.getText()));
        assertTrue(readable(payee.mTvGetCode, behind(payee.mTvGetCode)));
        RemoteConfig.allowWithdrawal = 1;
        IntegralDetailActivity points = open(IntegralDetailActivity.class, intent(IntegralDetailActivity.class).putExtra("key_tab_index", 2));
        assertTrue(onScreen(((WithdrawCashesFragment) points.fragments.get(2)).mLayoutWithdrawCashesWay).getHeight() >= 44);
    }

    /** The one-line words they tap take a finger (the raffle's and points mall's ? and points, sign records and rules, the gift pages' 我的礼包 / 活动规则, the raffle's and trials' entries and 我知道了, the task centre's entries and tabs, the rebate tabs, the list pages' right words). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void welfareWordsTakeAFinger() throws Exception {
        java.util.List<View> taps = new java.util.ArrayList<>();
        SignCenterActivity centre = open(SignCenterActivity.class, intent(SignCenterActivity.class));
        java.util.Collections.addAll(taps, centre.findViewById(R.id.layout_record), centre.findViewById(R.id.layout_rule));
        android.app.Activity vip = open(com.brivivia.android.ui2.welfare.GiftVipAllListActivity.class, intent(com.brivivia.android.ui2.welfare.GiftVipAllListActivity.class));
        java.util.Collections.addAll(taps, vip.findViewById(R.id.btn_goto_history), vip.findViewById(R.id.btn_rule_item));
        android.app.Activity gifts = open(com.brivivia.android.ui2.welfare.Gift648AllListActivity.class, intent(com.brivivia.android.ui2.welfare.Gift648AllListActivity.class));
        java.util.Collections.addAll(taps, gifts.findViewById(R.id.btn_goto_history_gift), gifts.findViewById(R.id.btn_goto_history_coupon), gifts.findViewById(R.id.btn_rule_item));
        TaskCenterActivity tasks = open(TaskCenterActivity.class, intent(TaskCenterActivity.class));
        for (int id : new int[]{R.id.layout_my_integral, R.id.layout_entrance_trial, R.id.layout_entrance_seize_treasure, R.id.tv_tab_task_today, R.id.tv_tab_task_achievement}) {
            taps.add(tasks.findViewById(id));
        }
        android.graphics.Rect bar = new android.graphics.Rect(), points = new android.graphics.Rect(); // 我的积分 shows below the title bar's 任务中心
        onScreen(tasks.findViewById(R.id.title_layout)).getGlobalVisibleRect(bar);
        onScreen(tasks.findViewById(R.id.tv_my_integral)).getGlobalVisibleRect(points);
        assertTrue(bar + " " + points, points.top >= bar.bottom);
        // at the top, the white title 任务中心 and the back icon the code tints white lie on the header
        android.widget.TextView title = tasks.findViewById(R.id.title_text);
        assertTrue(readable(title, behind(title)) && readable(title, behind(tasks.findViewById(R.id.back_icon))));
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(tasks.findViewById(R.id.back_icon))); // the white-tinted back icon keeps its word
        tasks.binding.scrollView.scrollTo(0, 10); // and keeps it while the bar's white fades in
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen((android.widget.ImageView) tasks.findViewById(R.id.back_icon))));
        waitFor(() -> tasks.findViewById(R.id.tv_operate) != null); // a task's 去完成 reads on its picture
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.readsOnItsPicture(onScreen((android.widget.TextView) tasks.findViewById(R.id.tv_operate)), 4));
        waitFor(() -> tasks.hasNewUserTask && tasks.hasGoBackTask); // the new-user and return cards' taps show their picture
        assertTrue(((android.widget.ImageView) onScreen(tasks.findViewById(R.id.iv_new_user_task))).getDrawable() != null && ((android.widget.ImageView) onScreen(tasks.findViewById(R.id.iv_return_task))).getDrawable() != null);
        taps.add(open(com.brivivia.android.ui.activity.AppRebateListActivity.class, new Intent()).findViewById(R.id.ppx_simple_view_pager_indicator));
        taps.add(open(com.brivivia.android.ui.activity.AllCouponListActivity.class, new Intent()).findViewById(R.id.tv_title_text));
        SeizeTreasureEntranceActivity treasure = open(SeizeTreasureEntranceActivity.class, intent(SeizeTreasureEntranceActivity.class));
        waitFor(() -> treasure.findViewById(R.id.layout_my_treasure) != null);
        java.util.Collections.addAll(taps, treasure.findViewById(R.id.layout_rule), treasure.findViewById(R.id.layout_my_treasure));
        android.widget.TextView rule = (android.widget.TextView) ((android.view.ViewGroup) treasure.findViewById(R.id.layout_rule)).getChildAt(0); // at the top, the white-tinted arrow and the header's words read on the header
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen((android.widget.ImageView) treasure.findViewById(R.id.back_icon))) && readable(rule, behind(rule)));
        TrialTaskListActivity trials = open(TrialTaskListActivity.class, intent(TrialTaskListActivity.class));
        taps.add(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitFor(() -> trials.findViewById(R.id.layout_my_trial_task) != null);
        taps.add(trials.findViewById(R.id.layout_my_trial_task));
        android.widget.TextView mine = (android.widget.TextView) ((android.view.ViewGroup) trials.findViewById(R.id.layout_my_trial_task)).getChildAt(0);
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen((android.widget.ImageView) trials.findViewById(R.id.back_icon))) && readable(mine, behind(mine)));
        for (View tap : taps) {
            assertTrue(tap + " " + tap.getHeight(), onScreen(tap).getHeight() >= 32);
        }
        // the raffle's avatar shows at 48dp; its ? and 客服 and the points mall's ? and points take a finger
        app.common.RemoteConfig.scoreDesc = "签到、做任务可得积分"; // as the start's config gives it
        LotteryActivity lottery = open(LotteryActivity.class, intent(LotteryActivity.class));
        waitFor(() -> lottery.findViewById(R.id.iv_head) != null); // the page shows once its data has come
        assertEquals(48, onScreen(lottery.findViewById(R.id.iv_head)).getWidth());
        IntegralMallListActivity mall = open(IntegralMallListActivity.class, intent(IntegralMallListActivity.class));
        waitFor(() -> mall.myIntegralsView != null && "200".contentEquals(mall.myIntegralsView.getText()));
        mall.onItemClick(0, mall.goodsAdapter.getItem(0)); // the goods' 立即兑换 takes a finger and reads on its picture
        android.widget.TextView exchange = mall.exchangeDialog.exchangeButton;
        assertTrue(onScreen(exchange).getHeight() >= 44 && com.brivivia.android.ui.activity.MineJobsTest.readsOnItsPicture(exchange, 4));
        for (View tap : new View[]{lottery.findViewById(R.id.iv_sign_rule), lottery.findViewById(R.id.iv_title_service), mall.questionView, mall.myIntegralsView}) {
            assertTrue(tap + " " + tap.getWidth() + "x" + tap.getHeight(), onScreen(tap).getHeight() >= 44 && tap.getWidth() >= 44);
        }
        // the tabs of 我的夺宝 (as of 积分明细 and the rankings) share the page's width, each title on one line
        android.view.ViewGroup tabs = open(MyTreasureRecordActivity.class, intent(MyTreasureRecordActivity.class)).mSimpleViewPagerIndicator;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            android.widget.TextView tab = onScreen((android.widget.TextView) tabs.getChildAt(i));
            assertTrue(tab.getText() + " " + tab.getWidth(), tab.getWidth() >= 48 && tab.getLineCount() == 1);
        }
    }

    /** The task and sign centres' back arrow reads, its whole word, at each scroll position (the header picture stays behind the word while the arrow is white). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void centresBackArrowReadsAtEachScroll() throws Exception {
        TaskCenterActivity tasks = open(TaskCenterActivity.class, intent(TaskCenterActivity.class).putExtra("EXTRA_KEY_AUTO_SIGN_IN", false));
        SignCenterActivity sign = open(SignCenterActivity.class, intent(SignCenterActivity.class));
        onScreen(tasks.leftIcon);
        onScreen(sign.leftIcon);
        for (int y = 0; y <= 80; y++) {
            tasks.binding.scrollView.scrollTo(0, y);
            sign.binding.viewScroll.scrollTo(0, y);
            assertArrowsRead(y, tasks.leftIcon, sign.leftIcon);
        }
    }

    /** Once the trial and treasure lists are long enough to scroll (eight rows), their back arrow reads, its whole word, at each scroll position. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void longTrialAndTreasureListsBackArrowReadsAtEachScroll() throws Exception {
        TrialTaskListActivity trials = open(TrialTaskListActivity.class, intent(TrialTaskListActivity.class));
        SeizeTreasureEntranceActivity treasure = open(SeizeTreasureEntranceActivity.class, intent(SeizeTreasureEntranceActivity.class));
        waitFor(() -> trials.adapter.getItemCount() == 2 && treasure.adapter.getItemCount() == 2);
        for (int i = 0; i < 3; i++) { // the seed's two rows three times more
            trials.adapter.addItems(new java.util.ArrayList<>(trials.adapter.getItems().subList(0, 2)));
            treasure.adapter.addItems(new java.util.ArrayList<>(treasure.adapter.getItems().subList(0, 2)));
        }
        onScreen(trials.leftIcon);
        onScreen(treasure.leftIcon);
        for (int y = 0; y <= 80; y++) {
            trials.recyclerView.scrollBy(0, y == 0 ? 0 : 1);
            treasure.recyclerView.scrollBy(0, y == 0 ? 0 : 1);
            assertArrowsRead(y, trials.leftIcon, treasure.leftIcon);
        }
    }

    /** Each back arrow's whole word reads at the scroll, at rest and with a finger held on it. */
    public static void assertArrowsRead(int y, android.widget.ImageView... arrows) {
        for (android.widget.ImageView arrow : arrows) {
            assertTrue("scroll " + y, wholeWordReads(arrow));
            arrow.setPressed(true);
            assertTrue("pressed at scroll " + y, wholeWordReads(arrow));
            arrow.setPressed(false);
        }
    }

    /** Each pixel of the back arrow's word (cut out of its picture) contrasts 3:1 with the arrow's shape, as the window shows them. */
    static boolean wholeWordReads(android.widget.ImageView icon) {
        View root = icon.getRootView();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) icon.getDrawable()).getBitmap();
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        int left = at[0] + Math.round((icon.getWidth() - picture.getWidth()) / 2f), top = at[1] + Math.round((icon.getHeight() - picture.getHeight()) / 2f); // drawn centred
        int shape = shot.getPixel(left + picture.getWidth() / 2, top + 2) | 0xFF000000;
        for (int x = 4; x < picture.getWidth() - 4; x++) {
            for (int y = 4; y < picture.getHeight() - 4; y++) {
                if (android.graphics.Color.alpha(picture.getPixel(x, y)) == 0
                        && androidx.core.graphics.ColorUtils.calculateContrast(shot.getPixel(left + x, top + y) | 0xFF000000, shape) < 3) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The sign-in records list the day signed (not the 每日签到 task's points); the header counts the days and the points they gave. */
    @Test
    public void signRecordsShowTheDaySigned() throws Exception {
        assertTrue(SignInApi.fetchSignInStatus().isSuccess());
        assertTrue(app.api.IntegralExchange.buildGetActiveIntegralRequest("1001").isSuccess());
        SignRecordActivity records = open(SignRecordActivity.class, intent(SignRecordActivity.class));
        waitFor(() -> records.adapter.getItemCount() == 1);
        assertEquals(java.time.LocalDate.now().toString(), records.adapter.getItem(0).getDate());
        assertEquals("1 10", records.signedDaysView.getText() + " " + records.coinsView.getText());
    }

    /** A payee bound before ID photos were asked for has to be bound again before a withdrawal. */
    @Test
    public void withdrawingWantsAPayeeWithIdPhotos() throws Exception {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("player3", "123456").getUser());
        RemoteConfig.allowWithdrawal = 1;
        IntegralDetailActivity page = open(IntegralDetailActivity.class,
                intent(IntegralDetailActivity.class).putExtra("key_tab_index", 2));
        WithdrawCashesFragment withdraw = (WithdrawCashesFragment) page.fragments.get(2);
        waitFor(() -> "当前可提现积分：310".contentEquals(withdraw.mTvIntegralNums.getText()));
        withdraw.mEtNumber.setText("100");
        withdraw.onClick(withdraw.mBtnSubmit);
        assertEquals("请重新绑定收款方式并完善身份证信息", ShadowToast.getTextOfLatestToast());
    }

    /** The newbie page's banner shows the welfare tip, whose 联系客服 opens the service contact (its QQ group). */
    @Test
    public void newbieBannerShowsTheTipThatContactsTheService() throws Exception {
        new api.remote.UserProfile().request(); // the profile the app asks for at its start, with the service contact
        app.common.AppManager.instance = null; // the tip starts from the application AppManager keeps: this test's one
        com.brivivia.android.ui.activity.NewbieWelfareActivity page = open(com.brivivia.android.ui.activity.NewbieWelfareActivity.class,
                intent(com.brivivia.android.ui.activity.NewbieWelfareActivity.class));
        waitFor(() -> page.mIvBanner.getDrawable() != null);
        tap(onScreen(page.mIvBanner));
        com.brivivia.android.ui.activity.WelfareTipsActivity tip = open(com.brivivia.android.ui.activity.WelfareTipsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("新人福利", onScreen(tip.mTvTitle).getText().toString());
        tap(onScreen(tip.mTvOperate));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().matches("mqqopensdkapi://bizAgent/qm/qr\\?url=.*k%3Dkf800800801"));
    }

    /** Both sides of the ID picked from the album show, and 上传 below them sends both back to the payee form. */
    @Test
    public void bothIdSidesPickedAreUploaded() throws Exception {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
        java.io.File photo = java.io.File.createTempFile("idcard", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadIdcardActivity page = open(UploadIdcardActivity.class, intent(UploadIdcardActivity.class));
        for (int[] side : new int[][]{{R.id.layout_head, R.id.iv_head}, {R.id.layout_back, R.id.iv_back}}) {
            tap(onScreen(page.findViewById(side[0])));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_choice_second)); // the album
            page.onActivityResult(2, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
            onScreen(page.findViewById(side[1])); // the side picked shows in its box
        }
        tap(onScreen(page.findViewById(R.id.btn_upload)));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, shadowOf(page).getResultIntent().getStringArrayListExtra("KEY_ID_IMG").size());
    }
}
