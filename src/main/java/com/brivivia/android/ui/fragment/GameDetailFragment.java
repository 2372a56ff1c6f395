/*
 * Shows one game's detail content: welfare and intro text, screenshots with video and gif entries,
 * QQ contact, rebate entry, VIP table, questions and related games. onViewCreated calls initViews
 * to create the four list adapters and then refreshContent. setGameInfo supplies the AppInfo and
 * related games and may arrive before or after the views are bound. refreshContent fills the views
 * once both are present, guarded by contentLoaded, and starts the presenter, which answers through
 * onQuestionsLoaded. The gifLoading flag is shared between the background gif download and the
 * screenshot click handler.
 */
package com.brivivia.android.ui.fragment;

import app.ui.dialog.TipDialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.adapter.GameDetailQuestionAdapter;
import com.brivivia.android.ui.adapter.GameDetailRelativeListAdapter;
import com.brivivia.android.ui.adapter.GameDetailShortcupListAdapter;
import com.brivivia.android.ui.adapter.VipAdapter;
import com.brivivia.android.ui.widget.AvoidVerticalScrollRecycleView;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GameRebateInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.SimpleVipInfo;
import com.brivivia.sdk.ui.widget.swipeback.SwipeBackActivity;
import com.bumptech.glide.Glide;

import app.ui.AppUtils;
import app.price.PathConfig;

import lifecycle.ActivityStack;

import utils.FileUtils;
import core.HashUtil;
import common.NetworkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import paging.PageResult;

import stats.Analytics;

import app.popup.TaskRunner;

import app.util2.ActivityNavigator;

import page.PageUtils;

import com.brivivia.framework.base.BaseFragment;
import base.ListAdapterBase;

import presenter.GameDetailPresenter;

/**
 * 游戏详情页Fragment
 */
public class GameDetailFragment extends BaseFragment<GameDetailPresenter> implements GameDetailPresenter.DetailView,
        View.OnClickListener {

    @BindView(R.id.view_divider_qq)
    public View mViewDividerQq;
    @BindView(R.id.tv_qq)
    public TextView mTvQq;
    @BindView(R.id.layout_qq)
    public LinearLayout mLayoutQq;
    @BindView(R.id.etv_game_welfare)
    public ExpandTextView mEtvGameWelfare;
    @BindView(R.id.layout_show_welfare)
    public View mViewShowWelfare;
    @BindView(R.id.layout_retract_welfare)
    public View mViewRetractWelfare;
    @BindView(R.id.ll_welfare)
    public LinearLayout mLlWelfare;
    @BindView(R.id.tv_rebate)
    public TextView mTvRebate;
    @BindView(R.id.layout_request_rebate)
    public View mLayoutRequestRebate;
    @BindView(R.id.tv_rebate_des)
    public TextView mTvRebateDes;
    @BindView(R.id.ll_rebate)
    public LinearLayout mLlRebate;
    @BindView(R.id.recycler_view_photo)
    public AvoidVerticalScrollRecycleView mRecyclerViewPhoto; // 游戏截图列表
    @BindView(R.id.etv_game_intro)
    public ExpandTextView mEtvGameIntro;
    @BindView(R.id.layout_show_intro)
    public View mLayoutShowIntro;
    @BindView(R.id.layout_retract_intro)
    public View mLayoutRetractIntro;
    @BindView(R.id.ll_game_intro)
    public LinearLayout mLlGameIntro;
    @BindView(R.id.layout_all_question)
    public View mLayoutAllQuestion;
    @BindView(R.id.tv_all_question_num)
    public TextView mTvAllQuestionNum;
    @BindView(R.id.recycler_view_question)
    public RecyclerView mRecyclerViewQuestion;
    @BindView(R.id.recycler_view_vip)
    public RecyclerView mRecyclerViewVip; // VIP信息列表
    @BindView(R.id.ll_vip)
    public LinearLayout mLlVip;
    @BindView(R.id.recycler_relative_games)
    public RecyclerView mRecyclerRelativeGames; // 相关游戏列表
    @BindView(R.id.ll_relative_games)
    public LinearLayout mLlRelativeGames;

    @BindView(R.id.nested_scrollview)
    public CanListenScrollNestedScrollView mNestedScrollview;

    @BindView(R.id.layout_question)
    public LinearLayout mLayoutQuestion;

    public AppInfo appInfo;
    public List<AppInfo> relativeGames;

    public GameDetailShortcupListAdapter photoAdapter;
    public GameDetailQuestionAdapter questionAdapter;
    public VipAdapter vipAdapter;
    public GameDetailRelativeListAdapter relativeAdapter;
    public boolean contentLoaded = false;

    /**
     * Stores the id under "appId" in the arguments, where setUserVisibleHint reads it for its page
     * event; the game data itself comes later through setGameInfo.
     */
    public static GameDetailFragment newInstance(String appId) {
        GameDetailFragment gameDetailFragment = new GameDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        gameDetailFragment.setArguments(bundle);
        return gameDetailFragment;
    }

    /**
     * Looks only at the first screenshot entry and returns early if the list is null or empty, the
     * entry is null, or it has no gif URL. The download starts only when NetworkUtil reports
     * "wifi" (case-insensitive); on other networks the click handler in initViews asks first.
     */
    public final void preloadFirstGif(List<ImageInfo> images) {
        if (images == null || images.size() == 0
                || images.get(0) == null
                || TextUtils.isEmpty(images.get(0).getGifUrl())) {
            return;
        }
        // wifi预加载并缓存起來
        if ("wifi".equalsIgnoreCase(NetworkUtil.getNetworkType())) {
            downloadGif(images.get(0));
        }
    }

    /**
     * Set to true when a background gif download begins; the screenshot click handler reads it to
     * skip the mobile-network prompt while a download runs.
     */
    public boolean gifLoading;

    /**
     * The cache path is the image cache dir, then the hash of the gif URL, then ".gif". The click
     * handler builds the same path to test for a cached file, so the two formulas must stay
     * identical. Nothing is started if that file already exists.
     */
    public final void downloadGif(final ImageInfo info) {
        final String gifPath = PathConfig.imageCacheDir + HashUtil.hash(info.getGifUrl()) + ".gif";
        final File cacheGifFile = new File(gifPath);
        if (cacheGifFile.exists()) {
            return;
        }
        // Runs on a background job because the Glide future's get() below blocks; the result
        // callback ignores the outcome.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<Boolean>() {
            @Override
            public Boolean call() {
                gifLoading = true;
                try {
                    final String gifPath = PathConfig.imageCacheDir + HashUtil.hash(info.getGifUrl()) + ".gif";
                    // Glide downloads into its own disk cache and returns that file;
                    // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, which requests
                    // the original dimensions.
                    File gifFile = Glide.with(getActivity())
                            .download(info.getGifUrl())
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    File cacheGifFile = new File(gifPath);
                    // A file that appeared at the target path since the check in the outer method
                    // is deleted, so the copy below always writes a fresh file.
                    if (cacheGifFile.exists()) {
                        FileUtils.delete(gifPath);
                    }
                    if (gifFile != null && !cacheGifFile.exists()) {
                        FileUtils.copy(gifFile.getPath(), gifPath);
                    }
                    // Reached only without an exception; any exception is printed, and the code
                    // falls through to reset gifLoading and return false.
                    return true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                gifLoading = false;
                return false;
            }
        }, new TaskRunner.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {

            }
        });
    }

    /**
     * Clearing contentLoaded lets the next refreshContent rebind everything for the new game. If
     * the views are not bound yet, the refresh does nothing and onViewCreated repeats it.
     */
    public void setGameInfo(AppInfo info, List<AppInfo> relativeGames) {
        contentLoaded = false;
        appInfo = info;
        this.relativeGames = relativeGames;
        refreshContent();
    }

    /**
     * Returns early if content is already shown, if mLayoutQq is null (the binding sets it and
     * unbind clears it), if there is no AppInfo, or if PageUtils says the fragment is not alive.
     * contentLoaded is set before filling, so only the first passing call after setGameInfo fills
     * the views.
     */
    public final void refreshContent() {
        if (contentLoaded || mLayoutQq == null || appInfo == null
                || !PageUtils.isAlive(this)) {
            return;
        }
        if (presenter != null) {
            // The presenter gets the app id before start(), and its question page returns through
            // onQuestionsLoaded.
            presenter.setAppId(appInfo.getAppId());
        }
        contentLoaded = true;
        presenter.start();

        // Concatenating with "" keeps null away from Html.fromHtml. A null intro renders as the
        // text "null", but TextUtils.isEmpty(null) has already hidden the section.
        mLlWelfare.setVisibility(TextUtils.isEmpty(appInfo.getCouponIntro()) ? View.GONE : View.VISIBLE);
        mEtvGameWelfare.setExpandViews(4, mViewShowWelfare, mViewRetractWelfare);
        mEtvGameWelfare.setText(Html.fromHtml("" + appInfo.getCouponIntro()));
        mEtvGameWelfare.setOnExpandStateListener(new ExpandTextView.OnExpandStateListener() {
            @Override
            public void onExpandStateChanged(int state) {
                // 展开福利内容时上报
                if (state == 1) {
                    Analytics.logEvent("ACTION_CLICK_GAME_DETAIL_SPECIAL_WELFARE_MORE");
                }
            }
        });

        mLlGameIntro.setVisibility(TextUtils.isEmpty(appInfo.getIntroduce()) ? View.GONE : View.VISIBLE);
        mEtvGameIntro.setExpandViews(4, mLayoutShowIntro, mLayoutRetractIntro);
        mEtvGameIntro.setText(Html.fromHtml("" + appInfo.getIntroduce()));

        // Runs after appInfo is set, which refreshPhotos relies on; preloading then reads the same
        // screenshot list.
        refreshPhotos();

        preloadFirstGif(appInfo.getScreenshotInfos());

        // Posted so the scroll reset runs after the new content is laid out. The inner check
        // covers the view being unbound or the fragment dying before the runnable runs.
        mNestedScrollview.post(new Runnable() {
            @Override
            public void run() {
                if (mNestedScrollview != null && PageUtils.isAlive(GameDetailFragment.this)) {
                    mNestedScrollview.scrollTo(0, 0);
                }
            }
        });


        // In mock mode the QQ, rebate, question, VIP and related-games sections are hidden and not
        // filled, while the presenter has still been started above.
        if (MockActivity.isMockMode) {
            mLayoutQq.setVisibility(View.GONE);
            mLlRebate.setVisibility(View.GONE);
            mLayoutQuestion.setVisibility(View.GONE);
            mLlVip.setVisibility(View.GONE);
            mLlRelativeGames.setVisibility(View.GONE);
        } else {
            mLayoutQq.setVisibility(TextUtils.isEmpty(appInfo.getQq()) ? View.GONE : View.VISIBLE);
            // The divider copies the QQ row's visibility, so it disappears together with an empty
            // QQ number.
            mViewDividerQq.setVisibility(mLayoutQq.getVisibility());
            mTvQq.setText("" + appInfo.getQq());
            if (AppUtils.isRebateHidden()) {
                mLlRebate.setVisibility(View.GONE);
            } else {
                GameRebateInfo rebateInfo = appInfo.getGameRebateInfo();
                // The rebate section shows only when rebate info exists with non-empty text. The
                // title adds the rebate time in parentheses when present, e.g. time "7天" gives
                // "充值返利(7天)".
                mLlRebate.setVisibility((rebateInfo == null || TextUtils.isEmpty(rebateInfo.getRebateText()))
                        ? View.GONE : View.VISIBLE);
                if (rebateInfo != null && !TextUtils.isEmpty(rebateInfo.getRebateText())) {
                    mTvRebateDes.setText(Html.fromHtml("" + rebateInfo.getRebateText()));
                    mTvRebate.setText("充值返利" + (TextUtils.isEmpty(rebateInfo.getRebateTime()) ? "" : ("(" + rebateInfo.getRebateTime() + ")")));

                }
            }

            // 在申请返利入口上显示新手引导
            mLayoutRequestRebate.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PageUtils.isAlive(GameDetailFragment.this)
                            && getActivity() instanceof GameDetailActivity) {
                        ((GameDetailActivity) getActivity()).setFirstNoviceGuide(mLayoutRequestRebate);
                    }
                }
            }, 500);

            // Both methods write into adapters created in initViews, so they need initViews to
            // have run first.
            refreshVip();
            refreshRelativeGames();
        }
    }

    @Override
    public void onQuestionsLoaded(PageResult<QaInfo> pageData) {
        // A null page or a total of 0 shows the ask prompt and hides the list. Otherwise a total
        // of 12 shows "共 12条 提问", with "12条" wrapped in a font tag carrying the ppx_text_title
        // colour value. The adapter is cleared first, so it holds only this page.
        if (pageData == null || pageData.getTotal() == 0) {
            mTvAllQuestionNum.setText("去提问");
            mRecyclerViewQuestion.setVisibility(View.GONE);
        } else {
            mTvAllQuestionNum.setText(Html.fromHtml("共 <font color=\'"
                    + getResources().getColor(R.color.ppx_text_title) + "\'>" + pageData.getTotal() + "条</font> 提问"));
            mRecyclerViewQuestion.setVisibility(View.VISIBLE);
            questionAdapter.clearData();
            questionAdapter.addData(pageData.getList());
            questionAdapter.i();
        }

    }

    public final void refreshRelativeGames() {
        // A null or empty list hides the section; otherwise the adapter's contents are replaced
        // with relativeGames, shown in the 4-column grid set up in initViews.
        if (relativeGames == null || relativeGames.size() <= 0) {
            mLlRelativeGames.setVisibility(View.GONE);
        } else {
            relativeAdapter.getDataList().clear();
            relativeAdapter.addData(relativeGames);
            relativeAdapter.i();
            mLlRelativeGames.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called only from refreshContent after its appInfo null check. A null screenshot list becomes
     * an empty list, so the adapter is still cleared.
     */
    public final void refreshPhotos() {
        photoAdapter.getDataList().clear();
        List<ImageInfo> images = appInfo.getScreenshotInfos();
        if (images == null) {
            images = new ArrayList<>();
        }
        photoAdapter.addData(images);
        photoAdapter.i();
    }

    /**
     * A header row named "VIP等级" with level -1 is put before the real entries, so 3 VIP entries
     * give 4 adapter rows. No header is added when the game has no VIP entries.
     */
    public final void refreshVip() {
        if (appInfo.getVipInfos() == null || appInfo.getVipInfos().size() == 0) {
            mLlVip.setVisibility(View.GONE);
        } else {
            List<SimpleVipInfo> vipInfos = new ArrayList<>();
            SimpleVipInfo tempVip = new SimpleVipInfo();
            tempVip.setName("VIP等级");
            tempVip.setLevel(-1); // 标题行
            vipInfos.add(tempVip);
            vipInfos.addAll(appInfo.getVipInfos());
            vipAdapter.getDataList().clear();
            vipAdapter.addData(vipInfos);
            mLlVip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the adapters that every refresh method writes into, so it must run before
     * refreshContent; onViewCreated keeps that order.
     */
    public final void initViews() {

        // 截图列表
        photoAdapter = new GameDetailShortcupListAdapter(AppUtils.dp(8));
        // Video items open the full video player. Gif items either prompt for a download or open
        // the image. Other items open a preview of the list with the leading video and gif entries
        // cut off.
        photoAdapter.setOnItemClickListener(new ListAdapterBase.OnItemClickListener<ImageInfo>() {
            @Override
            public void onItemClick(int position, final ImageInfo item) {
                List<ImageInfo> photoList = photoAdapter.getDataList();
                ImageInfo firstItem = photoList.get(0);
                ImageInfo secondItem = null;
                int firstItemTypeCount = 1; // 开头放了几个item(视频 + gif)
                if (photoAdapter.e() > 1) {
                    secondItem = photoAdapter.getDataList().get(1);
                }
                // haveGif and haveVideo are true when either of the first two entries carries a
                // gif URL or a media source; the else branch uses them to count the leading
                // special entries.
                boolean haveGif = !(TextUtils.isEmpty(firstItem.getGifUrl()) && (secondItem == null || TextUtils.isEmpty(secondItem.getGifUrl())));
                boolean haveVideo = !(TextUtils.isEmpty(firstItem.getMediaSource()) && (secondItem == null || TextUtils.isEmpty(secondItem.getMediaSource())));
                // 添加了视频在收个位置,位置应加1
                if (!TextUtils.isEmpty(item.getMediaSource())) {
                    ActivityNavigator.openFullVideoDefault(item);
                } else if (!TextUtils.isEmpty(item.getGifUrl())) {
                    String gifPath = PathConfig.imageCacheDir + HashUtil.hash(item.getGifUrl()) + ".gif";
                    File cacheGifFile = new File(gifPath);
                    // The prompt appears only off wifi, with no cached file and no download
                    // running. Confirming starts downloadGif but does not open the image, so the
                    // user taps again afterwards. In every other case the image opens directly.
                    if (!"wifi".equalsIgnoreCase(NetworkUtil.getNetworkType())
                            && !cacheGifFile.exists()
                            && !gifLoading) { // 缓存文件不存在
                        // The dialog is attached to the topmost activity from ActivityStack and
                        // shows the gif size formatted by AppUtils.formatSize.
                        TipDialog dialog = new TipDialog(ActivityStack.getInstance().getTopActivity(),
                                String.format("检测到您在移动网络环境下，是否加载GIF图（需%s）", AppUtils.formatSize(item.getGifSize())));
                        dialog.setNegativeText("关闭");
                        dialog.setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downloadGif(item);
                            }
                        });
                        dialog.show();
                    } else {
                        ActivityNavigator.openImage(item);
                    }
                } else {
                    // Example: for [video, gif, img1, img2], tapping img1 at position 2 gives a
                    // count of 2, so the preview gets [img1, img2] starting at index 0. With only
                    // a video first, the count is 1.
                    firstItemTypeCount = (haveVideo && haveGif) ? 2 : ((haveVideo || haveGif) ? 1 : 0);
                    List<ImageInfo> currentPhotoList = photoAdapter.getDataList();
                    ActivityNavigator.openImagePreview(currentPhotoList.subList(firstItemTypeCount, currentPhotoList.size()), position - firstItemTypeCount);
                }

            }
        });

        mRecyclerViewPhoto.setAdapter(photoAdapter);
        // The host is cast to SwipeBackActivity; a null activity skips the call, and the
        // screenshot list is handed to its swipe-back layout.
        SwipeBackActivity swipeBackActivity = ((SwipeBackActivity) getActivity());
        if (swipeBackActivity != null) {
            swipeBackActivity.getSwipeBackLayout().setRecyclerView(mRecyclerViewPhoto);
        }

        // 相关游戏
        relativeAdapter = new GameDetailRelativeListAdapter(4);
        // The 4 columns match the 4 passed to the adapter above.
        mRecyclerRelativeGames.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerRelativeGames.setAdapter(relativeAdapter);

        // VIP信息
        mRecyclerViewVip.setLayoutManager(new LinearLayoutManager(getActivity()));
        vipAdapter = new VipAdapter();
        mRecyclerViewVip.setAdapter(vipAdapter);

        // 游戏问答
        mRecyclerViewQuestion.setLayoutManager(new LinearLayoutManager(getActivity()));
        questionAdapter = new GameDetailQuestionAdapter();
        mRecyclerViewQuestion.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new ListAdapterBase.OnItemClickListener<QaInfo>() {
            @Override
            public void onItemClick(int position, QaInfo item) {
                // A question with at least one reply opens its detail page, and one with zero
                // replies opens the submit page for it; either way the click is logged with the qa
                // id.
                String appId = appInfo.getAppId();
                if (item.getReplyNum() > 0) {
                    ActivityNavigator.openQaDetail(appId, item.getQaId());
                } else {
                    ActivityNavigator.openSubmitQa(appId, item.getQaId());
                }
                Analytics.logEventWithParam("ACTION_CLICK_GAME_DETAIL_QUESTION_ITEM", item.getQaId());
            }
        });

        // Nested scrolling is turned off on the three inner lists, so the outer NestedScrollView
        // does the scrolling for the whole page.
        mRecyclerViewVip.setHasFixedSize(false);
        mRecyclerViewVip.setNestedScrollingEnabled(false);

        mRecyclerViewQuestion.setHasFixedSize(false);
        mRecyclerViewQuestion.setNestedScrollingEnabled(false);

        mRecyclerRelativeGames.setHasFixedSize(false);
        mRecyclerRelativeGames.setNestedScrollingEnabled(false);
    }

    /**
     * The binding class routes clicks from these three rows here. The QQ case passes the number
     * and chat URL to PageUtils.joinQq, and the rebate case logs an event before opening the
     * rebate list.
     */
    @Override
    @OnClick({R.id.layout_qq, R.id.layout_request_rebate, R.id.layout_all_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_all_question: { // 提问列表
                if (appInfo != null) {
                    ActivityNavigator.openQaList(appInfo.getAppId());
                }
                break;
            }
            case R.id.layout_qq: { // 点击QQ
                PageUtils.joinQq(appInfo.getQq(), appInfo.getQqChatUrl());
                break;
            }
            case R.id.layout_request_rebate: { // 申请返利
                Analytics.logEvent("ACTION_CLICK_GAME_DETAIL_REQUEST_REBATE");
                ActivityNavigator.openRebateList();
                break;
            }
            default:
        }
    }

    /**
     * initViews runs first so the adapters exist. refreshContent then fills any data that
     * setGameInfo delivered before the view existed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        refreshContent();
    }

    /**
     * Logs the page event with the "appId" argument each time the fragment becomes visible to the
     * user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Analytics.logPageEvent("OPEN_GAME_DETAIL_WELFARE", getArguments().getString("appId"));
        }
    }

    @Override
    public GameDetailPresenter createPresenter() {
        // The presenter receives this fragment as its DetailView, which is how onQuestionsLoaded
        // gets called.
        return new GameDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_detail;
    }

}
