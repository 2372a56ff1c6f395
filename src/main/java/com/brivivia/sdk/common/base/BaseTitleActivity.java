/*
 * Swipe-back base activity with a top title bar. After the parent's onCreate it finds the
 * container, back icon, action button and title views by id and shows the back icon. The setters
 * change visibility, text and click listeners on those views and do nothing when a view is missing
 * from the layout. The title text's parent view is treated as the bar, and the visibility and
 * shadow helpers act on it. Both the back icon and the right-side action button click through
 * backClickListener into onBackClick.
 */
package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.swipeback.SwipeBackActivity;

import mvp.BasePresenter;

import app.price.AppResources;

/**
 * @Description: 带有顶部标题栏的基类
 */
public abstract class BaseTitleActivity<P extends BasePresenter> extends SwipeBackActivity<P> {

    public ViewGroup contentContainer;

    public AlphaImageView leftIcon;

    public AlphaButton actionButton;

    public TextView titleView;


    /**
     * One listener instance is shared by the back icon and the action button, so overriding
     * onBackClick changes both.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackClick();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    /**
     * 初始化标题栏
     */
    public final void initTitleBar() {
        contentContainer = findViewById(AppResources.Ids.container);
        leftIcon = findViewById(AppResources.Ids.backIcon);
        actionButton = findViewById(AppResources.Ids.actionButton);
        titleView = findViewById(AppResources.Ids.titleText);
        setBackVisible(true);
    }

    /**
     * 标题栏返回事件，可由子类覆写
     */
    public void onBackClick() {
        finish();
    }

    /**
     * 是否显示返回键
     */
    public void setBackVisible(boolean isVisible) {
        setBackButton(isVisible, 0);
    }

    /**
     * 初始化 返回按钮
     */
    public void setBackButton(boolean isVisible, int drawableRes) {
        if (leftIcon != null) {
            if (isVisible) {
                if (drawableRes != 0) {
                    leftIcon.setImageResource(drawableRes);
                }
                leftIcon.setVisibility(View.VISIBLE);
                leftIcon.setOnClickListener(backClickListener);
            } else {
                leftIcon.setVisibility(View.GONE);
            }
        }
    }

    public void setViewClickListener(int id, View.OnClickListener listener) {
        setViewAction(id, "", listener);
    }


    /**
     * 配置标题侧边法按钮
     */
    public void setViewAction(int id, String text, View.OnClickListener listener) {
        // The id is searched in the whole activity. Text is applied only to a TextView and only
        // when non-empty, so the "" from setViewClickListener keeps the current label.
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(listener);
            if (!TextUtils.isEmpty(text) && view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
    }

    /**
     * 标题栏右侧文本
     */
    public void setRightAction(boolean isBack, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (leftIcon != null) {
                leftIcon.setVisibility(View.GONE);
            }
            if (actionButton != null) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(text);
                actionButton.setOnClickListener(backClickListener);
            }
        } else {
            setBackButton(isBack, 0);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * setTitle2, setPageTitle and setTitleText all pass the title unchanged to setTitle.
     */
    public void setTitle2(String title) {
        setTitle(title);
    }

    public void setPageTitle(String title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /**
     * The bar that holds the title text, or null when the layout has none.
     */
    public View getTitleBar() {
        // Only the title text's direct parent is returned. If the layout nests the text deeper,
        // the helpers below act on that inner parent.
        return titleView != null ? (View) titleView.getParent() : null;
    }

    public void setTitleBarVisible(boolean visible) {
        View bar = getTitleBar();
        if (bar != null) {
            bar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows or hides the shadow line under the title bar.
     */
    public void setTitleBarShadow(boolean show) {
        View bar = getTitleBar();
        if (bar != null) {
            // Elevation is set in pixels as 2 dp times the screen density, for example 6 px at
            // density 3.0. Passing false sets it to 0.
            bar.setElevation(show ? 2 * getResources().getDisplayMetrics().density : 0);
        }
    }

    public void showTitleDivider(boolean show) {
        setTitleBarShadow(show);
    }
}
