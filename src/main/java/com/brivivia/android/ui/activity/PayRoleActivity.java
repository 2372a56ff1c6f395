/*
 * Lets a user buy a game role listed as goods. It loads the role by the goods id from the intent,
 * shows it as a one-item list with tips, and offers Alipay or WeChat as the payment method. The
 * pay button sends a PayInfo to PayLauncher. onActivityResult handles request code 16 by polling
 * the order through OrderQueryPresenter, showing a failure dialog or cancelling the order. After a
 * confirmed payment it broadcasts BUY_ROLE_SUCCESS and offers a rename dialog whose submission
 * goes through RoleInfoPresenter; a successful rename broadcasts again and closes the screen.
 * selectedPayLayout, set in updatePayItem, carries the chosen method to the pay button.
 */
package com.brivivia.android.ui.activity;

import app.popup.RecyclerListController;
import app.popup.StatusViewHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.android.ui.dialog.ModifyRoleNameDialog;
import com.brivivia.android.ui2.trade.TradePayFailedDialog;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;

import app.common.RemoteConfig;
import app.member.OrderQueryPresenter;
import app.presenter.RoleInfoPresenter;
import app.price.ActivityUtils;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.TipDialog;
import app.util2.ProgressDialogManager;

import pay.PayAvailability;
import pay.PayLauncher;

import stats.Analytics;

import util.LocalBroadcaster;
import toast.ToastUtils;

/**
 * 购买角色
 */
public class PayRoleActivity extends BaseTitleActivity<RoleInfoPresenter> implements View.OnClickListener, RoleInfoPresenter.RoleInfoView {

    /**
     * This is the intent extra key getIntentData reads the goods id from.
     */
    public static String goodsIdKey = "KEY_GOODS_ID";

    /**
     * This stays null when the intent has no extra. It is passed unchanged to every presenter call
     * and included in both success broadcasts.
     */
    public String goodsId;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;


    public MarketListAdapter marketAdapter;

    @BindView(R.id.ppx_layout_wechat)
    public LinearLayout mBtgoLayoutWechat;

    @BindView(R.id.ppx_layout_alipay)
    public LinearLayout mBtgoLayoutAlipay;

    @BindView(R.id.ppx_btn_pay)
    public TextView mBtgoBtnPay;

    @BindView(R.id.layout_content)
    public LinearLayout mLayoutContent;

    @BindView(R.id.ppx_tv_tips)
    public TextView mBtgoTvTips;

    @BindView(R.id.tv_trans_tips)
    public TextView mTvTransTips;

    /**
     * This wraps mLayoutContent to show the loading, empty and error states while role info is
     * requested.
     */
    public StatusViewHelper loadingHelper;

    /**
     * 修改游戏角色弹窗
     */
    public ModifyRoleNameDialog modifyRoleNameDialog;

    /**
     * 游戏角色信息
     */
    public GoodsInfo goodsInfo;

    /**
     * 支付结果查询
     */
    public OrderQueryPresenter payPresenter;

    /**
     * This is null until an enabled method is checked, and the pay button refuses to start payment
     * while it is null.
     */
    public View selectedPayLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_pay_role;
    }

    @Override
    public RoleInfoPresenter createPresenter() {
        return new RoleInfoPresenter(this);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getStringExtra(goodsIdKey);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("购买角色");
        initView();
    }

    public final void initView() {
        // The helper must exist before loadRoleInfo runs, because the presenter reports back
        // through showLoading and onRoleError, which both use it.
        loadingHelper = new StatusViewHelper(mLayoutContent);
        // 加载游戏角色信息
        presenter.loadRoleInfo(goodsId);

        // WeChat is hidden unless the remote flag useWechatpay is 1, but its listener is still
        // attached below.
        mBtgoLayoutWechat.setVisibility(RemoteConfig.useWechatpay == 1 ? View.VISIBLE : View.GONE);
        mBtgoLayoutWechat.setOnClickListener(this);
        mBtgoLayoutAlipay.setOnClickListener(this);
        mBtgoBtnPay.setOnClickListener(this);

        // Alipay is preferred as the default, then WeChat. Passing null renders both methods
        // unchecked, so selectedPayLayout stays null and the pay button will refuse.
        if (PayAvailability.isAlipayEnabled()) {
            checkPayMethod(mBtgoLayoutAlipay);
        } else if (PayAvailability.isWechatEnabled()) {
            checkPayMethod(mBtgoLayoutWechat);
        } else {
            checkPayMethod(null);
        }
    }

    @Override
    public void showLoading() {
        loadingHelper.showEmptyWithText("请求中...");
    }

    @Override
    public void onRoleInfo(GoodsInfo goodsInfo, String tips, String remark) {
        loadingHelper.dismiss();

        // A null goodsInfo means the lookup failed: remark is shown and the screen closes. The
        // stored null also makes the pay button do nothing.
        this.goodsInfo = goodsInfo;
        if (goodsInfo != null) {
            if (goodsInfo.getHasTransferred() == 1) {
                // 如果已划转则显示提示
                mTvTransTips.setVisibility(View.VISIBLE);
            }

            // 列表显示
            mRecyclerView.setLayoutManager(RecyclerListController.createLinearManager(true));
            // A new adapter is built on each successful load, so a retry replaces the list instead
            // of appending to it.
            marketAdapter = new MarketListAdapter();
            marketAdapter.addItem(goodsInfo);
            mRecyclerView.setAdapter(marketAdapter);
            if (!TextUtils.isEmpty(tips)) {
                mBtgoTvTips.setText(Html.fromHtml(tips));
            }
            // 弹出买家须知
            if (!TextUtils.isEmpty(RemoteConfig.buyIntroduce)) {
                TipDialog buyerMustSeeDialog = new TipDialog(this, RemoteConfig.buyIntroduce);
                buyerMustSeeDialog.setTitle("买家须知");
                buyerMustSeeDialog.show();
            }
        } else {
            toastMessage(remark);
            finish();
        }
    }

    @Override
    public void onRoleError() {
        loadingHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry reloads the same goodsId, and the helper's error view stays in charge
                // until the next result arrives.
                presenter.loadRoleInfo(goodsId);
            }
        });
    }

    @Override
    public void onRenameStart() {
        ProgressDialogManager.getInstance().show("正在提交...");
    }

    @Override
    public void onRenameSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        // 发送广播
        Intent intent = new Intent(Actions.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY);
        intent.putExtra("goodsId", goodsId);
        LocalBroadcaster.send(intent);
        // modifyRoleNameDialog is only created in onPaySuccess, and the rename request is only
        // sent from its callback, so this dismiss depends on that order.
        modifyRoleNameDialog.dismiss();
        toastMessage("修改成功");
        finish();
    }

    @Override
    public void onRenameFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    /**
     * 等待支付结果处理
     *
     * @param orderId 订单id
     */
    public final void queryPayResult(final String orderId) {
        // A new query presenter is built for each order. The timeout dialog reuses this instance
        // and the same orderId for its retry, while "cancel" closes the screen.
        payPresenter = new OrderQueryPresenter(new OrderQueryPresenter.OrderQueryListener() {
            @Override
            public void onQueryStart() {
                ProgressDialogManager.getInstance().show("正在查询支付结果...");
            }

            @Override
            public void onQueryTimeout() {
                ProgressDialogManager.getInstance().dismiss();
                MessageDialog messageDialog = new TipDialog(PayRoleActivity.this, "查询支付结果超时，是否重新查询？");
                messageDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                messageDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payPresenter.query(orderId);
                    }
                });
                messageDialog.show();
            }

            @Override
            public void onPaySuccess(int payState, int payDest, String payTips, String requestId, DownloadAppTipInfo appTipInfo) {
                ProgressDialogManager.getInstance().dismiss();
                toastMessage("购买成功");
                // 发送广播
                Intent intent = new Intent(Actions.BUY_ROLE_SUCCESS);
                intent.putExtra("goodsId", goodsId);
                LocalBroadcaster.send(intent);

                // goodsInfo is non-null here because the pay button only starts payment after
                // onRoleInfo has stored a role.
                modifyRoleNameDialog = new ModifyRoleNameDialog(PayRoleActivity.this, goodsInfo.getRoleName());
                modifyRoleNameDialog.setTitle("小号改名提示");
                modifyRoleNameDialog.setCanceledOnTouchOutside(false);
                modifyRoleNameDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                modifyRoleNameDialog.setRenameCallback(new ModifyRoleNameDialog.RenameCallback() {
                    @Override
                    public void onRename(String newName) {
                        presenter.modifyRoleName(goodsId, newName);
                    }
                });
                // 检测Activity状态
                if (ActivityUtils.isAlive(PayRoleActivity.this)) {
                    modifyRoleNameDialog.show();
                }
            }

            @Override
            public void onQueryFailed(String errorMessage) {
                // A failed query only removes the progress dialog, with no retry and no message
                // from this screen.
                ProgressDialogManager.getInstance().dismiss();
            }
        });
        payPresenter.query(orderId);
    }


    /**
     * 选择支付方式 checkLayout被选中
     *
     * @param checkLayout 被选中的支付方式布局
     */
    public final void checkPayMethod(LinearLayout checkLayout) {
        // Each layout counts as checked only when it is the layout passed in. For example, passing
        // mBtgoLayoutAlipay with Alipay enabled ticks Alipay and clears the WeChat tick; passing
        // null clears both.
        updatePayItem(mBtgoLayoutWechat, PayAvailability.isWechatEnabled(), (checkLayout == mBtgoLayoutWechat));
        updatePayItem(mBtgoLayoutAlipay, PayAvailability.isAlipayEnabled(), (checkLayout == mBtgoLayoutAlipay));
    }

    /**
     * 更新支付方式
     *
     * @param payLayout 支付布局
     * @param enable    是否启用
     * @param check     是否被选中
     */
    public final void updatePayItem(LinearLayout payLayout, boolean enable, boolean check) {
        // Child views are found by tag ("icon", "name", "check", "tips", "tag"), so the layout
        // must set these tags. When the global config has Alipay tips, they are shown in any
        // passed layout that contains a view tagged "tips".
        if (payLayout != null) {
            ImageView icon = payLayout.findViewWithTag("icon");
            TextView name = payLayout.findViewWithTag("name");
            ImageView tick = payLayout.findViewWithTag("check");
            TextView recommend = payLayout.findViewWithTag("tips");
            TextView tips = payLayout.findViewWithTag("tag");
            if (recommend != null && SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null
                    && !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTips())) {
                recommend.setVisibility(View.VISIBLE);
                if (tips != null) {
                    tips.setVisibility(View.VISIBLE);
                }
                recommend.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTips());
            }
            if (enable) {
                // Only an enabled method can become selectedPayLayout. A disabled one is always
                // drawn with its grey icon and its tick cleared, whatever check says.
                if (payLayout == mBtgoLayoutAlipay) {
                    icon.setImageResource(R.drawable.ppx_img_pay_alipay);
                } else {
                    icon.setImageResource(R.drawable.ppx_img_pay_weixin);
                }
                name.setTextColor(getResources().getColor(R.color.ppx_text_title));
                tick.setSelected(check);
                if (check) {
                    selectedPayLayout = payLayout;
                }
            } else {
                if (payLayout == mBtgoLayoutAlipay) {
                    icon.setImageResource(R.drawable.ppx_img_pay_alipay_unenable);
                } else {
                    icon.setImageResource(R.drawable.ppx_img_pay_weixin_unenable);
                }
                name.setTextColor(getResources().getColor(R.color.ppx_view_disable));
                tick.setSelected(false);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 16 is handled. pay_result 1 triggers a server query
        // for the order, 2 shows the failure dialog, and 3 cancels the order. Any other value,
        // including -1 when the extra is absent, does nothing.
        if (resultCode == RESULT_OK && requestCode == 16) {
            int payState = data.getIntExtra("pay_result", -1);
            String payTips = data.getStringExtra("pay_msg");
            String requestId = data.getStringExtra("pay_outorderid");
            if (payState == 1) {
                queryPayResult(requestId);
            } else if (payState == 2) {
                new TradePayFailedDialog(this, payTips, TradePayFailedDialog.TYPE_FIRST).show();
            } else if (payState == 3) {
                ToastUtils.show("已取消支付");
                presenter.cancelOrder(requestId, goodsId);
            }
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        if (v == mBtgoLayoutWechat || v == mBtgoLayoutAlipay) {
            // 判断所选支付方式是否可用
            if (v == mBtgoLayoutWechat && !PayAvailability.isWechatEnabled()) {
                ToastUtils.show("微信支付暂未开通，请使用支付宝支付");
                return;
            }
            if (v == mBtgoLayoutAlipay && !PayAvailability.isAlipayEnabled()) {
                ToastUtils.show("支付宝支付暂未开通，请使用微信支付");
                return;
            }
            checkPayMethod((LinearLayout) v);
        } else if (v == mBtgoBtnPay) {
            if (goodsInfo != null) {
                double money = goodsInfo.getGoodsMoney();
                // A zero amount stops payment here, before any pay type is chosen.
                if (money == 0) {
                    toastMessage("支付金额异常");
                    return;
                }
                if (selectedPayLayout == null) {
                    toastMessage("暂无可用的支付方式");
                    return;
                }
                // 32 is used for Alipay; the value becomes 33 only when WeChat is the selected
                // layout.
                int payType = 32;

                if (selectedPayLayout == mBtgoLayoutWechat) {
                    payType = 33;
                }
                PayInfo payInfo = new PayInfo();
                // The amount is sent in cents, rounded to the nearest cent: 12.5 becomes 1250.
                payInfo.setAmount((int) Math.round(money * 100));
                payInfo.setGoodsId(goodsId);
                //跳转到支付页面
                PayLauncher.startPay(this, payType, 4, payInfo);
            }

            // 打点
            if (goodsInfo != null) {
                Analytics.trackEvent("ACTION_CLICK_BUY_ROLE_NOW", goodsInfo.getAltId(), goodsInfo.getAppId() + "");
            }
        }
    }
}
