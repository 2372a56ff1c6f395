/*
 * Shows a cancelable, centered dialog with a title, a message, a login button and an exit button.
 * The dialog is the view of a LoginStatusPresenter, which createPresenter builds with this dialog.
 * Tapping login opens the default page and locks the button in a logging-in state until the
 * presenter calls back. On success the dialog closes and shows a success toast. On failure it
 * closes, toasts the given message and opens the login screen.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brivivia.android.databinding.AppDialogCheckLoginBinding;

import app.base.PresenterDialog;
import app.common.AppManager;
import app.presenter.LoginStatusPresenter;
import app.price.ActivityUtils;
import app.util2.ActivityNavigator;
import log.Logger;
import toast.ToastUtils;

public class CheckLoginDialog extends PresenterDialog<LoginStatusPresenter> implements LoginStatusPresenter.LoginStatusView {

    /**
     * title fills tvAccount and message fills tvContent in onCreate.
     */
    public String title, message;
    /**
     * Null until onCreate inflates it; onLoginClick and the view setup both depend on it.
     */
    public AppDialogCheckLoginBinding binding;

    public CheckLoginDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onLoginSuccess() {
        Logger.log("handleSdkIntent", "--dialog 授权登录成功--");
        try {
            // The dismiss is guarded by a context check, and any exception is only logged, so the
            // toast below still shows.
            if (ActivityUtils.isContextValid(this)) {
                dismiss();
            }
        } catch (Exception e) {
            Logger.log("app", "CheckLoginDialog onLoginSuccess error" + e.getMessage());
        }
        ToastUtils.show("登录成功");
    }

    private void onLoginClick(View view) {
        AppManager.getInstance().openDefaultPage();
        // Disabling the button stops repeated taps from reopening the page; nothing in this class
        // enables it again.
        binding.btLogin.setEnabled(false);
        binding.btLogin.setText("正在登录中");
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onLoginFailed(String msg) {
        Logger.log("handleSdkIntent", "--dialog 授权登录失败--");
        try {
            if (ActivityUtils.isContextValid(this)) {
                dismiss();
            }
        } catch (Exception e) {
            Logger.log("app", "CheckLoginDialog onLoginFail error" + e.getMessage());
        }
        ToastUtils.show(msg);
        // After a failed login the user is sent to the login screen as well as being shown the
        // message.
        ActivityNavigator.openLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppDialogCheckLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Both dimensions wrap the content, so the dialog's size comes from the layout rather than
        // the screen.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        binding.tvAccount.setText(title);
        binding.tvContent.setText(message);
        binding.btLogin.setOnClickListener(this::onLoginClick);
        binding.tvExit.setOnClickListener(this::onCancelClick);
    }

    @Override
    public LoginStatusPresenter createPresenter() {
        return new LoginStatusPresenter(this);
    }
}
