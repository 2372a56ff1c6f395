/*
 * Base for home-page cards as a vertical LinearLayout. The constructor adds an optional title view
 * and the subclass content view, then calls initView. setData stores the item, logs it as JSON,
 * and stops there if isDataChanged says nothing changed. Otherwise it binds the title and content
 * and hides the card when isDataEmpty is true. It also carries click analytics and default no-op
 * hooks for scrolling and playback that subclasses override.
 */
package com.brivivia.android.ui2.home.widget.cardview.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.analytics.EventTracker;

import cardview.CardView2;

import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.databinding.AppCardviewNormalTitleBinding;

import java.util.UUID;

import json.JsonUtil;

import log.Logger;

import lombok.Getter;

import cardmodel.CardItem;

/**
 * 首页卡片UI显示 Base控件
 */
public abstract class BaseCardView<M> extends LinearLayout implements CardView2<M> {
    /**
     * Log tag used by setData when it logs each incoming item.
     */
    public static final String TAG = BaseCardView.class.getSimpleName(); // 打印Log Tag

    @Getter
    public final String cardViewId = UUID.randomUUID().toString();

    @Getter
    public String pageTag;

    /**
     * Set by every setData call, even when the data is judged unchanged, so getData and
     * getCardDataTitle see the latest item.
     */
    public CardItem<M> cardData;
    public AppCardviewNormalTitleBinding titleBinding;

    // 标记父Layout是否在滚动（用于滚动时停止自动播放Banner）
    public boolean parentScrollState = false;

    public BaseCardView(Context context) {
        this(context, null);
    }

    public BaseCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * These abstract calls run before subclass constructors and field initializers, so subclass
     * hasTitleBar, createContentView and initView must not depend on subclass fields set there.
     */
    public BaseCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // 获取Title布局显示控件
        if (hasTitleBar()) {
            View titleView = createTitleView(context);
            addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        // 添加内容布局
        if (createContentView(context) != null) {
            // createContentView is called twice; only this second result is added, so an
            // implementation builds its view twice.
            View view = createContentView(context);
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        initView();
    }

    /**
     * 创建Title布局显示控件，默认创建标准TitleView
     */
    public final View createTitleView(Context context) {
        // Inflated without a parent; addView in the constructor supplies the width and height
        // parameters.
        titleBinding = AppCardviewNormalTitleBinding.inflate(LayoutInflater.from(context));
        return titleBinding.getRoot();
    }

    /**
     * 创建ContentView
     */
    public abstract View createContentView(Context context);

    /**
     * 卡片布局显示控件初始化
     */
    public abstract void initView();

    @Nullable
    public String getCardDataTitle() {
        if (cardData != null) {
            String title = cardData.getTitle();
            String subTitle = cardData.getName();
            // Fallback order: title, then name, then a fixed label for banner or list cards, else
            // "". A null cardData also gives "".
            if (TextUtils.isEmpty(title)) {
                if (!TextUtils.isEmpty(subTitle)) {
                    title = subTitle;
                } else {
                    if (this instanceof BaseBannerCardView) {
                        title = "banner卡片";
                    } else if (this instanceof BaseListCardView) {
                        title = "列表卡片";
                    } else {
                        title = "";
                    }
                }
            }
            return title;
        }
        return "";
    }

    /**
     * 是否显示Title布局
     */
    public abstract boolean hasTitleBar();

    /**
     * 绑定Title布局数据
     */
    public final void bindTitle(CardItem<M> cardItem) {
        if (cardItem == null) {
            return;
        }
        if (titleBinding == null) {
            return;
        }
        // 标题
        String title = cardItem.getTitle();
        // A null title is shown as "".
        titleBinding.titleText.setText(TextUtils.isEmpty(title) ? "" : title);

        // 副标题
        String subTitle = cardItem.getSubTitle();
        titleBinding.subTitleText.setText(TextUtils.isEmpty(subTitle) ? "" : subTitle);

        // The title row is hidden only when both title and subtitle are empty.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subTitle)) {
            titleBinding.getRoot().setVisibility(View.GONE);
        } else {
            titleBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 上报点击事件
     */
    public void reportClick(int position, Object object) {
        // Entrance items are tracked with their own title; every other item is tracked with the
        // card title from getCardDataTitle and its position.
        if (object instanceof TopEntranceInfo) {
            TopEntranceInfo bean = (TopEntranceInfo) object;
            EventTracker.trackJingangClick(getPageTag(), position, bean.getTitle());
        } else {
            EventTracker.trackCardItemClick(getPageTag(), getCardDataTitle(), position);
        }
    }


    // ----------------- 父布局滑动事件拦截相关 -------------------

    /**
     * 是否拦截滑动事件，默认不拦截
     */
    public boolean shouldIntercept(ViewGroup cardView, ViewGroup recyclerView) {
        return false;
    }

    /**
     * 通知View当前父RecyclerView的滚动状态
     * 有些View需要在RecyclerView滚动状态改变时，通知做相应的操作，这里默认处理是记录当前是否在滚动状态
     */
    public void setParentScrollState(boolean state) {
        // Only records the flag; subclasses such as the banner card override this to pause or
        // resume work.
        parentScrollState = state;
    }

    // ----------------- 播放/滚动控制，默认不处理，由子类按需覆盖 -------------------

    /** 卡片是否可手动滑动 */
    public void setScrollable(boolean value) {
    }

    /** 卡片是否自动轮播 */
    public void setAutoScroll(boolean value) {
    }

    /** 卡片内文字是否滚动 */
    public void setTextScrolling(boolean scrolling) {
    }

    /** 卡片内视频是否播放 */
    public void setPlaying(boolean isPlaying) {
    }

    /** 卡片进入/离开可见区域 */
    public void onDisplayChanged(boolean isDisplayed) {
    }

    // ----------------- 数据相关 -------------------

    @Override
    public void setPageTag(String tag) {
        pageTag = tag;
    }

    @Override
    public void setData(CardItem<M> data) {
        cardData = data;
        // The item is serialized to JSON on every call, before the change check.
        Logger.log(TAG, JsonUtil.toJson(data));

        if (!isDataChanged(data)) { // 数据未发生改变
            return;
        }

        // 设置标题
        if (cardData != null && titleBinding != null && hasTitleBar()) {
            bindTitle(data);
        }

        // 绑定Content数据
        bindData(data);

        // 设置卡片布局显示隐藏控制，不满足显示条件时，隐藏布局
        if (isDataEmpty(data)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public abstract void bindData(CardItem<M> data);

    @Override
    public CardItem<M> getData() {
        return cardData;
    }

    public abstract boolean isDataEmpty(CardItem<M> data);

    /**
     * Default true, so a card rebinds on every setData unless a subclass compares the data.
     */
    public boolean isDataChanged(CardItem<M> data) {
        return true;
    }

    @Override
    public View getThisView() {
        return this;
    }
}
