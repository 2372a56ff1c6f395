/*
 * Shows one game's comment list under a header that summarizes its score and star distribution.
 * `newInstance` stores the app id in the arguments, and `readArguments` reads it back. The
 * presenter and adapter take `appId` when they are built, so it has to be read by then.
 * `CommentViewFactory` builds the empty, error and header views: the empty view leads to writing a
 * comment, the error view retries, and the header binds its widgets into this fragment's public
 * fields. `updateScore` caches the latest score and redraws the header only once those widgets
 * exist, so a score that arrives early is applied when the header is built.
 */
package com.brivivia.android.ui.fragment;

import app.popup.StatusViewHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.ScoreInfo;

import app.common.RemoteConfig;

import app.presenter.CommentRefreshPresenter;

import java.lang.ref.SoftReference;

import app.util2.ActivityNavigator;

import account.UserSession;

import stats.Analytics;

import listing.BaseEmptyView;

/**
 * 游戏评论
 */
public class GameCommentListFragment extends BaseListFragment<CommentRefreshPresenter, CommentInfo>
        implements CommentRefreshPresenter.CommentRefreshView {

    /**
     * Latest score passed to updateScore, kept even while the header is missing so that
     * createHeaderView can apply it later.
     */
    public ScoreInfo scoreInfo;
    public String appId;
    /**
     * Header widgets stay null until CommentViewFactory.createHeaderView inflates the header and
     * assigns them.
     */
    public TextView scoreText;
    public StarBar starBar;
    public ProgressBar progressFive;
    public ProgressBar progressFour;
    public ProgressBar progressThree;
    public ProgressBar progressTwo;
    public ProgressBar progressOne;
    public LinearLayout ruleLayout;

    /**
     * Puts the app id under the key "appId", which is the key readArguments looks up.
     */
    public static GameCommentListFragment newInstance(String appId) {
        GameCommentListFragment fragment = new GameCommentListFragment();
        Bundle args = new Bundle();
        args.putString("appId", appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommentRefreshPresenter createPresenter() {
        // The presenter gets appId at construction, so a later change to the field does not reach
        // it.
        return new CommentRefreshPresenter(this, appId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // Expects arguments set by newInstance; without them bundle is null and this call throws.
        appId = bundle.getString("appId");
    }


    @Nullable
    @Override
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        // The adapter also captures appId at construction.
        return new CommentListAdapter(CommentListAdapter.MODE_LIST, appId);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new CommentViewFactory(this);
    }

    /**
     * Builds the list's empty, error and header views. It holds the fragment through a
     * SoftReference, and each builder falls back to the base class's view once the fragment has
     * been cleared.
     */
    public static class CommentViewFactory extends BaseEmptyView<CommentInfo> {

        public final SoftReference<GameCommentListFragment> fragmentRef;

        public CommentViewFactory(GameCommentListFragment fragment) {
            // The recycler view and listener are read from the fragment here, while the strong
            // reference is still available.
            super(fragment.recyclerView, fragment.listener);
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            GameCommentListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createEmptyView();
            }

            // The empty view tells the user to rate the game, and a tap opens the comment editor
            // for this appId.
            return StatusViewHelper.ViewBuilder.forType(1)
                    .setParent(fragment.recyclerView)
                    .setPaddingDp(30)
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GameCommentListFragment fragment = fragmentRef.get();
                            if (fragment == null) {
                                return;
                            }
                            // Users who are not logged in are sent to login with a toast, and the
                            // editor is not opened.
                            if (!UserSession.isLogin()) {
                                ActivityNavigator.openLogin();
                                fragment.showToast("请先登录");
                                return;
                            }
                            ActivityNavigator.openSubmitComment(1,
                                    fragment.appId, null, null);
                            Analytics.logAction("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", fragment.appId);
                        }
                    })
                    .setText("写写你对游戏的评价")
                    .build();
        }

        @Override
        public View createErrorView() {
            // A tap on the error view reloads the list through the fragment's list helper.
            return StatusViewHelper.ViewBuilder.forType(2)
                    .setText(getErrorText())
                    .setPaddingDp(30)
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GameCommentListFragment fragment = fragmentRef.get();
                            if (fragment == null) {
                                return;
                            }
                            fragment.listHelper.refresh();
                        }
                    })
                    .build();
        }

        @Override
        public View createHeaderView() {
            GameCommentListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createHeaderView();
            }

            // Inflated with no parent; the list attaches the view as its header.
            View view = View.inflate(fragment.getContext(), R.layout.app_view_comment_list_header, null);

            fragment.scoreText = (TextView) view.findViewById(R.id.tv_score);
            fragment.starBar = (StarBar) view.findViewById(R.id.starbar_average);
            fragment.progressFive = (ProgressBar) view.findViewById(R.id.progressbar_five);
            fragment.progressFour = (ProgressBar) view.findViewById(R.id.progressbar_four);
            fragment.progressThree = (ProgressBar) view.findViewById(R.id.progressbar_three);
            fragment.progressTwo = (ProgressBar) view.findViewById(R.id.progressbar_two);
            fragment.progressOne = (ProgressBar) view.findViewById(R.id.progressbar_one);
            // The detail page's score set, which this header leaves empty.
            view.findViewById(R.id.layout_score_detail).setVisibility(View.GONE);
            fragment.ruleLayout = (LinearLayout) view.findViewById(R.id.layout_rule);
            // The rule row is shown only when the remote config has a non-empty rule URL, and a
            // tap opens that URL.
            if (TextUtils.isEmpty(RemoteConfig.userRule)) {
                fragment.ruleLayout.setVisibility(View.GONE);
            } else {
                fragment.ruleLayout.setVisibility(View.VISIBLE);
                fragment.ruleLayout.setOnClickListener(v -> onRuleClick(v));
            }
            // Applies any score cached before the header existed; with a null score, updateScore
            // returns right after caching it.
            fragment.updateScore(fragment.scoreInfo);
            return view;
        }

        /**
         * Reads RemoteConfig.userRule at click time, so the current value is used.
         */
        public static void onRuleClick(View v) {
            ActivityNavigator.openWebUrl(RemoteConfig.userRule, "玩家守则");
        }
    }

    @Override
    public void onItemClick(int position, CommentInfo data) {
        // Null rows are ignored; otherwise the comment detail opens and the click is logged.
        if (data != null) {
            ActivityNavigator.openCommentDetail(data.getCommentId());
            Analytics.logAction("ACTION_CLICK_GAME_COMMENT_ITEM", data.getCommentId());
        }
    }

    /**
     * Caches scoreInfo, then fills the star bar, the score text and five progress bars from it.
     */
    public void updateScore(ScoreInfo scoreInfo) {
        this.scoreInfo = scoreInfo;
        // Only starBar is checked for presence; the other header widgets are set in the same call,
        // so they are assumed present whenever starBar is.
        if (scoreInfo == null || starBar == null) {
            return;
        }

        try {
            // The score string is parsed and halved, so "8.6" gives 4.3 stars. An empty or
            // non-numeric string throws, is caught, and shows 0 stars.
            starBar.setStarMark(Float.valueOf(scoreInfo.getScore()) / 2);
        } catch (Exception e) {
            e.printStackTrace();
            starBar.setStarMark(0.0f);
        }

        // An empty score, "0" or "0.0" shows the placeholder "no rating yet" in a smaller grey
        // style; any other string is shown as is in the link color.
        if (TextUtils.isEmpty(scoreInfo.getScore())
                || TextUtils.equals("0", scoreInfo.getScore())
                || TextUtils.equals("0.0", scoreInfo.getScore())) {
            scoreText.setTextSize(21);
            scoreText.setText("暂无评分");
            scoreText.setTextColor(getResources().getColor(R.color.ppx_text_content));
        } else {
            scoreText.setText(scoreInfo.getScore());
            scoreText.setTextColor(getResources().getColor(R.color.ppx_text_link));
        }

        // Each rate is multiplied by 100 and truncated, so 0.456 becomes 45.
        progressFive.setProgress((int) (scoreInfo.getFiveStarRate() * 100f));
        progressFour.setProgress((int) (scoreInfo.getFourStarRate() * 100f));
        progressThree.setProgress((int) (scoreInfo.getThreeStarRate() * 100f));
        progressTwo.setProgress((int) (scoreInfo.getTwoStarRate() * 100f));
        progressOne.setProgress((int) (scoreInfo.getOneStarRate() * 100f));

    }

    @Override
    public void onCommentCountChanged(int total) {
        // Reports the comment total to the host's tab at index 1 only when the host is
        // GameDetailActivity; other hosts ignore it.
        if (getActivity() instanceof GameDetailActivity) {
            ((GameDetailActivity) getActivity()).scrollTabIndicator(1, total);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Gives the list an opaque white background.
        view.setBackgroundColor(0xffffffff);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs the open event each time the page becomes visible, not only the first time.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 统计事件
            Analytics.logEvent("OPEN_GAME_DETAIL_COMMENT", appId);
        }
    }

}
