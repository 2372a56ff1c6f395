/*
 * Shows the save-money card page: a header with the signed-in user's avatar, nickname, account and
 * grade, a title bar that fades in as the page scrolls, and card status, tips, card list and rules
 * filled from a SaveMoneyCardPageResp. The presenter calls back into the SaveMoneyCardView methods
 * here, which switch the StatusViewHelper state and bind the response. A paid result arriving in
 * onActivityResult starts an OrderQueryPresenter query of the order. When that query succeeds, the
 * cached response is marked as owned and the page reloads. onCreate reads the entrance key first,
 * then initView builds the status helper and makes the first presenter call.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.android.ui.widget.container.SaveMoneyCardHView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import app.popup.StatusViewHelper;
import app.ui.AppHelper;
import app.util2.ActivityNavigator;
import app.util2.ProgressDialogManager;
import app.util2.SdkJumpHandler;

import app.price.ActivityUtils;

import stats.StatisticsAgent;

import app.analytics.EventTracker;

import app.member.OrderQueryPresenter;

import util.LocalBroadcaster;
import toast.ToastUtils;

import app.ui.dialog.MessageDialog;
import app.ui.dialog.TipDialog;

import app.presenter.SaveMoneyCardPresenter;

import dialog.CouponsAvailableDialog;


import account.UserSession;

/**
 * 省钱卡
 */
public class SaveMoneyCardActivity extends BaseTitleActivity<SaveMoneyCardPresenter> implements SaveMoneyCardPresenter.SaveMoneyCardView {

    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    @BindView(R.id.view_content)
    public LinearLayout mViewContent;
    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_account)
    public TextView mTvAccount;
    @BindView(R.id.iv_grade)
    public ImageView mIvGrade;
    @BindView(R.id.tv_state_tips)
    public TextView mTvStateTips;
    @BindView(R.id.view_collection_card_list)
    public SaveMoneyCardHView mViewCollectionCardList;
    @BindView(R.id.layout_user_info)
    public RelativeLayout mLayoutUserInfo;
    @BindView(R.id.layout_header)
    public LinearLayout mLayoutHeader;
    @BindView(R.id.tv_remain_time)
    public TextView mTvRemainTime;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.tv_tips_tag)
    public TextView mTvTipsTag;
    @BindView(R.id.btn_buy)
    public AlphaButton mBtnBuy;
    @BindView(R.id.btn_get)
    public AlphaButton mBtnGet;
    @BindView(R.id.tv_rule)
    public TextView mTvRule;
    /**
     * Covers the scroll view with loading, error or empty states; it is only created in initView,
     * so every callback null-checks it before use.
     */
    public StatusViewHelper statusHelper;
    /**
     * Kept in a field so the timeout dialog's retry can call query again on the same helper
     * instead of building a new one.
     */
    public OrderQueryPresenter payQueryHelper;
    /**
     * Last response bound by showSaveMoneyCardInfo; onPaySuccess sets its card status to 1 before
     * the page reloads.
     */
    public SaveMoneyCardPageResp pageResp;
    /**
     * Set from the KEY_ENTRANCE extra in onCreate and passed with cardInfo when a successful
     * purchase is tracked; stays null if the extra is absent.
     */
    public String entranceKey = null;
    public SaveMoneyCardInfo cardInfo = null;
    public int statusBarHeight;
    /**
     * Mutated copy of the white colour drawable used as the title row background; updateTitleAlpha
     * changes its alpha.
     */
    public Drawable titleBackground;

    /**
     * Runs the base class's own reporting first, then reports this page's entrance id, name and
     * the inherited duration under one event key.
     */
    @Override
    public void reportEntranceDuration() {
        super.reportEntranceDuration();

        HashMap<String, String> params = new HashMap<>();
        params.put("entranceID", "74");
        params.put("entranceName", "省钱卡");
        params.put("duration", String.valueOf(duration));

        StatisticsAgent.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
    }

    @Override
    public void showSaveMoneyCardInfo(SaveMoneyCardPageResp resp) {
        // Clears the status overlay before binding, so the content is visible even if binding
        // later throws.
        if (statusHelper != null) {
            statusHelper.dismiss();
        }

        // 缓存绑定数据
        pageResp = resp;

        // All binding sits in one try block, so an exception on any field is only printed, and the
        // views after it keep their previous content.
        try {
            mTvStateTips.setText(Html.fromHtml(resp.getTitle()));

            // Remaining time and the minor tag are hidden when their text is null or empty and
            // made visible otherwise, so a later response can show them again.
            if (TextUtils.isEmpty(resp.getRemainingText())) {
                mTvRemainTime.setVisibility(View.GONE);
            } else {
                mTvRemainTime.setVisibility(View.VISIBLE);
                mTvRemainTime.setText(Html.fromHtml(resp.getRemainingText()));
            }

            mTvTips.setText(Html.fromHtml(resp.getDesc()));

            if (TextUtils.isEmpty(resp.getMinorDesc())) {
                mTvTipsTag.setVisibility(View.GONE);
            } else {
                mTvTipsTag.setVisibility(View.VISIBLE);
                mTvTipsTag.setText(Html.fromHtml(resp.getMinorDesc()));
            }

            mViewCollectionCardList.setDatas(resp.getSaveMoneyCardList());

            // Card status 1 labels the button as renew; any other value labels it as buy now. Only
            // the label changes, because onClick shows the same notice dialog either way.
            if (resp.getCardStatus() == 1) {
                mBtnBuy.setText("续费");
            } else {
                mBtnBuy.setText("马上抢购");
            }

            mTvRule.setText(Html.fromHtml(resp.getContent()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadFailed() {
        // Retry from the error view calls presenter.cancelLoading, the same call that initView and
        // a successful payment make.
        if (statusHelper != null) {
            statusHelper.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.cancelLoading();
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        // Switches the status helper to its empty state rather than dismissing it.
        if (statusHelper != null) {
            statusHelper.showEmpty();
        }
    }

    @Override
    public void showPlayGameList(List<AppInfo> list) {
        // A null or empty list shows no dialog.
        if (list != null && list.size() > 0) {
            CouponsAvailableDialog dialog = new CouponsAvailableDialog(this, list);
            dialog.show();
        }
    }

    @Override
    public void showCouponInfo() {
        showToast("领取成功");
    }

    public final void initView() {

        // The status bar becomes transparent and the base title bar is hidden; the layout's own
        // title row and the spacer sized below take their place.
        ActivityUtils.setStatusBarTransparent(true, this);

        statusHelper = new StatusViewHelper(mViewScroll);
        setTitleBarVisible(false);

        // The spacer view gets the status bar height so the title row sits below the transparent
        // status bar.
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        mViewStatus.getLayoutParams().height = statusBarHeight;

        contentContainer.setBackgroundResource(android.R.color.transparent);

        // mutate gives this view its own drawable state, so changing its alpha does not affect
        // other users of the same colour resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);

        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });

        // Starts the title background fully transparent before any scroll event arrives.
        updateTitleAlpha(0.0f);

        setTitle2("省钱卡");

        setViewClickListener(R.id.iv_title_apply_record, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openBuySaveMoneyHistory();
            }
        });

        refreshUserInfo();

        // User info is filled from the session first, then the presenter is called to load the
        // card data.
        presenter.cancelLoading();

        // 加载可玩游戏列表
        if (SdkJumpHandler.needGameJump) {
            // needGameJump is a one-shot static flag: the game list loads once and the flag is
            // cleared, so opening the page again does not reload it.
            presenter.loadPlayGameList();
            SdkJumpHandler.needGameJump = false;
        }
    }

    // 查询支付结果
    public final void queryPayResult(String order) {
        // Builds a new query helper for each order. Its callbacks show and dismiss a progress
        // dialog. On timeout they offer a dialog whose cancel closes the page and whose confirm
        // queries the same order again on this helper.
        payQueryHelper = new OrderQueryPresenter(new OrderQueryPresenter.OrderQueryListener() {
            @Override
            public void onPaySuccess(int payMode, int orderId, String outOrderid, String tradeNo, DownloadAppTipInfo tipInfo) {
                ProgressDialogManager.getInstance().dismiss();

                // 更新状态
                if (pageResp != null) {
                    // Marks the cached response as owned so its status is 1 even before the reload
                    // returns.
                    pageResp.setCardStatus(1);
                }

                showToast("购买成功");

                // 刷新
                presenter.cancelLoading();
            }

            @Override
            public void onQueryStart() {
                ProgressDialogManager.getInstance().show("正在查询支付结果...");
            }

            @Override
            public void onQueryTimeout() {
                ProgressDialogManager.getInstance().dismiss();

                MessageDialog msgDlg = new TipDialog(SaveMoneyCardActivity.this, "查询支付结果超时，是否重新查询？");
                msgDlg.setNegativeButton("取消", v -> onCancelClick(v));
                msgDlg.setPositiveButton("确定", v -> onRetryClick(order, v));
                msgDlg.show();
            }

            @Override
            public void onQueryFailed(String message) {
                // On failure the progress dialog is closed and the user is told to pull to refresh
                // later on the home screen's mine page.
                showToast("查询结果失败，请五分钟后在首页->我的界面下拉刷新");
                ProgressDialogManager.getInstance().dismiss();
            }

            private void onCancelClick(View v) {
                finish();
            }

            private void onRetryClick(String order, View v) {
                //重新查询支付结果
                payQueryHelper.query(order);
            }


        });

        payQueryHelper.query(order);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 16 is handled; anything else gets just the base
        // class handling.
        if (resultCode == RESULT_OK && requestCode == 16) {
            int payResut = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String order = data.getStringExtra("pay_outorderid");

            // pay_result 1 means paid: query the order, send a mine-info refresh after 1000 ms and
            // track the purchase. 2 shows the returned message, 3 shows a cancelled toast, and -1
            // from a missing extra or any other value does nothing.
            if (payResut == 1) {
                queryPayResult(order);

                // 刷新个人信息
                new Handler().postDelayed(() -> sendMineInfoRefresh(), 1000L);

                EventTracker.trackSaveMoneyCardBuy(entranceKey, cardInfo);
            } else if (payResut == 2) {
                ToastUtils.show(payMsg);
            } else if (payResut == 3) {
                ToastUtils.show("已取消支付");
            }
        }
    }

    /**
     * The annotation lists no ids; the generated binding attaches this method to btn_buy and
     * btn_get.
     */
    @OnClick
    public void onClick(View view) {
        int id = view.getId();

        // 领取
        if (id == R.id.btn_get) {
            // The get button asks the presenter to load the card info; showCouponInfo is the view
            // callback that shows the success toast.
            presenter.loadSaveMoneyCardInfo();
        }

        // 购买
        if (id == R.id.btn_buy) {
            // The buy button only shows a dismissible notice that buying and renewing have
            // stopped; it starts no payment.
            TipDialog confirmDialog = new TipDialog(this, "由于服务调整，自2023年8月16日 起，省钱卡停止购买/续费。有效期内的省钱卡服务正常享受，不受影响。\n感恩您的支持与陪伴，为您带来不便敬请谅解，如有疑问可咨询客服处理。");
            confirmDialog.setTitle("尊敬的用户");
            confirmDialog.setGravity(Gravity.START);
            confirmDialog.setCancelable(true);
            confirmDialog.setPositiveText("确认");
            confirmDialog.show();
        }
    }

    @Override
    public void onBackClick() {
        // The title back button and the system back key both close the page through exitPage.
        exitPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resets the detain flag and reads the entrance key before initView, so the key is set
        // before any load starts.
        EventTracker.resetDetainFlag();

        // 获取入口
        entranceKey = getIntent().getStringExtra("KEY_ENTRANCE");

        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_save_money_card;
    }

    @Override
    public SaveMoneyCardPresenter createPresenter() {
        return new SaveMoneyCardPresenter(this);
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    public final void exitPage() {
        finish();
    }

    public final void updateTitleAlpha(float scrollY) {
        // Alpha rises linearly from 0 at the top to 255 once the scroll reaches 73 dp, then stays
        // there. For example, if 73 dp is 219 px, scrollY 110 gives progress 0.502 and alpha 128,
        // and scrollY 500 caps progress at 1 and alpha at 255.
        final float ALPHA_DISTANCE = AppHelper.dpToPx(73.0f);

        float progress = scrollY / ALPHA_DISTANCE;
        progress = Math.min(1.0f, progress);
        int alpha = (int) (255 * progress);
        alpha = Math.min(255, alpha);

        Drawable background = mLayoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }

    }

    /**
     * 更新用户信息
     */
    public final void refreshUserInfo() {
        // When the user is logged out, only the default head image is set; the nickname and
        // account views keep their layout text.
        if (UserSession.isLoggedIn()) {
            Glide.with(this)
                    .asBitmap()
                    .load(UserSession.getHeadIcon())
                    .placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default)
                    .centerCrop()
                    .into(mIvHead);

            mTvNickname.setText(UserSession.getNickName());
            mTvAccount.setText("账号：" + UserSession.getAccount());
        } else {
            mIvHead.setImageResource(R.drawable.app_ic_head_default);
        }

        // The grade icon is shown when getGrade is nonzero, but its image is chosen from
        // getGradeValue.
        if (UserSession.getGrade() != 0) {
            mIvGrade.setVisibility(View.VISIBLE);
            mIvGrade.setImageResource(ActivityUtils.getGradeIcon(UserSession.getGradeValue()));
        } else {
            mIvGrade.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so the delayed lambda holds no reference to the activity; it sends a local
     * GET_MINE_INFO broadcast.
     */
    private static void sendMineInfoRefresh() {
        Intent data = new Intent(Actions.GET_MINE_INFO);
        LocalBroadcaster.send(data);
    }
}
