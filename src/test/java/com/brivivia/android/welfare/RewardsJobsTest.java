package com.brivivia.android.welfare;

import static com.brivivia.android.ui.activity.MineJobsTest.behind;
import static com.brivivia.android.ui.activity.MineJobsTest.onScreen;
import static com.brivivia.android.ui.activity.MineJobsTest.readable;
import static com.brivivia.android.ui.activity.MineJobsTest.readsOnItsPicture;
import static com.brivivia.android.ui.activity.ShellJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.BindBankCardActivity;
import com.brivivia.android.ui.activity.IntegralDetailActivity;
import com.brivivia.android.ui.activity.IntegralMallListActivity;
import com.brivivia.android.ui.activity.MakeMoneyTaskListActivity;
import com.brivivia.android.ui.activity.MyTreasureRecordActivity;
import com.brivivia.android.ui.activity.SeizeTreasureDetailActivity;
import com.brivivia.android.ui.activity.SeizeTreasureEntranceActivity;
import com.brivivia.android.ui.activity.TrialTaskListActivity;
import com.brivivia.android.ui.activity.UserRankingActivity;
import com.brivivia.android.ui.activity.UserReturnTaskListActivity;
import com.brivivia.android.ui.activity.TrialTaskDetailActivity;
import com.brivivia.android.ui.adapter.TextRowAdapter;
import com.brivivia.android.ui.fragment.IntegralIncomeOrExpendListFragment;
import com.brivivia.android.ui.fragment.UserRankingListFragment;
import com.brivivia.android.ui.fragment.WithdrawCashesFragment;
import com.brivivia.android.ui2.individuation.IndividuationActivity;
import com.brivivia.android.ui2.individuation.adapter.IndividuationHeadFrameAdapter;
import com.brivivia.android.ui2.individuation.bean.IndividuationItemInfo;
import com.brivivia.android.ui2.medal.MedalDetailActivity;
import com.brivivia.android.ui2.medal.MedalWallActivity;
import com.brivivia.android.ui2.sign.SignCenterActivity;
import com.brivivia.android.ui2.taskcenter.NewTaskListAdapter;
import com.brivivia.android.ui2.taskcenter.TaskCenterActivity;
import com.brivivia.android.ui2.taskcenter.TaskCenterListFragment;
import com.brivivia.android.common.entity.UserRankingInfo;
import com.brivivia.sdk.common.entity.MedalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import app.activity.SignInApi;
import app.common.RemoteConfig;
import app.request.RequestBuilder;
import net.ApiResult;
import paging.PageResult;

/**
 * Rewards jobs against the stand-in server with the seed's user logged
 * in, each screen opened with the intent the navigator builds: what it lists, and the mistakes its
 * code checks for.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobsTest extends DemoLoggedIn {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The task centre shows the user's points, and the new-user and return task cards, from the recommended tasks. */
    @Test
    public void taskCentreShowsThePoints() throws Exception {
        TaskCenterActivity page = Robolectric.buildActivity(TaskCenterActivity.class,
                intent(TaskCenterActivity.class).putExtra("EXTRA_KEY_AUTO_SIGN_IN", false)).setup().get();
        waitFor(() -> "200".contentEquals(page.binding.myIntegralText.getText()));
        assertEquals(android.view.View.VISIBLE, page.binding.newUserTaskCard.getVisibility());
        assertEquals(android.view.View.VISIBLE, page.binding.returnTaskCard.getVisibility());
        // each entry, tapped as it shows, opens its screen; the tab shows its list
        Object[][] entries = {{R.id.layout_my_integral, IntegralDetailActivity.class}, {R.id.layout_entrance_trial, TrialTaskListActivity.class},
                {R.id.layout_entrance_seize_treasure, SeizeTreasureEntranceActivity.class}, {R.id.iv_new_user_task, MakeMoneyTaskListActivity.class},
                {R.id.iv_return_task, UserReturnTaskListActivity.class}};
        for (Object[] entry : entries) {
            onScreen(page.findViewById((int) entry[0])).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
        onScreen(page.findViewById(R.id.tv_tab_task_achievement)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.achievementFragment.isVisible() && !page.todayFragment.isVisible());
        waitFor(() -> page.achievementFragment.adapter != null && page.achievementFragment.adapter.getItemCount() == 2); // the seed's two achievements
    }

    /** A later page of tasks is added below the tasks shown, not in their place. */
    @Test
    public void aLaterPageOfTasksIsAddedBelowTheFirst() throws Exception {
        TaskCenterActivity page = Robolectric.buildActivity(TaskCenterActivity.class,
                intent(TaskCenterActivity.class).putExtra("EXTRA_KEY_AUTO_SIGN_IN", false)).setup().get();
        TaskCenterListFragment today = page.todayFragment;
        waitFor(() -> today.adapter != null && today.adapter.getItemCount() == 1
                && page.achievementFragment.adapter != null && page.achievementFragment.adapter.getItemCount() == 2);
        PageResult<com.brivivia.android.common.entity.MakeMoneyTaskInfo> more = new PageResult<>();
        more.setList(new java.util.ArrayList<>(page.achievementFragment.adapter.getItems())); // a second page of two tasks
        today.presenter.onPageResult(false, more);
        assertEquals(3, today.adapter.getItemCount());
    }

    /** Recreated (say, the phone turned) while the achievement tab shows, the task centre still shows a list: the daily one. */
    @Test
    public void aRecreatedTaskCentreStillShowsAList() throws Exception {
        org.robolectric.android.controller.ActivityController<TaskCenterActivity> controller = Robolectric.buildActivity(TaskCenterActivity.class,
                intent(TaskCenterActivity.class).putExtra("EXTRA_KEY_AUTO_SIGN_IN", false)).setup();
        onScreen(controller.get().findViewById(R.id.tv_tab_task_achievement)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TaskCenterActivity page = controller.recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.todayFragment.isVisible() && !page.achievementFragment.isVisible());
    }

    /** A task's 去完成 passes the tap to its row, which follows the task's jump (the sign-in task opens the sign centre). */
    @Test
    public void aTasksButtonFollowsItsJump() throws Exception {
        TaskCenterActivity page = Robolectric.buildActivity(TaskCenterActivity.class,
                intent(TaskCenterActivity.class).putExtra("EXTRA_KEY_AUTO_SIGN_IN", false)).setup().get();
        TaskCenterListFragment today = page.todayFragment;
        waitFor(() -> today.adapter != null && today.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        NewTaskListAdapter.ChildViewHolder row = (NewTaskListAdapter.ChildViewHolder) today.getRecyclerView().findViewHolderForAdapterPosition(0);
        assertEquals("去完成", row.mTvOperate.getText().toString());
        row.mTvOperate.performClick();
        assertEquals(SignCenterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A task done (today's sign-in) offers its points, paid once: the row then shows them claimed. */
    @Test
    public void aDoneTasksPointsArePaidOnce() throws Exception {
        SignInApi.fetchSignInStatus();
        TaskCenterActivity page = Robolectric.buildActivity(TaskCenterActivity.class,
                intent(TaskCenterActivity.class).putExtra("EXTRA_KEY_AUTO_SIGN_IN", false)).setup().get();
        TaskCenterListFragment today = page.todayFragment;
        waitFor(() -> today.adapter != null && today.adapter.getItemCount() > 0);
        NewTaskListAdapter.ChildViewHolder row = today.adapter.onCreateViewHolder(today.getRecyclerView(), 0);
        today.adapter.onBindViewHolder(row, 0);
        assertEquals("领取", row.mTvOperate.getText().toString());
        row.mTvOperate.performClick();
        waitFor(() -> UserSession.getUserInfo().getScore() == 220);
        today.adapter.onBindViewHolder(row, 0);
        assertEquals("已领取", row.mTvOperate.getText().toString());
        assertEquals("奖励已领取", app.api.IntegralExchange.buildGetActiveIntegralRequest("1001").getMessage());
    }

    /** A sign-in shows as income; withdrawing checks the number, the balance and the payee. */
    @Test
    public void pointsHistoryAndWithdrawChecks() throws Exception {
        SignInApi.fetchSignInStatus();
        // the withdraw tab is there when the server's config allows it
        RemoteConfig.parseConfig(new app.request.MultiRequestBuilder().addCmd(10608).execute().getResponseOf(10608).getData(), false);
        IntegralDetailActivity page = Robolectric.buildActivity(IntegralDetailActivity.class,
                intent(IntegralDetailActivity.class).putExtra("key_tab_index", 2)).setup().get();
        IntegralIncomeOrExpendListFragment income = (IntegralIncomeOrExpendListFragment) page.fragments.get(0);
        waitFor(() -> income.adapter != null && income.adapter.getItemCount() == 1);
        // the row shows the record's time (seconds) as a date
        androidx.recyclerview.widget.RecyclerView.Adapter rows = income.adapter;
        TextRowAdapter.Holder row = (TextRowAdapter.Holder) rows.createViewHolder(income.recyclerView, 0);
        rows.bindViewHolder(row, 0);
        assertTrue(row.desc.getText().toString().matches("20\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        WithdrawCashesFragment withdraw = (WithdrawCashesFragment) page.fragments.get(2);
        waitFor(() -> "当前可提现积分：210".contentEquals(withdraw.mTvIntegralNums.getText()));
        assertEquals("100积分可提现1元，当前积分可提现2.10元", withdraw.mTvWithdrawCashesTips.getText().toString());
        // no payee yet: its row, tapped as it shows, opens the payee form
        assertEquals("未绑定收款方式，点击绑定", onScreen(withdraw.mTvWithdrawCashesWay).getText().toString());
        onScreen(withdraw.mLayoutWithdrawCashesWay).performClick();
        assertEquals(BindBankCardActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        String[][] cases = {{"", "请输入提现积分"}, {"0", "请输入正整数的积分"}, {"999", "提现积分大于当前可提现积分"},
                {"100", "请先绑定收款方式"}};
        for (String[] c : cases) {
            withdraw.mEtNumber.setText(c[0]);
            onScreen(withdraw.mBtnSubmit).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // a number in range is quoted in yuan
        waitFor(() -> withdraw.mTvMoney.getText().toString().contains("1.00元"));
    }

    /** Binding a payee checks each field in turn once the banks are loaded. */
    @Test
    public void bindingAPayeeChecksEachField() throws Exception {
        BindBankCardActivity page = Robolectric.buildActivity(BindBankCardActivity.class,
                intent(BindBankCardActivity.class)).setup().get();
        waitFor(() -> page.bankList != null && page.bankList.size() > 1);
        View bind = page.findViewById(R.id.btn_bind);
        Runnable[] fill = {
                () -> page.selectedBank = page.bankList.get(0),
                () -> page.mEtName.setText("张三"),
                () -> page.mEtIdcard.setText("110101199001011234"),
                () -> page.mTvRegion.setText("北京 北京市"),
                () -> page.mEtCardNum.setText("6222020200001234567"),
                () -> page.mEtCardNum2.setText("6222020200001234567"),
                () -> page.mEtVerifyCode.setText("123456"),
        };
        String[] messages = {"请选择收款方式", "请填写姓名", "请填写身份证号", "请选择省市", "请填写银行卡号",
                "两次填写的银行卡号不一样", "请填写手机验证码", "请上传身份证照片"};
        for (int i = 0; i < messages.length; i++) {
            page.onViewClicked(bind);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (i < fill.length) {
                fill[i].run();
            }
        }
    }

    /** 绑定成功 closes the form while its code's countdown runs on, and the countdown ticks on without the page. */
    @Test
    public void aBoundPayeeClosesTheFormWhileItsCodeCountsDown() throws Exception {
        org.robolectric.android.controller.ActivityController<BindBankCardActivity> form = Robolectric.buildActivity(BindBankCardActivity.class,
                intent(BindBankCardActivity.class)).setup();
        BindBankCardActivity page = form.get();
        waitFor(() -> page.bankList != null && page.bankList.size() > 1);
        page.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> "59s".contentEquals(page.mTvGetCode.getText()));
        page.selectedBank = page.bankList.get(0);
        page.mEtName.setText("张三");
        page.mEtIdcard.setText("110101199001011234");
        page.mTvRegion.setText("北京北京市");
        page.mEtCardNum.setText("6222020200001234567");
        page.mEtCardNum2.setText("6222020200001234567");
        page.mEtVerifyCode.setText(server.smsCode("13800000000"));
        page.idCardImages = java.util.Arrays.asList("/img/front.png", "/img/back.png"); // as the upload page hands them back
        page.onViewClicked(page.findViewById(R.id.btn_bind));
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()) && page.isFinishing());
        form.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** The trial-play list shows the seed's trials, each with its game's name; a trial's detail lists its own steps. */
    @Test
    public void trialTasksAreListed() throws Exception {
        TrialTaskListActivity page = Robolectric.buildActivity(TrialTaskListActivity.class,
                intent(TrialTaskListActivity.class)).setup().get();
        waitFor(() -> page.adapter.getItemCount() == 2);
        TextRowAdapter.Holder row = (TextRowAdapter.Holder) ((androidx.recyclerview.widget.RecyclerView.Adapter) page.adapter).createViewHolder(page.recyclerView, 0);
        ((androidx.recyclerview.widget.RecyclerView.Adapter) page.adapter).bindViewHolder(row, 0);
        assertEquals("糖果消消乐园", row.title.getText().toString());
        TrialTaskDetailActivity detail = Robolectric.buildActivity(TrialTaskDetailActivity.class,
                intent(TrialTaskDetailActivity.class).putExtra("key_app_id", "101")).setup().get();
        waitFor(() -> detail.tvTasks.getText().toString().startsWith("创建角色  +20积分"));
    }

    /** A guest's points mall lists the goods and shows 未登录 where the points go. */
    @Test
    public void aGuestsPointsMallShowsNotLoggedIn() throws Exception {
        UserSession.logout();
        IntegralMallListActivity page = Robolectric.buildActivity(IntegralMallListActivity.class,
                intent(IntegralMallListActivity.class)).setup().get();
        waitFor(() -> page.adapter.getItemCount() == 3 && page.myIntegralsView != null && "未登录".contentEquals(page.myIntegralsView.getText()));
        onScreen(page.myIntegralsView);
    }

    /** A points mall whose first load failed shows the retry view; a tap loads the goods. */
    @Test
    public void aFailedPointsMallRetriesOnATap() throws Exception {
        String url = System.getProperty("server.url");
        System.setProperty("server.url", "http://127.0.0.1:1/?");
        IntegralMallListActivity page = Robolectric.buildActivity(IntegralMallListActivity.class,
                intent(IntegralMallListActivity.class)).setup().get();
        ui.view.ViewReplacer status = (ui.view.ViewReplacer) page.listHelper.statusHelper.provider;
        waitFor(() -> status.currentView.findViewById(R.id.status_retry_image) != null);
        System.setProperty("server.url", url);
        onScreen(status.currentView).performClick();
        waitFor(() -> page.adapter.getItemCount() == 3);
    }

    /** The treasures are listed; joining one needs a real-named user. */
    @Test
    public void treasuresAreListedAndJoiningNeedsRealName() throws Exception {
        SeizeTreasureEntranceActivity page = Robolectric.buildActivity(SeizeTreasureEntranceActivity.class,
                intent(SeizeTreasureEntranceActivity.class)).setup().get();
        waitFor(() -> page.adapter.getItemCount() == 2);
        page.onItemClick(0, page.adapter.getItem(0));
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
    }

    /** A real-named user's buy on a treasure's detail (its picture shown) shows the codes row, a finger high; the records' tabs too. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aTreasureBoughtShowsItsCodesAndRecords() throws Exception {
        UserSession.getUserInfo().setIsIdentityReg(1);
        SeizeTreasureDetailActivity page = Robolectric.buildActivity(SeizeTreasureDetailActivity.class,
                intent(SeizeTreasureDetailActivity.class).putExtra("intent_product_id", 1201).putExtra("intent_open_num_id", 1)).setup().get();
        waitFor(() -> page.info != null && page.mBanner.getDrawable() != null);
        onScreen(page.mBtBuyCode).performClick();
        waitFor(() -> page.mLlMyTreasure.isShown());
        assertTrue(onScreen(page.mLlMyTreasure).getHeight() >= 44);
        MyTreasureRecordActivity records = Robolectric.buildActivity(MyTreasureRecordActivity.class, intent(MyTreasureRecordActivity.class)).setup().get();
        assertTrue(onScreen(records.mSimpleViewPagerIndicator).getHeight() >= 44);
    }

    /**
     * The points tab ranks the users by points (the answer's first entry, the user's own place, is shown above them);
     * the week's spenders tab by what was paid this week (the user's 1元 in points just now).
     */
    @Test
    public void rankingListsTheOthers() throws Exception {
        assertTrue(new RequestBuilder(201).param("paytype", 39).param("money", 100).execute().isSuccess());
        UserRankingActivity page = Robolectric.buildActivity(UserRankingActivity.class,
                intent(UserRankingActivity.class).putExtra("KEY_TYPE", 2)).setup().get();
        UserRankingListFragment tab = (UserRankingListFragment) page.fragments.get(2);
        waitFor(() -> tab.adapter != null && tab.adapter.getItemCount() == 3);
        UserRankingInfo top = tab.adapter.getItem(0);
        assertEquals("player2 1 520", top.getUserName() + " " + top.getNo() + " " + top.getScore());
        assertEquals("3  demo 199", tab.userRankRow.title.getText() + " " + tab.userRankRow.extra.getText()); // the user's own place, above
        UserRankingListFragment week = (UserRankingListFragment) page.fragments.get(0);
        waitFor(() -> week.adapter != null && week.adapter.getItemCount() == 3);
        assertEquals("demo 1", week.adapter.getItem(0).getUserName() + " " + week.adapter.getItem(0).getScore());
    }

    /** The user wears a medal of the series and takes it off again. */
    @Test
    public void medalIsWornThenTakenOff() throws Exception {
        MedalInfo medal = new MedalInfo();
        medal.setId(1);
        MedalDetailActivity page = Robolectric.buildActivity(MedalDetailActivity.class, intent(MedalDetailActivity.class)
                .putExtra("KEY_USER_ID", UserSession.getUserInfo().getUserId()).putExtra("KEY_MEDAL_INFO", medal)).setup().get();
        waitFor(() -> page.binding.medalHView.getMedalAdapter().getItemCount() == 2);
        // the level strip's squares show a picture though the seed's icons are empty
        assertNotNull(((ImageView) onScreen(page.binding.medalHView.getChildAt(1))).getDrawable());
        // The words 立即佩戴 sit inside the area that takes the tap.
        assertEquals(page.binding.layoutWear, page.binding.tvWear.getParent());
        page.binding.layoutWear.performClick();
        waitFor(() -> "佩戴成功".equals(ShadowToast.getTextOfLatestToast()));
        page.lastClickTime = 0;
        page.binding.layoutWear.performClick();
        waitFor(() -> "取消佩戴".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Wear is tapped on medal 1, then on medal 2 while the first request still waits: each acts on its own medal and place. */
    @Test
    public void twoQuickWearTapsActEachOnTheirMedal() throws Exception {
        MedalInfo medal = new MedalInfo();
        medal.setId(1);
        MedalDetailActivity page = Robolectric.buildActivity(MedalDetailActivity.class, intent(MedalDetailActivity.class)
                .putExtra("KEY_USER_ID", UserSession.getUserInfo().getUserId()).putExtra("KEY_MEDAL_INFO", medal)).setup().get();
        waitFor(() -> page.binding.medalHView.getMedalAdapter().getItemCount() == 2);
        java.util.concurrent.Semaphore slowAnswer = new java.util.concurrent.Semaphore(0); // holds the worker, as a slow answer does
        page.presenter.obtainMessage().getTarget().post(slowAnswer::acquireUninterruptibly);
        page.binding.layoutWear.performClick(); // medal 1, shown first
        onScreen(page.binding.medalHView.getChildAt(1)).performClick();
        page.lastClickTime = 0;
        page.binding.layoutWear.performClick(); // medal 2, not got
        slowAnswer.release();
        waitFor(() -> "暂未获得该勋章".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, page.binding.medalHView.getMedalAdapter().getItem(0).getWearStatus());
        assertEquals(2, page.binding.medalHView.getMedalAdapter().getItem(1).getId());
    }

    /** The wall's 分享 and 查看全部勋章 and its tabs take a finger; a medal's detail shows its picture at 48dp and 立即佩戴 takes a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void medalPagesTapsAndPictureTakeTheirSize() throws Exception {
        MedalWallActivity wall = Robolectric.buildActivity(MedalWallActivity.class, intent(MedalWallActivity.class)
                .putExtra("KEY_USER_ID", UserSession.getUserInfo().getUserId())).setup().get();
        waitFor(() -> wall.binding.btnShare.hasOnClickListeners());
        assertTrue(onScreen(wall.binding.btnShare).getHeight() >= 44 && onScreen(wall.binding.layoutMedalCount).getHeight() >= 44);
        assertTrue(onScreen(wall.binding.indicator.getChildAt(1)).getHeight() >= 40); // 活动勋章
        waitFor(() -> wall.binding.tvNickName.length() > 0); // the white title and name read on what lies behind them
        assertTrue(readable(wall.titleView, behind(wall.titleView)) && readable(wall.binding.tvNickName, behind(wall.binding.tvNickName)));
        MedalInfo medal = new MedalInfo();
        medal.setId(1);
        MedalDetailActivity page = Robolectric.buildActivity(MedalDetailActivity.class, intent(MedalDetailActivity.class)
                .putExtra("KEY_USER_ID", UserSession.getUserInfo().getUserId()).putExtra("KEY_MEDAL_INFO", medal)).setup().get();
        assertTrue(onScreen(page.binding.ivMedalIcon).getWidth() >= 48 && onScreen(page.binding.layoutWear).getHeight() >= 44);
        waitFor(() -> page.binding.tvWear.length() > 0); // the white title and 立即佩戴 read on what lies behind them
        assertTrue(readable(page.titleView, behind(page.titleView)) && readable(page.binding.tvWear, behind(page.binding.tvWear)));
    }

    /** Personalisation lists the head frames and titles; one put on shows in use, and the server keeps it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void headFrameIsPutOnAndKept() throws Exception {
        IndividuationActivity page = Robolectric.buildActivity(IndividuationActivity.class, intent(IndividuationActivity.class)).setup().get();
        waitFor(() -> page.headFrameAdapter.getItemCount() == 2 && page.userTitleAdapter.getItemCount() == 1);
        android.widget.TextView use = onScreen(page.findViewById(R.id.btn_use)); // 立即使用 (white) takes a finger and reads on its picture
        assertTrue(use.getHeight() >= 44 && readsOnItsPicture(use, 4));
        IndividuationHeadFrameAdapter.AppViewHolder row = page.headFrameAdapter.onCreateViewHolder(page.findViewById(R.id.rv_head_frame), 0);
        page.headFrameAdapter.onBindViewHolder(row, 1);
        row.binding.btnUse.performClick();
        assertTrue(page.headFrameAdapter.getItem(1).isUsed());
        waitFor(() -> {
            ApiResult list = new RequestBuilder(13604, IndividuationItemInfo.class).page(13604, 1, 50, "").param("type", 2).execute();
            return list.isSuccess() && ((PageResult<IndividuationItemInfo>) list.getData()).getList().get(1).isUsed();
        });
    }

    /** The medal wall counts the user's medals got and shows them (a got medal not marked worn); 我的勋章 names them. */
    @Test
    public void medalWallShowsTheMedalsGot() throws Exception {
        MedalWallActivity page = Robolectric.buildActivity(MedalWallActivity.class, intent(MedalWallActivity.class)
                .putExtra("KEY_USER_ID", UserSession.getUserInfo().getUserId())).setup().get();
        waitFor(() -> "1".contentEquals(page.binding.tvMedalCount.getText()));
        assertEquals(View.VISIBLE, page.binding.medalView.getVisibility());
        com.brivivia.android.ui2.medal.MedalListFragment achievements = (com.brivivia.android.ui2.medal.MedalListFragment) page.fragments.get(0);
        waitFor(() -> achievements.adapter != null && achievements.adapter.getItemCount() == 2);
        TextRowAdapter.Holder got = ((TextRowAdapter<?>) achievements.adapter).onCreateViewHolder(achievements.recyclerView, 0);
        ((TextRowAdapter<?>) achievements.adapter).onBindViewHolder(got, 0);
        assertEquals(View.GONE, got.extra.getVisibility()); // got (status 1), not worn: no 佩戴中
        com.brivivia.android.ui2.medal.MyAllMedalsActivity mine = Robolectric.buildActivity(com.brivivia.android.ui2.medal.MyAllMedalsActivity.class,
                intent(com.brivivia.android.ui2.medal.MyAllMedalsActivity.class).putExtra("KEY_MEDAL_TOTAL", 1)).setup().get();
        com.brivivia.android.ui2.medal.MyAllMedalListFragment all = (com.brivivia.android.ui2.medal.MyAllMedalListFragment) mine.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> all.adapter != null && all.adapter.getItemCount() == 1);
        TextRowAdapter.Holder myFirstMedal = ((TextRowAdapter<?>) all.adapter).onCreateViewHolder(all.recyclerView, 0);
        ((TextRowAdapter<?>) all.adapter).onBindViewHolder(myFirstMedal, 0);
        assertEquals("签到达人", myFirstMedal.title.getText().toString());
    }
}
