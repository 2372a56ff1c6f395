/*
 * Shows a block of text in a message dialog, as plain text or HTML and with a chosen gravity.
 * setHtml and setGravity only change fields that onCreate reads, so they take effect only if
 * called before the dialog is first created.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.price.AppResources;

public class TextDialog extends BaseMessageDialog {

    public String text;
    public TextView textView;
    public int gravity = Gravity.LEFT;
    public boolean html;

    public TextDialog(Context context, String text) {
        super(context);
        this.text = text;
        setNegativeText("知道了");
    }

    @Override
    public View createContentView() {
        return View.inflate(context, AppResources.LayoutRes.dialogText, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textView = findViewById(AppResources.IdRes.tvMessage);
        if (!TextUtils.isEmpty(text)) {
            if (html) {
                textView.setText(Html.fromHtml(text));
            } else {
                textView.setText(text);
            }
        }
        // Gravity defaults to LEFT.
        textView.setGravity(gravity);
        // When the base dialog shows a title, the text's top padding is set to 0 and the other
        // sides are kept.
        if (isTitleVisible()) {
            textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    public void setHtml(boolean html) {
        this.html = html;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
