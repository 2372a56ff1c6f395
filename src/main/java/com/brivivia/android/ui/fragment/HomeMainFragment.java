/*
 * Builds the home screen: a header with a background banner, a horizontal strip of entrance
 * shortcuts, rolling notices, a featured game or a list of welfare games, and two child tabs (hot
 * and new) hosted under a sticky navigation layout. onViewCreated registers for the auto-download
 * bus event, runs initViews and asks the presenter to load data. The presenter reports back
 * through onMainLoaded (loading state), onHomeMainLoaded (bind the response) or onLoadFailed (fall
 * back to a cached parcel, else show an error with retry). Scrolling of the sticky layout drives
 * the title bar opacity, the pull-to-refresh gate and the bottom bar.
 */
package com.brivivia.android.ui.fragment;

import app.popup.StatusViewHelper;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.data.bean.HomeMainResp;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.widget.FitGridRelativeLayout;
import com.brivivia.android.ui.widget.ScrollIndicator;
import com.brivivia.android.ui.widget.SmallBannerLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.bgbanner.BgBanner;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.container.HomeHeadRecGameHView;
import com.brivivia.android.ui.widget.container.HomeTopEntranceView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import app.common.RemoteConfig;

import java.util.HashMap;
import java.util.List;

import app.util2.RedDotManager;
import app.util2.ActivityNavigator;
import app.util2.ChannelUtils;

import app.price.ActivityUtils;
import app.price.KvStore;

import stats.Analytics;
import stats.StatisticsAgent;

import app.ui.AppHelper;
import app.ui.TextViewUtils;
import app.ui.WindowStyler;
import app.ui.AppUtils;

import util.EventBus;

import app.presenter.HomeMainReceiver;

import app.download.DownloadHelper;
import app.ui.ViewAnimator;
import log.Logger;

/**
 * Acts as the presenter's view, the click target for header widgets and rolling-notice items, a
 * red-dot listener for the new-games badge, and a bus listener for auto-download changes.
 */
public class HomeMainFragment extends BaseMvpFragment<HomeMainReceiver> implements HomeMainReceiver.HomeMainView, View.OnClickListener, RedDotManager.RedDotListener, EventBus.BusListener {

    @BindView(R.id.view_cover)
    public View mViewCover;
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.swipeRefreshLayout)
    public CanControlScrollSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.stickynavlayout)
    public StickyNavLayout mStickynavlayout;
    @BindView(R.id.id_stickynavlayout_topview)
    public LinearLayout mIdStickynavlayoutTopview;
    @BindView(R.id.id_stickynavlayout_indicator)
    public LinearLayout mIdStickynavlayoutIndicator;
    @BindView(R.id.id_stickynavlayout_viewgroup)
    public FrameLayout mIdStickynavlayoutViewgroup;
    @BindView(R.id.rl_root_container)
    public RelativeLayout mRlRootContainer;
    @BindView(R.id.layout_title_bar)
    public LinearLayout mLayoutTitleBar;
    @BindView(R.id.layout_search)
    public LinearLayout mLayoutSearch;
    @BindView(R.id.tv_search_hot_key)
    public TextView mTvSearchHotKey;
    @BindView(R.id.view_flipper)
    public ViewFlipper mVfFlipper;
    @BindView(R.id.layout_message)
    public RelativeLayout mLayoutMessage;
    @BindView(R.id.small_banner)
    public SmallBannerLayout mSmallBannerLayout;
    @BindView(R.id.iv_title_service)
    public AlphaImageView mViewTitleService;
    @BindView(R.id.layout_banner)
    public FitGridRelativeLayout mLayoutBanner;
    @BindView(R.id.bg_banner)
    public BgBanner mBgBanner;
    @BindView(R.id.view_bg_banner_bar)
    public View mViewBgBannerBar;
    @BindView(R.id.view_title_download)
    public AlphaImageView mViewTitleDownload;
    @BindView(R.id.tv_title_download_num)
    public TextView mTvTitleDownloadNum;
    @BindView(R.id.layout_title_download)
    public FrameLayout mLayoutTitleDownload;
    @BindView(R.id.iv_title_auto_download)
    public RoundedImageView mViewTitleAutoDownload;
    @BindView(R.id.home_main_tab)
    public RelativeLayout mRlHomeMainTab;
    @BindView(R.id.btn_hot_rec)
    public RelativeLayout mBtnHotRec;
    @BindView(R.id.btn_new)
    public RelativeLayout mBtnNew;
    @BindView(R.id.iv_hot_rec)
    public ImageView mIvHotRec;
    @BindView(R.id.iv_hot_rec_now)
    public ImageView mIvHotRecNow;
    @BindView(R.id.iv_new)
    public ImageView mIvNew;
    @BindView(R.id.iv_new_now)
    public ImageView mIvNewNow;
    @BindView(R.id.layout_title_video)
    public LinearLayout mLayoutTitleHotRec;
    @BindView(R.id.iv_home_main_arrow)
    public ImageView mIvArrow;
    @BindView(R.id.tv_home_main_title_video)
    public TextView mTvTitleVideo;
    @BindView(R.id.line_video)
    public View mLineHotRec;
    @BindView(R.id.tv_hot_rec)
    public TextView mTvHotRec;
    @BindView(R.id.tv_new)
    public TextView mTvNew;
    @BindView(R.id.layout_rec_game)
    public CardView mLayoutRecGame;
    @BindView(R.id.iv_rec_app_icon)
    public ImageView mIvRecAppIcon;
    @BindView(R.id.btn_rec_magic)
    public BigMagicButton mBtnRecMagic;
    @BindView(R.id.btn_rec_try)
    public AlphaButton mBtnRecTry;
    @BindView(R.id.tv_rec_one_title)
    public TextView mTvRecOneTitle;
    @BindView(R.id.tv_rec_one_btn_flag)
    public TextView mTvRecOneBtnFlag;
    @BindView(R.id.tv_rec_app_name)
    public TextView mTvRecAppName;
    @BindView(R.id.tv_rec_app_info)
    public TextView mTvRecAppInfo;
    @BindView(R.id.tv_rec_intro)
    public TextView mTvRecIntro;
    @BindView(R.id.view_scroll_indicator)
    public ScrollIndicator mViewScrollIndicator;
    @BindView(R.id.layout_welfare_games_title)
    public LinearLayout mLayoutWelfareGamesTitle;
    @BindView(R.id.tv_welfare_games_title)
    public TextView mTvWelfareGamesTitle;
    @BindView(R.id.view_collection_rec)
    public HomeHeadRecGameHView mViewCollectionRec;
    @BindView(R.id.view_home_main_top_entrance)
    public HomeTopEntranceView mHomeTopEntranceView;
    @BindView(R.id.scrollview_entrance)
    public HorizontalScrollView mScrollviewEntrance;
    @BindView(R.id.view_red_dot_new)
    public View mViewRedDotNew;
    @BindView(R.id.taglayout)
    public TagsLayout mTagsLayout;
    @BindView(R.id.tv_suffix_tag)
    public TextView mTvSuffixTag;
    /**
     * Child tab fragments, either created in initViews or recovered from the child FragmentManager
     * by tag; scrollToTop and the tab clicks read them.
     */
    public HomeMainBtHotFragment hotFragment;
    public HomeMainBtNewListFragment newFragment;
    /**
     * Latest response handed to onHomeMainLoaded, whether it came from the network or from the
     * cache in onLoadFailed.
     */
    public HomeMainResp homeResp;
    /**
     * Tags under which the two child fragments are added; switchTab and initViews look them up by
     * these strings.
     */
    public final String tagHot = "hot";
    public final String tagNew = "new";
    /**
     * Becomes true only at the end of onHomeMainLoaded, after every header section has been bound.
     */
    public boolean dataLoaded = false;
    /**
     * Created in initViews over mViewCover, so the presenter callbacks that use it must not run
     * before initViews.
     */
    public StatusViewHelper pageStateHelper;

    @Override
    public HomeMainReceiver createPresenter() {
        return new HomeMainReceiver(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_main;
    }

    /**
     * The mBtnHotRec check stands in for "views are bound"; both labels are set because initViews
     * shows either the tab row or the standalone title, depending on the channel.
     */
    public void setHotRecTitle(String title) {
        if (mBtnHotRec != null) {
            mTvHotRec.setText(title);
            mTvTitleVideo.setText(title);
        }
    }

    /**
     * Resets both tabs to their first item. Both child fragment fields must be non-null, which
     * setUserVisibleHint checks before posting this.
     */
    public void scrollToTop() {

        NestedScrollView sv = hotFragment.getScrollView();
        RecyclerView rv = newFragment.findRecyclerView();
        if (rv != null) {
            rv.scrollToPosition(0);
            LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
            if (lm != null) {
                // Also sets the offset to zero so the first row is aligned to the top, not just
                // made visible somewhere in the viewport.
                lm.scrollToPositionWithOffset(0, 0);
            }
        }

        if (sv != null) {
            // The instant jump is followed by a smooth scroll to the same point, which stops any
            // fling still running on the scroll view.
            sv.scrollTo(0, 0);
            sv.smoothScrollTo(0, 0);
        }

    }

    @Override
    public void onRedDotChanged() {
        updateRedDot();
    }

    /**
     * A full refresh: the presenter reloads the header data, and each existing tab reloads its own
     * content independently.
     */
    public final void refreshTabContents() {
        mPresenter.loadData();
        if (hotFragment != null) {
            hotFragment.reloadPage();
        }
        if (newFragment != null) {
            newFragment.refreshData();
        }

    }

    /**
     * Maps the sticky layout's scroll distance to a title bar alpha from 0 to 255, reaching full
     * opacity once the scroll covers the banner height minus the status, title and banner-bar
     * heights. Example: banner 600, status 60, title 120, bar 20 gives a span of 400, so a scroll
     * of 200 yields 200*255/400 = 127.5, truncated to 127.
     */
    public final void updateTitleAlpha(int alpha) {
        int maxAlpha = 255;
        // The arithmetic is in float. When initViews calls this with 0 before layout, every height
        // is 0 and 0/0 is NaN; Math.min passes NaN through and the int cast turns it into 0, so
        // the bar starts fully transparent.
        alpha = (int) Math.min(maxAlpha, alpha * (float) maxAlpha
                / (mBgBanner.getHeight() - mViewStatus.getHeight() - mLayoutTitleBar.getHeight() - mViewBgBannerBar.getHeight()));
        // Below full opacity the bar sits over the banner, so the icons are tinted white. At 255
        // the tint is removed and the icons show their own colours against the opaque bar.
        if (alpha == maxAlpha) {
            ImageViewCompat.setImageTintList(mViewTitleDownload, null);
            ImageViewCompat.setImageTintList(mViewTitleService, null);
        } else {
            ImageViewCompat.setImageTintList(mViewTitleDownload, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
            ImageViewCompat.setImageTintList(mViewTitleService, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        }
        // This works on the drawable that initViews mutated, so changing its alpha does not affect
        // other users of the same colour resource.
        mLayoutTitleBar.getBackground().setAlpha(alpha);
    }

    /**
     * Refreshes the download-count badge; it is called from initViews, from onResume and by
     * whoever reports app changes.
     */
    @Override
    public void onAppChanged() {

        if (!ActivityUtils.isAlive(this)) {
            return;
        }

        // 处理下载队列数量显示
        if (mTvTitleDownloadNum != null) {
            // Example: three visible tasks while no auto-download is running shows a badge reading
            // 3. Zero tasks, or an active auto-download (whose icon replaces the plain one in
            // onBusEvent), hides the badge.
            int count = DownloadHelper.getVisibleTasks().size();
            boolean isDownloadPage = AppUtils.isAutoDownloading();
            mTvTitleDownloadNum.setVisibility((count > 0 && !isDownloadPage) ? View.VISIBLE : View.GONE);
            mTvTitleDownloadNum.setText(String.valueOf(count));
        }

    }

    /**
     * Chooses one of two notice widgets. A non-empty banner list wins and hides the flipper.
     * Otherwise a non-empty message list fills the flipper. If both lists are null or empty, both
     * widgets are hidden.
     */
    public final void bindRollMessages(List<RollMsgInfo> msgInfos, List<RollMsgInfo> rollBannerMsgInfos) {
        if (rollBannerMsgInfos != null && rollBannerMsgInfos.size() > 0) {
            mSmallBannerLayout.setVisibility(View.VISIBLE);
            mLayoutMessage.setVisibility(View.GONE);
            mSmallBannerLayout.setViewBannerInfos(rollBannerMsgInfos);
            // The click handler captures the list, so the index it receives must be a valid
            // position in rollBannerMsgInfos.
            mSmallBannerLayout.setOnBannerItemClickListener((index) -> onRollMsgClicked(rollBannerMsgInfos, index));
        } else {
            if (msgInfos != null && msgInfos.size() > 0) {
                mLayoutMessage.setVisibility(View.VISIBLE);
                mSmallBannerLayout.setVisibility(View.GONE);
                // Clears earlier items so that a reload or a cache fallback does not add the
                // messages a second time.
                mVfFlipper.removeAllViews();
                for (RollMsgInfo item : msgInfos) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.app_item_roll_msg, null);
                    ImageView ivIcon = view.findViewById(R.id.iv_icon);
                    TextView tvName = view.findViewById(R.id.tv_title);
                    view.setOnClickListener(this);
                    // The jump data is stored under a key equal to the item view's id; onClick
                    // reads it back with the same key.
                    view.setTag(view.getId(), item.getJumpData());
                    Glide.with(getActivity()).load(item.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT).into(ivIcon);
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        tvName.setText(Html.fromHtml(item.getTitle()));
                    }
                    mVfFlipper.addView(view);
                }
                // A single message is shown without flipping, since cycling to the same view would
                // only replay the marquee animation.
                if (msgInfos.size() > 1) {
                    mVfFlipper.startFlipping();
                }
            } else {
                mLayoutMessage.setVisibility(View.GONE);
                mSmallBannerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides both tabs and then shows the one with the given tag, all in one transaction, so
     * exactly the requested tab ends up visible. Both tagged fragments must already exist, which
     * initViews arranges. Committing allowing state loss lets a tab switch go through even after
     * the host has saved its state.
     */
    public final void switchTab(final String tag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragmentHot = fm.findFragmentByTag(tagHot);
        Fragment fragmentNew = fm.findFragmentByTag(tagNew);
        transaction.hide(fragmentHot);
        transaction.hide(fragmentNew);
        Fragment targetFragment = fm.findFragmentByTag(tag);
        transaction.show(targetFragment);
        transaction.commitAllowingStateLoss();
    }

    public final void updateRedDot() {
        if (mViewRedDotNew != null) {
            // Lets RedDotManager control the dot's visibility for badge key 22; the new-tab click
            // clears the same key.
            RedDotManager.getInstance().bindRedDot(22, mViewRedDotNew);
        }
    }

    @Override
    public void onLoadFailed() {
        // Skips all work once the activity is finishing or the fragment is detached, because the
        // views and the store context may no longer be usable.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // 加载失败时使用首屏数据缓存
        Logger.debug("=== HomeMainFragment第一屏使用缓存");
        // The cached response is kept as a Parcel under a fixed key. If it decodes, it goes
        // through onHomeMainLoaded, so a cached screen is bound by exactly the same code as a live
        // one.
        Parcel parcel = KvStore.getInstance(getContext()).getParcel("KEY_HOME_MAIN_FRAGMENT_CONFIG");
        if (parcel != null) {
            HomeMainResp resp = HomeMainResp.CREATOR.createFromParcel(parcel);
            if (resp != null) {
                Logger.debug("=== HomeMainFragment第一屏使用缓存成功。===");
                onHomeMainLoaded(resp);
                return;
            }
        }
        // 缓存不可用时显示加载失败
        pageStateHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry starts a full refresh, reloading the header and both tabs, not only the
                // request that failed.
                HomeMainFragment.this.refreshAll(HomeMainFragment.this);
            }
        });
    }

    /**
     * A loading view is shown only when no pull-to-refresh is active; during a pull the refresh
     * spinner already shows progress.
     */
    @Override
    public void onMainLoaded() {
        if (!mSwipeRefreshLayout.isRefreshing()) {
            pageStateHelper.showLoading();
        }
    }

    /**
     * Static wrappers that let the anonymous listeners and runnables below call into the fragment
     * through an explicit instance.
     */
    public static void applyTitleAlpha(HomeMainFragment homeMainFragment, int alpha) {
        homeMainFragment.updateTitleAlpha(alpha);
    }

    public static void refreshAll(HomeMainFragment homeMainFragment) {
        homeMainFragment.refreshTabContents();
    }

    /**
     * Sets up every view that does not depend on the server response and creates the child tabs.
     * onViewCreated runs it before the first load, and the load callbacks rely on pageStateHelper
     * and the title drawable created here.
     */
    public final void initViews() {
        // On channels where the home tab is disabled or hidden, the tab row and its divider are
        // hidden and a plain title shows in their place; setHotRecTitle writes to both so either
        // layout gets the text.
        if (ChannelUtils.isHomeTabDisabled() || ChannelUtils.isHomeTabHidden()) {
            mRlHomeMainTab.setVisibility(View.GONE);
            mLineHotRec.setVisibility(View.GONE);
            mLayoutTitleHotRec.setVisibility(View.VISIBLE);
        } else {
            mRlHomeMainTab.setVisibility(View.VISIBLE);
            mLineHotRec.setVisibility(View.VISIBLE);
            mLayoutTitleHotRec.setVisibility(View.GONE);
        }
        pageStateHelper = new StatusViewHelper(mViewCover);
        // 动态设置状态栏高度
        int statusBarHeight = ActivityUtils.getStatusBarHeight(getActivity());
        // The spacer view is given the real status bar height, so content starts below the status
        // bar. updateTitleAlpha subtracts this height.
        mViewStatus.getLayoutParams().height = statusBarHeight;
        // 处理标题栏背景
        Drawable drawable = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitleBar.setBackground(drawable);
        updateTitleAlpha(0);
        // 处理下载按钮显示角标
        onAppChanged();
        // 设置热搜词
        TextView tvSearchHotKey = (TextView) mLayoutSearch.findViewById(R.id.tv_search_hot_key);
        if (!TextUtils.isEmpty(RemoteConfig.hotSearchApp)) {
            tvSearchHotKey.setVisibility(View.VISIBLE);
            tvSearchHotKey.setText("大家都在搜 " + RemoteConfig.hotSearchApp);
        } else {
            tvSearchHotKey.setVisibility(View.GONE);
        }
        // 处理下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        // The spinner appears from offset 0 down to 250 px, and a pull of 100 px triggers a
        // refresh.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull can finish after the fragment has left its activity; the guard prevents a
                // reload in that case.
                if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
                    return;
                }
                refreshAll(HomeMainFragment.this);
            }
        });
        // 处理滚动区域变化
        mStickynavlayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {

            @Override
            public void onScrollChanged(int scrollDistance) {
                // Pull-to-refresh is allowed only while the sticky layout sits at its top
                // (distance 0). Any positive distance counts as the child still being able to
                // scroll up.
                mSwipeRefreshLayout.setCanChildScrollUp(scrollDistance > 0);
                applyTitleAlpha(HomeMainFragment.this, scrollDistance);
                // The cast assumes the host activity is a MainActivity; the bottom bar is enabled
                // only once the page has scrolled away from the top.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.setBottomBarEnabled(scrollDistance > 0);
                }
                // 滚动距离小于50时检查视频播放状态
                if (scrollDistance < 50) {
                    // Near the top (under 50 px), the video player's state is checked 300 ms
                    // later, after the scroll has had time to settle.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VideoPlayerView.checkPlayState();
                        }
                    }, 300);
                }
            }

            @Override
            public void onStickyStateChanged(boolean isVisible) {

            }

        });
        // Scrolling stays enabled, and the layout takes its nested scrolling child from the view
        // set explicitly by the tab clicks instead of finding one itself.
        mStickynavlayout.setDisableScoll(false);
        mStickynavlayout.setHasSpecifyNestedScrollingChildView(true);
        // 公告跑马灯
        Animation inAnim = AnimationUtils.loadAnimation(getContext(), R.anim.app_marquee_in);
        Animation outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.app_marquee_out);
        mVfFlipper.setInAnimation(inAnim);
        mVfFlipper.setOutAnimation(outAnim);
        // 添加新游侦听，更新红点
        RedDotManager.getInstance().addListener(this);
        updateRedDot();

        //添加子Fragment
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After the fragment is recreated, the child FragmentManager may already hold the tabs
        // under their tags; these are reused instead of adding duplicates, and the fields are
        // filled only if they are still null.
        Fragment fragmentNew = fm.findFragmentByTag(tagNew);
        if (fragmentNew == null) {
            newFragment = HomeMainBtNewListFragment.newInstance();
            transaction.add(R.id.id_stickynavlayout_viewgroup, newFragment, tagNew);
        } else if (newFragment == null && fragmentNew instanceof HomeMainBtNewListFragment) {
            newFragment = (HomeMainBtNewListFragment) fm.findFragmentByTag(tagNew);
        }

        Fragment fragmentHot = fm.findFragmentByTag(tagHot);
        if (fragmentHot == null) {
            hotFragment = HomeMainBtHotFragment.newInstance();
            transaction.add(R.id.id_stickynavlayout_viewgroup, hotFragment, tagHot);
        } else if (hotFragment == null && fragmentHot instanceof HomeMainBtHotFragment) {
            hotFragment = (HomeMainBtHotFragment) fm.findFragmentByTag(tagHot);
        }

        // The single transaction adds any missing tabs and leaves the hot tab as the only visible
        // one.
        transaction.hide(newFragment);
        transaction.show(hotFragment);
        transaction.commitAllowingStateLoss();
        // Two seconds later a simulated click on the hot tab runs the btn_hot_rec branch of
        // onClick, which applies the selected styling and points the sticky layout at the hot
        // tab's scroll view. It is skipped if the fragment is no longer alive by then.
        mBtnHotRec.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ActivityUtils.isAlive(HomeMainFragment.this)) {
                    return;
                }
                mBtnHotRec.performClick();
            }
        }, 2000);
        showTopViewGuide();

    }

    /**
     * Binds a server or cached response to every header section in turn, then hides the cover and
     * the loading state. It returns early if the fragment is not alive, which protects the cache
     * path too.
     */
    @Override
    public void onHomeMainLoaded(HomeMainResp homeMainResp) {

        if (!ActivityUtils.isAlive(this)) {
            return;
        }

        homeResp = homeMainResp;

        // 处理滚动广告
        List<BannerInfo> bannerInfos = homeMainResp.getBannerInfos();
        if (ActivityUtils.isAlive(this)) {
            if (bannerInfos != null && bannerInfos.size() > 0) {
                mLayoutBanner.setVisibility(View.VISIBLE);
                mBgBanner.setBannerInfos(bannerInfos);
                mBgBanner.setOnItemClickListener((index, itemData) -> onBannerClicked(index, itemData));
            } else {
                mLayoutBanner.setVisibility(View.GONE);
            }
        }

        // 首页导航栏入口
        List<TopEntranceInfo> topEntranceInfos = homeMainResp.getTopEntranceInfo();
        // Builds a debug log line from each entrance's jump title and type; entries without jump
        // info are left out.
        StringBuilder builder = new StringBuilder();
        builder.append("首页导航栏入口：");
        for (TopEntranceInfo item : topEntranceInfos) {
            if (item.getJumpInfo() != null) {
                builder.append(item.getJumpInfo().getTitle());
                builder.append("=");
                builder.append(item.getJumpInfo().getType());
                builder.append(".");
            }
        }
        Logger.debug(builder.toString());
        if (topEntranceInfos.size() > 0) {
            mScrollviewEntrance.setVisibility(View.VISIBLE);
            mViewScrollIndicator.setVisibility(View.VISIBLE);
            mHomeTopEntranceView.setDatas(topEntranceInfos);
            mViewScrollIndicator.setScrollView(mScrollviewEntrance);
            // 进入首页动画
            if (!HomeTopEntranceView.sLoaded) {
                new Handler().postDelayed(() -> scrollEntranceToEnd(), 3500);
                new Handler().postDelayed(() -> scrollEntranceToStart(), 4000);
                HomeTopEntranceView.sLoaded = true;
            }
        } else {
            mScrollviewEntrance.setVisibility(View.GONE);
            mViewScrollIndicator.setVisibility(View.GONE);
        }

        // 滚动消息
        bindRollMessages(homeMainResp.getMsgInfos(), homeMainResp.getMsgBannerInfos());

        // 主打游戏
        if (homeMainResp.getHomeRecOneInfo() != null && homeMainResp.getHomeRecOneInfo().getRecOneApp() != null) {
            mViewCollectionRec.setVisibility(View.GONE);
            mLayoutWelfareGamesTitle.setVisibility(View.GONE);

            mLayoutRecGame.setVisibility(View.VISIBLE);
            final AppInfo appInfo = homeMainResp.getHomeRecOneInfo().getRecOneApp();
            // The AppInfo tag is what onClick reads for layout_rec_game, so the card's click does
            // nothing until a response has been bound.
            mLayoutRecGame.setTag(appInfo);
            Glide.with(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(mIvRecAppIcon);

            // 试玩游戏
            if (appInfo.getIsHasTryTask() == 1) {
                mBtnRecMagic.setVisibility(View.GONE);
                mBtnRecTry.setVisibility(View.VISIBLE);
                mBtnRecTry.setTag(appInfo.getAppId());
            } else {
                mBtnRecMagic.setVisibility(View.VISIBLE);
                mBtnRecTry.setVisibility(View.GONE);
                mBtnRecMagic.setShowSize(false);
                mBtnRecMagic.setTag(appInfo);
                mBtnRecMagic.refreshButtonState();
                mBtnRecMagic.setDownLoadButtonStateCallBack(() -> {
                    HomeMainFragment.reportWelfareDownload(appInfo);
                });
            }
            mTvRecOneTitle.setText(homeMainResp.getHomeRecOneInfo().getRecOneTitle());
            // The coupon flag is shown only when the value is exactly 1.
            mTvRecOneBtnFlag.setVisibility(homeMainResp.getHomeRecOneInfo().getRecOneShowCoupon() == 1 ? View.VISIBLE : View.GONE);
            mTvRecAppName.setText(appInfo.getGameTitle());
            TextViewUtils.setSuffixTag(mTvSuffixTag, appInfo.getGameSuffixLabel());
            mTvRecAppInfo.setText(appInfo.getMargeName() + "  " + AppHelper.formatMegabytes(appInfo.getSize()));
            mTagsLayout.setTags(appInfo.getRebateTag());
            mTvRecIntro.setText(appInfo.getSimpleIntro());
        } else {
            mLayoutRecGame.setVisibility(View.GONE);

            List<AppInfo> appInfos = null;
            String title = "";
            if (homeMainResp.getHomeWelfareGamesInfo() != null) {
                appInfos = homeMainResp.getHomeWelfareGamesInfo().getWelfareGames();
                title = homeMainResp.getHomeWelfareGamesInfo().getWelfareGamesTitle();
            }
            if (appInfos != null && appInfos.size() > 0) {
                mLayoutWelfareGamesTitle.setVisibility(View.VISIBLE);
                mViewCollectionRec.setVisibility(View.VISIBLE);
                // A blank title leaves the label's current text in place instead of clearing it.
                if (!TextUtils.isEmpty(title)) {
                    mTvWelfareGamesTitle.setText(title);
                }
                mViewCollectionRec.setDatas(appInfos);
            } else {
                mLayoutWelfareGamesTitle.setVisibility(View.GONE);
                mViewCollectionRec.setVisibility(View.GONE);
            }
        }

        // These steps run for every response, so the cover, the refresh spinner and the loading or
        // error state are all cleared whichever sections ended up visible.
        mViewCover.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        pageStateHelper.dismiss();

        dataLoaded = true;
    }

    @Override
    public void onLoginChanged() {
        // A login change reloads only the header data through the presenter; the tabs are not
        // refreshed here.
        mPresenter.loadData();
    }

    /**
     * One handler serves the bound header views and the rolling-notice items, which are given this
     * listener in bindRollMessages.
     */
    @OnClick({R.id.iv_title_service,
            R.id.btn_rec_try, R.id.layout_title_download,
            R.id.btn_new, R.id.btn_hot_rec, R.id.layout_search,
            R.id.layout_rec_game, R.id.view_flipper_item, R.id.iv_title_auto_download})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 消息公告
            case R.id.view_flipper_item:
                ActivityNavigator.handleJump((JumpInfo) v.getTag(v.getId()));
                Analytics.onEvent("ACTION_CLICK_ROLL_MSG");
                break;
            // 下载管理
            case R.id.layout_title_download:
                ActivityNavigator.openDownloadManager();
                break;
            // 自动下载
            case R.id.iv_title_auto_download:
                AppUtils.clearAutoDownload();
                // Clears the auto-download state and posts the bus event with FALSE; onBusEvent
                // then sees no auto-download and restores the plain download icon.
                EventBus.post("BUS_AUTO_DOWNLOAD_INSERT", Boolean.FALSE, null);
                ActivityNavigator.openDownloadManager();
                break;
            // 服务中心
            case R.id.iv_title_service:
                ActivityNavigator.openServiceCenter();
                Analytics.onEvent("ACTION_CLICK_HOME_SERVICE_CENTER");
                StatisticsAgent.onEvent("NEW_ACTION_CLICK_SERVICE_MAIN_PAGE");
                break;
            // 搜索
            case R.id.layout_search:
                ActivityNavigator.openSearchApp();
                break;
            // 试玩游戏
            case R.id.btn_rec_try:
                // Reads the tag set in onHomeMainLoaded. An empty value opens nothing.
                String url = (String) v.getTag();
                if (!TextUtils.isEmpty(url)) {
                    ActivityNavigator.openTrialTaskDetail(url);
                }
                break;

            case R.id.layout_rec_game:
                AppInfo appInfo = (AppInfo) v.getTag();
                if (appInfo != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appID", appInfo.getAppId());
                    map.put("appName", appInfo.getAppName());
                    StatisticsAgent.onEventWithParams("NEW_ACTION_CLICK_HOME_WELFARE_GAMES", map);
                    ActivityNavigator.openGameDetailNoAuto(appInfo.getAppId(), appInfo.getAppName(), 0, false, "NEW_ACTION_CLICK_HOME_WELFARE_GAMES", false);
                }
                break;
            // 热门推荐
            case R.id.btn_hot_rec:
                // Both tab branches require the view to be bound and the fragment alive; the
                // delayed click from initViews can arrive late.
                if (mBtnHotRec != null && ActivityUtils.isAlive(this)) {
                    StatisticsAgent.onEvent("NEW_ACTION_CLICK_HOMEMAIN_BTHOT_TAB");
                    switchTab(tagHot);
                    mBtnHotRec.setSelected(true);
                    mBtnNew.setSelected(false);
                    mIvHotRecNow.setVisibility(View.VISIBLE);
                    mIvNewNow.setVisibility(View.GONE);
                    mTvHotRec.getPaint().setFakeBoldText(true);
                    mTvNew.getPaint().setFakeBoldText(false);
                    if (hotFragment != null) {
                        // Passing the visible tab's scroller (or null) tells the sticky layout
                        // which child receives nested scrolls after the header collapses.
                        mStickynavlayout.setSpecifyNestedScrollingChildView(hotFragment.getScrollView());
                    } else {
                        mStickynavlayout.setSpecifyNestedScrollingChildView(null);
                    }
                }
                break;
            case R.id.btn_new:
                if (mBtnHotRec != null && ActivityUtils.isAlive(this)) {
                    StatisticsAgent.onEvent("NEW_ACTION_CLICK_HOMEMAIN_BTNEW_TAB");
                    switchTab(tagNew);
                    mBtnHotRec.setSelected(false);
                    mBtnNew.setSelected(true);
                    mIvHotRecNow.setVisibility(View.GONE);
                    mIvNewNow.setVisibility(View.VISIBLE);
                    mTvHotRec.getPaint().setFakeBoldText(false);
                    mTvNew.getPaint().setFakeBoldText(true);
                    if (newFragment != null) {
                        mStickynavlayout.setSpecifyNestedScrollingChildView(newFragment.findRecyclerView());
                    } else {
                        mStickynavlayout.setSpecifyNestedScrollingChildView(null);
                    }

                    // Opening the new tab clears badge 22, the same key updateRedDot binds to
                    // mViewRedDotNew.
                    RedDotManager.getInstance().clearRedDot(22);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the listener added in initViews before the views go away, so red-dot changes no
        // longer reach this fragment's views.
        RedDotManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    public static void reportWelfareDownload(AppInfo appInfo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appID", appInfo.getAppId());
        map.put("appName", appInfo.getAppName());
        StatisticsAgent.onEventWithParams("NEW_ACTION_CLICK_DOWNLOAD_HOME_WELFARE_GAMES", map);
    }

    /**
     * Null banners are ignored. Every banner with jump data records its id, then type 11 opens the
     * game detail page for that id, with a blank title replaced by an empty string, and any other
     * type goes through the generic jump handler.
     */
    public static void onBannerClicked(int index, BannerInfo bannerInfo) {
        if (bannerInfo == null) {
            return;
        }
        Analytics.onEventWithValue("ACTION_CLICK_HOME_BANNER", bannerInfo.getTitle());
        JumpInfo jumpInfo = bannerInfo.getJumpData();
        if (jumpInfo != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("bannerID", String.valueOf(jumpInfo.getId()));
            StatisticsAgent.onEventWithParams("NEW_ACTION_CLICK_HOME_TOP_BANNER", map);
            if (jumpInfo.getType() == 11) {
                // A type-11 banner with an empty id still records the click statistic but opens
                // nothing.
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    ActivityNavigator.openGameDetailNoAuto(jumpInfo.getId(),
                            TextUtils.isEmpty(jumpInfo.getTitle()) ? "" : jumpInfo.getTitle(),
                            0, false,
                            "NEW_ACTION_CLICK_HOME_TOP_BANNER", false);
                }
            } else {
                ActivityNavigator.handleJump(jumpInfo);
            }
        }
    }

    /**
     * The index must be in range for the list; the element is cast to RollMsgInfo, and items
     * without jump data are ignored.
     */
    public static void onRollMsgClicked(List list, int index) {
        RollMsgInfo info = (RollMsgInfo) list.get(index);
        if (info != null && info.getJumpData() != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("topicID", String.valueOf(info.getJumpData().getId()));
            StatisticsAgent.onEventWithParams("NEW_ACTION_CLICK_HOME_SMALL_BANNER", map);
            ActivityNavigator.handleJump(info.getJumpData());
        }
    }

    private void scrollEntranceToEnd() {
        if (mScrollviewEntrance != null && mHomeTopEntranceView != null) {
            // The end offset is the content width minus the viewport width; for example, 1200 px
            // of entrances in a 720 px viewport scrolls to x = 480.
            mScrollviewEntrance.smoothScrollTo(mHomeTopEntranceView.getWidth() - mScrollviewEntrance.getWidth(), 0);
        }
    }

    private void scrollEntranceToStart() {
        if (mScrollviewEntrance != null) {
            mScrollviewEntrance.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts the download badge each time the screen resumes, since downloads may have
        // changed while it was in the background.
        onAppChanged();
    }

    @Override
    public void onViewCreated(View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //监听自动下载状态
        EventBus.register(this, "BUS_AUTO_DOWNLOAD_INSERT");
        // 初始化
        initViews();
        mPresenter.loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //当Fragment的可见发生改变的时候，会调用setUserVisibleHint方法，且传递的参数为Fragment此时的状态（可见（true）或不可见（false））
        if (isVisibleToUser) {
            // Each time the fragment becomes visible, open events are logged for both the home tab
            // and the game tab.
            Analytics.onTabOpen("OPEN_TAB_HOME");
            Analytics.onTabOpen("OPEN_TAB_GAME");

            // Resets both tabs to the top only when the sticky header is not collapsed and both
            // child tabs exist. Posting to the view defers the reset until the current message has
            // been handled.
            if (mStickynavlayout != null && !mStickynavlayout.isTopHidden() && hotFragment != null && newFragment != null) {

                mStickynavlayout.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToTop();
                    }
                });

            }
        }
    }

    @Override
    public void onBusEvent(String key, Object... params) {
        if ("BUS_AUTO_DOWNLOAD_INSERT".equals(key)) {
            // While an auto-download runs, its app icon replaces the download icon and breathes.
            // When it stops, the plain icon returns and the animation is cleared. The placeholder
            // and error images are the plain download icon.
            if (AppUtils.isAutoDownloading()) {
                mViewTitleAutoDownload.setVisibility(View.VISIBLE);
                mViewTitleDownload.setVisibility(View.GONE);
                AppInfo appInfo = AppUtils.getAutoDownloadApp();
                Glide.with(BaseApplication.getAppContext())
                        .load(appInfo.getIcon())
                        .placeholder(R.drawable.app_ic_title_download)
                        .error(R.drawable.app_ic_title_download)
                        .into(mViewTitleAutoDownload);
                ViewAnimator.startAnimation(mViewTitleAutoDownload, R.anim.app_wifidownload_breathe);
            } else {
                mViewTitleAutoDownload.setVisibility(View.GONE);
                mViewTitleDownload.setVisibility(View.VISIBLE);
                ViewAnimator.clearAnimation(mViewTitleAutoDownload);
            }
        }
    }


    /**
     * Applies the window styling helper to the sticky layout's top view; initViews calls this as
     * its last step.
     */
    public final void showTopViewGuide() {
        WindowStyler.getInstance().apply(mIdStickynavlayoutTopview, true);
    }
}
