/*
 * Combines two presenters: SeizeTreasureDetailPresenter2 loads the round into showTreasureDetail,
 * and a separately created TreasureBuyPresenter reports purchases through onTreasureBought. Every
 * refresh, whether from onCreate, a pull or a buy, reloads with the three intent values. The
 * latest result is kept in info, which gates every click. Below the header a ViewPager holds the
 * current-round and past-round lists, kept in sync with the indicator in both directions.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.dialog.MyTreasureCodeDialog;
import com.brivivia.android.ui.fragment.TreasureTradeListFragment;
import com.brivivia.android.ui.fragment.TreasureTradeOldListFragment;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import account.UserSession;
import app.presenter.SeizeTreasureDetailPresenter2;
import app.presenter.TreasureBuyPresenter;
import app.util2.ActivityNavigator;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * 夺宝详情 (extras intent_product_id, intent_open_num_id, intent_sent_opennum_id): the
 * prize of one round, how many codes are sold, the user's codes (tapped: MyTreasureCodeDialog),
 * this round's buyers and past rounds' winners, and buying a code with points (cmd 11122) once the
 * phone is bound and the user is real-named; a buy opens the pay result page with its codes.
 */
public class SeizeTreasureDetailActivity extends BaseTitleActivity<SeizeTreasureDetailPresenter2>
        implements SeizeTreasureDetailPresenter2.SeizeTreasureDetailView, TreasureBuyPresenter.TreasureBuyView {

    @BindView(R.id.swipe_refresh_layout)
    public CanControlScrollSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.stickynavlayout)
    public StickyNavLayout mStickynavlayout;
    @BindView(R.id.layout_top)
    public View mLayoutTop;
    @BindView(R.id.layout_titlebar)
    public View mLayoutTitleBar;
    @BindView(R.id.id_stickynavlayout_indicator)
    public SimpleViewPagerIndicator mIdStickynavlayoutIndicator;
    @BindView(R.id.id_stickynavlayout_viewgroup)
    public ViewPager mIdStickynavlayoutViewgroup;
    @BindView(R.id.banner)
    public ImageView mBanner;
    @BindView(R.id.bt_buy_code)
    public AlphaButton mBtBuyCode;
    @BindView(R.id.ll_my_treasure)
    public LinearLayout mLlMyTreasure;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R.id.tv_my_codes)
    public TextView mTvMyCodes;
    @BindView(R.id.tv_treasure_title)
    public TextView mTvTreasureTitle;
    @BindView(R.id.tv_product_open_num)
    public TextView mTvProductOpenNum;
    @BindView(R.id.tv_product_status)
    public TextView mTvProductStatus;
    @BindView(R.id.tv_suffix_tag)
    public TextView mTvSuffixTag;

    /**
     * Read from the intent in getIntentData, defaulting to 0 and false when absent, and passed
     * unchanged on each reload.
     */
    public int productId;
    public int openNumId;
    public boolean sentOpenNumId;
    /**
     * Null until the first detail arrives, and onClick does nothing while it is null.
     */
    public SeizeTreasureBaseInfo info;
    public TreasureBuyPresenter buyPresenter;
    /** The 本期参与 page, reloaded after a buy. */
    public TreasureTradeListFragment tradeList;

    @Override
    public void getIntentData() {
        productId = getIntent().getIntExtra("intent_product_id", 0);
        openNumId = getIntent().getIntExtra("intent_open_num_id", 0);
        sentOpenNumId = getIntent().getBooleanExtra("intent_sent_opennum_id", false);
    }

    @Override
    public SeizeTreasureDetailPresenter2 createPresenter() {
        return new SeizeTreasureDetailPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_seize_treasure_detail_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("夺宝详情");
        // Made by hand rather than by createPresenter, so onDestroy must release it.
        buyPresenter = new TreasureBuyPresenter(this);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // while the top part is slid up, a drag down brings it back instead of refreshing
        mSwipeRefreshLayout.setOnChildScrollUpCallback((parent, child) -> mStickynavlayout.getScrollY() > 0);
        ArrayList<Fragment> fragments = new ArrayList<>();
        tradeList = TreasureTradeListFragment.newInstance(productId, openNumId);
        fragments.add(tradeList);
        // The order here matches the titles set next: page 0 is this round and page 1 is past
        // rounds.
        fragments.add(TreasureTradeOldListFragment.newInstance(productId, openNumId));
        mIdStickynavlayoutViewgroup.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        mIdStickynavlayoutIndicator.setTitles(new String[]{"本期参与", "往期揭晓"});
        mIdStickynavlayoutViewgroup.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes move the indicator and indicator taps move the pager, keeping both on the
                // same index.
                mIdStickynavlayoutIndicator.select(position);
            }
        });
        mIdStickynavlayoutIndicator.setOnIndicatorItemClickListener(position -> mIdStickynavlayoutViewgroup.setCurrentItem(position));
        // The first load runs here, after the pager is set up. A failed load leaves a toast asking
        // for a pull-down retry.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.loadTreasureDetail(productId, openNumId, sentOpenNumId);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showLoadFailed() {
        mSwipeRefreshLayout.setRefreshing(false);
        showToast("加载失败，请下拉重试");
    }

    @Override
    public void showTreasureDetail(SeizeTreasureBaseInfo detail) {
        mSwipeRefreshLayout.setRefreshing(false);
        info = detail;
        Glide.with(this).load(detail.getBanner()).into(mBanner);
        mTvTreasureTitle.setText(detail.getProductName());
        mTvSuffixTag.setText(detail.getGameSuffixLabel());
        // Shows the issue as 第N期, so issue 12 reads 第12期.
        mTvProductOpenNum.setText("第" + detail.getOpenIssue() + "期");
        // Only status 1 counts as running. Any other value reads 已结束 and also disables the buy
        // button below.
        mTvProductStatus.setText(detail.getStatus() == 1 ? "进行中" : "已结束");
        // The max is kept at least 1 so the bar always has a positive range. With a total of 0 and
        // none sold the label reads 0/0.
        mProgressBar.setMax(Math.max(detail.getTotal(), 1));
        mProgressBar.setProgress(detail.getSoldNum());
        mTvProgress.setText(detail.getSoldNum() + "/" + detail.getTotal());
        // The user's code row is shown only once they hold at least one code.
        mLlMyTreasure.setVisibility(detail.getBuyCount() > 0 ? View.VISIBLE : View.GONE);
        mTvMyCodes.setText("我的夺宝码：" + detail.getBuyCount() + "个");
        mBtBuyCode.setEnabled(detail.getStatus() == 1);
    }

    /** A buy shows its codes on the pay result page; this round's buyers are reloaded. */
    @Override
    public void onTreasureBought(SeizeTreasureBaseInfo bought) {
        showToast("参与成功");
        // Reloading the detail updates the sold count and the user's code count after the buy.
        onRefresh();
        tradeList.refreshList();
        // The pay result page receives the bought info passed in by the buy presenter, not the
        // info field.
        ActivityNavigator.openTreasurePayResult(bought);
    }

    /** The buy presenter listens on the bus until this page is gone. */
    @Override
    protected void onDestroy() {
        buyPresenter.onDestroy();
        super.onDestroy();
    }

    @OnClick
    public void onClick(View view) {
        // Any tap before the first successful load is ignored, since both the dialog and the buy
        // need the round's data.
        if (info == null) {
            return;
        }
        // The code dialog needs no login check. Any other clicked view is treated as a buy.
        if (view.getId() == R.id.ll_my_treasure) {
            new MyTreasureCodeDialog(this, info).show();
            return;
        }
        // Checks run in the order login, bound phone, then real-name status 1, and the user is
        // sent to the page that fixes the first unmet one.
        if (!UserSession.isLogin()) {
            showToast("请先登录");
            ActivityNavigator.openLogin();
        } else if (TextUtils.isEmpty(UserSession.getPhone())) {
            showToast("请先绑定手机号");
            ActivityNavigator.openBindPhone();
        } else if (UserSession.getRealNameStatus() != 1) {
            showToast("请先实名认证");
            ActivityNavigator.openIdentityCollectNew();
        } else {
            // Buys one code for the loaded round's issue, using the product id from info rather
            // than from the intent.
            buyPresenter.buyTreasureCode(info.getProductId(), info.getOpenIssue(), 1);
        }
    }
}
