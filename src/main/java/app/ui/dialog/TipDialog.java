/*
 * A configurable text tip built on MessageDialog. Callers may set the text, HTML mode, text size,
 * gravity, bold and a replacement layout. All of these are stored in fields that createContentView
 * and onCreate read, so they apply only if set before the dialog is created.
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

public class TipDialog extends MessageDialog {

    public String text;
    public TextView textView;
    public int contentLayoutRes = -1;
    public int textSize = 0;
    public int gravity = Gravity.LEFT;
    public boolean html;
    public boolean bold;

    public TipDialog(Context context, String text) {
        super(context);
        this.text = text;
        setNegativeText("知道了");
    }

    @Override
    public View createContentView() {
        // A layout id of 0 or the default −1 selects dialogTip. A custom layout must still contain
        // tvMessage, because onCreate looks it up.
        return contentLayoutRes > 0 ? View.inflate(context, contentLayoutRes, null) : View.inflate(context, AppResources.LayoutRes.dialogTip, null);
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
        // A textSize of 0, the default, keeps the layout's size; positive values go to
        // setTextSize, which takes sp units.
        if (textSize > 0) {
            textView.setTextSize(textSize);
        }
        textView.setGravity(gravity);
        // Fake bold is always applied from the field, so false clears any bold the paint had.
        textView.getPaint().setFakeBoldText(bold);
    }

    public void setContentLayoutRes(int contentLayoutRes) {
        this.contentLayoutRes = contentLayoutRes;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHtml(boolean html) {
        this.html = html;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMessageBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * With true, only the negative button (the tip's own "知道了" unless set otherwise) is shown.
     */
    public void setSingleButton(boolean single) {
        // Passing false leaves positiveText as it is; it does not restore a label that was already
        // cleared.
        if (single) {
            positiveText = null;
        }
    }
}
