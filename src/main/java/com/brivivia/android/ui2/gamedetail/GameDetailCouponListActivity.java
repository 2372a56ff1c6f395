/*
 * Lists the vouchers on offer for one app. The app comes from the "KEY_APPINFO" parcelable extra,
 * and its id is passed to CouponPresenter. onCreate sets the title and the "我的代金券" action,
 * attaches the adapter and status helper, then starts loadCoupons. The presenter reports back
 * through onCouponsLoaded or onCouponsFailed.
 */
package com.brivivia.android.ui2.gamedetail;

import app.popup.StatusViewHelper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppGamedetailGameCouponListBinding;
import com.brivivia.android.ui2.coupon.adapter.AppCouponListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

import app.util2.ActivityNavigator;
import app.gamedetail.presenter.CouponPresenter;

public class GameDetailCouponListActivity extends BaseTitleActivity<CouponPresenter> implements CouponPresenter.CouponView {
    public AppGamedetailGameCouponListBinding binding;
    public AppInfo appInfo;
    /**
     * Stays "" when the AppInfo extra is missing, and is then sent to the presenter as is.
     */
    public String appId = "";
    public AppCouponListAdapter couponAdapter;
    public StatusViewHelper loadHelper;

    @Override
    public View createContentView() {
        this.binding = AppGamedetailGameCouponListBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void onCouponsLoaded(List<CouponInfo> list) {
        this.loadHelper.dismiss();
        if (list != null && list.size() > 0) {
            for (CouponInfo couponInfo : list) {
                // Each coupon gets the same AppInfo, which is null when the extra was missing.
                couponInfo.setAppInfo(this.appInfo);
            }
            this.couponAdapter.clear();
            this.couponAdapter.addAll(list);
            this.couponAdapter.notifyDataSetChanged();
        }
        // For example, a first load that returns no coupons leaves 0 rows, so the no-data view
        // appears.
        if (this.couponAdapter.getItemCount() == 0) {
            this.loadHelper.showLoading();
        }
    }

    @Override
    public void getIntentData() {
        // createPresenter builds the presenter from appId, so this must run before it.
        AppInfo appInfo = (AppInfo) getIntent().getParcelableExtra("KEY_APPINFO");
        this.appInfo = appInfo;
        if (appInfo != null) {
            this.appId = appInfo.getAppId();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("代金券领取");
        this.binding.titleBar.titleText.setTextColor(getResources().getColor(R.color.ppx_text_title));
        setViewAction(R.id.tv_title_text, "我的代金券", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openCoupons();
            }
        });
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AppCouponListAdapter appCouponListAdapter = new AppCouponListAdapter();
        this.couponAdapter = appCouponListAdapter;
        this.binding.recyclerView.setAdapter(appCouponListAdapter);
        StatusViewHelper statusViewHelper = new StatusViewHelper(this.binding.recyclerView);
        this.loadHelper = statusViewHelper;
        // The loading view (showEmpty here) shows until loading ends; a failed or empty load then
        // shows the 暂无数据 view (showLoading).
        statusViewHelper.showEmpty();
        // The presenter must already exist here, and it carries the appId read from the intent.
        this.presenter.loadCoupons();
    }

    @Override
    public void onCouponsFailed() {
        this.loadHelper.dismiss();
        // A failure after an earlier successful load keeps the old rows and shows no status view.
        if (this.couponAdapter.getItemCount() == 0) {
            this.loadHelper.showLoading();
        }
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter(this, this.appId);
    }
}
