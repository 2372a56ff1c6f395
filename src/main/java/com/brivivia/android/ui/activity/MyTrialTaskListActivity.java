/*
 * Lists the user's trial tasks and counts each task's remaining time down live. Every first-page
 * and further-page load restarts a single one-second CountDownTimer. On each tick the timer
 * decrements endTime on the items held by the adapter and asks for a partial refresh. The timer
 * cancels itself once every item is at zero, and onDestroy also cancels it. Tapping a row opens
 * that task's detail by app id.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.android.ui.adapter.MyTrialTaskListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.util2.ActivityNavigator;

import app.price.SdkUtils;

import request.AppListRequest;

import paging.PageResult;

public class MyTrialTaskListActivity extends BaseListActivity<AppListRequest<TrialTaskListInfo>, TrialTaskListInfo> {

    /**
     * Holds at most one running timer; replaced on each load and cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;

    public MyTrialTaskListAdapter taskListAdapter;

    @Override
    public void onDataLoaded(PageResult<TrialTaskListInfo> pageResult, boolean hasMore) {
        super.onDataLoaded(pageResult, hasMore);
        startCountDown();
    }

    public final void startCountDown() {
        // Cancelling the old timer first matters: two live timers would each subtract, making
        // times drop two per second.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        // 6,000,000 ms in 1,000 ms steps gives at most 6,000 ticks (100 minutes), so one timer run
        // lowers an endTime by at most about 6,000.
        this.countDownTimer = new CountDownTimer(6000000L, 1000L) {
            @Override
            public void onFinish() {
            }

            // Counts every task's remaining time down by one and stops once all have reached zero.
            @Override
            public void onTick(long millisUntilFinished) {
                boolean allAtZero = true;
                for (int i = 0; i < MyTrialTaskListActivity.this.taskListAdapter.getDataList().size(); i++) {
                    TrialTaskListInfo trialTaskListInfo = MyTrialTaskListActivity.this.taskListAdapter.getDataList().get(i);
                    // endTime drops by one per one-second tick and never goes below zero. allAtZero
                    // stays true only if every task was already at zero.
                    if (trialTaskListInfo.getEndTime() > 0) {
                        trialTaskListInfo.setEndTime(trialTaskListInfo.getEndTime() - 1);
                        MyTrialTaskListActivity.this.taskListAdapter.getDataList().set(i, trialTaskListInfo);
                        allAtZero = false;
                    }
                }
                // The range adds the header count so rows shifted by headers are covered. The
                // "updateView" payload reaches onBindViewHolder's payload list, so the adapter can
                // tell a tick from a full rebind.
                MyTrialTaskListActivity.this.taskListAdapter.notifyItemRangeChanged(0, MyTrialTaskListActivity.this.taskListAdapter.getItemCount() + MyTrialTaskListActivity.this.taskListAdapter.getHeaderCount(), "updateView");
                // Cancelling happens one tick after the last task reaches zero. For example,
                // endTime 1 drops to 0 on a tick that sets allAtZero false; the next tick finds
                // every item at zero and cancels. An empty list cancels on the first tick.
                if (allAtZero) {
                    MyTrialTaskListActivity.this.countDownTimer.cancel();
                }
            }
        };
        this.countDownTimer.start();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Uses recyclerView, which must already exist after super.onCreate. It applies the page
        // background and a 10 dp top margin.
        this.recyclerView.setBackgroundResource(R.color.ppx_view_bg);
        ((ViewGroup.MarginLayoutParams) this.recyclerView.getLayoutParams()).setMargins(0, SdkUtils.dpToPx(10.0f), 0, 0);
        setTitle2("我的试玩任务");
        new ProgressDialog(this).setCancelable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer read or notify the adapter after the activity is
        // destroyed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<TrialTaskListInfo> pageResult, boolean hasMore) {
        super.onMoreDataLoaded(pageResult, hasMore);
        // Newly appended items start counting too, because the restarted timer walks the whole
        // data list.
        startCountDown();
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<TrialTaskListInfo, ?> createAdapter() {
        // Kept in a field because the timer reads and changes this adapter's data list directly.
        this.taskListAdapter = new MyTrialTaskListAdapter();
        return this.taskListAdapter;
    }

    @Override
    public AppListRequest<TrialTaskListInfo> createPresenter() {
        return new AppListRequest<>(this, TrialTaskListInfo.class, 11126, false);
    }

    @Override
    public void onItemClick(int position, TrialTaskListInfo trialTaskListInfo) {
        // The app id is passed as text to open the trial task detail page.
        ActivityNavigator.openTrialTaskDetail(String.valueOf(trialTaskListInfo.getAppId()));
    }
}
