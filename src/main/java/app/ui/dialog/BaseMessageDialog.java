/*
 * Builds a generic dialog on AnimatedDialog with an optional title, a content area and up to two
 * buttons. Callers or subclasses first store settings through the setters, and onCreate then reads
 * them once to configure the views from dialog_base_message. Content comes from createContentView
 * when a subclass returns a view, and otherwise from setCustomView. Button listeners and the
 * dismiss flags are read at click time. Title, texts and sizes take effect only if they are set
 * before onCreate.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.AnimatedDialog;
import mvp.BasePresenter;
import app.price.AppResources;

/**
 * 通用的MsgDialog
 */
public class BaseMessageDialog<P extends BasePresenter> extends AnimatedDialog<P> {
    public Context context;
    public LinearLayout dialogLayout;
    public RelativeLayout titleLayout;             // 标题父布局
    public LinearLayout buttonLayout;              // 按钮父布局
    public Button positiveButton;                   // 确定按钮
    public Button negativeButton;                   // 取消按钮
    public TextView titleView;                     // 标题
    public int titleGravity = Gravity.CENTER;      // 标题居中显示
    public View.OnClickListener positiveListener;  // 确定按钮点击事件
    public View.OnClickListener negativeListener;  // 取消按钮点击事件
    public boolean dismissOnPositive = true;       // 点击确定按钮后dismiss
    public boolean dismissOnNegative = true;       // 点击取消按钮后dismiss
    public View divider;                           // 分割线
    public String title;                           // 弹窗标题
    public String positiveText;                    // 确定按钮文本
    public String negativeText;                    // 取消按钮文本
    /**
     * Values of 1 or less, including the default 0, keep the layout's own size; larger values are
     * applied in dip to both buttons.
     */
    public float buttonTextSize;                   // 按钮字体大小
    public int buttonTextColor = 0;                // 按钮字体颜色
    /**
     * Cleared by setButtonTextColor; only the negative button ever reads buttonTextColor.
     */
    public boolean customButtonColor = true;       // 为true时使用默认按钮字体颜色
    public View customView;                        // 自定义内容布局

    public BaseMessageDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 创建内容的布局
     *
     * @return
     */
    public View createContentView() {
        // Returning null lets a view passed to setCustomView fill the content area instead.
        return null;
    }

    public View getContentLayout() {
        // Null until onCreate has looked up layout_dialog.
        return dialogLayout;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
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

    /**
     * 设置取消按钮
     *
     * @param negativeText     取消按钮文本
     * @param negativeListener 点击事件
     */
    public void setNegativeButton(String negativeText, final View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        this.negativeText = negativeText;
    }

    /**
     * 设置确定按钮
     *
     * @param positiveText     确定按钮文本
     * @param positiveListener 点击事件
     */
    public void setPositiveButton(String positiveText, View.OnClickListener positiveListener) {
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * This method is private, so a subclass method with the same name does not replace it.
     * Subclasses needing their own views call theirs after super.onCreate, once this has run.
     */
    private void initViews() {
        dialogLayout = findViewById(AppResources.IdRes.layout_dialog);
        titleLayout = findViewById(AppResources.IdRes.layout_title);
        titleView = findViewById(AppResources.IdRes.tv_title);
        positiveButton = findViewById(AppResources.IdRes.btn_confirm);
        negativeButton = findViewById(AppResources.IdRes.btn_cancel);
        buttonLayout = findViewById(AppResources.IdRes.layout_buttons);
        divider = findViewById(AppResources.IdRes.view_divider);

        LinearLayout contentView = findViewById(AppResources.IdRes.layout_content);

        // A null or empty title hides the whole title bar.
        if (!TextUtils.isEmpty(title)) {
            // 显示标题
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(title);
            titleView.setGravity(titleGravity);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        // 按钮字体样式
        if (buttonTextSize > 1.0f) {
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
        }

        View contentViewLayout = createContentView();
        if (contentViewLayout != null) {
            // A subclass view wins; customView is added only when createContentView returns null,
            // and never both.
            contentView.addView(contentViewLayout);
        } else if (customView != null) {
            contentView.addView(customView);
        }

        // Each button is shown only when its text is non-empty. With both texts empty, the button
        // row keeps the layout's own visibility and no click listener is set.
        if (!TextUtils.isEmpty(negativeText)) {
            // 取消按钮
            buttonLayout.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);

            // 自定义按钮文本颜色
            if (!customButtonColor) {
                negativeButton.setTextColor(buttonTextColor);
            }

            // 如果只有一个按钮
            if (TextUtils.isEmpty(positiveText)) {
                // Lone negative button: for example, negative text "取消" with no positive text
                // hides the divider and switches to the single-button background and color. That
                // color overwrites any color set through setButtonTextColor.
                divider.setVisibility(View.GONE);
                negativeButton.setTextColor(context.getResources().getColor(AppResources.ColorRes.single_button_text));
                negativeButton.setBackgroundResource(AppResources.DrawableIds.bg_single_button);
            }

            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal happens before the listener runs, so the listener still fires on a
                    // closing dialog. With the flag off, only the listener decides whether to
                    // close.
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

            // 如果只有一个按钮
            if (TextUtils.isEmpty(negativeText)) {
                // Same single-button styling for the positive side; buttonTextColor is never
                // applied to this button.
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

    @Override
    public void onExpandedChanged(boolean isExpanded) {
        // Resets the panel background on every change, whether expanding or collapsing.
        getPanel().setBackgroundResource(AppResources.DrawableIds.bg_dialog_panel);
    }

    /**
     * 设置取消按钮文本颜色
     *
     * @param colorRes 颜色值
     */
    public void setButtonTextColor(int colorRes) {
        this.buttonTextColor = colorRes;
        customButtonColor = false;
    }

    /**
     * 弹窗的标题是否显示
     *
     * @return
     */
    public boolean isTitleVisible() {
        // Returns false before onCreate, since the views are only looked up there.
        return titleLayout != null && titleView != null && titleLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public int getLayoutRes() {
        return AppResources.LayoutRes.dialog_base_message;
    }
}
