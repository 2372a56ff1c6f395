/*
 * Shows a non-cancelable floating dialog with a close button and a main image loaded from picUrl.
 * onCreate builds the views, sizes the window and applies WindowStyler, in that order. Tapping the
 * close button only dismisses. Tapping the image sends a logged-out user to the login screen. For
 * a logged-in user it fetches a gift for content on a background task, toasts any non-empty reply
 * and dismisses at once.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quwan.android.R;

import app.api.GiftLoader;
import app.popup.TaskRunner;
import app.price.ImageLoader;
import app.ui.AppHelper;
import app.ui.WindowStyler;
import app.util2.ActivityNavigator;
import toast.ToastUtils;
import account.UserSession;

public class ChannelGiftDialog extends Dialog implements View.OnClickListener {

    /**
     * Image address handed to ImageLoader; the default drawable is used as both placeholder and
     * error image.
     */
    public final String picUrl;
    /**
     * Passed unchanged to GiftLoader.fetchGiftWithRetry when a logged-in user taps the image.
     */
    public final String content;
    public ImageView closeButton;
    public ImageView mainImage;

    public ChannelGiftDialog(@NonNull Context context, String picUrl, String content) {
        super(context, R.style.FloatDialogTheme);
        this.picUrl = picUrl;
        this.content = content;
    }

    /**
     * Must run before any click arrives, because onClick compares the clicked id against
     * closeButton and mainImage and would fail on null views.
     */
    public final void initViews() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.app_dialog_channel_gift);
        closeButton = findViewById(com.brivivia.sdk.R.id.iv_close);
        mainImage = findViewById(R.id.iv_main);
        closeButton.setOnClickListener(this);
        mainImage.setOnClickListener(this);
        new ImageLoader().loadImage(mainImage, com.brivivia.sdk.R.drawable.ppx_img_default_image,
                com.brivivia.sdk.R.drawable.ppx_img_default_image, picUrl);
    }

    public final void setupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int screenWidth = AppHelper.getScreenSize()[0];
        // 宽度固定为宽度和高度中的小的一个值
        params.width = Math.min(AppHelper.getScreenSize()[1], screenWidth);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == closeButton.getId()) {
            dismiss();
        } else if (view.getId() == mainImage.getId()) {
            // A logged-out user gets a login prompt toast and the login screen, and the dialog
            // stays open so they can tap again after logging in.
            if(!UserSession.isLoggedIn()) {
                ToastUtils.show("请先登录");
                ActivityNavigator.openLogin();
            } else {
                // The fetch runs off the main thread, and its string result comes back to
                // onResult.
                TaskRunner.runInBackground(new TaskRunner.BackgroundJob<String>() {
                    @Override
                    public String call() {
                        return GiftLoader.fetchGiftWithRetry(content);
                    }
                }, new TaskRunner.ResultCallback<String>() {
                    @Override
                    public void onResult(String msg) {
                        // A null or empty reply shows nothing.
                        if(!TextUtils.isEmpty(msg)) {
                            ToastUtils.show(msg);
                        }
                    }
                });
                // Dismisses right after scheduling the job without waiting for its result.
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setCanceledOnTouchOutside(false);
        setupWindow();
        // Runs after setupWindow so the styler sees the final window size.
        WindowStyler.getInstance().apply(this, true);
    }
}
