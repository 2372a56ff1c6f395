/*
 * Runs the cloud-device purchase page: with buyType 1 the user picks goods and a count from 1 to
 * 20 to buy new devices, and with any other buyType the user picks goods and one device from the
 * passed list to renew. When goods load, and again after each count, goods or device change, the
 * presenter is asked for a price, and its callbacks store it in priceCents. startPay combines
 * priceCents, the selected goods, the chosen pay row in selectedPayView and the key from
 * buildPayKey, then launches payment. A successful result under request code 16 starts an
 * order-status query, and the success dialog it shows finishes the page when dismissed.
 */
package com.brivivia.android.ui2.cloud;

import app.util2.ActivityNavigator;

import util.EventBus;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.brivivia.android.R;
import com.brivivia.android.databinding.AppCloudBuyDeviceBinding;
import com.brivivia.android.ui2.cloud.bean.CloudAppBuyPriceInfo;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceGoodsItemInfo;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.google.gson.Gson;

import toast.ToastUtils;

import payquery.PayResultQueryPresenter;

import app.util2.ProgressDialogManager;

import app.ui.dialog.TipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import clouddialog.BuySuccessDialog;
import clouddialog.SelectDeviceDialog;

import cloudpresenter.CloudAppBuyDevicePresenter;

/**
 * 云机购买页面
 */
public class CloudAppBuyDeviceActivity extends BaseTitleActivity<CloudAppBuyDevicePresenter> implements CloudAppBuyDevicePresenter.BuyDeviceView {
    /**
     * Filled by createContentView; every view read and written in this class goes through it.
     */
    public AppCloudBuyDeviceBinding binding;
    /**
     * 1 means buying new devices by count; any other value means renewing selectedDevice, which
     * switches the visible sections, the price request and the pay key format.
     */
    public int buyType = 1;
    /**
     * Kept so that a tap while it is still showing does not open a second dialog.
     */
    public SelectDeviceDialog deviceSelectDialog;

    /**
     * Replaced on each queryPayResult call; the timeout retry button calls query on whatever this
     * field holds at that moment.
     */
    public PayResultQueryPresenter payQueryPresenter;
    /**
     * Set only by updatePayItem, for an enabled row that is marked selected; while it is null,
     * startPay refuses to pay.
     */
    public View selectedPayView; // 当前选中的支付方式

    /**
     * Read from the intent and replaced by onDeviceSelected; its instance id feeds the renewal
     * price request and the pay key.
     */
    public CloudDeviceInfo selectedDevice = null; // 当前选中的设备信息
    public ArrayList<CloudDeviceInfo> deviceList;

    /**
     * Written by both price callbacks and reset to 0 by onPayFailed; startPay refuses any value of
     * 0 or less.
     */
    public int priceCents = 0; // 总价（分）
    /**
     * Replaced only by a non-empty tip from onGoodsLoaded; while it stays empty, tapping the title
     * does nothing.
     */
    public String buyTip = "";


    @Override
    public CloudAppBuyDevicePresenter createPresenter() {
        // The presenter receives the value buyType holds when this is called, and it does not see
        // later changes to the field.
        return new CloudAppBuyDevicePresenter(this, buyType);
    }

    @Override
    public View createContentView() {
        binding = AppCloudBuyDeviceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // 从 Intent 获取 buyType
        try {
            // A missing extra falls back to 1, the buy-by-count mode.
            buyType = getIntent().getIntExtra("INTENT_KEY_BUY_TYPE", 1);
            int osCode = Build.VERSION.SDK_INT;
            // API 33 added the class-typed getParcelable overloads; older versions only have the
            // untyped calls.
            if (osCode >= Build.VERSION_CODES.TIRAMISU) {
                selectedDevice = getIntent().getParcelableExtra("INTENT_KEY_SELECTED_DEVICE", CloudDeviceInfo.class);
                deviceList = getIntent().getParcelableArrayListExtra("INTENT_KEY_ALL_DEVICE_LIST", CloudDeviceInfo.class);
            } else {
                selectedDevice = getIntent().getParcelableExtra("INTENT_KEY_SELECTED_DEVICE");
                deviceList = getIntent().getParcelableArrayListExtra("INTENT_KEY_ALL_DEVICE_LIST");
            }
        } catch (Exception e) {
            // After a failure, fields not yet read keep their defaults, so selectedDevice and
            // deviceList may stay null.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listeners and the default pay row are in place before loadGoods, so the goods callback
        // can immediately request a price against a ready page.
        initBuyTitleBar();

        initView();
        presenter.loadGoods();
    }

    public final void initBuyTitleBar() {
        // 设置标题文字
        if (buyType == 1) {
            setTitle("");
        } else {
            setTitle("");
        }

        // The title bar's own arrow, which nothing listens to, gives way to the page's, which lies over it.
        binding.layoutTitleBar.btnTitlebarBack.setVisibility(View.GONE);

        binding.layoutTitleBar.tvTitle.setTypeface(null, Typeface.BOLD);
        binding.layoutTitleBar.tvAction.setTextColor(getResources().getColor(R.color.ppx_text_title));

        // Tapping the title opens the note page with buyTip as its text.
        setViewAction(R.id.tv_title_text, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(buyTip)) {
                    return;
                }
                ActivityNavigator.openCloudBuyNote(buyTip);
            }
        });
    }

    public final void initView() {
        // Shows the device passed in the intent; with none, the label keeps its layout text.
        updateDeviceName();
        // 初始化点击事件
        binding.layoutPayButtons.btnPay.setText("");
        binding.layoutPayButtons.btnQrCodePay.setText("");

        binding.layoutPayButtons.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPay(0);
            }
        });

        binding.layoutPayButtons.btnQrCodePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPay(1);
            }
        });

        binding.layoutPayMethod.layoutAlipay.setOnClickListener(this::selectAlipay);
        binding.layoutPayMethod.layoutRalnoRioPay.setOnClickListener(this::selectRalnoRioPay);
        // 设置支付方式图标（默认图标）
        binding.layoutPayMethod.ivRalnoRioState.setImageResource(R.drawable.app_ic_cloud_pay_select);
        // Preselects the RalnoRio row when it is enabled, else layoutAlipay, else neither; in that
        // last case selectedPayView stays null and startPay blocks.
        if(pay.PayAvailability.isRalnoRioPayEnabled()) {
            updatePayMethodViews(binding.layoutPayMethod.layoutRalnoRioPay);
        } else if(pay.PayAvailability.isAlipayEnabled()) {
            updatePayMethodViews(binding.layoutPayMethod.layoutAlipay);
        } else {
            updatePayMethodViews(null);
        }

        // 根据 buyType 显示/隐藏相应区域
        if (buyType == 1) {
            binding.layoutBuyCount.setVisibility(View.VISIBLE);
            binding.layoutDeviceHeader.setVisibility(View.GONE);
            binding.viewDeviceDivider.setVisibility(View.GONE);
            binding.layoutSelectDevice.setVisibility(View.GONE);
        } else {
            binding.layoutBuyCount.setVisibility(View.GONE);
            binding.layoutDeviceHeader.setVisibility(View.VISIBLE);
            binding.viewDeviceDivider.setVisibility(View.VISIBLE);
            binding.layoutSelectDevice.setVisibility(View.VISIBLE);
        }


        // 数量加减按钮事件
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = getBuyCount();
                // Caps the count at 20; for example, at 19 a tap shows 20, greys the add icon and
                // asks for the price of 20.
                if (count < 20) {
                    count++;
                    binding.tvBuyCount.setText("" + count);
                    refreshCountButtons(count);
                    selectGoods(count);
                }
            }
        });
        binding.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = getBuyCount();
                // Stops at 1, so the count never drops below one.
                if (count > 1) {
                    count--;
                    binding.tvBuyCount.setText("" + count);
                    refreshCountButtons(count);
                    selectGoods(count);
                }
            }
        });

        // 商品选择变化 -> 刷新总价
        binding.goodsView.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CloudDeviceGoodsItemInfo>() {
            @Override
            public void onItemClick(int pos, CloudDeviceGoodsItemInfo item) {
                // A goods change asks for the buy price of the current count, or for the renewal
                // price of the current device.
                if (buyType == 1) {
                    int buyCount = getBuyCount();
                    selectGoods(buyCount);
                } else {
                    requestPrice();
                }
            }
        });

        binding.layoutSelectDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deviceSelectDialog != null && deviceSelectDialog.isShowing()) {
                    return;
                }

                // Without a current device or a non-empty list, there is nothing to choose from,
                // so the picker stays closed.
                if (selectedDevice == null) {
                    return;
                }

                if (deviceList == null || deviceList.size() == 0) {
                    return;
                }

                deviceSelectDialog = new SelectDeviceDialog(CloudAppBuyDeviceActivity.this, selectedDevice.getInstanceId(), deviceList);
                deviceSelectDialog.show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 16 is read: pay_result 1 starts the order-status query,
        // 2 shows the message returned with it, 3 shows a fixed toast, and any other value is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 16) {
                int payResult = data.getIntExtra("pay_result", -1);
                String sdkMsg = data.getStringExtra("pay_msg");
                String sdkOutOrderId = data.getStringExtra("pay_outorderid");

                if (payResult == 1) {
                    queryPayResult(sdkOutOrderId);
                } else if (payResult == 2) {
                    ToastUtils.show(sdkMsg);
                } else if (payResult == 3) {
                    ToastUtils.show("");
                }
            }
        }
    }

    @Override
    public void onGoodsLoaded(List<CloudDeviceGoodsItemInfo> goodsList, String buyTip) {
        // An empty or null list leaves the current items; a later empty tip does not erase one
        // already stored.
        if (goodsList != null && goodsList.size() > 0) {
            binding.goodsView.setDatas(goodsList);
        }

        if (!TextUtils.isEmpty(buyTip)) {
            this.buyTip = buyTip;
        }

        // Makes the first price request once goods exist, so the selected goods id can be sent.
        if (buyType == 1) {
            int buyCount = getBuyCount();
            selectGoods(buyCount);
        } else {
            requestPrice();
        }
    }


    @Override
    public void onPriceInfo(CloudAppBuyPriceInfo info) {
        // A null result keeps the previous price and button state.
        if (info == null) {
            return;
        }

        priceCents = info.getPrice();
        updateTotalPrice();

        // A non-empty error tip is shown and disables both pay buttons until a later price arrives
        // without one.
        String payKey = info.getErrorTip();
        if (TextUtils.isEmpty(payKey)) {
            setPayButtonsEnabled(true);
        } else {
            showToast(payKey);
            setPayButtonsEnabled(false);
        }
    }

    @Override
    public void onDeviceSelected(CloudDeviceInfo info) {
        if (info == null) {
            return;
        }

        // Stores the device first, because requestPrice and updateDeviceName both read the field.
        selectedDevice = info;
        requestPrice();
        updateDeviceName();
    }

    /* ===================== Buy Dialog ===================== */

    private void showBuyDialog(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            // Showing a dialog on a finishing or destroyed activity would fail, so both cases skip
            // it; any other exception is printed and swallowed.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            BuySuccessDialog dialog = new BuySuccessDialog(activity, buyType);
            // Dismissing the success dialog by any means closes this page.
            dialog.setOnDismissListener(this::onBuyDialogDismiss);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBuyDialogDismiss(DialogInterface dialog) {
        finish();
    }


    /* ===================== Helper Methods ===================== */

    public final void setPayButtonsEnabled(boolean enable) {
        // The pay button, the QR-code button and their shared background always switch state
        // together, each with a matching disabled drawable.
        binding.layoutPayButtons.btnPay.setEnabled(enable);
        binding.layoutPayButtons.viewPayBackground.setEnabled(enable);
        binding.layoutPayButtons.btnQrCodePay.setEnabled(enable);
        if (enable) {
            binding.layoutPayButtons.btnPay.setBackgroundResource(R.drawable.app_selector_btn_pay);
            binding.layoutPayButtons.btnQrCodePay.setBackgroundResource(R.drawable.app_selector_btn_pay_qr_code);
            binding.layoutPayButtons.viewPayBackground.setBackgroundResource(R.drawable.ppx_bg_radius22_theme);
        } else {
            binding.layoutPayButtons.btnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
            binding.layoutPayButtons.btnQrCodePay.setBackgroundResource(R.drawable.app_selector_btn_pay_qr_code_disable);
            binding.layoutPayButtons.viewPayBackground.setBackgroundResource(R.drawable.ppx_bg_radius22_disable);
        }
    }

    public final int getBuyCount() {
        try {
            // Reads the count back from the label, so the label is the only store of the count;
            // empty or non-numeric text gives 1.
            return Integer.parseInt(binding.tvBuyCount.getText().toString());
        } catch (Exception ignored) {
        }
        return 1;
    }

    public final void refreshCountButtons(int count) {
        // At 20, add is greyed; at 1, reduce is greyed; between them both are normal.
        if (count >= 20) {
            binding.ivAdd.setImageResource(R.drawable.app_ic_cloud_add_unselect);
            binding.ivReduce.setImageResource(R.drawable.app_ic_cloud_jianshao_normal);
        } else if (count <= 1) {
            binding.ivAdd.setImageResource(R.drawable.app_ic_cloud_add_normal);
            binding.ivReduce.setImageResource(R.drawable.app_ic_cloud_jianshao_unselect);
        } else {
            binding.ivAdd.setImageResource(R.drawable.app_ic_cloud_add_normal);
            binding.ivReduce.setImageResource(R.drawable.app_ic_cloud_jianshao_normal);
        }
    }

    public final void requestPrice() {
        // With no device, an empty instance id is sent; with no selected goods, the id sent is -1.
        CloudDeviceGoodsItemInfo goodsItem = binding.goodsView.getSelectItemInfo();
        String instanceNo = selectedDevice == null ? "" : selectedDevice.getInstanceId();
        int goodsId = goodsItem == null ? -1 : goodsItem.getGoodsId();

        presenter.requestRenewPrice(instanceNo, goodsId);
    }

    public final void updateTotalPrice() {
        double totalAmount = getTotalAmount();
        // Shows the amount in units of one hundred cents; for example, 1999 becomes 19.99 and 500
        // becomes 5.0.
        binding.tvTotalPrice.setText("" + totalAmount);
    }

    public final void updateDeviceName() {
        if (selectedDevice != null) {
            binding.tvDeviceName.setText("" + selectedDevice.getDeviceName());
        }
    }

    /**
     * 选中支付宝支付
     */
    private void selectAlipay(View view) {
        // A disabled method only shows a toast and keeps the current selection.
        if (!pay.PayAvailability.isAlipayEnabled()) {
            ToastUtils.show("");
            return;
        }

        updatePayMethodViews(binding.layoutPayMethod.layoutAlipay);

        // 更新图标状态
        binding.layoutPayMethod.ivAlipayState.setImageResource(R.drawable.app_ic_cloud_pay_select);
        binding.layoutPayMethod.ivRalnoRioState.setImageResource(R.drawable.app_ic_super_card_pay_unselect);
    }

    /**
     * 选中超卡充值
     */
    private void selectRalnoRioPay(View view) {
        if (!pay.PayAvailability.isRalnoRioPayEnabled()) {
            ToastUtils.show("");
            return;
        }

        updatePayMethodViews(binding.layoutPayMethod.layoutRalnoRioPay);

        // 更新图标状态
        binding.layoutPayMethod.ivAlipayState.setImageResource(R.drawable.app_ic_super_card_pay_unselect);
        binding.layoutPayMethod.ivRalnoRioState.setImageResource(R.drawable.app_ic_cloud_pay_select);
    }

    public final void updatePayMethodViews(LinearLayout selectLayout) {
        // Redraws both rows and marks selected only the row equal to selectLayout, so passing null
        // marks neither.
        updatePayItem(binding.layoutPayMethod.layoutRalnoRioPay, pay.PayAvailability.isRalnoRioPayEnabled(), selectLayout == binding.layoutPayMethod.layoutRalnoRioPay);
        updatePayItem(binding.layoutPayMethod.layoutAlipay, pay.PayAvailability.isAlipayEnabled(), selectLayout == binding.layoutPayMethod.layoutAlipay);
    }


    public final void updatePayItem(LinearLayout machineLayout, boolean supportPayGame, boolean selected) {
        if (machineLayout != null) {
            // Child views are found by their tags, so a row layout must tag its children "icon",
            // "name" and "check"; "tips" and "tag" are optional.
            ImageView icon = (ImageView) machineLayout.findViewWithTag("icon");
            TextView name = (TextView) machineLayout.findViewWithTag("name");
            ImageView check = (ImageView) machineLayout.findViewWithTag("check");
            TextView tips = machineLayout.findViewWithTag("tips");
            TextView tag = machineLayout.findViewWithTag("tag");

            // Any row that has a tips view shows the configured tip text when the global config
            // holds a non-empty one.
            if (tips != null && SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null && !TextUtils.isEmpty(
                    SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTips())) {
                tips.setVisibility(View.VISIBLE);
                if (tag != null) {
                    tag.setVisibility(View.VISIBLE);
                }

                tips.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTips());
            }

            // An enabled row gets its normal icon and title color and records itself as
            // selectedPayView when selected; a disabled row is greyed and unchecked.
            if (supportPayGame) {
                icon.setImageResource(
                        machineLayout == binding.layoutPayMethod.layoutAlipay ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
                name.setTextColor(this.getResources().getColor(R.color.ppx_text_title));
                check.setSelected(selected);
                if (selected) {
                    selectedPayView = machineLayout;
                }
            } else {
                icon.setImageResource(machineLayout == binding.layoutPayMethod.layoutAlipay ? R.drawable.ppx_img_pay_alipay_unenable
                                              : R.drawable.ppx_img_pay_weixin_unenable);
                name.setTextColor(this.getResources().getColor(R.color.ppx_view_disable));
                check.setSelected(false);
            }
        }
    }

    public final double getTotalAmount() {
        // Going through BigDecimal avoids binary rounding; dividing by 100 always terminates, so
        // divide without a scale never throws here.
        BigDecimal amountBD = new BigDecimal(String.valueOf(priceCents));
        return amountBD.divide(new BigDecimal(100)).doubleValue();
    }

    /**
     * 拼接购买参数：商品ID_购买类型_数量（或设备实例ID）
     */
    public final String buildPayKey(CloudDeviceInfo deviceInfo, int goodsId) {
        // Buying with goods 5 and count 3 gives "5_1_3"; renewing goods 5 for instance "abc" gives
        // "5_2_abc", and with no device gives "5_2_".
        int buyCount = (buyType == 1) ? getBuyCount() : -1;
        int payType = buyType == 1 ? 1 : 2;
        if (buyType == 1) {
            return goodsId + "_" + payType + "_" + buyCount;
        } else {
            return goodsId + "_" + payType + "_" + (deviceInfo == null ? "" : deviceInfo.getInstanceId());
        }
    }

    public final void startPay(int payUiType) {
        try {
            // Checks run in order (goods, then price, then pay row), and only the first failing
            // one is reported.
            CloudDeviceGoodsItemInfo goodsItemInfo = binding.goodsView.getSelectItemInfo();
            if (goodsItemInfo == null) {
                ToastUtils.show("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u9000\u51fa\u8be5\u754c\u9762\u91cd\u8fdb");
                return;
            }

            if (priceCents <= 0) {
                ToastUtils.show("\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u9009\u9879");
                return;
            }

            if (selectedPayView == null) {
                ToastUtils.show("\u6682\u65e0\u53ef\u7528\u7684\u652f\u4ed8\u65b9\u5f0f");
                return;
            }

            int payType = 0;
            String wxAppId = "";
            // payUiType 0 comes from the normal pay button and 1 from the QR-code button; together
            // with the selected row, this picks 32, 33, 37 or 38.
            if (payUiType == 0) {
                if (selectedPayView == binding.layoutPayMethod.layoutRalnoRioPay) {
                    payType = 33;
                    wxAppId = "";
                } else {
                    payType = 32;
                    wxAppId = "";
                }
            } else {
                if (selectedPayView == binding.layoutPayMethod.layoutRalnoRioPay) {
                    payType = 38;
                    wxAppId = "";
                } else {
                    payType = 37;
                    wxAppId = "";
                }
            }

            // The total amount goes only to the stats call; PayInfo carries the price in cents and
            // the buy key as its extra.
            double payAmount = getTotalAmount();
            PayInfo payInfo = new PayInfo();
            payInfo.setPrice(priceCents);
            String buyKey = buildPayKey(selectedDevice, goodsItemInfo.getGoodsId());
            payInfo.setExtra(buyKey);

            // Buying and renewing report to different stats events with the same arguments.
            if (buyType == 1) {
                stat.StatHelper.onBuyDevicePay(goodsItemInfo, payAmount, wxAppId);
            } else {
                stat.StatHelper.onRenewDevicePay(goodsItemInfo, payAmount, wxAppId);
            }

            pay.PayLauncher.startPay(this, payType, 22, payInfo);
            log.Logger.debug("startPay", "payType=" + payType + "" + buyKey + "   ----   " + new Gson().toJson(payInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void queryPayResult(String outOrderId) {
        // A new query presenter is made for each order id; success dismisses the progress dialog,
        // posts a reload event and shows the success dialog on the main thread.
        payQueryPresenter = new cloudpay.CloudPayResultQueryPresenter(new PayResultQueryPresenter.Callback() {
            @Override
            public void onQuerySuccess(int orderStatus, double totalPay, String tradeNo, String shenheNo, DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
                ProgressDialogManager.getInstance().dismiss();

                EventBus.post("BUS_RELOAD_MAIN_DATA");
                showBuyDialogOnMain(CloudAppBuyDeviceActivity.this);
            }

            @Override
            public void onQueryStart() {
                ProgressDialogManager.getInstance().show("\u6b63\u5728\u67e5\u8be2\u652f\u4ed8\u7ed3\u679c...");
            }

            @Override
            public void onQueryTimeout() {
                // On timeout the user can retry with the same order id or leave the page.
                ProgressDialogManager.getInstance().dismiss();

                TipDialog commonDialog = new TipDialog(CloudAppBuyDeviceActivity.this,
                        "\u67e5\u8be2\u652f\u4ed8\u7ed3\u679c\u8d85\u65f6\uff0c\u662f\u5426\u91cd\u65b0\u67e5\u8be2\uff1f");
                commonDialog.setNegativeButton("", this::onCancelClick);
                commonDialog.setPositiveButton("", view -> onRetryClick(outOrderId, view));
                commonDialog.show();
            }

            private void onRetryClick(String outOrderId, View v) {
                payQueryPresenter.query(outOrderId);
            }

            private void onCancelClick(View v) {
                CloudAppBuyDeviceActivity.this.finish();
            }

            @Override
            public void onQueryFailed(String tipMsg) {
                // A failure dismisses the progress dialog and leaves the page open, so the user
                // can pay again.
                showToast("");
                ProgressDialogManager.getInstance().dismiss();
            }
        });

        payQueryPresenter.query(outOrderId);
    }

    public final void selectGoods(int buyCount) {
        CloudDeviceGoodsItemInfo selectedInfo = binding.goodsView.getSelectItemInfo();
        int selectedId = selectedInfo == null ? -1 : selectedInfo.getGoodsId();
        // Sends the count and the selected goods id, or -1 when none is selected; the reply comes
        // back through onPriceUpdated.
        presenter.requestBuyPrice(buyCount, selectedId);
    }

    @Override
    public void onPayFailed(String error) {
        showToast(error);
        // Clearing the price makes the shown total 0.0, and startPay would refuse it even with the
        // buttons enabled.
        priceCents = 0;
        updateTotalPrice();
        setPayButtonsEnabled(false);
    }


    @Override
    public void onPriceUpdated(CloudAppBuyPriceInfo info) {
        // Unlike onPriceInfo, this also shows the price description and leaves the button state
        // unchanged.
        if (info == null) {
            return;
        }

        priceCents = info.getPrice();
        binding.tvPriceDesc.setText(info.getPriceDesc());
        updateTotalPrice();
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    public void showBuyDialogOnMain(Activity activity) {
        // Posts to the main looper so the dialog is always built on the UI thread, whichever
        // thread the query callback runs on.
        new Handler(Looper.getMainLooper()).post(() -> showBuyDialog(activity));
    }

}
