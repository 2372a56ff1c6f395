/*
 * Shows one flea-market role listing and lets the user pay for it through one of two payment
 * areas. The activity is the FleaRolePresenter view: it asks the presenter for the role, and the
 * showRoleInfo, showLoadFailed and modify callbacks fill the screen, set the pay-button state and
 * report rename results. Tapping pay builds a PayInfo and starts PayLauncher. The result comes
 * back through onActivityResult, which either checks the order through OrderQueryPresenter or
 * reports failure or cancellation. After a confirmed payment a local broadcast is sent, and a
 * rename dialog offers to rename the bought role through the presenter.
 */
package com.brivivia.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.android.ui.dialog.ModifyRoleNameDialog;
import com.brivivia.android.ui2.trade.TradePayFailedDialog;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;

import app.popup.RecyclerListController;
import app.popup.StatusViewHelper;
import app.common.RemoteConfig;
import app.util2.ProgressDialogManager;
import app.price.ActivityUtils;
import app.price.PriceFormat;
import app.api.FleaMarketApi;
import app.member.OrderQueryPresenter;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.TipDialog;
import app.presenter.FleaRolePresenter;
import dialog.FleaMarketNoteDialog;
import pay.PayAvailability;
import pay.PayLauncher;
import util.LocalBroadcaster;
import toast.ToastUtils;
import stats.Analytics;

public class FleaBuyRoleActivity extends BaseTitleActivity<FleaRolePresenter>
        implements View.OnClickListener, FleaRolePresenter.FleaRoleView {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ppx_layout_wechat)
    public LinearLayout mBtgoLayoutWechat;//微信选择区域
    @BindView(R.id.ppx_layout_alipay)
    public LinearLayout mBtgoLayoutAlipay;//支付宝选择区域
    @BindView(R.id.ppx_btn_pay)
    public TextView mBtgoBtnPay;//支付按钮
    @BindView(R.id.layout_content)
    public FrameLayout mLayoutContent;//主内容部分
    @BindView(R.id.ppx_tv_tips)
    public TextView mBtgoTvTips;
    @BindView(R.id.tv_need_pay)
    public TextView mTvNeedPay;
    @BindView(R.id.tv_trans_tips)
    public TextView mTvTransTips;

    /**
     * Rebuilt on each showRoleInfo call with goodsType, and holds only the one listing shown on
     * this screen.
     */
    public FleaMarketListAdapter adapter;

    public ModifyRoleNameDialog renameDialog;//改名对话框

    /**
     * Replaced by a new instance on each queryPayResult call; the timeout retry reuses whichever
     * instance is current.
     */
    public OrderQueryPresenter payQueryHelper;//支付查询帮助类

    public StatusViewHelper stateLayoutHelper;

    /**
     * Intent extra keys read by getIntentData; callers that start this screen must use these same
     * keys.
     */
    public static String EXTRA_GOODS_ID = "KEY_GOODS_ID";

    public static String EXTRA_GOODS_TYPE = "KEY_GOODS_TYPE";

    public static String EXTRA_IS_SELF_STATE = "KEY_ISSELFSTATE";

    public GoodsInfo goodsInfo;

    public String goodsId;

    /**
     * Passed to the role request and to isSpecialGoodsType, which picks the trade type, the remark
     * text and the launch code.
     */
    public int goodsType;

    /**
     * Only the value 2 matters: together with goods status 2 it keeps the pay button active.
     */
    public int isSelfState;

    /**
     * Set only when an available pay area is marked selected; it stays null when neither area is
     * available, and that blocks payment in onClick.
     */
    public View selectedPayView;//选择的支付方式

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_buy_flea_role;
    }

    /**
     * 页面初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("购买角色");
        initView();
    }

    /**
     * 读取页面参数
     */
    @Override
    public void getIntentData() {
        // Missing extras leave goodsId null and the two ints at 0; a null intent leaves the fields
        // untouched.
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getStringExtra(EXTRA_GOODS_ID);
            goodsType = intent.getIntExtra(EXTRA_GOODS_TYPE, 0);
            isSelfState = intent.getIntExtra(EXTRA_IS_SELF_STATE, 0);
        }

    }

    public final void initView() {
        // Created before the request so that showLoading and showLoadFailed have a helper to draw
        // on.
        stateLayoutHelper = new StatusViewHelper(mLayoutContent);
        // Uses goodsId and goodsType, so getIntentData must have filled them before initView runs.
        presenter.requestRoleInfo(goodsId, goodsType);

        // The WeChat area is hidden unless the remote flag is exactly 1, but it still gets a
        // listener and can still be picked as the default below.
        if (RemoteConfig.useWechatpay == 1) {
            mBtgoLayoutWechat.setVisibility(View.VISIBLE);
        } else {
            mBtgoLayoutWechat.setVisibility(View.GONE);
        }
        mBtgoLayoutWechat.setOnClickListener(this);
        mBtgoLayoutAlipay.setOnClickListener(this);
        mBtgoBtnPay.setOnClickListener(this);

        // The default choice prefers Alipay, then WeChat; with neither available,
        // updatePayMethods(null) greys out both areas and leaves selectedPayView null.
        if (PayAvailability.isAlipayAvailable()) {
            updatePayMethods(mBtgoLayoutAlipay);
        } else if (PayAvailability.isWechatAvailable()) {
            updatePayMethods(mBtgoLayoutWechat);
        } else {
            updatePayMethods(null);
        }
    }


    /**
     * 查询支付结果
     */
    public final void queryPayResult(final String orderId) {
        // Each call builds a fresh query helper whose listener drives the progress dialog, the
        // retry prompt and the steps after payment.
        payQueryHelper = new OrderQueryPresenter(new OrderQueryPresenter.OrderQueryListener() {

            @Override
            public void onQueryTimeout() {
                ProgressDialogManager.getInstance().dismiss();
                // On timeout the user chooses: cancel closes the screen, and confirm queries the
                // same orderId again with the current helper.
                MessageDialog dialog = new TipDialog(FleaBuyRoleActivity.this, "查询支付结果超时，是否重新查询？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        payQueryHelper.query(orderId);
                    }
                });
                dialog.show();
            }

            @Override
            public void onQuerySuccess(int orderPayType, int payStatus, String orderMsg, String orderId,
                                  DownloadAppTipInfo gameInstallVertifyInfo) {
                ProgressDialogManager.getInstance().dismiss();

                showToast("购买成功");

                //发送购买角色成功广播
                Intent intent = new Intent(Actions.BUY_ROLE_SUCCESS);
                intent.putExtra("goodsId", goodsId);
                LocalBroadcaster.sendBroadcast(intent);
                // The dialog starts with the bought role's current name; goodsInfo is non-null
                // here because payment only starts when it is set.
                renameDialog = new ModifyRoleNameDialog(FleaBuyRoleActivity.this,
                        goodsInfo.getRoleName());
                renameDialog.setTitle("小号改名提示");
                // Touching outside does not close the dialog, so the user must either cancel,
                // which finishes the activity, or rename.
                renameDialog.setCanceledOnTouchOutside(false);
                renameDialog.setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                renameDialog.setRenameCallback(new ModifyRoleNameDialog.RenameCallback() {

                    @Override
                    public void onRename(String newName) {
                        // Special goods use the exchange trade type and all others the buy type;
                        // e.g. goodsType 0 with the recycle flag at 1 sends TRADE_TYPE_EXCHANGE.
                        int type = FleaMarketApi.TRADE_TYPE_BUY;
                        if (isSpecialGoodsType(goodsType)) {
                            type = FleaMarketApi.TRADE_TYPE_EXCHANGE;
                        }
                        presenter.modifyRoleName(type, goodsId, newName);
                    }

                });
                // The dialog is not shown when the activity is no longer valid, so a finished
                // screen gets no dialog.
                if (ActivityUtils.isActivityValid(FleaBuyRoleActivity.this)) {
                    renameDialog.show();
                }
            }

            @Override
            public void onQueryFailed(String errMsg) {
                // A failed query only reports the message; the screen stays open.
                ProgressDialogManager.getInstance().dismiss();
                showToast(errMsg);
            }

            @Override
            public void onQueryStart() {
                ProgressDialogManager.getInstance().show("正在查询支付结果...");
            }
        });
        payQueryHelper.query(orderId);
    }

    /**
     * 支付完成返回到activity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 16 and RESULT_OK are handled; other pay_result values,
        // including the -1 default for a missing extra, do nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            int payResult = data.getIntExtra("pay_result", -1);
            String payOrderMsg = data.getStringExtra("pay_msg");
            String outOrderId = data.getStringExtra("pay_outorderid");
            if (payResult == 1) {

                // Result 1 does not end the flow at once: the order is confirmed through
                // OrderQueryPresenter before success is shown.
                queryPayResult(outOrderId);
            } else if (payResult == 2) {
                // 提示失败对话框
                new TradePayFailedDialog(this, payOrderMsg, TradePayFailedDialog.TYPE_SECOND).show();

            } else if (payResult == 3) {

                // Result 3 shows a cancel notice, then passes the out-order id and goodsId to
                // presenter.buyFleaRole.
                ToastUtils.show("已取消支付");
                presenter.buyFleaRole(outOrderId, goodsId);
            }

        }

    }

    @Override
    @OnClick({R.id.ppx_layout_wechat, R.id.ppx_layout_alipay, R.id.ppx_btn_pay})
    public void onClick(View v) {
        // Taps on a pay area: if that method is unavailable, a toast appears and the current
        // selection stays as it was.
        if (v == mBtgoLayoutWechat || v == mBtgoLayoutAlipay) {
            if (v == mBtgoLayoutWechat) {
                if (!PayAvailability.isWechatAvailable()) {
                    ToastUtils.show("微信支付暂未开通，请使用支付宝支付");
                    return;
                }
            } else if (v == mBtgoLayoutAlipay) {
                if (!PayAvailability.isAlipayAvailable()) {
                    ToastUtils.show("支付宝支付暂未开通，请使用微信支付");
                    return;
                }
            }
            updatePayMethods((LinearLayout) v);
        } else if (v == mBtgoBtnPay) {
            // 立即支付
            if (goodsInfo != null) {
                double money = goodsInfo.getGoodsMoney();
                // A zero price stops payment before anything is launched.
                if (money == 0) {
                    showToast("支付金额异常");
                    return;
                }

                if (selectedPayView == null) {
                    showToast("暂无可用的支付方式");
                    return;
                }

                int payType;
                // The WeChat area maps to pay type 33, and any other selection, which can only be
                // the Alipay area, maps to 32.
                if (selectedPayView == mBtgoLayoutWechat) {
                    payType = 33;
                } else {
                    payType = 32;
                }

                PayInfo payInfo = new PayInfo();
                // The yuan amount is rounded to whole cents, so 12.5 becomes 1250.
                payInfo.setMoney((int) Math.round(money * 100));
                payInfo.setGoodsId(goodsId);

                // The third argument is 14 for special goods and 11 otherwise, as decided by
                // isSpecialGoodsType.
                PayLauncher.launch(this, payType
                        , isSpecialGoodsType(goodsType) ? 14 : 11, payInfo);
            }
            // Reached only after a launch, because every early return above leaves the method; a
            // null goodsInfo skips both the launch and the tracking.
            if (goodsInfo != null) {
                Analytics.track("ACTION_CLICK_BUY_ROLE_NOW", goodsInfo.getAltId(), goodsInfo.getAppId() + "");
            }
        }
    }

    @Override
    public void showLoading() {
        stateLayoutHelper.showLoadingWithText("请求中...");
    }

    @Override
    public void showModifyLoading() {
        ProgressDialogManager.getInstance().show("正在提交...");
    }

    /**
     * 显示角色信息
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showRoleInfo(GoodsInfo goodsInfo, String toast, String msg) {
        // The loading state is cleared first, on both the loaded path and the null-goods path.
        stateLayoutHelper.dismiss();
        this.goodsInfo = goodsInfo;
        if (goodsInfo != null) {
            // The transfer tip is only ever made visible here and is never hidden again.
            if (goodsInfo.getHasTransferred() == 1) {
                mTvTransTips.setVisibility(View.VISIBLE);
            }
            mRecyclerView.setLayoutManager(RecyclerListController.createLinearManager(true));
            // A single-item list reuses the market list adapter with its buy button turned off.
            adapter = new FleaMarketListAdapter(goodsType);
            adapter.setShowBuy(false);
            adapter.add(goodsInfo);
            mRecyclerView.setAdapter(adapter);

            if (!TextUtils.isEmpty(toast)) {
                // The tip text is parsed as HTML; an empty toast leaves the layout's default text.
                mBtgoTvTips.setText(Html.fromHtml(toast));
            }

            // Special goods take the VIP remark; an empty remark skips the purchase-notice dialog.
            String remark = FleaMarketApi.goodsRemark;
            if (isSpecialGoodsType(goodsType)) {
                remark = FleaMarketApi.goodsRemarkVip;
            }
            if (!TextUtils.isEmpty(remark)) {
                FleaMarketNoteDialog dlg = new FleaMarketNoteDialog(this, remark, "购买须知", null);
                // Choosing to reconsider closes the whole screen, not just the dialog.
                dlg.setNegativeButton("再考虑下", (v) -> closeOnCancel(dlg, v));
                dlg.setTitle("购买须知");
                dlg.show();
            }

            double money = this.goodsInfo.getGoodsMoney();
            mTvNeedPay.setText("￥" + PriceFormat.formatPrice(money));

            // Example: the owner (isSelfState 2) viewing a status-2 listing passes 1, which gives
            // an active pay button; any other viewer of status 2 gets the disabled trading label.
            int status = goodsInfo.getGoodsStatus();

            // 自己查看交易中的商品时按可支付显示
            updatePayButton(isSelfState == 2 && goodsInfo.getGoodsStatus() == 2 ? 1 : status);

        } else {
            // A null listing shows the message and closes the screen.
            showToast(msg);
            finish();
        }
    }

    private void closeOnCancel(FleaMarketNoteDialog noteDialog, View v) {
        // Both steps run in the same tap: the activity is finished first, then the dialog is
        // dismissed.
        finish();
        noteDialog.dismiss();
    }

    /**
     * 显示重试加载页面
     */
    @Override
    public void showLoadFailed() {
        // Retry repeats the same role request with the stored goodsId and goodsType.
        stateLayoutHelper.showError(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.requestRoleInfo(goodsId, goodsType);
            }
        });
    }

    @Override
    public void showModifyFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void showModifySuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("修改成功");
        // A successful rename ends the purchase flow by closing the screen.
        finish();
    }

    public final void updatePayMethods(LinearLayout selectItem) {
        // Both areas are redrawn on every call, so selecting one unselects the other; passing null
        // clears both.
        updatePayMethodItem(mBtgoLayoutWechat, PayAvailability.isWechatAvailable(), selectItem == mBtgoLayoutWechat);
        updatePayMethodItem(mBtgoLayoutAlipay, PayAvailability.isAlipayAvailable(), selectItem == mBtgoLayoutAlipay);
    }

    /**
     * Sub-views are found by the tags icon, name, check, tips and tag; icon, name and check are
     * used without null checks, while tips and tag are optional.
     */
    public final void updatePayMethodItem(LinearLayout item, boolean isAvail, boolean selected) {
        if (item != null) {
            ImageView ivIcon = (ImageView) item.findViewWithTag("icon");
            TextView tvName = (TextView) item.findViewWithTag("name");
            ImageView ivCheck = (ImageView) item.findViewWithTag("check");
            TextView tvTips = (TextView) item.findViewWithTag("tips");
            TextView tvTag=(TextView) item.findViewWithTag("tag");
            // For either item, a tips view that exists shows the Alipay tip from SdkGlobalConfig,
            // so both areas can show the same text; a missing or empty tip leaves them as laid
            // out.
            if (tvTips != null && SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null && !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTips())) {
                tvTips.setVisibility(View.VISIBLE);
                if(tvTag!=null){
                    tvTag.setVisibility(View.VISIBLE);
                }
                tvTips.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTips());
            }

            // Available items get the normal icon and title colour and show the selected state;
            // unavailable ones are greyed out and never checked.
            if (isAvail) {
                ivIcon.setImageResource(item == mBtgoLayoutAlipay ?
                        R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
                tvName.setTextColor(getResources().getColor(R.color.ppx_text_title));
                ivCheck.setSelected(selected);

                if (selected) {
                    // selectedPayView is only overwritten here and never cleared, so a later call
                    // with nothing selected keeps the earlier choice.
                    selectedPayView = item;
                }
            } else {
                ivIcon.setImageResource(item == mBtgoLayoutAlipay ?
                        R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
                tvName.setTextColor(getResources().getColor(R.color.ppx_view_disable));
                ivCheck.setSelected(false);
            }
        }
    }

    public final void updatePayButton(int status) {
        // Status 1 enables the button; 2 and 3 disable it with the trading or sold text; any other
        // value, e.g. 0 or 4, shows the off-shelf text.
        switch (status) {
            case 1:
                mBtgoBtnPay.setText("支付");
                mBtgoBtnPay.setBackgroundResource(R.drawable.ppx_bg_theme_18);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_white));
                mBtgoBtnPay.setClickable(true);
                break;
            case 3:
                mBtgoBtnPay.setText("角色已售出");
                mBtgoBtnPay.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mBtgoBtnPay.setClickable(false);
                break;
            case 2:
                mBtgoBtnPay.setText("角色交易中，暂无法购买");
                mBtgoBtnPay.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mBtgoBtnPay.setClickable(false);
                break;
            default:
                mBtgoBtnPay.setText("该商品已下架");
                mBtgoBtnPay.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mBtgoBtnPay.setClickable(false);
                break;
        }
    }

    @Override
    public FleaRolePresenter createPresenter() {
        return new FleaRolePresenter(this);
    }

    public final boolean isSpecialGoodsType(int goodsType) {
        // True only when goodsType is 0 and the remote recycle flag equals 1; e.g. goodsType 0
        // with the flag at 0 gives false.
        return ((0 == goodsType) && RemoteConfig.isOriginalRecycle == 1);
    }

}
