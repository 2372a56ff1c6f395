/*
 * Shows a trial-task dialog whose window is 80% of the screen width and as tall as its content,
 * and dismisses it when the confirm button is tapped.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

import app.ui.AppHelper;

import app.base.PresenterDialog;

public class TrialTaskDialog extends PresenterDialog {
    public TrialTaskDialog(Activity activity) {
        super(activity, R.style.PpxAppTheme_Dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the views to bind exist.
        setContentView(R.layout.app_dialog_trial_task);
        ButterKnife.bind(this);
        adjustDialogWidth();
    }

    /**
     * Worked example: on a 1080-pixel-wide screen, lp.width becomes (int)(1080 * 0.8) = 864, and
     * the height wraps the content.
     */
    public final void adjustDialogWidth() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = AppHelper.getScreenSize()[0];
        int screenHigh = AppHelper.getScreenSize()[1];
        lp.width = (int) (screenWidth * 0.8F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Only the confirm id is handled; any other id falls through the switch and nothing
        // happens.
        switch (view.getId()) {
            case R.id.btn_confirm:
                dismiss();
                break;
        }
    }
}
