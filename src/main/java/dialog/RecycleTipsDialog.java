/*
 * Confirms the sale of an item by asking for an SMS code sent to the session's bound phone.
 * onCreate fills in the tip text, the masked phone and an optional sell tip, then sends the
 * countdown button and the frame's positive button to onClick. The countdown button asks an
 * SmsCountdownPresenter to send a code, and the presenter reports back through the tick, finish,
 * sent and error callbacks. The positive button passes the entered code to the confirm listener.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.member.SmsCountdownPresenter;
import app.ui.dialog.MessageDialog;

import com.brivivia.android.databinding.AppDialogRecycleTipsNPhoneCodeBinding;

import account.UserSession;

import toast.ToastUtils;

public class RecycleTipsDialog extends MessageDialog
        implements SmsCountdownPresenter.SmsCountdownView, View.OnClickListener {
    public String tipHtml;
    public CodeConfirmListener confirmListener;
    public AppDialogRecycleTipsNPhoneCodeBinding binding;
    public String maskedPhone;
    public String enteredCode;
    public SmsCountdownPresenter codeRequester;

    public String sellTip;

    public RecycleTipsDialog(Context context, String tipHtml, String sellTip) {
        super(context);
        this.tipHtml = tipHtml;
        this.sellTip = sellTip;
        setNegativeText("再想想");
        setPositiveText("卖出");
    }

    @Override
    public View createContentView() {
        binding = AppDialogRecycleTipsNPhoneCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(tipHtml)) {
            binding.tipsText.setText(Html.fromHtml(tipHtml));
        }

        maskedPhone = UserSession.getBindPhone();
        if (!TextUtils.isEmpty(maskedPhone)) {
            // The replacement keeps the first three and last four digits of an 11-digit run and
            // masks the middle: 13800001234 becomes 138****1234. A number that does not match the
            // pattern is shown as it is.
            maskedPhone = maskedPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            binding.phoneText.setText(String.format("绑定手机号：%s", maskedPhone));
        }

        if (!TextUtils.isEmpty(sellTip)) {
            binding.sellTipLayout.setVisibility(View.VISIBLE);
            binding.sellTipText.setText(Html.fromHtml(sellTip));
        } else {
            binding.sellTipLayout.setVisibility(View.GONE);
        }

        binding.countdownButton.setOnClickListener(this);
        // The frame's 卖出 is taken over: it checks the code and leaves the dialog open.
        positiveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // An empty code only shows a toast. When no listener is set, a non-empty code is read and
        // then goes nowhere.
        if (id == positiveButton.getId()) {
            enteredCode = binding.codeInput.getText().toString();
            if (TextUtils.isEmpty(enteredCode)) {
                ToastUtils.show("验证码不能为空哦");
                return;
            }
            if (confirmListener != null) {
                confirmListener.onConfirm(enteredCode);
            }
        } else if (v == binding.countdownButton) {
            // The presenter is created on the first tap and reused, so later taps go to the same
            // presenter.
            if (codeRequester == null) {
                codeRequester = new SmsCountdownPresenter(this);
            }
            codeRequester.verifyCode(
                    UserSession.getUserName(),
                    UserSession.getToken(),
                    UserSession.getBindPhone(),
                    8);
        }
    }

    @Override
    public void onCountdownTick(int secondsLeft) {
        // While ticks arrive, the button stays disabled and shows the seconds left, for example
        // 45s. onCountdownFinished enables it again.
        binding.countdownButton.setEnabled(false);
        binding.countdownButton.setText(secondsLeft + "s");
    }

    @Override
    public void onCountdownFinished() {
        binding.countdownButton.setEnabled(true);
        binding.countdownButton.setText("重新获取");
    }

    @Override
    public void onSmsSent() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onSmsError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    public void setConfirmListener(CodeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface CodeConfirmListener {
        void onConfirm(String code);
    }
}
