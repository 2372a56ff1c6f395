/*
 * Builds a dialog-styled activity on a shared layout. onCreate reads the title, button texts,
 * listeners and custom view from fields and applies them to the views once, so subclasses must
 * fill those fields before that point. The window is made transparent, sized to a share of the
 * screen width and centred. Each button appears only when its text is set, and a click finishes
 * the activity unless that button's finish flag is cleared. If the SDK context is not initialized,
 * the activity closes at once.
 */
package com.brivivia.sdk.common.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.framework.base.BaseMvpActivity;

import mvp.BasePresenter;

import app.price.AppResources;
import app.price.SdkUtils;

import app.context.SdkContext;

public abstract class BaseDialogActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    public RelativeLayout rootLayout;
    public WindowManager.LayoutParams layoutParams;

    public TextView titleView;
    public Button negativeButton;
    public Button positiveButton;
    // 按钮栏
    public LinearLayout buttonBar;
    // 按钮栏与内容区的分隔线
    public View divider;

    public Context context;
    public String title;
    public float buttonTextSize;
    public String positiveText;
    public String negativeText;
    public View customView;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    /**
     * Both flags default to true, so a click closes the dialog and then runs the listener, unless
     * a subclass clears the flag.
     */
    public boolean finishOnNegative = true;
    public boolean finishOnPositive = true;
    /**
     * Applied only to the title text; the window itself is always centred.
     */
    public int gravity = Gravity.CENTER;


    @Override
    public int getLayoutId() {
        // No layout id is returned here because onCreate sets the content view directly with
        // setContentView.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!SdkContext.isInitialized()) {
            // super.onCreate still runs before finish, because the Activity lifecycle requires it
            // even for an activity that closes immediately.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        if (useFixedOrientation()) {
            // User state 1 locks portrait and any other value locks landscape; nothing is locked
            // when useFixedOrientation returns false.
            if (SdkContext.getUserState() == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        // Window features must be requested before content is set, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // setFinishOnTouchOutside exists only from API 11, so older devices skip it; where it is
        // set, touches outside the dialog do not close it.
        if (SdkUtils.getSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
            setFinishOnTouchOutside(false);
        }
        setContentView(AppResources.LayoutIds.layout_dialog_base);

        Window window = getWindow();
        layoutParams = window.getAttributes();

        // 设置对话框宽度
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Portrait screens get 80% of the width and others get 50%. A 1080x1920 screen gives 864
        // px; a 1920x1080 screen gives 960 px.
        if (screenWidth < screenHeight) {
            layoutParams.width = (int) (screenWidth * 0.8);
        } else {
            layoutParams.width = (int) (screenWidth * 0.5);
        }
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        rootLayout = findViewById(AppResources.ViewIds.dialog_root_layout);
        titleView = findViewById(AppResources.ViewIds.dialog_title_text);
        negativeButton = findViewById(AppResources.ViewIds.dialog_left_btn);
        positiveButton = findViewById(AppResources.ViewIds.dialog_right_btn);
        buttonBar = findViewById(AppResources.ViewIds.dialog_btn_layout);
        divider = findViewById(AppResources.ViewIds.dialog_divider);
        LinearLayout containerLayout = findViewById(AppResources.ViewIds.dialog_container_layout);

        // The view held in rootLayout is shown only for a non-empty title; otherwise it is set to
        // GONE and takes no space.
        if (!TextUtils.isEmpty(title)) {
            rootLayout.setVisibility(View.VISIBLE);
            titleView.setText(title);
            titleView.setGravity(gravity);
        } else {
            rootLayout.setVisibility(View.GONE);
        }
        // The default of 0 keeps the layout's text size; any value above 1 is applied to both
        // buttons in dp.
        if (buttonTextSize > 1) {
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
        }


        // A view from createCustomContent takes precedence over customView, and at most one of the
        // two is added to the container.
        View customContent = createCustomContent();
        if (customContent != null) {
            containerLayout.addView(customContent);
        } else if (customView != null) {
            containerLayout.addView(customView);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            buttonBar.setVisibility(View.VISIBLE);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
            if (TextUtils.isEmpty(negativeText)) {
                // 按钮栏与内容区的分隔线
                divider.setVisibility(View.GONE);
                // 只有单个按钮，修改下背景
                positiveButton.setBackgroundResource(AppResources.DrawableIds.dialog_single_btn_bg);
            }
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only schedules the close, so the listener below still runs while the
                    // activity is alive.
                    if (finishOnPositive) {
                        finish();
                    }
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                }
            });
        }
        // Either button text makes the bar visible; with both texts empty, the bar and both
        // buttons keep the visibility set in the layout.
        if (!TextUtils.isEmpty(negativeText)) {
            buttonBar.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finishOnNegative) {
                        finish();
                    }
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                }
            });
        }
    }

    public View createCustomContent() {
        return null;
    }

    /**
     * Only stores the title for onCreate to read and never calls Activity.setTitle, so calling it
     * after onCreate changes nothing on screen.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveText(String text) {
        this.positiveText = text;
    }

    /**
     * Sets the listener and the text together; the button is shown only if this happens before
     * onCreate reads them.
     */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveListener = listener;
        positiveText = text;
    }

    public void setCustomView(View view) {
        this.customView = view;
    }

    public boolean useFixedOrientation() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
    }
}
