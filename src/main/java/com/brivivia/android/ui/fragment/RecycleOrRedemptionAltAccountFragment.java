/*
 * Shows alt accounts (小号) that can be recycled or redeemed, as grouped rows: each group is a
 * RecycleAltAccountInfo and each child is one of its AltAccountInfo entries. The top tab,
 * bigTabType, selects the flow: on the recycle tab the row action asks for a bound phone and then
 * submits through the presenter, and on the redeem tab it hands the account to RedeemPayDialog.
 * The nested RecycleAltListViews builds the header and the empty view, writes header views and
 * subTabType back into the fragment, and reloads the presenter when the sub-tab changes. Payment
 * results come back through onActivityResult and are confirmed with an OrderQueryPresenter before
 * a local broadcast is sent.
 */
package com.brivivia.android.ui.fragment;

import app.common.RemoteConfig;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.TipDialog;
import listing.BaseEmptyView;
import app.member.OrderQueryPresenter;
import app.util2.ActivityNavigator;
import app.util2.ProgressDialogManager;
import paging.PageResult;
import app.popup.StatusViewHelper;
import app.presenter.RecycleAltAccountPresenter;
import app.price.AppResources;
import app.price.PriceFormat;
import app.price.SdkUtils;
import lifecycle.ActivityStack;
import dialog.RecycleTipsDialog;
import account.UserSession;
import util.LocalBroadcaster;
import toast.ToastUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.AltAccountInfo;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.android.ui.adapter.RecycleAltAdapter;
import com.brivivia.android.ui.dialog.RedeemPayDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;

import java.lang.ref.WeakReference;

/**
 * createAdapter, createPresenter and onCreate all read bigTabType and subTabType, so they rely on
 * initArguments having already filled them from the arguments bundle.
 */
public class RecycleOrRedemptionAltAccountFragment extends BaseListFragment<RecycleAltAccountPresenter, RecycleAltAccountInfo> implements RecycleAltAccountPresenter.RecycleAltAccountView {

    private RecycleAltAdapter recycleAdapter;
    private ProgressDialog progressDialog;

    private TextView tvRecharge;
    private TextView tvCoin;
    private View layoutMoney;
    private TextView tvWelfareCoin;
    private Button mTvDefGameRecycle;
    private Button mTvNewGameRecycle;

    private int bigTabType; // 顶部Tab类型 (1:回收，2:赎回)
    private int subTabType; // 底部子Tab类型 1 平台回收  2 新游回收
    /**
     * Kept in a field so the retry button in the timeout dialog can query the same order again
     * through the same listener.
     */
    private OrderQueryPresenter queryPresenter;

    /**
     * Kept so that onRecycleSuccess can close the code dialog once the presenter reports success.
     */
    private RecycleTipsDialog payDialog;
    /**
     * Set by showRecycleMessage and handed to the next RecycleTipsDialog; it stays null until the
     * presenter has called that method.
     */
    private String payOrderId;


    /**
     * The "type" and "subType" keys must match the ones read in initArguments, e.g. newInstance(2,
     * 1) opens the redeem tab on sub-tab 1.
     */
    public static RecycleOrRedemptionAltAccountFragment newInstance(int type, int subType) {
        RecycleOrRedemptionAltAccountFragment fragment = new RecycleOrRedemptionAltAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("subType", subType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        // getArguments() is non-null only when the fragment was built through newInstance.
        bigTabType = getArguments().getInt("type");
        subTabType = getArguments().getInt("subType");
    }

    @Override
    public void onItemClick(int position, RecycleAltAccountInfo itemInfo) {

    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<RecycleAltAccountInfo, ?> createAdapter() {
        Log.d("回收initAdapter: ", "mBigTabType=" + bigTabType + ", mSubTabType=" + subTabType);
        recycleAdapter = new RecycleAltAdapter(bigTabType, subTabType, new RecycleAltAdapter.OperateListener() {
            @Override
            public void onOperate(int groupPosition, final int childPosition) {
                // groupPosition indexes the adapter's top-level items and childPosition indexes
                // that item's getAltAccountInfos() list, so a stale position either returns early
                // or reaches a list lookup.
                final RecycleAltAccountInfo recycleAltAccountInfo = adapter.getItem(groupPosition);
                if (recycleAltAccountInfo == null) {
                    return;
                }

                final AltAccountInfo altAccountInfo = recycleAltAccountInfo.getAltAccountInfos().get(childPosition);
                if (altAccountInfo == null) {
                    return;
                }

                // Recycling needs a bound phone: without one the user only sees a prompt that
                // links to the bind screen, and nothing is submitted.
                if (bigTabType == 1) {
                    if (TextUtils.isEmpty(UserSession.getBindPhone())) {
                        TipDialog tipDialog = new TipDialog(ActivityStack.getInstance().getTopActivity(), "检测到您未绑定手机，请先完成手机绑定再进行回收");
                        tipDialog.setGravity(Gravity.LEFT);
                        tipDialog.setTitle("安全交易提示");
                        tipDialog.setNegativeText("再想想");
                        tipDialog.setPositiveButton("前往绑定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityNavigator.openBindPhone();
                            }
                        });
                        tipDialog.show();
                        return;
                    }

                    // The dialog collects a code and returns an order id, which is passed through
                    // unchanged to submitRecycle along with the group and child positions, so that
                    // the presenter can identify the row.
                    payDialog = new RecycleTipsDialog(ActivityStack.getInstance().getTopActivity(), altAccountInfo.getTip(), payOrderId);
                    payDialog.setConfirmListener(new RecycleTipsDialog.CodeConfirmListener() {
                        @Override
                        public void onConfirm(String orderId) {
                            // The coin value is sent as a string, e.g. a coin of 30 becomes "30";
                            // the constant 2 and subTabType are passed as they stand.
                            presenter.submitRecycle(groupPosition, childPosition, 2, subTabType, recycleAltAccountInfo.getAppInfo().getAppId(), altAccountInfo.getAltId(), altAccountInfo.getCoin() + "", orderId);
                        }
                    });

                    payDialog.show();
                }else {
                    // The redeem flow is handled entirely inside RedeemPayDialog, which gets the
                    // group, the chosen account and the current sub-tab.
                    RedeemPayDialog redeemPayDialog = new RedeemPayDialog(ActivityStack.getInstance().getTopActivity(), recycleAltAccountInfo, altAccountInfo, subTabType);
                    redeemPayDialog.show();
                }
            }
        });
        return recycleAdapter;
    }

    @Override
    public RecycleAltAccountPresenter createPresenter() {
        // The presenter gets 1 on the recycle tab and 4 on every other tab, so the redeem tab (2)
        // is created with 4.
        return new RecycleAltAccountPresenter(this, bigTabType==1 ? 1:4);
    }

    @Override
    public ListDataOps.ViewHelper createItemConfig() {
        // Load-more is off, so each sub-tab is expected to arrive as a single page.
        return new RecycleAltListViews(this).setLoadMoreEnabled(false);
    }

    @Override
    public void onRequestStart() {
        // progressDialog is created in onCreate, so request callbacks must not arrive before
        // onCreate has run.
        progressDialog.show();
    }

    @Override
    public void onRequestFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void onRecycleSuccess(String tips) {
        // Both dialogs are closed first; a result tip is shown only on the recycle tab and only
        // when the server sent text, which is rendered as HTML.
        if (payDialog != null) {
            payDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (bigTabType == 1) {
            if (!TextUtils.isEmpty(tips)) {
                TipDialog tipDialog = new TipDialog(getActivity(), tips);
                tipDialog.setTitle("提示");
                tipDialog.setNegativeText("确定");
                tipDialog.setGravity(Gravity.LEFT);
                tipDialog.setButtonTextColor(getResources().getColor(R.color.ppx_theme));
                tipDialog.setHtml(true);
                tipDialog.show();
            }
        }
    }

    @Override
    public void showRecycleMessage(String orderId) {
        // Stores the order id for the next recycle dialog and then rewrites the empty-list text in
        // case the list is showing as empty.
        this.payOrderId = orderId;
        updateEmptyText();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);
        // Only the redeem tab registers for user-info updates; the coin header is shown only on
        // that tab (see createHeaderView).
        if (bigTabType == 2) {
            presenter.registerUserInfoReceiver();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK is handled, and pay_result then picks the branch; a
        // reported success is not final until the server query confirms it.
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            int resultCode1 = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            final String orderId = data.getStringExtra("pay_outorderid"); // 这个才是订单
            if (resultCode1 == 1) { // 支付成功,查询服务器最终结果
                queryPayResult(orderId);
            } else if (resultCode1 == 2) { // 支付失败
                ToastUtils.show(payMsg);
            } else if (resultCode1 == 3) { // 放弃支付
                ToastUtils.show("已取消支付");
            }
        }
    }

    @Override
    public void onUserInfoChanged() {
        if (UserSession.isLogin()) {
            // tvCoin and tvWelfareCoin are assigned in createHeaderView, so this update relies on
            // the header having been built.
            tvCoin.setText(String.valueOf(UserSession.getUserInfo().getCoin()));
            tvWelfareCoin.setText(String.valueOf(UserSession.getUserInfo().getWelfareCoin()));
        }
    }

    @Override
    public void onDataLoaded(PageResult<RecycleAltAccountInfo> result, boolean hasMore) {
        super.onDataLoaded(result, hasMore);
        // Only the first page is handled, and only once the list view exists. For example, on the
        // redeem tab the balance row is shown when three items loaded and hidden when none did; on
        // the recycle tab it is always hidden.
        if (presenter.page > 1 || recyclerView == null) {
            return;
        }
        layoutMoney.setVisibility(bigTabType == 2 && adapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMoreDataLoaded(PageResult<RecycleAltAccountInfo> result, boolean hasMore) {
        super.onMoreDataLoaded(result, hasMore);
        // Same visibility rule as onDataLoaded, so that a load routed through this callback leaves
        // the balance row in the same state.
        if (presenter.page > 1 || recyclerView == null) {
            return;
        }
        layoutMoney.setVisibility(bigTabType == 2 && adapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);

    }

    private void queryPayResult(final String orderId) {

        // Each call builds a new presenter and replaces the field, so any later retry uses the
        // latest order.
        queryPresenter = new OrderQueryPresenter(new OrderQueryPresenter.OrderQueryListener() {
            @Override
            public void onQueryStart() {
                ProgressDialogManager.getInstance().show("正在查询支付结果...");
            }

            @Override
            public void onQueryTimeout() {
                ProgressDialogManager.getInstance().dismiss();

                MessageDialog messageDialog = new TipDialog(ActivityStack.getInstance().getTopActivity(), "查询支付结果超时，是否重新查询？");
                messageDialog.setNegativeText("取消");

                messageDialog.setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Retries with the same order id and the same listener, so a second
                        // timeout shows this dialog again.
                        queryPresenter.queryOrder(orderId);
                    }
                });
                messageDialog.show();
            }

            @Override
            public void onQueryFailed(String errMsg) {
                ProgressDialogManager.getInstance().dismiss();
                TipDialog tipDialog = new TipDialog(getActivity(), "网络异常，无法查询赎回结果，请在赎回小号页面刷新后查看是否赎回成功，若有疑问，请联系客服处理。");
                tipDialog.setTitle("提示");
                tipDialog.setPositiveText("确认");
                tipDialog.show();
            }

            @Override
            public void onQuerySuccess(int paidFlag, int freezeFlag, String orderId, String gameOrderId, DownloadAppTipInfo downloadAppTipInfo) {
                ProgressDialogManager.getInstance().dismiss();
                TipDialog tipDialog = new TipDialog(getActivity(), "已成功赎回该小号，您可使用该小号直接登录游戏。");
                tipDialog.setTitle("提示");
                tipDialog.show();

                // On a confirmed payment, other listeners for this action are notified through a
                // local broadcast.
                LocalBroadcaster.sendBroadcast(new Intent(Actions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS));
            }
        });

        queryPresenter.queryOrder(orderId);
    }

    /**
     * Both views come from the current empty view, so getView() must be non-null; the text changes
     * only while the empty content is visible on the recycle tab.
     */
    private void updateEmptyText() {
        TextView view = (TextView) getView().findViewById(AppResources.IdRes.tv_empty_tip);
        LinearLayout layout = (LinearLayout) getView().findViewById(AppResources.IdRes.ll_empty_content);
        if (layout.getVisibility() != View.VISIBLE || bigTabType != 1) {
            return;
        }
        view.setText(subTabType == 1 ? "无可进行平台回收的小号"
                : "暂时未有小号达到条件");
    }

    /**
     * Holds the fragment only through a weak reference, and each callback returns early or falls
     * back when the fragment is gone, so this helper does not keep the fragment alive.
     */
    public static class RecycleAltListViews extends BaseEmptyView<RecycleAltAccountInfo> {

        private final WeakReference<RecycleOrRedemptionAltAccountFragment> fragmentRef;

        public RecycleAltListViews(RecycleOrRedemptionAltAccountFragment fragment) {
            // Reads recyclerView and listener directly, so both must exist when createItemConfig
            // runs.
            super(fragment.recyclerView, fragment.listener);
            // The strong reference passed to super above is used only during construction; later
            // access goes through fragmentRef.
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            RecycleOrRedemptionAltAccountFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createEmptyView();
            }

            // Recycle tab: sub-tab 1 gets the platform text and any other sub-tab gets the generic
            // text; every other top tab gets the redeem text.
            String tipText =fragment.bigTabType == 1 ?(fragment.subTabType == 1 ? "无可进行平台回收的小号"
                    : "暂时未有小号达到条件"):"无可赎回的小号";
            View emptyView = StatusViewHelper.ViewBuilder.forType(1)
                    .setParent(fragment.recyclerView)
                    .setPaddingDp(50)
                    .setText(tipText)
                    .build();

            // A "去玩游戏" button is appended under the tip text, and tapping it opens main tab 1.
            LinearLayout contentLayout = (LinearLayout) emptyView.findViewById(AppResources.IdRes.ll_empty_content);
            Button btn = new Button(getContext());
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.app_selector_btn_shape_theme_white_r6));
            btn.setText("去玩游戏");
            btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f);
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(0,0,0,0);
            btn.setTextColor(getContext().getResources().getColor(R.color.ppx_text_blue));
            btn.setOnClickListener(v->onPlayGameClick(v));
            contentLayout.addView(btn);
            // The cast works because LinearLayout.addView gave the button
            // LinearLayout.LayoutParams, which extend MarginLayoutParams; the button is then sized
            // to 88×32 dp with a 15 dp top margin.
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) btn.getLayoutParams();
            margin.topMargin = SdkUtils.dpToPx(15f);
            btn.setLayoutParams(margin);
            ViewGroup.LayoutParams params = btn.getLayoutParams();
            params.height = SdkUtils.dpToPx(32f);
            params.width = SdkUtils.dpToPx(88f);
            btn.setLayoutParams(params);
            return emptyView;
        }

        private static void onPlayGameClick(View v) {
            ActivityNavigator.openMainTabWithBundle(1,null);
        }

        @Override
        public View createHeaderView() {
            RecycleOrRedemptionAltAccountFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }

            if (fragment.getActivity() ==null) {
                return null;
            }

            // Inflated without a parent, so the root's layout attributes are not applied at
            // inflation time.
            View headerView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.app_view_header_recycle_alt, null);
            LinearLayout subTabLayout = (LinearLayout) headerView.findViewById(R.id.ll_sub_tab);
            fragment.mTvDefGameRecycle = (Button) headerView.findViewById(R.id.bt_normal_recycle);
            fragment.mTvNewGameRecycle = (Button) headerView.findViewById(R.id.bt_newgame_recycle);

            // When the remote flag is not 1, the sub-tab row is hidden and subTabType is forced to
            // 1, which overrides the value passed to newInstance.
            if (RemoteConfig.isOriginalRecycle == 1) {
                subTabLayout.setVisibility(View.VISIBLE);
            } else {
                subTabLayout.setVisibility(View.GONE);
                fragment.subTabType = 1;
            }

            // This marks the selected sub-tab and, if the presenter exists, sets the adapter mode
            // and reloads, so building the header can start a fresh request.
            refreshState(fragment);
            fragment.mTvDefGameRecycle.setOnClickListener(tabClickListener);
            fragment.mTvNewGameRecycle.setOnClickListener(tabClickListener);
            fragment.layoutMoney = headerView.findViewById(R.id.layout_money);
            fragment.tvRecharge = (TextView) headerView.findViewById(R.id.tv_recharge);
            fragment.tvRecharge.setOnClickListener(v->onRechargeClick(v));

            fragment.tvCoin = (TextView) headerView.findViewById(R.id.tv_coin);
            fragment.tvWelfareCoin = (TextView) headerView.findViewById(R.id.tv_welfare_coin);
            // The balance row is hidden on the recycle tab and visible on every other tab until
            // onDataLoaded decides based on the item count.
            fragment.layoutMoney.setVisibility(fragment.bigTabType == 1 ? View.GONE : View.VISIBLE);
            if (UserSession.isLogin()) {
                // The header uses PriceFormat for both balances, while onUserInfoChanged writes
                // String.valueOf of the same values.
                fragment.tvCoin.setText(PriceFormat.formatPrice(UserSession.getUserInfo().getCoin()));
                fragment.tvWelfareCoin.setText(PriceFormat.formatPrice(UserSession.getUserInfo().getWelfareCoin()));
            }
            return headerView;
        }

        private static void onRechargeClick(View v) {
            ActivityNavigator.openCharge2();
        }

        /**
         * Any clicked view other than the default button is treated as sub-tab 2.
         */
        private final View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecycleOrRedemptionAltAccountFragment fragment = fragmentRef.get();
                if (fragment == null) {
                    return;
                }
                if (fragment.getActivity() == null){
                    return;
                }
                if (v == fragment.mTvDefGameRecycle) {
                    fragment.subTabType = 1;
                    refreshState(fragment);
                } else {
                    fragment.subTabType = 2;
                    refreshState(fragment);
                }

            }
        };

        /**
         * The selection state is updated first so that the buttons already show the new sub-tab
         * when the reload starts.
         */
        private void refreshState(RecycleOrRedemptionAltAccountFragment fragment) {
            updateTabSelection(fragment);
            syncPresenter(fragment);
        }


        /**
         * subTabType sets both the adapter mode and the presenter page index before refresh;
         * nothing happens while the presenter is still null.
         */
        private void syncPresenter(RecycleOrRedemptionAltAccountFragment fragment) {
            if (fragment.getPresenter() != null) {
                fragment.recycleAdapter.setMode(fragment.subTabType);
                fragment.getPresenter().setPageIndex(fragment.subTabType);
                fragment.getPresenter().refresh();
            }
        }

        private void updateTabSelection(RecycleOrRedemptionAltAccountFragment fragment) {
            // Exactly one of the two buttons is selected while subTabType is 1 or 2.
            fragment.mTvDefGameRecycle.setSelected(fragment.subTabType == 1);
            fragment.mTvNewGameRecycle.setSelected(fragment.subTabType == 2);
        }
    }
}
