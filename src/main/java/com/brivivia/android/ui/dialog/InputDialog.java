/*
 * A message dialog whose body is an input field configured from public fields: desc, content,
 * hint, inputType, lines and gravity. These must be set before the body is built, because
 * createContentView reads them only then. The positive button does not dismiss; it passes the
 * field's current text to the callback, which decides whether to close. onCreate then places the
 * cursor after any preset content.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;

import app.ui.dialog.MessageDialog;

/**
 * Asks for one line or a few lines of text. "确定" hands the text to the callback, which checks it
 * and dismisses the dialog itself; "取消" closes it unless setCancelEnabled(false).
 */
public class InputDialog extends MessageDialog {

    public interface InputCallback {
        void onInput(String content);
    }

    public EditText editText;
    public String desc;
    public String content;
    public String hint;
    public int inputType;
    public int lines;
    /**
     * Start-aligned and vertically centred unless setGravity is called.
     */
    public int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    public InputCallback callback;

    public InputDialog(Context context) {
        super(context);
        setNegativeText("取消");
        // Keeps the dialog open after 确定 so the callback can reject the text and leave it there
        // for editing.
        setDismissOnPositive(false);
        setPositiveButton("确定", v -> {
            // Without a callback, 确定 does nothing and the dialog stays open.
            if (callback != null) {
                callback.onInput(editText.getText().toString());
            }
        });
    }

    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.app_dialog_input, null);
        TextView descView = view.findViewById(R.id.tv_input_desc);
        // The desc view is made visible only when desc has text; otherwise it keeps the layout's
        // own visibility.
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
            descView.setVisibility(View.VISIBLE);
        }
        editText = view.findViewById(R.id.et_input);
        editText.setText(content);
        editText.setHint(hint);
        editText.setGravity(gravity);
        // An inputType of 0 keeps the layout's input type, and lines of 0 or less keep the
        // layout's line count.
        if (inputType != 0) {
            editText.setInputType(inputType);
        }
        if (lines > 0) {
            editText.setLines(lines);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on createContentView having set editText by now; content "abc" puts the cursor at
        // 3, after the last character.
        if (!TextUtils.isEmpty(content)) {
            editText.setSelection(content.length());
        }
    }

    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    /** Without cancel only "确定" is shown, so the text has to pass the callback's checks. */
    public void setCancelEnabled(boolean enabled) {
        setNegativeText(enabled ? "取消" : null);
        // Not cancelable also means the back key cannot close the dialog.
        setCancelable(enabled);
    }

    /**
     * Like the setters below, this only stores the value; once the body is built, changing it no
     * longer affects the shown field.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
