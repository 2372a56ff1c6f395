/*
 * Shows the warning tip from the SDK's global config as HTML in a message dialog. The app name is
 * substituted through replaceAppName before rendering.
 */
package app.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.price.AppResources;
import app.price.SdkUtils;

import com.brivivia.sdk.common.core.SdkGlobalConfig;

public class HtmlMessageDialog extends MessageDialog {
    public TextView messageView;

    public HtmlMessageDialog(Activity context) {
        super(context);
        setNegativeText("确定");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView = findViewById(AppResources.IdRes.tvMessage);
        // Any exception while reading the config chain or rendering is caught and printed, so the
        // dialog still shows with the layout's own text.
        try {
            String message = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getWarningTip();
            // An empty or null tip leaves the message view untouched.
            if (!TextUtils.isEmpty(message) ) {
                messageView.setText(Html.fromHtml(SdkUtils.replaceAppName(message)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createContentView() {
        return View.inflate(context, AppResources.LayoutRes.dialogHtmlMessage, null);
    }

}
