/*
 * Points mall: a two-column grid of redeemable goods with a header showing the user's points
 * balance. A tap opens the exchange dialog. Its exchange callback either calls the presenter
 * directly or first asks for a phone number, for goods of type 3. The presenter reports start,
 * error, success and new score, which drive a non-cancellable loading dialog, a result dialog and
 * the header text. After each page load, a one-second CountDownTimer decrements every item's
 * endTime and removes goods whose time has reached zero. The timer stops itself once nothing is
 * left counting.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.brivivia.android.ui.adapter.IntegralMallListAdapter;
import com.brivivia.android.ui.dialog.InputDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;

import app.common.RemoteConfig;

import java.lang.ref.SoftReference;

import account.UserSession;

import app.util2.ActivityNavigator;

import stats.Analytics;

import toast.ToastUtils;

import app.ui.dialog.TipDialog;

import app.presenter.IntegralExchangePresenter;

import dialog.IntegralGoodsDialog;

import app.popup.RecyclerListController;

import listing.BaseEmptyView;

import paging.PageResult;

/**
 * 积分商城列表页
 */

public class IntegralMallListActivity extends BaseListActivity<IntegralExchangePresenter, IntegralGoodsInfo> implements IntegralExchangePresenter.IntegralExchangeView, IntegralGoodsDialog.IntegralExchangeListener, View.OnClickListener {

    // 定时刷新
    public CountDownTimer refreshTimer;

    // 选中项索引及数据
    public int selectedIndex = 0;
    /**
     * Adapter position of the goods being exchanged; it is set to -1 on item click and filled in
     * when the exchange dialog calls onExchange.
     */
    public int selectedPosition;
    public IntegralGoodsInfo selectedGoods;

    public final IntegralMallListAdapter goodsAdapter = new IntegralMallListAdapter();
    public IntegralGoodsDialog exchangeDialog;
    /**
     * Latest balance from onScoreUpdated; it is passed to the exchange dialog and shown in the
     * header.
     */
    public long myIntegral;
    /**
     * Assigned by HeaderViewProvider when the header is inflated, so it is null until then.
     */
    public TextView myIntegralsView;
    public ImageView questionView;
    public InputDialog phoneInputDialog;

    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.logEvent("OPEN_INTEGRAL_MALL");

        setTitle2("积分商城");

        // The title action requires login; otherwise it opens points detail asking for tab 0, the
        // income list.
        setViewAction(R.id.tv_title_text, "积分明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    return;
                }
                ActivityNavigator.openIntegralDetail(0);
            }
        });

        // 积分兑换弹窗
        exchangeDialog = new IntegralGoodsDialog(this, this);
        // 手机号输入弹窗
        phoneInputDialog = new InputDialog(this);
        phoneInputDialog.setHint("请输入11位手机号");
        String userName = UserSession.getUserName();
        if (!TextUtils.isEmpty(userName)) {
            // Prefills the phone field with the logged-in user name when one exists.
            phoneInputDialog.setContent(UserSession.getUserName());
        }
        phoneInputDialog.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInputDialog.setTitle("请输入要充值的手机号");
        phoneInputDialog.setCallback(new InputDialog.InputCallback() {
            @Override
            public void onInput(String inputText) {
                // Rejects null, empty or spaces-only input and keeps the dialog open; the toast
                // shows the hint text, or a generic "cannot be empty" message if no hint is set.
                if (TextUtils.isEmpty(inputText) || TextUtils.isEmpty(inputText.replace(" ", ""))) {
                    ToastUtils.show(TextUtils.isEmpty(phoneInputDialog.getHint()) ? "内容不能为空" : phoneInputDialog.getHint());
                } else {
                    phoneInputDialog.dismiss();
                    if (selectedGoods != null) {
                        // selectedGoods was set by onExchange before this dialog was shown, so the
                        // phone number goes with that goods id.
                        presenter.exchangeGoods(selectedGoods.getId(), inputText);
                    }
                }
            }
        });
        // 加载loading
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("正在请求兑换...");
        // Touch-outside and back are both disabled, so the loading dialog closes only via
        // onExchangeError or onExchangeSuccess.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            // Stops the ticking so no tick touches the adapter or dialog after the activity is
            // destroyed.
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<IntegralGoodsInfo, ?> createAdapter() {
        return goodsAdapter;
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new HeaderViewProvider(this);
    }

    @Override
    public void onItemClick(int position, IntegralGoodsInfo item) {
        // Guests get a toast and the login screen; no selection state changes and no dialog opens.
        if (!UserSession.isLogin()) {
            ToastUtils.show("请先登录");
            ActivityNavigator.openLogin();
            return;
        }

        selectedIndex = position;
        selectedPosition = -1;
        this.selectedGoods = item;
        // 打开积分兑换dialog
        if (selectedGoods != null) {
            // A negative endTime (for example -1) means the goods have no countdown, so the timer
            // row is shown only for 0 or more.
            exchangeDialog.setTimerVisible(selectedGoods.getEndTime() > -1);
            exchangeDialog.refreshTimer();
            exchangeDialog.setData(position, item, myIntegral);
            exchangeDialog.show();

            Analytics.logEventValue("ACTION_CLICK_INTEGRAL_MALL_ITEM", "" + selectedGoods.getId());
        }
    }

    @Override
    public void onExchangeError() {
        loadingDialog.dismiss();
    }

    @Override
    public void onExchangeStart() {
        loadingDialog.show();
    }

    @Override
    public void onExchange(final int position, IntegralGoodsInfo item) {
        selectedPosition = position;
        this.selectedGoods = item;
        // Type 3 goods need a target phone number; the phone dialog's callback then makes the
        // request. Other types send an empty string.
        if (selectedGoods.getType() == 3) {
            phoneInputDialog.show();
        } else {
            presenter.exchangeGoods(selectedGoods.getId(), "");
        }
    }

    @Override
    public void onExchangeSuccess(int infoRet, String infoDesc, long remainIntegral, IntegralGoodsInfo item) {
        // 关闭loading框
        loadingDialog.dismiss();

        // 兑换成功
        if (infoRet == 1) {
            // A result code of 1 means success and shows the server's message in a single-button
            // dialog; any other code shows infoDesc as a toast, or a fallback message when it is
            // empty.
            TipDialog tipDialog = new TipDialog(this, infoDesc);
            tipDialog.setTitle("兑换提示");
            tipDialog.setSingleButton(true);
            tipDialog.setGravity(Gravity.LEFT);
            tipDialog.setNegativeText("确定");
            tipDialog.show();

            Analytics.logEventValue("ACTION_CLICK_INTEGRAL_MALL_EXCHANGE_SUCCESS", "" + item.getId());
        }
        // 兑换失败
        else {
            showToast(TextUtils.isEmpty(infoDesc) ? "兑换失败，请刷新重试" : infoDesc);
        }

        // Refresh happens after both success and failure, so stock, remaining goods and balance
        // are reloaded either way.
        if (getPresenter() != null) {
            getPresenter().refresh();
        }

    }

    @Override
    public void onScoreUpdated(long integralScores) {
        myIntegral = integralScores;
        updateMyIntegralText();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_headerview_my_integrals:
                // Only guests are sent to login; a logged-in tap on the balance does nothing.
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                }
                break;
            case R.id.iv_question: {
                // No description configured means nothing to show; the icon is also hidden in that
                // case by the header provider.
                if (TextUtils.isEmpty(RemoteConfig.scoreDesc)) {
                    return;
                }
                TipDialog dialog = new TipDialog(this, RemoteConfig.scoreDesc);
                dialog.setTitle("积分介绍");
                dialog.setNegativeText("确定");
                dialog.setGravity(Gravity.LEFT);
                dialog.setButtonTextColor(getResources().getColor(R.color.ppx_theme));
                dialog.setSingleButton(true);
                dialog.show();
                break;
            }
        }
    }

    @Override
    public void onDataLoaded(PageResult<IntegralGoodsInfo> result, boolean hasMore) {
        // Both the first-page and next-page callbacks restart the countdown, so newly loaded items
        // begin ticking too.
        super.onDataLoaded(result, hasMore);
        // 定时刷新
        restartCountdown();

    }

    @Override
    public void onMoreDataLoaded(PageResult<IntegralGoodsInfo> result, boolean hasMore) {
        super.onMoreDataLoaded(result, hasMore);
        // 定时刷新
        restartCountdown();
    }

    /**
     * 定时刷新
     */
    public final void restartCountdown() {
        // 刷新定时器
        if (refreshTimer != null) {
            // Cancelling the old timer first keeps a single timer decrementing endTime; two timers
            // would subtract two per second.
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // Runs for up to 100 minutes (100 × 60000 = 6,000,000 ms), ticking once a second, so
        // endTime is counted in seconds.
        refreshTimer = new CountDownTimer(100 * 60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String goodsId = "";
                // isTimeExpired stays true unless some item is still above zero or more than one
                // item sits at zero. Example: endTimes [3, 0, -1] → the first becomes 2, the
                // second's id is removed, and the timer keeps going.
                boolean isTimeExpired = true;
                for (int i = 0; i < goodsAdapter.getDataList().size(); i++) {
                    IntegralGoodsInfo info = goodsAdapter.getDataList().get(i);
                    if (info.getEndTime() > 0) {
                        info.setEndTime(info.getEndTime() - 1);
                        isTimeExpired = false;
                    } else if (info.getEndTime() == 0) {
                        // When several items are at zero, only the last one's id is kept for
                        // removal this tick; the flag keeps the timer alive so the rest are
                        // removed on later ticks.
                        if (!TextUtils.isEmpty(goodsId)) {
                            isTimeExpired = false;
                        }
                        goodsId = info.getId() + "";
                    }
                }

                // The count adds the header rows, and the "updateView" payload asks the adapter to
                // do a partial rebind for the countdown text.
                goodsAdapter.notifyItemRangeChanged(0, goodsAdapter.getItemCount() + goodsAdapter.getHeaderCount(), "updateView");
                if (!TextUtils.isEmpty(goodsId)) {
                    goodsAdapter.removeGoods(goodsId);
                }

                if (exchangeDialog != null && exchangeDialog.isShowing()) {
                    // Keeps the countdown inside an open exchange dialog in step with the list.
                    exchangeDialog.refreshTimer();
                }

                // 所有礼包超时，停掉轮询
                if (isTimeExpired) {
                    // refreshTimer points at this timer, because a restart replaces the field
                    // before starting a new one.
                    refreshTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();

    }

    /**
     * 更新我的积分文本
     */
    public final void updateMyIntegralText() {
        if (myIntegralsView == null) {
            return;
        }

        // Guests see the theme-colored "not logged in" label instead of a number.
        myIntegralsView.setTextColor(getResources().getColor(UserSession.isLogin() ? R.color.ppx_text_title : R.color.ppx_theme));
        myIntegralsView.setText(UserSession.isLogin() ? myIntegral + "" : "未登录");

    }

    /**
     * 列表头部视图
     */
    public static class HeaderViewProvider extends BaseEmptyView<IntegralGoodsInfo> {

        /**
         * Held softly so the header factory does not pin the activity; when it has been cleared,
         * both overrides fall back to the base behaviour.
         */
        public final SoftReference<IntegralMallListActivity> activityRef;

        public HeaderViewProvider(IntegralMallListActivity activity) {
            // Reads recyclerView and listener from the activity, so this must be built after the
            // base list setup has created them.
            super(activity.recyclerView, activity.listener);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View getHeaderView() {
            IntegralMallListActivity activity = activityRef.get();
            if (activity == null) {
                return super.getHeaderView();
            }
            // 当前积分
            View view = LayoutInflater.from(activity).inflate(R.layout.app_view_header_integral_mall_list, null);
            // Stores header views on the activity so updateMyIntegralText and onClick can reach
            // them later.
            activity.myIntegralsView = view.findViewById(R.id.tv_headerview_my_integrals);
            activity.questionView = view.findViewById(R.id.iv_question);

            activity.myIntegralsView.setOnClickListener(activity);
            activity.questionView.setOnClickListener(activity);
            activity.questionView.setVisibility(TextUtils.isEmpty(RemoteConfig.scoreDesc) ? View.GONE : View.VISIBLE);

            return view;
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            IntegralMallListActivity activity = activityRef.get();
            if (activity == null) {
                return super.getLayoutManager();
            }
            RecyclerView.LayoutManager layoutManager;
            // Two columns, so goods are laid out in pairs below the header.
            layoutManager = RecyclerListController.createGridManager(activity.recyclerView, 2);
            return layoutManager;
        }
    }
}
