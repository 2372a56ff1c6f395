/*
 * Finishes a draw on the LotteryActivity held by a LotteryResultTask: it shows the task's points,
 * rechecks whether another draw is affordable and, when there is tip text, shows it in an HTML
 * dialog.
 */
package com.brivivia.android.ui.activity;

import android.text.TextUtils;

import app.ui.dialog.TipDialog;

import com.brivivia.android.ui.widget.lottery.LotteryPanelView;

//转轮转动完成后更新用户积分
public class LotteryDrawCallback implements LotteryPanelView.DrawFinishCallback {

    public final LotteryResultTask task;

    public LotteryDrawCallback(LotteryResultTask task) {
        this.task = task;
    }

    @Override
    public void onDrawFinished(int tag) {
        task.activity.mTvScore.setText(String.valueOf(task.score));
        // Recomputes the enabled state from the activity's score and cost, so it uses the total
        // already stored by showDrawResult.
        task.activity.updateDrawState();
        // An empty or null tip shows no dialog.
        if (!TextUtils.isEmpty(task.tipText)) {
            TipDialog tipDialog = new TipDialog(task.activity, task.tipText);
            tipDialog.setHtml(true);
            tipDialog.show();
        }
    }
}
