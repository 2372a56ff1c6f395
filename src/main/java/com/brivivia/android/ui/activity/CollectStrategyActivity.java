/*
 * Contribution page for game strategy guides. initView asks the presenter for data, and its
 * callbacks switch a StatusViewHelper over the scroll view between empty, error and content
 * states. They also fill the my-games and recommended sections. The title bar sits over a
 * transparent status bar: scrolling fades its white background and the title in over the first 73
 * dp, and the back icon is tinted white only at the very top. reportPageDuration adds a
 * navigation-entrance statistics event on top of the base report.
 */
package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.android.ui.widget.container.CollectStrategyMyGameHView;
import com.brivivia.android.ui.widget.container.CollectStrategyRecGameVView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.common.RemoteConfig;

import java.util.HashMap;
import java.util.List;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;

import stats.StatisticsAgent;

import app.ui.AppHelper;

import app.presenter.CollectStrategyPresenter;

/**
 * 攻略征集
 */
public class CollectStrategyActivity extends BaseTitleActivity<CollectStrategyPresenter>
        implements CollectStrategyPresenter.CollectStrategyView {
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    @BindView(R.id.view_content)
    public LinearLayout mViewContent;
    @BindView(R.id.collection_my_game)
    public CollectStrategyMyGameHView mCollectionMyGame;
    @BindView(R.id.collection_rec_game)
    public CollectStrategyRecGameVView mCollectionRecGame;
    @BindView(R.id.layout_my_game_empty)
    public LinearLayout mLayoutMyGameEmpty;
    @BindView(R.id.layout_rec_game)
    public LinearLayout mLayoutRecGame;
    @BindView(R.id.tv_award_tips)
    public TextView mTvAwardTips;
    @BindView(R.id.layout_show_tips)
    public AlphaLinearLaoyut mLayoutShowTips;

    /**
     * A mutated copy of the white colour drawable installed on the title bar; updateTitleAlpha
     * changes its alpha through the bar's getBackground.
     */
    public Drawable titleBackground;
    /**
     * Created in initView; the callbacks null-check it, so a callback before then leaves it alone.
     */
    public StatusViewHelper scrollHelper;
    /**
     * Status bar height in px, used for the spacer height and the tips button's top margin.
     */
    public int statusBarHeight;



    /**
     * Sends the page duration with a fixed entrance id and name, in addition to the base class's
     * report.
     */
    @Override
    public void reportPageDuration() {
        super.reportPageDuration();
        HashMap<String, String> params = new HashMap<>();
        params.put("entranceID", "76");
        params.put("entranceName", "攻略征集");
        params.put("duration", String.valueOf(pageDuration));
        StatisticsAgent.reportEvent("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_collect_strategy;
    }

    @Override
    public void onCollectLoaded(List<AppInfo> myGameList, List<StrategyAppInfo> recGameList) {
        // Resets the title to transparent (offset 0) and removes the status overlay before filling
        // each section. A null or empty my-games list shows the empty-state layout instead, and a
        // null or empty recommendation list hides that whole block.
        updateTitleAlpha(AppHelper.dpToPx(0));
        if (scrollHelper != null) {
            scrollHelper.dismiss();
        }
        // 设置攻略说明
        mTvAwardTips.setText(Html.fromHtml(RemoteConfig.contributeDesc));

        if (myGameList != null && myGameList.size() > 0) {
            mCollectionMyGame.setVisibility(View.VISIBLE);
            mCollectionMyGame.setDatas(myGameList);
            mLayoutMyGameEmpty.setVisibility(View.GONE);
        } else {
            mCollectionMyGame.setVisibility(View.GONE);
            mLayoutMyGameEmpty.setVisibility(View.VISIBLE);
        }

        if (recGameList != null && recGameList.size() > 0) {
            mLayoutRecGame.setVisibility(View.VISIBLE);
            mCollectionRecGame.setDatas(recGameList);
        } else {
            mLayoutRecGame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCollectStart() {
        // Shows the helper's empty state while the request is running.
        if (scrollHelper != null) {
            scrollHelper.showEmpty();
        }
    }

    @Override
    public void onCollectFailed() {
        // Passing 73 dp, the full fade distance, makes the title fully opaque with an untinted
        // icon over the error view. The retry click reloads through the presenter.
        updateTitleAlpha(AppHelper.dpToPx(73));
        if (scrollHelper != null) {
            scrollHelper.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadCollectStrategy();
                }
            });
        }
    }

    /**
     * Only the tips layout is bound here; it opens the configured contribution page.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_show_tips:
                ActivityNavigator.openWebUrlNoTitle(RemoteConfig.contributeUrl);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    public CollectStrategyPresenter createPresenter() {
        return new CollectStrategyPresenter(this);
    }

    public final void initView() {
        ActivityUtils.setStatusBarTransparent(true,this);
        // The status overlay covers the scroll view, which holds both sections.
        scrollHelper = new StatusViewHelper(mViewScroll);
        getRecyclerViewHolder().setRecyclerView(mCollectionMyGame);
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        // The spacer takes the status bar's height so the content starts below it, and the tips
        // button sits 10 dp under the bar.
        mViewStatus.getLayoutParams().height = statusBarHeight;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLayoutShowTips.getLayoutParams();
        layoutParams.topMargin = statusBarHeight + AppHelper.dpToPx(10);
        contentContainer.setBackgroundResource(android.R.color.transparent);
        //设置背景
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);
        //滑动监听
        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });

        // Starts at offset 0: clear title background, invisible title and white back icon.
        updateTitleAlpha(0);
        setTitle2("攻略征集");
        presenter.loadCollectStrategy();
    }

    /**
     * alpha is a scroll offset in px, not an opacity; it maps to 0..1 over 73 dp. For example, if
     * 73 dp is 219 px, scrollY 110 gives about 0.502 and a background alpha of 128, and 219 px or
     * more gives 1.0 and 255.
     */
    public final void updateTitleAlpha(float alpha) {
        float titleAlpha = Math.min(1.0F, alpha / AppHelper.dpToPx(73));
        int titleAlphaInt = (int) Math.min(255, titleAlpha * 255);
        Drawable titleBackground = mLayoutTitle.getBackground();
        if (titleBackground != null) {
            titleBackground.setAlpha(titleAlphaInt);
        }
        // 未滑动时返回图标着白色
        if (alpha < 1.0F) {
            ImageViewCompat.setImageTintList(leftIcon, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            // A null tint restores the icon's own colours once the page has scrolled.
            ImageViewCompat.setImageTintList(leftIcon, null);
        }
        titleView.setAlpha(titleAlpha);
    }
}
