/*
 * A message dialog that shows HTML notes in a WebView and works in one of two modes. The read-only
 * constructor builds a cancelable notice. Its negative button saves a do-not-remind flag for the
 * current user, and its positive button just closes. The purchase constructor builds a
 * non-cancelable agreement whose buttons do not close the dialog on their own. Its agree button
 * calls the listener and closes only when the checkbox is ticked, and otherwise shows a toast.
 * initViews sizes the window, loads the HTML and shows either the agree row or the note text,
 * depending on the mode.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.brivivia.android.databinding.AppDialogFleaMarketNoteBinding;

import app.ui.AppHelper;
import app.ui.dialog.MessageDialog;
import app.util2.AppPreferences;
import toast.ToastUtils;
import account.UserSession;

public class FleaMarketNoteDialog extends MessageDialog {
    public AppDialogFleaMarketNoteBinding binding;
    public FleaMarketListener listener;
    public String html;
    /**
     * True for the three-argument constructor and false for the listener one; initViews uses it to
     * pick the agree row or the note text.
     */
    public boolean isReadOnly;
    public String noteText;

    public FleaMarketNoteDialog(Context context, String html, String noteText) {
        super(context);
        isReadOnly = true;
        this.html = html;
        this.noteText = noteText;
        // The negative button stores the preference before closing; the positive button uses the
        // base dismissal.
        setNegativeButton("不再提醒", this::onRemindClick);
        setPositiveText("知道了");
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public FleaMarketNoteDialog(Context context, String html, String noteText, FleaMarketListener listener) {
        super(context);
        isReadOnly = false;
        this.html = html;
        this.listener = listener;
        this.noteText = noteText;
        setPositiveButton("同意购买", this::onAgreeClick);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Automatic dismissal is off, so onAgreeClick can keep the dialog open and show a toast
        // when the box is unticked.
        setDismissOnNegative(false);
        setDismissOnPositive(false);
    }

    private void onAgreeClick(View view) {
        // Only a ticked checkbox lets the purchase proceed.
        if (binding.cbAgree.isChecked()) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();

        } else {
            ToastUtils.show("购买前请阅读购买需知");
        }
    }

    private void onRemindClick(View view) {
        // Saves false under the current user id, so the setting applies to that user only.
        AppPreferences.getInstance().setShowFleaMarketDialog(UserSession.getUserId(), false);
        dismiss();
    }

    @Override
    public View createContentView() {
        binding = AppDialogFleaMarketNoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void initViews() {
        // 设置外层布局宽度为屏幕宽度的80%
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int[] screenSize = AppHelper.getScreenSize();
        // Example: a width of 1080 gives 864 pixels, after the float product is truncated to an
        // int.
        lp.width = (int) (screenSize[0] * 0.8f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        initWebView();
        if (!TextUtils.isEmpty(html)) {
            // Null or empty HTML leaves the WebView blank.
            binding.webView.loadData(html, "text/html; charset=UTF-8", null);
        }
        // Read-only mode hides the agree row and shows the note text; purchase mode does the
        // reverse.
        binding.layoutAgree.setVisibility(isReadOnly ? View.GONE : View.VISIBLE);
        binding.tvNote.setVisibility(isReadOnly ? View.VISIBLE : View.GONE);
        // An empty noteText leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(noteText)) {
            binding.tvNote.setText(noteText);
        }
    }

    public final void initWebView() {
        // 设置WebView属性，能够执行JavaScript脚本
        binding.webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        // Single-column layout fits the content to the narrow dialog width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public interface FleaMarketListener {
        void onConfirm();
    }
}
