/*
 * Shows a full-width bottom sheet with a report entry and a cancel button. The constructor sizes
 * the window and pins it to the bottom. onCreate then wires clicks through ButterKnife, and the
 * generated binding routes both clicks to onViewClicked. A report tap opens the service question
 * page and closes the sheet; a cancel tap only closes it.
 */
package com.brivivia.android.ui2.complaint;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

import app.util2.ActivityNavigator;

/**
 * 玩家举报入口
 */
public class ComplaintMenuDialog extends Dialog {

    public ComplaintMenuDialog(Activity act) {
        super(act, R.style.PpxAppTheme_Dialog);
        setCanceledOnTouchOutside(true);
        // The layout is set in the constructor so its views already exist when onCreate binds
        // them.
        setContentView(R.layout.app_dialog_complaint_menu);

        // 宽度适应屏幕并靠底部显示
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // On a display 1080 pixels wide the dialog is 1080 pixels wide, and its height follows its
        // content.
        lp.width = dm.widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({
            R.id.ll_complaint, R.id.tv_cancel
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_complaint:
                ActivityNavigator.openServiceQuestions(8, "举报投诉");
                // The sheet is closed once the question page has been requested.
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

}
