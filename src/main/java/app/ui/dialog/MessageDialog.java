/*
 * Builds a titled dialog on PresenterDialog with a content area and up to two buttons, and sizes
 * its own window. Settings are stored through the setters and read once by onCreate. onCreate
 * picks the layout, sets the window width from the screen shape, and then configures the title,
 * content and buttons. Button listeners and dismiss flags are read at click time, but other
 * settings must be in place before onCreate. setSize can change the size only after onCreate, once
 * layoutParams exists.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.PresenterDialog;
import mvp.BasePresenter;
import app.price.AppResources;

/**
 * 带标题、按钮的弹窗
 */
public class MessageDialog<P extends BasePresenter> extends PresenterDialog<P> {

    public Context context;
    public RelativeLayout titleLayout;
    public LinearLayout buttonLayout;
    public Button positiveButton;
    public Button negativeButton;
    public TextView titleView;
    /**
     * Values above 0 replace dialog_message. The replacement layout must contain the same ids,
     * since the lookups below are used without null checks.
     */
    public int layoutRes = -1;
    public int titleGravity = Gravity.CENTER;
    /**
     * 0 keeps the layout's title color; any other value is applied as the text color.
     */
    public int titleColor = 0;
    public boolean useTitleBackground = false;
    /**
     * Null until onCreate, where it is set to the window's attributes.
     */
    public WindowManager.LayoutParams layoutParams;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    public boolean dismissOnPositive = true;
    public boolean dismissOnNegative = true;
    public View divider;
    public String titleText;
    public String positiveText;
    public String negativeText;
    /**
     * Values of 1 or less, including the default 0, keep the layout's size; larger values are
     * applied in dip to both buttons.
     */
    public float buttonTextSize;
    public int buttonTextColor = 0;
    public boolean customButtonColor = true;
    public View customView;

    public MessageDialog(Context context) {
        super(context, AppResources.StyleRes.CommonDialog);
        this.context = context;
    }

    /**
     * 创建内容的布局，由子类提供
     */
    public View createContentView() {
        throw null;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setTitle(String title) {
        this.titleText = title;
    }

    /**
     * 点击取消后，自动dismiss
     *
     * @param dismissOnNegative
     */
    public void setDismissOnNegative(boolean dismissOnNegative) {
        this.dismissOnNegative = dismissOnNegative;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    /**
     * 点击确定后，自动dismiss
     *
     * @param dismissOnPositive
     */
    public void setDismissOnPositive(boolean dismissOnPositive) {
        this.dismissOnPositive = dismissOnPositive;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeButton(String negativeText,
                                  final View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        this.negativeText = negativeText;
    }

    public void setPositiveButton(String positiveText,
                                  View.OnClickListener positiveListener) {
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
    }


    /**
     * Both arguments are fractions of the full screen: on a 1080×1920 screen, setSize(0.9, 0.5)
     * gives 972×960 px. Before onCreate, layoutParams is null and the call does nothing.
     */
    public void setSize(double widthP, double heightP) {

        if (layoutParams != null) {
            DisplayMetrics dm = new DisplayMetrics();
            dm = context.getApplicationContext().getResources().getDisplayMetrics();
            int w = dm.widthPixels;
            int h = dm.heightPixels;

            layoutParams.width = (int) (w * widthP);
            layoutParams.height = (int) (h * heightP);
            getWindow().setAttributes(layoutParams);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        if (layoutRes > 0) { // 自定义布局
            setContentView(layoutRes);
        } else {
            setContentView(AppResources.LayoutRes.dialog_message);
        }
        Window window = getWindow();
        layoutParams = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Portrait uses 80% of the screen width and landscape uses 50%. A 1080 px wide portrait
        // screen gives 864 px, and a 2340 px wide landscape screen gives 1170 px. A square screen
        // counts as landscape.
        if (width < height) {
            // 竖屏
            layoutParams.width = (int) (width * 0.8);
        } else {
            // 横屏
            layoutParams.width = (int) (width * 0.5);
        }
        // Height follows the content; a later setSize replaces both width and height.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        titleLayout = findViewById(AppResources.IdRes.layout_title);
        titleView = findViewById(AppResources.IdRes.tv_title);
        positiveButton = findViewById(AppResources.IdRes.btn_confirm);
        negativeButton = findViewById(AppResources.IdRes.btn_cancel);
        buttonLayout = findViewById(AppResources.IdRes.layout_buttons);
        divider = findViewById(AppResources.IdRes.view_divider);

        LinearLayout contentView = findViewById(AppResources.IdRes.layout_content);

        // A null or empty title hides the bar; the title color and background apply only when a
        // title is shown.
        if (!TextUtils.isEmpty(titleText)) {
            titleLayout.setVisibility(View.VISIBLE);

            titleView.setText(titleText);
            titleView.setGravity(titleGravity);
            if (titleColor != 0) {
                titleView.setTextColor(titleColor);
            }

            if (useTitleBackground) {
                titleLayout.setBackgroundResource(AppResources.DrawableIds.bg_dialog_title);
            }

        } else {
            titleLayout.setVisibility(View.GONE);
        }

        // 按钮字体样式
        if (buttonTextSize > 1.0f) {
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
        }

        View contentViewLayout = createContentView();
        // A view from createContentView takes precedence; customView is used only when it returns
        // null.
        if (contentViewLayout != null) {
            contentView.addView(contentViewLayout);
        } else if (customView != null) {
            contentView.addView(customView);
        }

        // A button appears only when its text is non-empty. With both texts empty, the button row
        // keeps the layout's own visibility.
        if (!TextUtils.isEmpty(negativeText)) {
            // 取消按钮
            buttonLayout.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);

            if (!customButtonColor) {
                negativeButton.setTextColor(buttonTextColor);
            }

            // On a lone negative button, the single-button color replaces any color set through
            // setButtonTextColor.
            if (TextUtils.isEmpty(positiveText)) { // 如果只有一个按钮
                divider.setVisibility(View.GONE);

                negativeButton.setTextColor(context.getResources().getColor(AppResources.ColorRes.single_button_text));
                negativeButton.setBackgroundResource(AppResources.DrawableIds.bg_single_button);
            }

            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss runs first, then the listener; turning the flag off leaves closing
                    // to the listener.
                    if (dismissOnNegative) {
                        dismiss();
                    }
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(positiveText)) {
            // 确定按钮
            buttonLayout.setVisibility(View.VISIBLE);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);

            // A lone positive button gets the single-button background and color, as a lone
            // negative one does: the layout's dark text would not read on that dark background.
            if (TextUtils.isEmpty(negativeText)) { // 如果只有一个按钮
                divider.setVisibility(View.GONE);
                positiveButton.setTextColor(context.getResources().getColor(AppResources.ColorRes.single_button_text));
                positiveButton.setBackgroundResource(AppResources.DrawableIds.bg_single_button);
            }

            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissOnPositive) {
                        dismiss();
                    }
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                }
            });
        }


    }

    /**
     * 设置取消按钮文本颜色
     *
     * @param colorRes 颜色值
     */
    public void setButtonTextColor(int colorRes) {
        // Only the negative button reads this color, and only when it is not the lone button.
        this.buttonTextColor = colorRes;
        customButtonColor = false;
    }
}
