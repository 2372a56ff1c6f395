/*
 * Asks the user to confirm leaving. Confirm closes the dialog and then logs the session out
 * through UserSession. Cancel and the close view only close it, and tapping outside closes it too.
 */
package app.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.base.AnimatedDialog;
import account.UserSession;
import app.price.AppResources;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 退出确认弹窗
 */
public class ExitConfirmDialog extends AnimatedDialog implements View.OnClickListener {

    public AlphaButton confirmButton;
    public AlphaButton cancelButton;
    public View closeView;

    /**
     * Uses the side panels' style by default: the screen, dimmed, with the panel's own card.
     */
    public ExitConfirmDialog(Activity context) {
        this(context, AppResources.StyleRes.panelDialog);
    }

    public ExitConfirmDialog(Activity context, int style) {
        super(context, style);
        // Outside taps cancel the dialog without logging out.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getLayoutRes() {
        return AppResources.LayoutRes.dialog_exit_confirm;
    }

    @Override
    public void onExpandedChanged(boolean isExpanded) {
        // Applied on every expand-state change, with the same panel background that
        // BaseMessageDialog uses.
        getPanel().setBackgroundResource(AppResources.DrawableIds.bg_dialog_panel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public final void initViews() {
        confirmButton = findViewById(AppResources.IdRes.btn_confirm);
        cancelButton = findViewById(AppResources.IdRes.btn_cancel);
        closeView = findViewById(AppResources.IdRes.view_close);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by resource id, so only these three views lead to any action.
        if (v.getId() == AppResources.IdRes.btn_confirm) {
            // Dismissal comes first, so the dialog is already closing when logout runs.
            dismiss();
            UserSession.getInstance().logout();
        } else if (v.getId() == AppResources.IdRes.btn_cancel) {
            dismiss();
        } else if (v.getId() == AppResources.IdRes.view_close) {
            dismiss();
        }
    }
}
