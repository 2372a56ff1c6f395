/*
 * Shows a dialog whose content comes from a view binding, sized to three quarters of the screen
 * width with wrapped height; its close button dismisses it.
 */
package app.ralnorio;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivivia.android.databinding.AppDialogRalnoRioPaySuccessBinding;
import com.brivivia.sdk.R;

/**
 * 支付成功弹窗
 */
public class PaySuccessDialog extends Dialog {

    public AppDialogRalnoRioPaySuccessBinding binding;

    public PaySuccessDialog(@NonNull Activity context) {
        super(context, R.style.PpxAppTheme_Dialog);
        binding = AppDialogRalnoRioPaySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // With a widthPixels of 1080 the dialog is 810 pixels wide; the cast drops any fraction.
        localLayoutParams.width = (int) (metrics.widthPixels * 0.75f);
        localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(localLayoutParams);
        initViews();
    }

    public final void initViews() {
        binding.btnClose.setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
