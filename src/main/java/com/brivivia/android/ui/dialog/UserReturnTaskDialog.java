/*
 * Shows a floating dialog announcing a completed return task, using the task description as the
 * title and counting down to the task's end time. onCreate binds the views, sizes the window to
 * 80% of the screen width, starts the countdown, blocks outside touches and applies a window
 * style. The confirm button opens the return-task list and closes the dialog. Every call to
 * dismiss stops the countdown if the timer view is bound.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.ui.widget.TimerTextView;

import app.util2.ActivityNavigator;

import app.ui.AppHelper;
import app.ui.WindowStyler;

import app.base.PresenterDialog;

/**
 * 账号回流任务达成弹框
 */

public class UserReturnTaskDialog extends PresenterDialog {
    @BindView(R.id.tv_timer)
    public TimerTextView mTvTimer;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    public String title;
    /**
     * Passed to the timer view when initView runs.
     */
    public long endTime;//结束时间

    public UserReturnTaskDialog(Activity activity, ReturnTaskInfo returnTaskInfo) {
        super(activity, R.style.FloatDialogTheme);
        this.activity = activity;
        // A null ReturnTaskInfo leaves title null and endTime 0, and the timer then starts with an
        // end time of 0.
        if (returnTaskInfo != null) {
            this.title = returnTaskInfo.getDesc();
            this.endTime = returnTaskInfo.getEndTime();
        }
    }

    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_user_return_task);
        ButterKnife.bind(this);
        // initView must follow bind because it writes to the bound title and timer views.
        initView();
        setCanceledOnTouchOutside(false);
        WindowStyler.getInstance().apply(this, true);
    }

    public final void initView() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = AppHelper.getScreenSize()[0];
        int screenHigh = AppHelper.getScreenSize()[1];
        lp.width = (int) (screenWidth * 0.8F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        mTvTitle.setText(title);
        //初始化倒计时
        mTvTimer.setEndTime(endTime);
        // The countdown started here is stopped only in dismiss.
        mTvTimer.startCountDown();
    }


    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Confirm opens the task list and then dismisses, which also stops the timer.
                ActivityNavigator.openUserReturnTaskList();
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // The superclass dismiss runs first. The null check covers a dismiss that happens before
        // onCreate has bound the timer.
        super.dismiss();
        if (mTvTimer != null) {
            //销毁定时器
            mTvTimer.stopCountDown();
        }
    }
}
