/*
 * Shows one game's trial task and lets the user sign up for it. The app id from the intent goes to
 * TrialTaskPresenter, and onCreate binds three text views and the signup button before starting
 * loadTrialTask. Results come back through onTrialTaskLoaded (game name and progress) and
 * onTrialDetail (task lines, and whether the user has already applied). Loading callbacks show the
 * shared ProgressDialogManager dialog and result or failure callbacks dismiss it; a successful
 * signup disables the button and loads the task again.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import app.model.TrialTaskDetail;
import app.presenter.TrialTaskPresenter;
import app.util2.ProgressDialogManager;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;

/**
 * 试玩任务 (extra key_app_id): the game's trial tasks and places left (cmd 11124), and
 * signing up to play it (cmd 11125).
 */
public class TrialTaskDetailActivity extends BaseTitleActivity<TrialTaskPresenter> implements TrialTaskPresenter.TrialTaskView {

    public int appId;
    public TextView tvGame;
    public TextView tvProgress;
    public TextView tvTasks;

    @Override
    public void getIntentData() {
        String id = getIntent().getStringExtra("key_app_id");
        // A missing or empty extra gives 0; a non-numeric one makes parseInt throw.
        appId = TextUtils.isEmpty(id) ? 0 : Integer.parseInt(id);
    }

    @Override
    public TrialTaskPresenter createPresenter() {
        return new TrialTaskPresenter(this, appId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_trial_task_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("试玩任务");
        tvGame = findViewById(R.id.tv_trial_game);
        tvProgress = findViewById(R.id.tv_trial_progress);
        tvTasks = findViewById(R.id.tv_trial_tasks);
        // The signup tap goes through requestIntegral with the same app id the presenter was built
        // with.
        findViewById(R.id.btn_trial_signup).setOnClickListener(v -> presenter.requestIntegral(appId));
        presenter.loadTrialTask();
    }

    @Override
    public void showLoading() {
        ProgressDialogManager.getInstance().show("加载中...");
    }

    @Override
    public void onTrialTaskLoaded(AppInfo appInfo, long activeTime, String appVersionName, int appVersionCode, int progress) {
        ProgressDialogManager.getInstance().dismiss();
        if (appInfo != null) {
            tvGame.setText(appInfo.getAppName());
        }
        // A negative progress means places are unlimited; otherwise a value such as 40 shows
        // 已报名40%.
        tvProgress.setText(progress < 0 ? "名额不限" : "已报名" + progress + "%");
    }

    @Override
    public void onTrialDetail(TrialTaskDetail trialTaskDetail) {
        StringBuilder text = new StringBuilder();
        if (trialTaskDetail.getItems() != null) {
            // Adds one line per task: its title, two spaces, then its bonus text. A null item list
            // leaves the text empty.
            for (MakeMoneyTaskInfo item : trialTaskDetail.getItems()) {
                text.append(item.getTitle()).append("  ").append(item.getBonusDesc()).append('\n');
            }
        }
        tvTasks.setText(text);
        // Only an applied detail changes the button; a detail that is not applied leaves the
        // button as it was.
        if (trialTaskDetail.isApplied()) {
            ((TextView) findViewById(R.id.btn_trial_signup)).setText("已报名");
            findViewById(R.id.btn_trial_signup).setEnabled(false);
        }
    }

    @Override
    public void onRequestFailed() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("加载失败，请稍后重试");
    }

    @Override
    public void onSubmitStart() {
        ProgressDialogManager.getInstance().show("正在报名...");
    }

    @Override
    public void onSignupSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("报名成功");
        ((TextView) findViewById(R.id.btn_trial_signup)).setText("已报名");
        findViewById(R.id.btn_trial_signup).setEnabled(false);
        // Loading again refreshes the progress and the task lines after the signup.
        presenter.loadTrialTask();
    }

    @Override
    public void onSignupFailed(String message) {
        ProgressDialogManager.getInstance().dismiss();
        showToast(message);
    }

    @Override
    public void onIntegralLoaded() {
        // Shows the signup dialog, which the success and failure callbacks later dismiss.
        ProgressDialogManager.getInstance().show("正在报名...");
    }

    @Override
    public void onIntegralFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onActiveTask(long coins, String coinUnit, MakeMoneyTaskInfo makeMoneyTaskInfo, int completeCount) {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void showProgress() {
        ProgressDialogManager.getInstance().show("加载中...");
    }

    @Override
    public void onTaskAvailable() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onTaskUnavailable() {
        ProgressDialogManager.getInstance().dismiss();
    }
}
