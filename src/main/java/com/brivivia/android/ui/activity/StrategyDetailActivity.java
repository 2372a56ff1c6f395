/*
 * Shows a game strategy article as a list screen: the list header holds a WebView with the article
 * HTML plus favor, praise, share, complaint and sort controls, and the rows are comments. The
 * presenter is built with the strategy ID read from the intent. The view callbacks
 * onStrategyLoaded, onDataLoaded and onMoreDataLoaded store strategyInfo and redraw the header's
 * favor, praise, comment count and sort views. Header views are found and wired in
 * HeaderViewProvider.createHeaderView, while the bottom buttons come from the ButterKnife binding.
 * Clicks from both routes land in the single onClick switch.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import account.UserSession;

import stats.Analytics;

import app.api.StrategyApi;

import util.LocalBroadcaster;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import dialog.ShareDialog;

import java.lang.ref.SoftReference;
import java.net.URLDecoder;

import listing.BaseEmptyView;

import paging.PageResult;

import app.util2.ActivityNavigator;

import app.popup.StatusViewHelper;

import app.presenter.StrategyCommentPresenter;

import app.ui.AppHelper;

/**
 * 攻略详情
 */
public class StrategyDetailActivity extends BaseListActivity<StrategyCommentPresenter, CommentInfo> implements StrategyCommentPresenter.StrategyCommentView,
        View.OnClickListener {

    /**
     * 攻略ID
     */
    public static String EXTRA_STRATEGY_ID = "KEY_STRATEGY_ID";

    /**
     * 攻略ID
     */
    public String strategyId;

    /**
     * Latest article data from onStrategyLoaded; stays null until the first non-null load, so the
     * click handlers and onFavorChanged/onPraiseSucceeded check it before use.
     */
    public StrategyInfo strategyInfo;

    // WebView
    public WebView webView;

    /**
     * 收藏布局
     */
    public LinearLayout layoutFavor;

    /**
     * 收藏按钮
     */
    @BindView(R.id.btn_favor)
    public AlphaButton mBtnFavor;

    /**
     * 收藏图标
     */
    public ImageView ivFavor;

    /**
     * 收藏文本
     */
    public TextView tvFavorNum;

    /**
     * 点赞布局
     */
    public LinearLayout layoutPraise;

    /**
     * 点赞按钮
     */
    @BindView(R.id.btn_praise)
    public AlphaButton mBtnPraise;

    /**
     * 点赞图标
     */
    public ImageView ivPraise;

    /**
     * 点赞文本
     */
    public TextView tvPraiseNum;

    /**
     * 分享布局
     */
    public LinearLayout layoutShare;

    /**
     * 分享按钮
     */
    @BindView(R.id.btn_share)
    public AlphaButton mBtnShare;

    /**
     * 举报布局
     */
    public LinearLayout layoutComplaint;

    /**
     * 评论布局
     */
    @BindView(R.id.layout_comment)
    public LinearLayout mLayoutComment;

    /**
     * 评论数量
     */
    public TextView tvCommentNum;

    /**
     * 按最新排序
     */
    public RadioButton rbtnSortNew;

    /**
     * 按最热排序
     */
    public RadioButton rbtnSortHot;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_strategy_detail;
    }

    @Override
    public StrategyCommentPresenter createPresenter() {
        // Passes strategyId as it stands at this moment, so it relies on getIntentData having
        // already filled the field; otherwise the presenter receives null.
        return new StrategyCommentPresenter(this, strategyId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("\u6e38\u620f\u653b\u7565");
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Reads the ID under EXTRA_STRATEGY_ID; with no such extra the ID stays null and is
            // still logged.
            strategyId = intent.getStringExtra(EXTRA_STRATEGY_ID);
            Analytics.logOpen("OPEN_STRATEGY_DETAIL", strategyId);
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        // The adapter gets the same strategy ID as the presenter, so it must be read before this
        // is created too.
        return new CommentListAdapter(CommentListAdapter.MODE_SCORE, strategyId);
    }

    @Override
    public void onItemClick(int position, CommentInfo data) {

    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        // The header factory fills this activity's header view fields, so those fields are null
        // until the list asks it for a header.
        return new HeaderViewProvider(this);
    }

    @Override
    public void onStrategyLoaded(final StrategyInfo data) {
        // A null result is ignored and leaves the previous strategyInfo and header state
        // untouched.
        if (data == null) {
            return;
        }

        // The WebView exists only after createHeaderView has run; without it the HTML is skipped,
        // but the favor and praise views are still refreshed below.
        if (webView != null) {
            // 首次请求是0毫秒, 更新请求是2000毫秒
            long delayMillis = strategyInfo == null ? 0 : 2000;
            // The delay is chosen before strategyInfo is overwritten, so it reflects the previous
            // state: the first load (strategyInfo null) posts after 0 ms and any later reload
            // after 2000 ms.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Looks the WebView up again when the task runs and loads the captured data's
                    // HTML with the UTF-8 MIME type given here.
                    getWebView().loadData(data.getHtml(), "text/html; charset=UTF-8", null);
                }
            }, delayMillis);
        }
        // Stored before the refresh calls, because both read strategyInfo and the header icon/text
        // views and need all of them non-null.
        strategyInfo = data;
        refreshFavorState();
        refreshPraiseState();
    }

    @Override
    public void onDataLoaded(PageResult<CommentInfo> data, boolean hasMore) {
        super.onDataLoaded(data, hasMore);
        updateCommentCount(data);
    }

    @Override
    public void onMoreDataLoaded(PageResult<CommentInfo> data, boolean hasMore) {
        super.onMoreDataLoaded(data, hasMore);
        updateCommentCount(data);
    }

    public final void updateCommentCount(PageResult<CommentInfo> data) {
        // Resyncs the sort radio buttons with the presenter's loaded page index on every first or
        // further page load, even when data is null.
        refreshSortState();
        if (data != null) {
            tvCommentNum.setText("\u5168\u90e8\u8bc4\u8bba\uff08" + data.getTotalCount() + "\uff09");
        }
    }

    @Override
    public void onFavorChanged(boolean isFavor) {
        // The favor flag is stored as 1 or 0 to match the == 1 checks in refreshFavorState; the
        // broadcast after this block is sent even when strategyInfo is null.
        if (strategyInfo != null) {
            strategyInfo.setIsFavor(isFavor ? 1 : 0);
            showToast(isFavor ? "\u6536\u85cf\u6210\u529f" : "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
            refreshFavorState();
        }
        // 通知刷新个人信息
        LocalBroadcaster.send(new Intent(Actions.GET_MINE_INFO));
    }

    @Override
    public void onPraiseSucceeded() {
        if (strategyInfo != null) {
            strategyInfo.setIsPraise(1);
            // Updates the count locally instead of reloading, e.g. 5 praises become 6 and the
            // header shows the praised prefix followed by 6.
            strategyInfo.setPraiseNum(strategyInfo.getPraiseNum() + 1);
            refreshPraiseState();
        }
    }

    @OnClick({R.id.btn_favor, R.id.btn_praise,
            R.id.btn_share, R.id.layout_comment
    })
    @Override
    public void onClick(View v) {
        // Header layouts (layout_*, rbtn_*) reach here through listeners set in createHeaderView;
        // the bottom btn_* and layout_comment arrive through the ButterKnife binding, so each
        // action is handled once for both entry points.
        switch (v.getId()) {
            case R.id.btn_favor:
            case R.id.layout_favor:
                // 收藏/取消收藏
                if (strategyInfo == null) {
                    break;
                }
                if (!UserSession.isLogin()) {
                    showToast("\u8bf7\u5148\u767b\u5f55");
                    ActivityNavigator.openLogin();
                    return;
                }
                // Requests the opposite of the current flag: getIsFavor() of 0 sends true, any
                // other value sends false.
                presenter.setStrategyFavor(strategyId,
                        (strategyInfo.getIsFavor() != 0) ? false : true);
                Analytics.logEvent("ACTION_CLICK_STRATEGY_DETAIL_COLLECT", strategyId);
                break;
            case R.id.btn_praise:
            case R.id.layout_praise:
                // 点赞
                if (strategyInfo == null) {
                    break;
                }
                if (!UserSession.isLogin()) {
                    showToast("\u8bf7\u5148\u767b\u5f55");
                    ActivityNavigator.openLogin();
                    return;
                }
                // Praise only goes through while the flag is 0; after a successful praise
                // onPraiseSucceeded sets it to 1, so later taps only show a toast.
                if (strategyInfo.getIsPraise() == 0) {
                    presenter.reportStrategy(strategyId);
                    Analytics.logEvent("ACTION_CLICK_STRATEGY_DETAIL_PRAISE", strategyId);
                } else {
                    showToast("\u70b9\u8d5e1\u6b21\u5c31\u591f\u5566~");
                }
                break;
            case R.id.btn_share:
            case R.id.layout_share:
                // 分享
                if (strategyInfo != null) {
                    // Share needs loaded data because the dialog takes its content from
                    // strategyInfo.getShareInfo().
                    new ShareDialog(this, strategyInfo.getShareInfo()).show();
                }
                break;
            case R.id.layout_comment:
                // 评论
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    return;
                }
                // Unlike favor and praise, commenting does not wait for strategyInfo; it needs
                // only login and the strategy ID.
                ActivityNavigator.openSubmitComment(2, strategyId, null, null);
                Analytics.logEvent("ACTION_CLICK_STRATEGY_DETAIL_PUBLISH_COMMENT", strategyId);
                break;
            case R.id.layout_complaint:
                // 举报
                ActivityNavigator.openServiceQuestions(8, "\u4e3e\u62a5\u6295\u8bc9");
                break;
            case R.id.rbtn_sort_new:
                refreshSortState();
                // Shows the refresh spinner, then hands the presenter the page index constant for
                // this sort; refreshSortState runs again from updateCommentCount once data
                // arrives.
                refreshLayout.setRefreshing(true);
                presenter.setPageIndex(StrategyApi.pendingCount);
                break;
            case R.id.rbtn_sort_hot:
                refreshSortState();
                refreshLayout.setRefreshing(true);
                presenter.setPageIndex(StrategyApi.defaultPage);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化WebView设置
     */
    public final void initWebView() {
        // 隐藏水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        // Link taps are routed through JumpUrlWebViewClient; the two overrides only call the base
        // behaviour.
        webView.setWebViewClient(new JumpUrlWebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });
        // Applied after the client is set and before onStrategyLoaded calls loadData, since
        // createHeaderView calls this right after finding the WebView.
        WebSettings webSettings = webView.getSettings();
        // 设置支持 JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);
        // 设置 WebView 的布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
    }

    /**
     * Returns true for every URL, including empty ones and ones that throw, so the WebView never
     * navigates on its own; only matching links become in-app jumps.
     */
    public static class JumpUrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    if (isJumpHost(url)) {
                        if (url.contains("jumpdata=")) {
                            // Takes everything after the 9-character marker "jumpdata=" and
                            // URL-decodes it; that text is parsed as JumpInfo JSON and passed to
                            // handleJump.
                            url = URLDecoder.decode(url.substring(url.indexOf("jumpdata=") + 9));
                            if (!TextUtils.isEmpty(url)) {
                                JumpInfo jumpInfo = JumpInfo.fromJson(url);
                                ActivityNavigator.handleJump(jumpInfo);
                            }
                        }
                    }
                }
                // Exceptions from decoding, JSON parsing or the jump are printed, and the method
                // still returns true below.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        private static boolean isJumpHost(String url) {
            // A URL without a host gives null and is rejected; the host is lowercased so case
            // differences still match.
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }
            host = host.toLowerCase(java.util.Locale.ROOT);
            // Matches the exact host or any subdomain of it; a host that merely ends with the same
            // letters without the leading dot does not match.
            return host.equals("api2.app.example") || host.endsWith(".api2.app.example");
        }
    }

    /**
     * Supplies the comment list's empty view and header; it keeps the activity only through a
     * SoftReference and falls back to the base views once that reference is cleared.
     */
    public static class HeaderViewProvider extends BaseEmptyView<CommentInfo> {
        public final SoftReference<StrategyDetailActivity> activityRef;

        public HeaderViewProvider(StrategyDetailActivity activity) {
            // Load-more is switched off here, and the empty text is set before createEmptyView
            // reads it through getEmptyText.
            super(activity.getCommentList(), activity.getListState());
            setEmptyText("\u8d76\u7d27\u7559\u4e0b\u4f60\u7684\u60f3\u6cd5\u5427");
            setLoadMoreEnabled(false);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            StrategyDetailActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }

            // Builds a type-1 status view 300 dp high inside the comment RecyclerView, showing the
            // empty text.
            return StatusViewHelper.ViewBuilder
                    .forType(1)
                    .setParent(activity.getCommentListView())
                    .setHeight(AppHelper.dpToPx(300.0F))
                    .setText(getEmptyText())
                    .build();
        }

        @Override
        public View createHeaderView() {
            StrategyDetailActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }

            // Each call inflates a fresh header and overwrites the activity's view fields, so the
            // activity always points at the latest header.
            View rootView = View.inflate(activity, R.layout.app_view_header_strategy_detail, null);

            // WebView
            activity.webView = rootView.findViewById(R.id.view_webview);
            // 收藏
            activity.layoutFavor = rootView.findViewById(R.id.layout_favor);
            activity.ivFavor = rootView.findViewById(R.id.iv_favor);
            activity.tvFavorNum = rootView.findViewById(R.id.tv_favor_num);
            // 点赞
            activity.layoutPraise = rootView.findViewById(R.id.layout_praise);
            activity.ivPraise = rootView.findViewById(R.id.iv_praise);
            activity.tvPraiseNum = rootView.findViewById(R.id.tv_praise_num);
            // 分享
            activity.layoutShare = rootView.findViewById(R.id.layout_share);
            // 举报
            activity.layoutComplaint = rootView.findViewById(R.id.layout_complaint);
            // 评论数量
            activity.tvCommentNum = rootView.findViewById(R.id.tv_comment_num);
            // 按最新排序
            activity.rbtnSortNew = rootView.findViewById(R.id.rbtn_sort_new);
            // 按最热排序
            activity.rbtnSortHot = rootView.findViewById(R.id.rbtn_sort_hot);

            // These header views use the activity as their listener, sending their clicks into the
            // same onClick switch as the bound bottom buttons.
            activity.layoutFavor.setOnClickListener(activity);
            activity.layoutPraise.setOnClickListener(activity);
            activity.layoutShare.setOnClickListener(activity);
            activity.layoutComplaint.setOnClickListener(activity);
            activity.rbtnSortNew.setOnClickListener(activity);
            activity.rbtnSortHot.setOnClickListener(activity);

            // Runs after webView is assigned above, since initWebView dereferences it.
            activity.initWebView();

            return rootView;
        }
    }

    /**
     * 收藏图标
     */
    public final void refreshFavorState() {
        // Needs both strategyInfo and the header views set; only a flag of exactly 1 counts as
        // favored, and any other value shows the unfavored look.
        ivFavor.setBackgroundResource(strategyInfo.getIsFavor() == 1 ?
                R.drawable.app_ic_favor_light_no_padding : R.drawable.app_ic_favor_gray_no_padding);
        tvFavorNum.setText(strategyInfo.getIsFavor() == 1 ?
                "\u5df2\u6536\u85cf" : "\u6536\u85cf");
        tvFavorNum.setTextColor(getResources().getColor(strategyInfo.getIsFavor() == 1 ? R.color.ppx_text_link : R.color.ppx_text_hint));
        mBtnFavor.setBackgroundResource(strategyInfo.getIsFavor() == 1 ? R.drawable.app_ic_favor_pressed : R.drawable.app_selector_favor);
    }

    /**
     * 点赞图标
     */
    public final void refreshPraiseState() {
        ivPraise.setBackgroundResource(strategyInfo.getIsPraise() == 1 ?
                R.drawable.app_ic_praise_light_no_padding : R.drawable.app_ic_praise_gray_no_padding);
        // A praised article shows the praised prefix followed by the count, for example prefix
        // plus 6; otherwise only the bare count is shown.
        tvPraiseNum.setText((strategyInfo.getIsPraise() == 1 ? "\u5df2\u8d5e" : "") + strategyInfo.getPraiseNum());
        tvPraiseNum.setTextColor(getResources().getColor(strategyInfo.getIsPraise() == 1 ? R.color.ppx_text_link : R.color.ppx_text_hint));
        mBtnPraise.setBackgroundResource(strategyInfo.getIsPraise() == 1 ? R.drawable.app_ic_praise_pressed : R.drawable.app_selector_praise);
    }

    /**
     * 刷新排序
     */
    public final void refreshSortState() {
        // Hot is checked only when the loaded page index equals StrategyApi.defaultPage; any other
        // index checks New.
        if (presenter.getLoadedPageIndex() == StrategyApi.defaultPage) {
            rbtnSortHot.setChecked(true);
        } else {
            rbtnSortNew.setChecked(true);
        }
    }

    /**
     * The posted Runnable reads the field through this getter when it runs, not when it is posted.
     */
    private WebView getWebView() {
        return webView;
    }

    private RecyclerView getCommentList() {
        return recyclerView;
    }

    private ListDataOps.DataOpListener getListState() {
        return listener;
    }

    private RecyclerView getCommentListView() {
        return recyclerView;
    }

}
