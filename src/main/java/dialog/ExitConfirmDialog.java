/*
 * Shows a confirm dialog whose content is inflated in onCreate from the stored message, and
 * reports the user's choice through the Callback. Confirm runs the guide's jump, if there is one,
 * and then onJump; close calls onExit. Both buttons dismiss the dialog first.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.brivivia.android.databinding.AppDialogInterceptRegisterGuideExitBinding;
import com.brivivia.sdk.common.entity.JumpInfo;

import app.util2.ActivityNavigator;

/**
 * Asks before the user leaves the register guide: the button follows the guide's jump and the
 * page stays, the close icon leaves the page.
 */
public class ExitConfirmDialog extends Dialog {

    /** The page that asked. */
    public interface Callback {
        void onExit();

        void onJump();
    }

    public final String message;
    public final JumpInfo jumpInfo;
    public final Callback callback;

    public ExitConfirmDialog(Activity activity, String message, JumpInfo jumpInfo, Callback callback) {
        super(activity);
        this.message = message;
        this.jumpInfo = jumpInfo;
        this.callback = callback;
    }

    public static void show(String message, JumpInfo jumpInfo, Activity activity) {
        // The activity itself must implement Callback; if it does not, this cast throws
        // ClassCastException before the dialog is shown.
        new ExitConfirmDialog(activity, message, jumpInfo, (Callback) activity).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogInterceptRegisterGuideExitBinding binding = AppDialogInterceptRegisterGuideExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvContent.setText(message);
        binding.btnConfirm.setOnClickListener(v -> {
            dismiss();
            // A null jumpInfo skips navigation but still calls onJump, so the page's handling runs
            // either way.
            if (jumpInfo != null) {
                ActivityNavigator.handleJump(jumpInfo);
            }
            callback.onJump();
        });
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
            callback.onExit();
        });
    }
}
