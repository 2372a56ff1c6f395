/*
 * Same flow as the confirm variant, but built on MessageDialog with a plain Button and the
 * dialogCopy layout. onCreate fills the copy text and message only when they are non-empty. Only a
 * non-empty copyText wires the button to copy and show a toast.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import toast.ToastUtils;
import app.price.ActivityUtils;
import app.price.AppResources;

/**
 * 复制
 */
public class CopyDialog extends MessageDialog {

    public String message;
    public String copyText;
    public TextView messageView;
    public Button copyButton;
    public TextView copyTextView;

    public CopyDialog(Context context, String copyText, String message) {
        super(context);
        this.copyText = copyText;
        this.message = message;
        setNegativeText("确定");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        copyTextView = findViewById(AppResources.IdRes.tvCopyText);
        copyButton = findViewById(AppResources.IdRes.btnCopy);
        messageView = findViewById(AppResources.IdRes.tvCopyMessage);
        if (!TextUtils.isEmpty(copyText)) {
            copyTextView.setText(copyText);
            // Without a copyText, no listener is set, so the button stays inert.
            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // copyText is read from the field when the button is tapped, not when the
                    // listener is created.
                    ActivityUtils.copyToClipboard(copyText);
                    ToastUtils.show("已复制");
                }
            });
        }

        // An empty or null message keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    @Override
    public View createContentView() {
        return View.inflate(context, AppResources.LayoutRes.dialogCopy, null);
    }
}
