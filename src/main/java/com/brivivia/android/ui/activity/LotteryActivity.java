/*
 * Shows the points lottery: the user's avatar, crown and points above a LotteryPanelView whose
 * images come from LotteryPresenter. initView shows the empty state and requests the lottery info,
 * which returns through showLotteryInfo or showLotteryError. A start on the panel requests a draw,
 * and showDrawResult records the new points, starts the panel rolling and runs a LotteryResultTask
 * three seconds later. The score and cost fields are shared with LotteryDrawCallback, which
 * refreshes the label and the draw state when the draw finishes.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util2.ActivityNavigator;
import app.common.RemoteConfig;
import app.popup.StatusViewHelper;
import app.presenter.LotteryPresenter;
import app.price.ActivityUtils;
import app.ui.dialog.TipDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.LotteryItemInfo;
import com.brivivia.android.ui.widget.lottery.LotteryPanelView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;

import stats.Analytics;

/**
 * 抽奖页面
 */
public class LotteryActivity extends BaseTitleActivity<LotteryPresenter> implements LotteryPresenter.LotteryView {

    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.iv_grade_crown)
    public ImageView mIvGradeCrown;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.lottery_panel)
    public LotteryPanelView mLotteryPanel;
    @BindView(R.id.iv_sign_rule)
    public ImageView mIvSignRule;
    @BindView(R.id.layout_scrollview)
    public ScrollView mLayoutScrollview;
    @BindView(R.id.tv_lottery_rule)
    public TextView mTvLotteryRule;

    public StatusViewHelper stateView;
    /**
     * Current points, set by the info load, by onPointsChanged and by a draw result's tag.
     */
    public int score;
    /**
     * Points one draw costs; set only by showLotteryInfo.
     */
    public int cost;

    @Override
    public LotteryPresenter createPresenter() {
        return new LotteryPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_lottery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("抽奖");
        initView();

        Analytics.trackPage("OPEN_LOTTERY_PAGE");
    }

    @Override
    public void onPointsChanged(long points) {
        // The long is narrowed to int for storage, while the label shows the full long value.
        score = (int) points;
        // The label is updated only while the view is bound and the activity is alive.
        if (mTvScore != null && ActivityUtils.isAlive(this)) {
            mTvScore.setText(String.valueOf(points));
        }
    }

    @Override
    public void showLotteryInfo(int score, String lotteryTip, int drawScore, List<LotteryItemInfo> list) {
        stateView.dismiss();
        // A null or empty list leaves score, cost and the panel unchanged; only the state view is
        // dismissed.
        if (list != null && list.size() > 0) {
            this.score = score;
            this.cost = drawScore;
            //显示用户头像
            Glide.with(this).asBitmap().load(UserSession.getAvatarUrl())
                    .placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default)
                    .centerCrop()
                    .into(mIvHead);
            //显示等级
            mIvGradeCrown.setVisibility(UserSession.isLogin() && UserSession.getUserInfo().getGradeSwitch() != 0 && UserSession.getUserInfo().getGradeLevel() > 0 ? View.VISIBLE : View.INVISIBLE);
            mIvGradeCrown.setImageResource(ActivityUtils.getGradeCrownRes(UserSession.getGrade()));
            mTvScore.setText(String.valueOf(score));

            List<String> imageUrls = new ArrayList<>();
            // Image URLs are passed to the panel in the same order as the items.
            for (LotteryItemInfo l : list) {
                imageUrls.add(l.getImgUrl());
            }
            mLotteryPanel.setImgUrlList(imageUrls);

            updateDrawState();

            // String.valueOf turns a null tip into the text "null".
            mTvLotteryRule.setText(String.valueOf(lotteryTip));
        }
    }

    @Override
    public void showLotteryError() {
        stateView.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes back to the empty state and loads the info again.
                stateView.showEmpty();
                mPresenter.loadLotteryInfo();
            }
        });
    }

    @Override
    public void showDrawResult(int index, int tag, String msg) {
        // The tag is taken as the new points total at once, but the label is left alone here;
        // LotteryDrawCallback writes it later.
        this.score = tag;
        mLotteryPanel.startRoll();

        LotteryResultTask task = new LotteryResultTask(this, index, tag, msg);
        Handler handler = new Handler();
        // The no-argument Handler posts to the calling thread's Looper, and the task runs 3000 ms
        // after the roll starts.
        handler.postDelayed(task, 3000);
    }

    /**
     * No ids are listed here; LotteryActivity_ViewBinding attaches this method to iv_sign_rule.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_rule: //积分介绍弹窗
                // With no points description there is nothing to show, matching initView hiding
                // the icon.
                if (TextUtils.isEmpty(RemoteConfig.scoreDesc)) {
                    return;
                }
                TipDialog dialog = new TipDialog(this, RemoteConfig.scoreDesc);
                dialog.setTitle("积分介绍");
                dialog.setNegativeText("确定");
                dialog.setGravity(Gravity.LEFT);
                dialog.setButtonTextColor(getResources().getColor(R.color.ppx_theme));
                // The points description is rendered as HTML.
                dialog.setHtml(true);
                dialog.show();
                break;
        }
    }

    public final void initView() {
        //没有积分介绍时隐藏入口
        mIvSignRule.setVisibility(TextUtils.isEmpty(RemoteConfig.scoreDesc) ? View.GONE : View.VISIBLE);

        //客服中心
        setViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openServiceCenter2();
            }
        });

        //点击抽奖回调
        mLotteryPanel.setStartCallback(new LotteryPanelView.StartCallback() {
            @Override
            public void onStart() {
                mPresenter.requestDraw();

                Analytics.trackEvent("ACTION_CLICK_DRAW_LOTTERY");
            }
        });

        //加载框
        stateView = new StatusViewHelper(mLayoutScrollview);
        // The empty state stays until showLotteryInfo dismisses it or the error view replaces it.
        stateView.showEmpty();

        mPresenter.loadLotteryInfo();
    }

    public final void updateDrawState() {
        // Example: cost 100 and score 80 shows "(不足100积分)" and disables drawing; a score of
        // exactly 100 is enough and enables it.
        if (cost > score) {
            mLotteryPanel.setTips(String.format("(不足%d积分)", cost));
            mLotteryPanel.setDrawEnable(false);
        } else {
            mLotteryPanel.setTips(String.format("(消耗%d积分)", cost));
            mLotteryPanel.setDrawEnable(true);
        }
    }
}
