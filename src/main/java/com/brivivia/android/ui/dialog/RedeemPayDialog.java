package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.brivivia.android.common.entity.AltAccountInfo;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.sdk.api.PayInfo;

import app.ui.dialog.TipDialog;
import pay.PayLauncher;
import toast.ToastUtils;

/**
 * Buying back a recycled alt account: shows the account's tip (or its price) and starts the
 * payment from the given activity, whose page forwards the pay result to the redemption list.
 * Paid like the bargain market's goods: platform 14 for the platform-recycle sub tab, 11 for the
 * other.
 */
public class RedeemPayDialog extends TipDialog {

    public RedeemPayDialog(Activity activity, RecycleAltAccountInfo recycleInfo, AltAccountInfo altInfo, int subTabType) {
        super(activity, TextUtils.isEmpty(altInfo.getTip())
                ? "赎回小号【" + altInfo.getNickName() + "】需支付￥" + altInfo.getPrice() : altInfo.getTip());
        setHtml(true);
        setTitle("赎回小号");
        setNegativeText("再想想");
        setPositiveButton("立即支付", v -> {
            String price = altInfo.getPrice();
            int money = price != null && price.matches("\\d+(\\.\\d+)?") ? (int) Math.round(Double.parseDouble(price) * 100) : 0;
            if (money <= 0) {
                ToastUtils.show("支付金额异常");
                return;
            }
            PayInfo payInfo = new PayInfo();
            payInfo.setMoney(money);
            payInfo.setGoodsId(altInfo.getAltId());
            if (recycleInfo.getAppInfo() != null) {
                payInfo.setProductId(recycleInfo.getAppInfo().getAppId());
            }
            dismiss();
            PayLauncher.startPay(activity, 32, subTabType == 1 ? 14 : 11, payInfo);
        });
    }
}
