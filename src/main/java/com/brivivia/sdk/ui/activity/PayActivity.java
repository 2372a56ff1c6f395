/*
 * Runs a checkout page for the PayInfo order passed in the intent: the user picks one payment
 * method, an optional coupon and an optional activity discount, then pays. initView finds the
 * views and reads the config flags. initData then fills in the order, loads order data through the
 * presenter and selects the remembered method. The presenter's results arrive in onCouponLoaded,
 * onOrderUpdated, onAmountError and onCouponEmpty. These update the shared fields minAmount,
 * couponHint, hasCoupons and activityMode, and the coupon state is copied into payInfo. Payments
 * start through PayLauncher, and the payment and coupon-chooser results come back through
 * onActivityResult.
 */
package com.brivivia.sdk.ui.activity;

import app.member.TaskPresenter;
import pay.PayAvailability;
import pay.PayLauncher;
import app.popup.SdkNavigator;
import app.popup.StatusViewHelper;
import app.price.AppResources;
import app.price.AppSettings;
import app.price.ImageLoader;
import app.price.SdkUtils;
import app.stats.EventReporter;
import app.context.SdkCallbacks;
import account.UserSession;
import util.LocalBroadcaster;
import toast.ToastUtils;
import app.ui.dialog.BaseMessageDialog;
import app.ui.dialog.RechargeDialog;
import app.ui.dialog.TextDialog;
import api.remote.CouponDiscount;
import api.remote.PayCouponResult;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseSideActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

/**
 * 页面：充值中心
 */
public class PayActivity extends BaseSideActivity<TaskPresenter> implements TaskPresenter.TaskView, View.OnClickListener {

    /**
     * 是否处于显示状态
     */
    public static boolean active = false;
    /**
     * 是否正在支付
     */
    public boolean paying = false;
    /**
     * 支付相关信息
     */
    public PayInfo payInfo;
    /**
     * Amount due, in the unit that refreshCouponView turns back into yuan with fenToYuan. It is
     * set by onCouponLoaded and onOrderUpdated. Before a coin-type payment it is compared with
     * that balance run through yuanToFen.
     */
    public int minAmount;
    public TextView titleText;
    public TextView appNameText;
    /**
     * 用户id
     */
    public TextView userIdText;
    /**
     * 订单价格
     */
    public TextView orderPriceText;
    /**
     * 实付价格
     */
    public TextView priceText;
    /**
     * 金币余额
     */
    public TextView goldBalanceText;
    /**
     * Set in initView to the channel's coin-pay icon URL when the config has one, with the local
     * gold drawable used as the placeholder and the fallback.
     */
    public ImageView goldIcon;
    /**
     * 返回按钮
     */
    public ImageView closeButton2;
    /**
     * Shown only while couponHint is non-empty; refreshCouponView toggles it together with
     * couponTip.
     */
    public LinearLayout couponBar;
    public TextView couponTip;
    public TextView couponButton;
    public ImageView couponArrow;
    /**
     * 支付宝
     */
    public View alipayRow;
    /**
     * One of six checkboxes (alipay, wechat, gold, points, black gold, welfare). Each click branch
     * in onClick unchecks the other five, so in normal use at most one is checked.
     */
    public CheckBox alipayCheck;
    public ImageView alipayIcon;
    public TextView alipayLabel;
    /**
     * 微信
     */
    public View wechatRow;
    public CheckBox wechatCheck;
    public ImageView wechatIcon;
    public TextView wechatLabel;
    /**
     * The two alipay tip views are made visible only in refreshPayMethods, and only when alipay is
     * enabled and the config supplies non-empty alipayTips.
     */
    public TextView alipayTipText;
    public TextView alipayTipLabel;
    /**
     * 更多支付
     */
    public LinearLayout moreMethodsRow;
    /**
     * Made visible the first time moreMethodsRow is clicked, and moreMethodsRow is then hidden.
     * Nothing here collapses it again.
     */
    public LinearLayout moreMethodsPanel;
    /**
     * 金币
     */
    public View goldRow;
    public CheckBox goldCheck;
    /**
     * 点券
     */
    public View pointsRow;
    public CheckBox pointsCheck;
    public TextView pointsLabel;
    public TextView pointsBalanceText;
    /**
     * 福利币
     */
    public LinearLayout welfareRow;
    public ImageView welfareIcon;
    public CheckBox welfareCheck;
    public TextView welfareLabel;
    public TextView welfareBalanceText;
    /**
     * Pay button for the coin-type methods. Selecting alipay or wechat hides it and shows
     * methodPanel with confirmButton instead; selecting a coin method does the reverse.
     */
    public Button topUpButton;
    /**
     * 黑金
     */
    public View blackGoldRow;
    /**
     * The click target for black-gold selection. refreshBalance hides it whenever the black-gold
     * balance is zero or less.
     */
    public LinearLayout blackGoldPanel;
    public TextView blackGoldLabel;
    public TextView blackGoldBalanceText;
    public CheckBox blackGoldCheck;
    /**
     * 确认
     */
    public Button submitButton;
    /**
     * Holds the method icon, the method name and confirmButton. It is visible only while alipay or
     * wechat is the selection.
     */
    public LinearLayout methodPanel;
    public ImageView methodIconView;
    public TextView methodNameText;
    /**
     * Launches with codes 37 or 38, not the 32 or 33 used by the submit path. refreshPayMethod
     * folds 37 and 38 back into 32 and 33 on the next visit.
     */
    public Button confirmButton;
    /**
     * 活动面板
     */
    public LinearLayout activityPanel;
    public TextView activityNameText;
    public TextView activityDescText;
    public ImageView activityInfoIcon;
    /**
     * Its toggle listener is installed by showActivityInfo and calls setActivityMode with the new
     * state.
     */
    public SwitchButton activitySwitch;
    public ScrollView scrollView;
    /**
     * Moves the scroll area between states: dismiss after onCouponLoaded, showError with a reload
     * action in onCouponEmpty, and showEmpty in onPageHidden.
     */
    public StatusViewHelper scrollHelper;
    public ImageLoader imageLoader;
    /**
     * 是否支持福利币支付
     */
    public int welfarePayMode = 0;
    /**
     * Null means no coupon. Each place that nulls it also sets payInfo's coupon id to "", except
     * the chooser-result branch, which copies the chosen id instead.
     */
    public CouponInfo selectedCoupon;
    /**
     * These four flags come from the config in initView. A value of 0 means coupons may not be
     * combined with that coin method, and refreshCouponState then drops the selected coupon and
     * re-prices without one.
     */
    public int goldCouponFlag;
    public int blackGoldCouponFlag;
    public int welfareCouponFlag;
    public int pointsCouponFlag;
    /**
     * When false, refreshCouponState shows couponDisabledText on a disabled coupon button and
     * returns before the per-method flag checks.
     */
    public boolean couponEnabled;
    /**
     * onCouponLoaded falls back to a fixed Chinese message when the server text is empty, so after
     * loading this is never empty.
     */
    public String couponDisabledText;
    /**
     * Text for couponTip. It is replaced by onCouponLoaded and by onOrderUpdated's discount text.
     */
    public String couponHint;
    /**
     * Count from the loaded data. It drives the "N coupons available" text, and it decides between
     * the "unavailable for this method" text and the "no coupon" text when a selection is cleared.
     */
    public int couponCount;
    /**
     * Replaced by the string resource only when welfarePayMode is 1. Otherwise this literal is
     * used in the welfare warnings.
     */
    public String welfareCoinName = "福利币";
    /**
     * Set by showActivityInfo and used in the activity-mode warnings and coupon text. It is null
     * until activity data with a non-empty name has loaded.
     */
    public String activityName;
    /**
     * True when the loaded coupon count is above zero. It gates opening the coupon chooser and
     * enabling the coupon button.
     */
    public boolean hasCoupons;
    /**
     * 0 or 1, and copied into payInfo whenever it changes. A value of 1 turns off the points,
     * gold, welfare and black-gold rows and coupons, and changes how a failed amount request and a
     * payment result are handled.
     */
    public int activityMode = 0;
    /**
     * Built by initProgressDialog so that it cannot be cancelled. showLoading shows it, and only
     * onOrderUpdated and onAmountError dismiss it.
     */
    public ProgressDialog progressDialog;
    /** Registered in initData; unregistered in onDestroy. */
    public BaseBroadcastReceiver userInfoReceiver;

    @Override
    public int getSideLayoutId() {
        return AppResources.LayoutRes.activity_pay;
    }

    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    /**
     * The presenter is given this activity, which implements TaskPresenter.TaskView, so the
     * callbacks in this class are what its requests report back to.
     */
    @Override
    public TaskPresenter createPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView has to run first. initData writes into the views it finds, and refreshPayMethod
        // reads welfarePayMode, which initView sets.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While paying is true, the back press is consumed and canExit plays a wait message.
        // Otherwise canExit sends the pay-cancel notification before the base class handles the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!canExit()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void initView() {
        // Used once, in this method, to load the configured coin icon.
        imageLoader = new ImageLoader();

        scrollView = findViewById(AppResources.IdRes.scroll_view);
        // Wraps the scroll view so the presenter callbacks can switch it between content, error
        // and empty states.
        scrollHelper = new StatusViewHelper(scrollView);

        titleText = findViewById(AppResources.IdRes.tv_title);
        titleText.setText(SdkUtils.replaceAppName(getString(AppResources.StringIds.gold_coin_name)));
        appNameText = findViewById(AppResources.IdRes.tv_app_name);
        userIdText = findViewById(AppResources.IdRes.tv_user_id);
        orderPriceText = findViewById(AppResources.IdRes.tv_order_price);
        priceText = findViewById(AppResources.IdRes.tv_price);

        couponBar = findViewById(AppResources.IdRes.layout_coupon_tip);
        couponTip = findViewById(AppResources.IdRes.tv_coupon_tip);
        couponButton = findViewById(AppResources.IdRes.tv_coupon);
        couponArrow = findViewById(AppResources.IdRes.iv_coupon_arrow);

        alipayCheck = findViewById(AppResources.IdRes.cb_alipay);
        wechatCheck = findViewById(AppResources.IdRes.cb_wechat);
        goldCheck = findViewById(AppResources.IdRes.cb_gold);

        topUpButton = findViewById(AppResources.IdRes.btn_top_up);
        goldBalanceText = findViewById(AppResources.IdRes.tv_gold_balance);
        //返回按钮
        closeButton2 = findViewById(AppResources.IdRes.iv_close);
        goldIcon = findViewById(AppResources.IdRes.iv_gold);

        alipayRow = findViewById(AppResources.IdRes.layout_alipay);
        wechatRow = findViewById(AppResources.IdRes.layout_wechat);
        goldRow = findViewById(AppResources.IdRes.layout_gold);
        pointsRow = findViewById(AppResources.IdRes.layout_points);
        blackGoldRow = findViewById(AppResources.IdRes.layout_black_gold);

        wechatIcon = findViewById(AppResources.IdRes.iv_wechat);
        wechatLabel = findViewById(AppResources.IdRes.tv_wechat);
        alipayIcon = findViewById(AppResources.IdRes.iv_alipay);
        alipayLabel = findViewById(AppResources.IdRes.tv_alipay);
        alipayTipText = findViewById(AppResources.IdRes.tv_alipay_tip);
        alipayTipLabel = findViewById(AppResources.IdRes.tv_alipay_tip_label);
        moreMethodsRow = findViewById(AppResources.IdRes.layout_more_methods);
        moreMethodsPanel = findViewById(AppResources.IdRes.layout_more_methods_panel);

        methodIconView = findViewById(AppResources.IdRes.iv_method_icon);
        methodNameText = findViewById(AppResources.IdRes.tv_method_name);
        blackGoldLabel = findViewById(AppResources.IdRes.tv_black_gold_label);
        blackGoldBalanceText = findViewById(AppResources.IdRes.tv_black_gold_balance);
        blackGoldCheck = findViewById(AppResources.IdRes.cb_black_gold);
        blackGoldPanel = findViewById(AppResources.IdRes.layout_black_gold_panel);
        pointsCheck = findViewById(AppResources.IdRes.cb_points);
        pointsLabel = findViewById(AppResources.IdRes.tv_points_label);
        pointsBalanceText = findViewById(AppResources.IdRes.tv_points_balance);
        methodPanel = findViewById(AppResources.IdRes.layout_method);
        confirmButton = findViewById(AppResources.IdRes.btn_confirm);
        submitButton = findViewById(AppResources.IdRes.btn_submit);
        activityPanel = findViewById(AppResources.IdRes.layout_activity);
        activityNameText = findViewById(AppResources.IdRes.tv_activity_name);
        activityDescText = findViewById(AppResources.IdRes.tv_activity_desc);
        activityInfoIcon = findViewById(AppResources.IdRes.iv_activity_info);
        activitySwitch = findViewById(AppResources.IdRes.switch_activity);
        activitySwitch.setToggleOff(false);

        welfareRow = findViewById(AppResources.IdRes.layout_welfare);
        welfareIcon = findViewById(AppResources.IdRes.iv_welfare);
        welfareLabel = findViewById(AppResources.IdRes.tv_welfare_label);
        welfareBalanceText = findViewById(AppResources.IdRes.tv_welfare_balance);
        welfareCheck = findViewById(AppResources.IdRes.cb_welfare);
        //点击监听
        couponButton.setOnClickListener(this);
        couponArrow.setOnClickListener(this);
        topUpButton.setOnClickListener(this);
        closeButton2.setOnClickListener(this);
        alipayRow.setOnClickListener(this);
        wechatRow.setOnClickListener(this);
        goldRow.setOnClickListener(this);
        pointsRow.setOnClickListener(this);
        blackGoldPanel.setOnClickListener(this);
        welfareRow.setOnClickListener(this);
        moreMethodsRow.setOnClickListener(this);
        alipayCheck.setOnClickListener(this);
        wechatCheck.setOnClickListener(this);
        goldCheck.setOnClickListener(this);
        pointsCheck.setOnClickListener(this);
        blackGoldCheck.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        welfareCheck.setOnClickListener(this);
        //进度条
        initProgressDialog();

        // Falls back to the bundled drawable when there is no channel config or its coin icon URL
        // is empty. The same drawable is passed to loadImage as both placeholder and error image.
        ChlConfInfo confInfo = SdkGlobalConfig.getInstance().getChlConfInfo();
        if (confInfo != null && !TextUtils.isEmpty(confInfo.getCoinPayIcon())) {
            String iconUrl = confInfo.getCoinPayIcon();
            imageLoader.loadImage(goldIcon, AppResources.DrawableIds.ic_gold, AppResources.DrawableIds.ic_gold, iconUrl);
        } else {
            goldIcon.setImageResource(AppResources.DrawableIds.ic_gold);
        }
        //获取其他的配置
        OtherConfigInfo otherConf = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (otherConf != null) {
            blackGoldCouponFlag = otherConf.getAllowBlackcoinCoupon();
            goldCouponFlag = otherConf.getAllowCoinCoupon();
            welfareCouponFlag = otherConf.getAllowWelfareCoinCoupon();
            pointsCouponFlag = otherConf.getAllowTicketCoinCoupon();
            //福利币
            welfarePayMode = otherConf.getUseWelfareCoinPay();
            // Any value other than exactly 1 hides the welfare row and unchecks it, so a hidden
            // welfare method cannot stay selected.
            if (welfarePayMode != 1) {
                welfareRow.setVisibility(View.GONE);
                welfareCheck.setChecked(false);
            } else {
                welfareRow.setVisibility(View.VISIBLE);
                welfareCoinName = getString(AppResources.StringIds.welfare_coin_name);
            }
        }

        // Gold and points follow the same pattern: hidden and unchecked when PayAvailability
        // disables them, shown otherwise.
        if (!PayAvailability.isGoldEnabled()) {
            goldRow.setVisibility(View.GONE);
            goldCheck.setChecked(false);
        } else {
            goldRow.setVisibility(View.VISIBLE);
        }

        if (!PayAvailability.isPointsEnabled()) {
            pointsRow.setVisibility(View.GONE);
            pointsCheck.setChecked(false);
        } else {
            pointsRow.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initData() {
        // Without the "payinfo" extra the page closes at once. The receiver is then never
        // registered, and finish resets active.
        payInfo = (PayInfo) getIntent().getSerializableExtra("payinfo");
        if (payInfo == null) {
            finish();
            return;
        }
        //刷新支付方式图标
        refreshPayMethods();

        // 注册用户信息变化的广播
        IntentFilter intentFilter = new IntentFilter();
        // Only USER_INFO_CHANGED is listened for. The receiver rewrites the gold, welfare and
        // points balance labels and lets refreshBalance show or hide the black-gold panel.
        intentFilter.addAction(SDKActions.USER_INFO_CHANGED);
        userInfoReceiver = new BaseBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if (SDKActions.USER_INFO_CHANGED.equals(action)) {
                    //金币
                    goldBalanceText.setText("(余额：" + UserSession.getGoldBalanceText() + ")");
                    //福利币
                    welfareBalanceText.setText("(余额：" + UserSession.getWelfareBalanceText() + ")");
                    //点券
                    pointsBalanceText.setText("(余额：" + UserSession.getPointsBalanceText() + ")");
                    //黑金
                    refreshBalance();
                }
            }
        };
        // Paired with the unregister in onDestroy.
        LocalBroadcaster.register(userInfoReceiver, intentFilter);
        //更新订单和价格
        appNameText.setText(SdkUtils.getAppName(this));
        // The order price and the actual price both start at the order amount. priceText is later
        // replaced with minAmount once coupon data or an order update arrives.
        userIdText.setText(UserSession.getUserId());
        orderPriceText.setText(payInfo.getAmount() + "元");
        priceText.setText(payInfo.getAmount() + "元");
        //券码相关
        couponButton.setText(AppResources.StringIds.no_coupon_available);
        couponButton.setEnabled(false);
        couponArrow.setVisibility(View.GONE);
        setCouponMarginEnd(true);
        //金币
        goldBalanceText.setText("(余额：" + UserSession.getGoldBalanceText() + ")");
        //福利币
        welfareBalanceText.setText("(余额：" + UserSession.getWelfareBalanceText() + ")");
        //点券
        pointsBalanceText.setText("(余额：" + UserSession.getPointsBalanceText() + ")");
        //刷新黑金数据
        refreshBalance();
        // Loads order data for this user, session and order. The same call is repeated by
        // onCouponEmpty's retry, by onAmountError in activity mode and after each payment result.
        presenter.sendTaskMessage(UserSession.getUserId(), UserSession.getSessionToken(), payInfo.getOrderId());
        //设置默认支付方式
        refreshPayMethod();
    }

    public final void initProgressDialog() {
        // Cannot be dismissed by touch or back. It depends on onOrderUpdated or onAmountError
        // running after showLoading.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCouponLoaded(PayCouponResult data) {
        // minAmount, couponHint, couponCount and couponEnabled are all replaced by each load, so a
        // reload after a payment resets prices and coupon state from the server.
        minAmount = data.getMinAmount();
        couponHint = data.getCouponHint();
        couponCount = data.getCouponCount();
        couponEnabled = data.isCouponEnabled();
        couponDisabledText = TextUtils.isEmpty(data.getCouponDisabledText())
                ? "不支持代金券支付" : data.getCouponDisabledText();
        // Stores the pay-order token from this load in the UserSession singleton.
        UserSession.getInstance().setPayOrderToken(data.getPayOrderToken());
        goldBalanceText.setText("(余额：" + UserSession.getGoldBalanceText() + ")");

        welfareBalanceText.setText("(余额：" + UserSession.getWelfareBalanceText() + ")");
        pointsBalanceText.setText("(余额：" + UserSession.getPointsBalanceText() + ")");
        refreshBalance();
        // Kept separate from couponEnabled. Coupons can exist while couponEnabled is false, and
        // refreshCouponState then still shows the disabled text.
        hasCoupons = data.getCouponCount() > 0;
        // The view refresh (tip, price, coin rows) runs before the button refresh.
        // showActivityInfo comes last because, in activity mode, setActivityMode(true) overwrites
        // the coupon button that refreshCouponState just set.
        refreshCouponView();
        refreshCouponState();
        showActivityInfo(data.getActivityName(), data.getActivityDesc(), data.getActivityTip());
        // Reveals the loaded content once every label has been filled.
        scrollHelper.dismiss();
    }

    @Override
    public void onOrderUpdated(CouponDiscount info) {
        // Dismissed before the fields change so the dialog that showLoading opened goes away even
        // if the refresh below throws.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The response carries the discount text and the new payable amount. refreshCouponView
        // shows both, and the balance checks in onClick use the new minAmount.
        couponHint = info.getDiscount();
        minAmount = info.getMoney();
        refreshCouponView();
    }

    @Override
    public void onAmountError() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // In activity mode a failed amount request leaves activity mode and silently reloads the
        // full order data instead of asking the user.
        if (activityMode == 1) {
            activityMode = 0;
            payInfo.setActivityMode(0);
            presenter.sendTaskMessage(UserSession.getUserId(), UserSession.getSessionToken(), payInfo.getOrderId());
            return;
        }
        // Outside activity mode the user can retry. The retry re-prices with the selected coupon's
        // id, or "" when there is none, and always with activity mode 0.
        TextDialog dialog = new TextDialog(this, "获取实付金额失败，是否重试？");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeText("算了");
        dialog.setPositiveButton("重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String couponId = selectedCoupon == null ? "" : selectedCoupon.getCouponId();
                presenter.requestTask(payInfo.getOrderId(), couponId, 0);
            }
        });
        dialog.show();
    }

    @Override
    public void onCouponEmpty() {
        // Resets coupon availability and puts the scroll area in its error state. The retry reruns
        // the same order-data request as initData.
        hasCoupons = false;
        couponButton.setText(AppResources.StringIds.no_coupon_available);
        couponButton.setEnabled(false);
        couponArrow.setEnabled(false);
        couponButton.setTextColor(getResources().getColor(AppResources.ColorRes.text_normal));
        setCouponMarginEnd(true);
        scrollHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendTaskMessage(UserSession.getUserId(), UserSession.getSessionToken(), payInfo.getOrderId());
            }
        });
    }

    @Override
    public void showLoading() {
        // The isShowing check stops repeated show calls while the dialog is already up.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onPageHidden() {
        scrollHelper.showEmpty();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so paying keeps its value and no reload
        // happens.
        if (resultCode == RESULT_OK) {

            // Request code 16 carries a payment outcome in the extras pay_result, pay_msg,
            // pay_outorderid and pay_type. Missing integers read as -1.
            if (requestCode == 16) {
                int result = data.getIntExtra("pay_result", -1);
                String msg = data.getStringExtra("pay_msg");
                String orderId = data.getStringExtra("pay_outorderid");
                int payType = data.getIntExtra("pay_type", -1);

                // Outcome 1 shows a RechargeDialog for the returned order id. Outcome 2 reports a
                // failure event and may finish early. Outcome 3 plays a cancel message and reports
                // a cancel event. Outcome 4 does nothing here, and outcome 5 shows the
                // duplicate-order dialog.
                if (result == 1) {
                    RechargeDialog rechargeDialog = new RechargeDialog(this, orderId, 1);
                    rechargeDialog.show();
                } else if (result == 2) {
                    handlePayResult(payType, false);

                    // For pay type 90001 the message is toasted and the page finishes. The method
                    // returns before paying is reset and before the reload below.
                    if (payType == 90001) {
                        ToastUtils.showToast(msg);
                        finish();
                        return;
                    }
                    if (!TextUtils.isEmpty(msg)) {
                        // Other pay types only voice the failure message, and only when it is
                        // non-empty.
                        playSound(msg);
                    }
                } else if (result == 3) {
                    playSound("已取消支付");
                    handlePayResult(payType, true);
                } else if (result == 4) {
                    //什么也不做
                } else if (result == 5) {
                    showDuplicateOrderDialog();
                }

                // Cleared for every handled outcome, so canExit lets the user leave again.
                paying = false;

                // Any coupon is dropped after a payment attempt, whatever the outcome.
                if (selectedCoupon != null) {
                    selectedCoupon = null;
                    payInfo.setCouponId("");
                }

                // Outcomes 2 and 4 leave activity mode. Outcomes 1, 3 and 5 keep it, and the
                // second request below then re-prices with mode 1.
                if (result == 2 || result == 4) {
                    activityMode = 0;
                    payInfo.setActivityMode(0);
                }
                // Each handled outcome reloads order data. If activity mode is still 1 (for
                // example after outcome 3 while active), an activity-mode price request is sent as
                // well.
                presenter.sendTaskMessage(UserSession.getUserId(), UserSession.getSessionToken(), payInfo.getOrderId());
                if (activityMode == 1) {
                    presenter.requestTask(payInfo.getOrderId(), "", activityMode);
                }

            } else if (requestCode == 32) {

                // Request code 32 is the coupon chooser. A null "couponinfo" extra means the
                // coupon was removed, and the order is re-priced with an empty coupon id.
                selectedCoupon = data.getParcelableExtra("couponinfo");
                if (selectedCoupon == null) {
                    payInfo.setCouponId("");
                    presenter.requestTask(payInfo.getOrderId(), "", 0);
                } else {
                    payInfo.setCouponId(selectedCoupon.getCouponId());
                    presenter.requestTask(payInfo.getOrderId(), selectedCoupon.getCouponId(), 0);
                }
                // Updates the coupon button text, and clears the new coupon if the current coin
                // method does not allow coupons.
                refreshCouponState();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The chooser opens only when hasCoupons is true. It is given the order id under "money"
        // and, if one is selected, the current coupon id under "couponid".
        if (v == couponButton || v == couponArrow) {
            if (hasCoupons) {
                Intent intent = new Intent(this, CouponChooseActivity.class);
                intent.putExtra("money", payInfo.getOrderId());
                if (selectedCoupon != null) {
                    intent.putExtra("couponid", selectedCoupon.getCouponId());
                }
                startActivityForResult(intent, 32);
            }
        } else if (v == moreMethodsRow) {
            if (moreMethodsPanel.getVisibility() == View.GONE) {
                moreMethodsPanel.setVisibility(View.VISIBLE);
                moreMethodsRow.setVisibility(View.GONE);
            }
        } else if (v == topUpButton || v == submitButton) {

            // Submit path for the coin methods, also reached by topUpButton. It stops when no box
            // is checked.
            if (!alipayCheck.isChecked() && !wechatCheck.isChecked()
                    && !goldCheck.isChecked() && !pointsCheck.isChecked()
                    && !blackGoldCheck.isChecked() && !welfareCheck.isChecked()) {
                playSound("请选择支付方式");
                return;
            }

            // In activity mode the four coin methods are refused, even though refreshCouponView
            // normally hides their checkboxes.
            if (activityMode == 1
                    && (goldCheck.isChecked() || pointsCheck.isChecked()
                    || blackGoldCheck.isChecked() || welfareCheck.isChecked())) {
                playSound(activityName + "活动不可使用" + "福利币" + "、金币" + "、黑金" + "进行支付");
                return;
            }

            // The first checked box in this order wins: gold 34, points 39, black gold 35, wechat
            // 33, welfare 36, and otherwise 32. With only alipay checked, none of these tests
            // match and payMethod ends as 32.
            int payMethod = -1;
            if (goldCheck.isChecked()) {
                payMethod = 34;
            } else if (pointsCheck.isChecked()) {
                payMethod = 39;
            } else if (blackGoldCheck.isChecked()) {
                payMethod = 35;
            } else if (wechatCheck.isChecked()) {
                payMethod = 33;
            } else if (welfareCheck.isChecked()) {
                payMethod = 36;
            } else {
                payMethod = 32;
            }

            // Each balance-backed method converts its balance with yuanToFen and compares it with
            // minAmount. With a converted points balance of 800 and a minAmount of 1000, the
            // top-up dialog appears and no payment starts.
            if (payMethod == 39) {
                if (SdkUtils.yuanToFen(String.valueOf(UserSession.getPointsBalance())) < minAmount) {
                    String pointsStr = getString(AppResources.StringIds.points_name);
                    // 点券余额不足时提示充值
                    TextDialog dialog = new TextDialog(this, "您当前的" + pointsStr + "不足，请充值后再进行支付");
                    dialog.setNegativeButton("关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton("充值" + pointsStr, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SdkNavigator.openChargeTicket();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    return;
                }
            }
            // Gold uses the same check. Its dialog offers SdkNavigator.openCharge instead of the
            // ticket charge page.
            if (payMethod == 34) {
                if (SdkUtils.yuanToFen(String.valueOf(UserSession.getGoldBalance())) < minAmount) {
                    TextDialog dialog = new TextDialog(this, "您当前的" + SdkUtils.getBrandedString(AppResources.StringIds.gold_coin_name) + "不足，请充值" + SdkUtils.getBrandedString(AppResources.StringIds.gold_coin_name) + "后再进行支付");
                    dialog.setNegativeButton("关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton("充值" + SdkUtils.getBrandedString(AppResources.StringIds.gold_coin_name), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SdkNavigator.openCharge();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    return;
                }
            }
            // For welfare and black gold a short balance only plays a message; no top-up is
            // offered.
            if (payMethod == 36) {
                if (SdkUtils.yuanToFen(String.valueOf(UserSession.getWelfareBalance())) < minAmount) {
                    playSound("您当前的" + welfareCoinName + "不足，无法进行支付");
                    return;
                }
            }
            if (payMethod == 35) {
                if (SdkUtils.yuanToFen(String.valueOf(UserSession.getBlackGoldBalance())) < minAmount) {
                    playSound("您当前的" + getString(AppResources.StringIds.black_gold_name) + "不足，无法进行支付");
                    return;
                }
            }

            // The chosen code is saved so refreshPayMethod can preselect it on the next visit.
            AppSettings.getDefault().setPayTypeWhenClickPayNow(payMethod);
            // paying takes the launcher's return value. While it is true, the back key and the
            // close button are blocked until a payment result resets it.
            paying = PayLauncher.launch(this, payMethod, 1, payInfo);

        } else if (v == closeButton2) {
            // While paying, the close is blocked. Otherwise canExit has already sent the
            // pay-cancel notification when the leave dialog appears, and only its negative button
            // finishes the page.
            if (!canExit()) {
                return;
            }
            //退出
            TextDialog dialog = new TextDialog(this, "您是否要取消此次充值？");
            dialog.setGravity(Gravity.CENTER);
            dialog.setNegativeButton("确认离开", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.setPositiveText("继续充值");
            dialog.show();
        } else if (v == alipayRow || v == alipayCheck) {
            // A row click flips the box in code, while a direct checkbox click has already been
            // flipped by the widget, so both paths come out at the toggled state.
            if (v == alipayRow) {
                alipayCheck.setChecked(!alipayCheck.isChecked());
            }
            // Alipay and wechat pay through confirmButton in methodPanel, so the coin submit
            // button is hidden.
            topUpButton.setVisibility(View.GONE);
            methodPanel.setVisibility(View.VISIBLE);

            wechatCheck.setChecked(false);
            goldCheck.setChecked(false);
            pointsCheck.setChecked(false);
            blackGoldCheck.setChecked(false);
            welfareCheck.setChecked(false);

            // An unavailable method is unchecked right after being chosen. All other boxes were
            // cleared above, so nothing is left selected.
            if (!PayAvailability.isAlipayEnabled() && alipayCheck.isChecked()) {
                playSound("支付宝支付暂未开通，请使用其它支付方式");
                alipayCheck.setChecked(false);
            }
            // Skipped in activity mode, because refreshCouponState could re-enable the coupon
            // button that setActivityMode locked.
            if (activityMode != 1) {
                refreshCouponState();
            }
        } else if (v == wechatRow || v == wechatCheck) {
            if (v == wechatRow) {
                wechatCheck.setChecked(!wechatCheck.isChecked());
            }
            topUpButton.setVisibility(View.GONE);
            methodPanel.setVisibility(View.VISIBLE);

            alipayCheck.setChecked(false);
            goldCheck.setChecked(false);
            pointsCheck.setChecked(false);
            blackGoldCheck.setChecked(false);
            welfareCheck.setChecked(false);

            if (!PayAvailability.isWechatEnabled() && wechatCheck.isChecked()) {
                playSound("微信支付暂未开通，请使用其它支付方式");
                wechatCheck.setChecked(false);
            }
            if (activityMode != 1) {
                refreshCouponState();
            }
        } else if (v == goldRow || v == goldCheck) {
            // In activity mode the click is undone and refused. The widget's own toggle is
            // reversed by unchecking, and the row state is not changed.
            if (activityMode == 1) {
                goldCheck.setChecked(false);
                playSound(activityName + "活动不可使用点券、金币、黑金、福利币进行支付");
                return;
            }
            if (v == goldRow) {
                goldCheck.setChecked(!goldCheck.isChecked());
            }
            topUpButton.setVisibility(View.VISIBLE);
            methodPanel.setVisibility(View.GONE);

            alipayCheck.setChecked(false);
            wechatCheck.setChecked(false);
            pointsCheck.setChecked(false);
            blackGoldCheck.setChecked(false);
            welfareCheck.setChecked(false);

            // A disabled gold method is unchecked after selection, so a later submit reports that
            // no method is chosen.
            if (!PayAvailability.isGoldEnabled() && goldCheck.isChecked()) {
                playSound("该游戏暂不支持" + SdkUtils.getBrandedString(AppResources.StringIds.gold_coin_name) + "支付，请使用其它支付方式");
                goldCheck.setChecked(false);
            }
            // Always runs for coin methods. If goldCouponFlag is 0, the current coupon is dropped
            // and the order re-priced.
            refreshCouponState();
        } else if (v == pointsRow || v == pointsCheck) {
            if (activityMode == 1) {
                pointsCheck.setChecked(false);
                playSound(activityName + "活动不可使用点券、金币、黑金、福利币进行支付");
                return;
            }
            if (v == pointsRow) {
                pointsCheck.setChecked(!pointsCheck.isChecked());
            }
            topUpButton.setVisibility(View.VISIBLE);
            methodPanel.setVisibility(View.GONE);

            goldCheck.setChecked(false);
            alipayCheck.setChecked(false);
            wechatCheck.setChecked(false);
            blackGoldCheck.setChecked(false);
            welfareCheck.setChecked(false);

            if (!PayAvailability.isPointsEnabled() && pointsCheck.isChecked()) {
                playSound("该游戏暂不支持" + SdkUtils.getBrandedString(AppResources.StringIds.points_name) + "支付，请使用其它支付方式");
                pointsCheck.setChecked(false);
            }
            refreshCouponState();
        } else if (v == blackGoldPanel || v == blackGoldCheck) {
            if (activityMode == 1) {
                blackGoldCheck.setChecked(false);
                playSound(activityName + "活动不可使用点券、金币、黑金、福利币进行支付");
                return;
            }
            // Black gold is selected through blackGoldPanel, not blackGoldRow. The panel is the
            // view that has the listener and that refreshBalance hides.
            if (v == blackGoldPanel) {
                blackGoldCheck.setChecked(!blackGoldCheck.isChecked());
            }
            topUpButton.setVisibility(View.VISIBLE);
            methodPanel.setVisibility(View.GONE);

            alipayCheck.setChecked(false);
            wechatCheck.setChecked(false);
            pointsCheck.setChecked(false);
            goldCheck.setChecked(false);
            welfareCheck.setChecked(false);
            refreshCouponState();
        } else if (v == welfareRow || v == welfareCheck) {
            if (activityMode == 1) {
                welfareCheck.setChecked(false);
                playSound(activityName + "活动不可使用" + welfareCoinName + "进行支付");
                return;
            }
            // When welfarePayMode is not 1, the choice is reverted below with a message naming
            // welfareCoinName.
            if (v == welfareRow && welfareCheck != null) {
                welfareCheck.setChecked(!welfareCheck.isChecked());
            }
            topUpButton.setVisibility(View.VISIBLE);
            methodPanel.setVisibility(View.GONE);

            alipayCheck.setChecked(false);
            wechatCheck.setChecked(false);
            goldCheck.setChecked(false);
            pointsCheck.setChecked(false);
            blackGoldCheck.setChecked(false);

            if (welfarePayMode != 1 && welfareCheck.isChecked()) {
                playSound("该游戏暂不支持" + welfareCoinName + "支付，请使用其它支付方式");
                welfareCheck.setChecked(false);
            }
            refreshCouponState();
        } else if (v == confirmButton) {
            // Confirm handles only alipay and wechat and plays the selection prompt otherwise.
            if (!alipayCheck.isChecked() && !wechatCheck.isChecked()) {
                playSound("请选择支付方式");
                return;
            }
            int payMethod = -1;
            if (alipayCheck.isChecked()) {
                payMethod = 37;
            } else if (wechatCheck.isChecked()) {
                payMethod = 38;
            }
            AppSettings.getDefault().setPayTypeWhenClickPayNow(payMethod);
            paying = PayLauncher.launch(this, payMethod, 1, payInfo);
        }
    }

    /**
     * 显示券码是否可用
     */
    @SuppressLint("SetTextI18n")
    public final void refreshCouponView() {
        // Shows the tip only when there is hint text, then enables or disables the coin methods by
        // activity mode and shows minAmount as the price.
        if (!TextUtils.isEmpty(couponHint)) {
            couponBar.setVisibility(View.VISIBLE);
            couponTip.setVisibility(View.VISIBLE);
            couponTip.setText(couponHint);
        } else {
            couponBar.setVisibility(View.GONE);
            couponTip.setVisibility(View.GONE);
        }
        // Black gold is handled apart from setPayOptionsEnabled, using the same alpha of 0.3 and
        // hidden checkbox when activity mode is 1.
        setPayOptionsEnabled(activityMode != 1);
        if (activityMode == 1) {
            blackGoldPanel.setEnabled(false);
            blackGoldPanel.setAlpha(0.3f);
            blackGoldCheck.setVisibility(View.GONE);
        } else {
            blackGoldPanel.setEnabled(true);
            blackGoldPanel.setAlpha(1);
            blackGoldCheck.setVisibility(View.VISIBLE);
        }
        priceText.setText(SdkUtils.fenToYuan(minAmount) + "元");
    }

    /**
     * 设置点券、金币、福利币支付是否可用
     *
     * @param enable 是否可用
     */
    public final void setPayOptionsEnabled(boolean enable) {
        // Points, gold and welfare are dimmed to alpha 0.3, made unclickable and lose their
        // checkboxes when disabled. Their checked state is left as it is.
        pointsRow.setEnabled(enable);
        pointsRow.setAlpha(enable ? 1 : 0.3f);
        pointsCheck.setVisibility(enable ? View.VISIBLE : View.GONE);
        goldRow.setEnabled(enable);
        goldRow.setAlpha(enable ? 1 : 0.3f);
        goldCheck.setVisibility(enable ? View.VISIBLE : View.GONE);
        welfareRow.setEnabled(enable);
        welfareRow.setAlpha(!enable ? 0.3f : 1);
        welfareCheck.setVisibility(!enable ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置券码文字的右边距
     *
     * @param withMargin 是否保留右边距
     */
    public final void setCouponMarginEnd(boolean withMargin) {
        // The cast requires the coupon button's parent to be a LinearLayout. A 12dp end margin is
        // used while the arrow is hidden, and 0 when refreshCouponState shows the arrow.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) couponButton.getLayoutParams();
        if (withMargin) {
            layoutParams.setMarginEnd(SdkUtils.dpToPx(12f));
        } else {
            layoutParams.setMarginEnd(0);
        }
        couponButton.setLayoutParams(layoutParams);
    }

    /**
     * 刷新支付宝、微信的显示状态
     */
    public final void refreshPayMethods() {
        // When alipay is enabled its box is checked and the configured tip shown. refreshPayMethod
        // later runs selectPayMethod, which may replace this default.
        if (PayAvailability.isAlipayEnabled()) {
            alipayIcon.setImageResource(AppResources.DrawableIds.ic_alipay);
            alipayLabel.setTextColor(getResources().getColor(AppResources.ColorRes.text_normal));
            alipayCheck.setChecked(true);
            OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
            if (configInfo != null && !TextUtils.isEmpty(
                    SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTips())) {
                alipayTipLabel.setVisibility(View.VISIBLE);
                alipayTipText.setVisibility(View.VISIBLE);
                alipayTipText.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTips());
            }
        } else {
            alipayIcon.setImageResource(AppResources.DrawableIds.ic_alipay_disabled);
            alipayLabel.setTextColor(getResources().getColor(AppResources.ColorRes.text_disabled));
        }
        if (PayAvailability.isWechatEnabled()) {
            wechatIcon.setImageResource(AppResources.DrawableIds.ic_wechat);
            wechatLabel.setTextColor(getResources().getColor(AppResources.ColorRes.text_normal));
        } else {
            wechatIcon.setImageResource(AppResources.DrawableIds.ic_wechat_disabled);
            wechatLabel.setTextColor(getResources().getColor(AppResources.ColorRes.text_disabled));
        }
    }

    /**
     * 选中指定的支付方式
     *
     * @param payType 支付方式
     */
    public final void selectPayMethod(int payType) {
        // Each known code checks exactly one box. Any other code, such as the 0 from
        // refreshPayMethod, unchecks all six and shows topUpButton.
        alipayCheck.setChecked(payType == 32);
        wechatCheck.setChecked(payType == 33);
        pointsCheck.setChecked(payType == 39);
        goldCheck.setChecked(payType == 34);
        blackGoldCheck.setChecked(payType == 35);
        welfareCheck.setChecked(payType == 36);
        if (payType == 32 || payType == 33) {
            topUpButton.setVisibility(View.GONE);
            methodPanel.setVisibility(View.VISIBLE);
        } else {
            topUpButton.setVisibility(View.VISIBLE);
            methodPanel.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void refreshCouponState() {
        // With coupons turned off the per-method flag checks below are skipped. Nothing here
        // re-prices, because no coupon could have been applied.
        if (!couponEnabled) {
            couponButton.setEnabled(false);
            couponArrow.setEnabled(false);
            couponButton.setTextColor(getResources().getColor(AppResources.ColorRes.text_normal));
            couponButton.setText(couponDisabledText);
            return;
        }
        //是否有可用代金券
        if (hasCoupons) {
            // With a coupon chosen, the button shows its limit and value in the highlight colour.
            // Without one, it shows the available count with the arrow visible and no end margin.
            if (selectedCoupon != null) {
                couponButton.setTextColor(getResources().getColor(AppResources.ColorRes.text_highlight));
                couponButton.setText("满" + selectedCoupon.getLimitText() + "减"
                        + selectedCoupon.getValueText() + "代金券");
            } else {
                couponButton.setEnabled(true);
                couponArrow.setVisibility(View.VISIBLE);
                setCouponMarginEnd(false);
                couponButton.setTextColor(getResources().getColor(AppResources.ColorRes.text_normal));
                couponButton.setText(Html.fromHtml("有 <font color='"
                        + this.getResources().getColor(AppResources.ColorRes.text_highlight) + "'>" + couponCount + "</font> 张可用代金券"));
            }
        } else {
            couponButton.setEnabled(false);
            couponArrow.setEnabled(false);
            couponButton.setTextColor(getResources().getColor(AppResources.ColorRes.text_normal));
            couponButton.setText(AppResources.StringIds.no_coupon_available);
        }

        // When the checked coin method's flag is 0, clearCouponSelection drops the coupon, picks
        // the method-specific text and re-prices.
        if ((goldCouponFlag == 0 && goldCheck.isChecked())
                || (pointsCouponFlag == 0 && pointsCheck.isChecked())
                || (welfareCouponFlag == 0 && welfareCheck.isChecked())) {
            clearCouponSelection();
        }
        // Black gold gets its own reset toast, shown only if a coupon was selected, followed by
        // its own text and an empty-coupon price request.
        if (blackGoldCouponFlag == 0 && blackGoldCheck.isChecked()) {
            if (selectedCoupon != null) {
                showToast(getString(AppResources.StringIds.black_gold_coupon_reset_tip));
            }
            selectedCoupon = null;
            payInfo.setCouponId("");
            couponButton.setEnabled(false);
            couponArrow.setEnabled(false);
            couponButton.setTextColor(getResources().getColor(AppResources.ColorRes.text_normal));
            couponButton.setText(couponCount > 0 ? SdkUtils.replaceAppName(getString(AppResources.StringIds.black_gold_coupon_unavailable)) : getString(AppResources.StringIds.no_coupon_available));
            presenter.requestTask(payInfo.getOrderId(), "", 0);
        }
    }

    /**
     * The toast appears only when a coupon was actually selected. The button text depends on which
     * of gold, welfare or points is checked; with none of them checked it keeps its previous text.
     */
    public final void clearCouponSelection() {
        if (selectedCoupon != null) {
            if (goldCheck.isChecked()) {
                showToast(getString(AppResources.StringIds.gold_coupon_reset_tip));
            } else if (pointsCheck.isChecked()) {
                showToast(getString(AppResources.StringIds.points_coupon_unavailable));
            } else if (welfareCheck.isChecked()) {
                showToast(getString(AppResources.StringIds.welfare_coupon_reset_tip));
            }
        }
        selectedCoupon = null;
        payInfo.setCouponId("");
        couponButton.setEnabled(false);
        couponArrow.setEnabled(false);
        couponButton.setTextColor(getResources().getColor(AppResources.ColorRes.text_normal));
        if (goldCheck.isChecked()) {
            couponButton.setText(couponCount > 0
                    ? SdkUtils.replaceAppName(getString(AppResources.StringIds.gold_coupon_unavailable))
                    : getString(AppResources.StringIds.no_coupon_available));
        } else if (welfareCheck.isChecked()) {
            couponButton.setText(couponCount > 0
                    ? getString(AppResources.StringIds.welfare_coupon_unavailable)
                    : getString(AppResources.StringIds.no_coupon_available));
        } else if (pointsCheck.isChecked()) {
            couponButton.setText(couponCount > 0
                    ? getString(AppResources.StringIds.points_coupon_unavailable)
                    : getString(AppResources.StringIds.no_coupon_available));
        }
        // Re-prices with no coupon and mode 0; the result comes back through onOrderUpdated or
        // onAmountError.
        presenter.requestTask(payInfo.getOrderId(), "", 0);
    }

    /**
     * An empty activity name hides the panel and forces activity mode to 0, so a later load with
     * no activity undoes an active mode.
     */
    public final void showActivityInfo(String name, String desc, final String tipText) {
        // 活动名称为空时隐藏活动面板
        if (TextUtils.isEmpty(name)) {
            activityPanel.setVisibility(View.GONE);
            activityMode = 0;
            payInfo.setActivityMode(0);
            return;
        }
        // When data reloads while mode is 1, setActivityMode(true) is run again. This re-requests
        // the activity price and locks coupons and the coin methods once more.
        if (activityMode == 0) {
            activitySwitch.setToggleOff(false);
        } else {
            setActivityMode(true);
        }
        activityName = name;
        activityPanel.setVisibility(View.VISIBLE);
        activityNameText.setText(name);
        activityDescText.setText(desc);
        // The listener is replaced on each call, so the dialog always shows the tip from the
        // latest load.
        activityInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextDialog dlg = new TextDialog(PayActivity.this, tipText);
                dlg.setTitle("温馨提示");
                dlg.setNegativeText("知道了");
                dlg.show();
            }
        });

        activitySwitch.setOnToggleChanged(new SwitchButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(View view, boolean isToggleOn) {
                setActivityMode(isToggleOn);
            }
        });
    }

    public final void refreshPayMethod() {
        // Reads the last code saved at pay time. 37 and 38 fold into 32 and 33, and the coin
        // methods are kept only when enabled and with a balance above zero.
        int method = AppSettings.getDefault().getPayTypeWhenClickPayNow();
        switch (method) {
            case 32:
            case 37:
                method = PayAvailability.isAlipayEnabled() ? 32 : 0;
                break;
            case 33:
            case 38:
                method = PayAvailability.isWechatEnabled() ? 33 : 0;
                break;
            case 39:
                method = PayAvailability.isPointsEnabled() && UserSession.getPointsBalance() > 0
                        ? 39 : 0;
                break;
            case 34:
                method = PayAvailability.isGoldEnabled() && UserSession.getGoldBalance() > 0
                        ? 34 : 0;
                break;
            case 36:
                method = welfarePayMode == 1 && UserSession.getWelfareBalance() > 0
                        ? 36 : 0;
                break;
            case 35:
                method = UserSession.getBlackGoldBalance() > 0
                        ? 35 : 0;
                break;
            default:
                method = 0;
                break;
        }

        // For example, a saved 34 with a zero gold balance becomes 0 and falls back to 32 if
        // alipay is enabled, otherwise 33. When neither is enabled it stays 0, and every box ends
        // up unchecked.
        if (method == 0) {
            if (PayAvailability.isAlipayEnabled()) {
                method = 32;
                AppSettings.getDefault().setPayTypeWhenClickPayNow(method);
            } else if (PayAvailability.isWechatEnabled()) {
                method = 33;
                AppSettings.getDefault().setPayTypeWhenClickPayNow(method);
            }
        }

        // With method 0 neither the label nor the icon is touched.
        switch (method) {
            case 32:
                methodNameText.setText("支付宝");
                methodIconView.setImageResource(AppResources.DrawableIds.ic_alipay);
                break;
            case 33:
                methodNameText.setText("微信");
                methodIconView.setImageResource(AppResources.DrawableIds.ic_wechat);
                break;
            case 39:
                methodNameText.setText("点券");
                methodIconView.setImageResource(AppResources.DrawableIds.ic_points);
                break;
            case 34:
                methodNameText.setText("金币");
                methodIconView.setImageResource(AppResources.DrawableIds.ic_gold);
                break;
            case 36:
                methodNameText.setText("福利币");
                methodIconView.setImageResource(AppResources.DrawableIds.ic_welfare_coin);
                break;
            case 35:
                methodNameText.setText("黑金");
                methodIconView.setImageResource(AppResources.DrawableIds.ic_black_gold);
                break;
        }

        selectPayMethod(method);
    }

    /**
     * 刷新黑金余额
     */
    public final void refreshBalance() {
        // Only the panel's visibility and label change. A checked black-gold box is not unchecked
        // here.
        if (UserSession.getBlackGoldBalance() <= 0) {
            blackGoldPanel.setVisibility(View.GONE);
        } else {
            blackGoldPanel.setVisibility(View.VISIBLE);
            blackGoldBalanceText.setText("(余额：" + UserSession.getBlackGoldText() + ")");
        }
    }

    /**
     * 设置是否参与活动，参与活动时不可使用代金券
     *
     * @param flag 是否参与
     */
    @SuppressLint("SetTextI18n")
    public final void setActivityMode(boolean flag) {
        // The mode is stored and re-priced immediately. Turning it on drops the coupon and moves
        // any coin selection to alipay when enabled, otherwise to wechat.
        activityMode = flag ? 1 : 0;
        payInfo.setActivityMode(activityMode);
        presenter.requestTask(payInfo.getOrderId(), "", activityMode);
        if (flag) {
            selectedCoupon = null;
            payInfo.setCouponId("");
            setCouponMarginEnd(true);
            couponButton.setEnabled(false);
            couponArrow.setEnabled(false);
            couponButton.setTextColor(getResources().getColor(AppResources.ColorRes.text_normal));
            // The server's disabled-coupon text takes priority over the activity message when
            // coupons are off.
            if (!couponEnabled && !TextUtils.isEmpty(couponDisabledText)) {
                couponButton.setText(couponDisabledText);
            } else {
                couponButton.setText(activityName + "不可用代金券");
            }
            if (pointsCheck.isChecked() || goldCheck.isChecked()
                    || blackGoldCheck.isChecked() || welfareCheck.isChecked()) {

                if (PayAvailability.isAlipayEnabled()) {
                    alipayCheck.setChecked(true);
                } else {
                    wechatCheck.setChecked(true);
                }
                topUpButton.setVisibility(View.GONE);
                methodPanel.setVisibility(View.VISIBLE);
                pointsCheck.setChecked(false);
                goldCheck.setChecked(false);
                blackGoldCheck.setChecked(false);
                welfareCheck.setChecked(false);
            }
        } else {
            // Turning the mode off restores the coupon button through refreshCouponState, which
            // may also re-price.
            refreshCouponState();
        }
    }

    /**
     * 上报支付失败或取消事件
     */
    public final void handlePayResult(int payType, boolean isCancel) {
        // Only the listed pay types are reported. The first group reports event 3 for a cancel or
        // 4 for a failure, the second group 7 or 8, and any other type reports nothing.
        switch (payType) {
            case 2:
            case 7:
            case 9:
            case 12:
            case 101:
            case 201:
                EventReporter.report(isCancel ? 3 : 4);
                break;

            case 3:
            case 8:
            case 13:
            case 16:
            case 20:
            case 103:
            case 202:
                EventReporter.report(isCancel ? 7 : 8);
                break;

            default:
                break;
        }
    }

    /**
     * Closing this dialog finishes the whole page rather than returning to the form.
     */
    public final void showDuplicateOrderDialog() {
        BaseMessageDialog dialog = new BaseMessageDialog<>(this);

        TextView textView = new TextView(this);
        textView.setText("重复订单，请重新在游戏内下单");
        textView.setTextColor(getResources().getColor(AppResources.ColorRes.text_message));
        textView.setGravity(Gravity.CENTER);

        dialog.setCustomView(textView);
        dialog.setNegativeButton("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Has a side effect: each true result first sends SdkCallbacks.notifyPayCancel.
     */
    public final boolean canExit() {
        if (paying) {
            playSound("正在支付中，请稍候...");
            return false;
        }
        SdkCallbacks.notifyPayCancel();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initData.
        super.onDestroy();
        // Null when the page closed before initData reached registration.
        if (userInfoReceiver != null) {
            LocalBroadcaster.unregister(userInfoReceiver);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Resets active as soon as finishing starts, including the early finish in initData.
        active = false;
    }
}
