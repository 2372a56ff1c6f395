/*
 * Side-panel base activity that, once the parent's onCreate has run, looks up the title-bar views
 * by id and offers small setters for the title, back icon, version text and clickable views. Every
 * setter checks its view for null first, so if the layout lacks one of the ids, that call does
 * nothing. Back clicks go through one shared listener to onBackClick, which finishes the activity
 * unless a subclass overrides it.
 */
package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import mvp.BasePresenter;

import app.price.AppResources;

/**
 * @Description: 带有顶部标题栏的侧边基类
 */
public abstract class BaseSideTitleActivity<P extends BasePresenter> extends BaseSideActivity<P> {

    public ViewGroup sideContainer;

    public AlphaImageView leftIcon;

    public AlphaButton actionButton;

    public TextView titleView;

    public TextView versionView;

    /**
     * One listener instance is shared by every back control, so an override of onBackClick applies
     * to all of them.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackClick();
        }
    };

    /**
     * An empty or null title hides the view with GONE rather than showing blank text.
     */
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    /**
     * 初始化标题栏
     */
    public final void initTitleBar() {
        sideContainer = findViewById(AppResources.Ids.container);
        leftIcon = findViewById(AppResources.Ids.backIcon);
        actionButton = findViewById(AppResources.Ids.actionButton);
        titleView = findViewById(AppResources.Ids.titleText);
        versionView = findViewById(AppResources.Ids.versionText);
        if (versionView != null) {
            versionView.setText("版本号：v3.1.32");
        }
        setBackVisible(true);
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

    /**
     * 配置标题侧边法按钮
     */
    public void setViewAction(int id, String text, View.OnClickListener listener) {
        // The id is searched in the whole activity, not only in the title bar. Text is set only on
        // a TextView and only when it is non-empty, so the "" from setViewClickListener leaves the
        // existing label as it is.
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(listener);
            if (!TextUtils.isEmpty(text) && view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
    }

    public void setVersionVisible(boolean isVisible) {
        if (versionView != null) {
            versionView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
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

    public void setViewClickListener(int id, View.OnClickListener listener) {
        setViewAction(id, "", listener);
    }
}
