/*
 * Replaces the parent VIP screen's payment-result handling with a listener that drives a progress
 * dialog, a success toast with tracking, an error toast and a retry prompt on timeout. It also
 * intercepts the submit button to show a notice instead of buying. startPayQuery stores an
 * OrderQueryPresenter in the inherited payQueryTask field and then starts the query, and the four
 * callbacks react to its progress. On timeout the user either closes the screen or retries the
 * same order through the same payQueryTask. All other clicks go to the parent handler.
 */
package com.brivivia.android.ui2.pay;

import android.view.Gravity;
import android.view.View;

import app.analytics.EventTracker;
import app.member.OrderQueryPresenter;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.TipDialog;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.brivivia.sdk.ui.activity.VipActivity;

public class AppVipActivity extends VipActivity {

    @Override
    public void startPayQuery(String orderSn) {
        // The presenter is kept in payQueryTask so the timeout dialog's retry can call the same
        // instance, whose callbacks then fire again.
        payQueryTask = new OrderQueryPresenter(new OrderQueryPresenter.OrderQueryListener() {
            @Override
            public void onQueryStart() {
                progressDialog.setMessage("正在查询支付结果...");
                progressDialog.show();
            }

            @Override
            public void onQuerySuccess(int status, int amount, String tips, String payMethod, DownloadAppTipInfo downloadAppTipInfo) {
                //支付成功
                progressDialog.dismiss();
                //toast
                VipOptionInfo checkInfo = optionsAdapter.getSelectedItem();
                // Uses whichever option is selected when the result arrives. With no selection,
                // the toast and tracking are skipped but the VIP info is still reloaded.
                if (checkInfo != null) {
                    showToast("已成功购买" + checkInfo.getName() + "," +
                            checkInfo.getDesc() + ",已赠送到您的账户中");
                    //统计数据
                    EventTracker.trackVipBuy(checkInfo);
                }
                resetView();
            }

            @Override
            public void onQueryFailed(String msg) {
                // A failure only reports the error. The screen stays open and the VIP info is not
                // reloaded.
                showToast("查询结果失败，请五分钟后在首页->我的界面下拉刷新");
                progressDialog.dismiss();
            }

            @Override
            public void onQueryTimeout() {
                // Every result callback dismisses the progress dialog first, so no outcome leaves
                // it showing.
                progressDialog.dismiss();


                // Cancel closes the whole activity. Confirm reruns the query for the same orderSn.
                final MessageDialog dialog = new TipDialog(AppVipActivity.this, "查询支付结果超时，是否重新查询？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payQueryTask.queryOrder(orderSn);
                    }
                });
                dialog.show();
            }

        });

        // The first query starts only after the listener is attached, so no callback is missed.
        payQueryTask.queryOrder(orderSn);
    }

    @Override
    public void onClick(View v) {
        // The submit button never reaches the parent handler. It shows a notice that card purchase
        // and renewal have stopped, then returns.
        if (v.getId() == R.id.ppx_btn_submit) {
            final TipDialog dialog = new TipDialog(this,
                    "由于服务调整，自2023年8月16日 起，会员卡停止购买/续费。有效期内的会员权益服务正常享受，不受影响。\n感恩您的支持与陪伴，为您带来不便敬请谅解，如有疑问可咨询客服处理。");
            //设置标题
            dialog.setTitle("尊敬的用户");
            dialog.setGravity(Gravity.START);
            dialog.setNegativeText("确认");
            dialog.show();

            return;
        }

        // Every other click keeps the parent's behaviour.
        super.onClick(v);
    }
}
