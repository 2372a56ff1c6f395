/*
 * Shows a single drawable in a wrap-content window. Tapping the image opens the config's control
 * label as a URL in an untitled web page. The static current holds the shown instance from
 * onCreate until dismiss or detach from the window. When the config's control type is 2, the
 * dialog cannot be closed by the user: there is no close button, no outside-touch cancel, back is
 * ignored, and tapping the image does not dismiss it.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.base.PresenterDialog;
import app.popup.SdkNavigator;
import app.price.AppResources;

import com.brivivia.sdk.common.core.SdkGlobalConfig;

/**
 * 图片弹窗
 */
public class ImageDialog extends PresenterDialog implements View.OnClickListener {

    public Drawable image;
    public ImageView imageView, closeButton;

    /**
     * Static and shared: cleared by dismiss and onDetachedFromWindow, and overwritten when another
     * instance runs onCreate.
     */
    public static ImageDialog current;

    public ImageDialog(@NonNull Context context, Drawable drawable) {
        super(context, AppResources.StyleRes.imageDialogTheme);
        image = drawable;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        current = null;
    }

    public final void setupViews() {
        // The window is sized to wrap its content before the layout is set.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getContext().getResources().getDisplayMetrics();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        setContentView(AppResources.LayoutRes.dialogImage);

        imageView = findViewById(AppResources.IdRes.ivImage);
        closeButton = findViewById(AppResources.IdRes.ivClose);
        // 设置按键
        imageView.setImageDrawable(image);
        imageView.setOnClickListener(this);

        // The control type is read again at every check rather than stored, so a config change
        // between showing and a tap or back press takes effect.
        if (SdkGlobalConfig.getInstance().getControlType() == 2) {
            closeButton.setVisibility(View.GONE);
            setCanceledOnTouchOutside(false);
        } else  {
            setCanceledOnTouchOutside(true);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (SdkGlobalConfig.getInstance().getControlType() == 2) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == imageView ) {
            SdkNavigator.openWebUrlNoTitle(SdkGlobalConfig.getInstance().getControlLabel());
            // With control type 2, the dialog stays open after the URL is opened.
            if (SdkGlobalConfig.getInstance().getControlType() != 2) {
                dismiss();
            }
        } else if (v == closeButton) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        setupViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        current = null;
    }
}
