/*
 * Shows a full-width dialog pinned to the bottom of the screen that back presses and outside
 * touches cannot close. The one-argument constructor chains to the themed one and then binds the
 * three clickable views; the two-argument constructor alone leaves them unbound, so clicks are
 * handled only after bindViews. Confirming records that the licence was shown, the agree text
 * opens the licence page, and cancelling closes the app.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.sdk.R;

import app.common.AppManager;
import app.util2.ActivityNavigator;
import app.util2.SettingManager;
import config.ServerConfig;

public class UserAgreementDialog extends Dialog
        implements View.OnClickListener {
    public Activity activity;

    public TextView tvAgree;
    public TextView tvCancel;
    public Button btnSure;

    public UserAgreementDialog(Activity context) {
        this(context, R.style.PpxAppTheme_Dialog);
        bindViews();
    }

    public UserAgreementDialog(Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;

        // 处理窗口相关属性
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(com.quwan.android.R.layout.app_dialog_user_agreement);

        // Width comes from the activity's display metrics, so the dialog spans the full display
        // width in pixels.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        params.width = metrics.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    public final void bindViews() {
        tvAgree = findViewById(com.quwan.android.R.id.tv_agree);
        tvCancel = findViewById(com.quwan.android.R.id.tv_cancel);
        btnSure = findViewById(com.quwan.android.R.id.btn_sure);

        tvAgree.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == com.quwan.android.R.id.btn_sure) {
            SettingManager.getInstance().setLicenceShown(true);
            dismiss();
        } else if (viewId == com.quwan.android.R.id.tv_agree) {
            // Every "/?" is removed from the base URL before the page path is appended.
            String url = ServerConfig.getBaseUrl().replace("/?", "") + "/html/license.html";
            ActivityNavigator.openWebUrlNoTitle(url);
        } else if (viewId == com.quwan.android.R.id.tv_cancel) {
            // Dismissed before AppManager shuts down and the activity finishes, so the dialog's
            // window is not left on a finishing activity.
            dismiss();
            AppManager.getInstance().shutdown(false);
            activity.finish();
        }
    }

}
