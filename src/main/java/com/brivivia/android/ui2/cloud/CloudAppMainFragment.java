/*
 * Shows the page for users without a device: a buy button titled from the main info, up to two
 * feature cards, and a manage button. readArguments copies the title, feature list and owned flag
 * from the arguments, and initView fills the views once they exist. When owned, the buy button
 * shows a progress dialog, disables itself and asks the presenter for main info; onDataRefresh
 * posts a reload event on success and restores the dialog and button either way. When not owned,
 * it opens the buy screen instead, and the manage button opens the device list.
 */
package com.brivivia.android.ui2.cloud;

import app.util2.ActivityNavigator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.databinding.AppFragmentCloudMainBinding;
import com.brivivia.android.ui2.cloud.bean.CloudFunInfo;
import com.brivivia.android.ui2.cloud.bean.CloudMainInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.utils.DisplayUtil;
import com.bumptech.glide.Glide;

import app.util2.ProgressDialogManager;

import stat.StatHelper;

import java.util.List;

import util.EventBus;

import image.ImageOptions;

import presenter.CloudMainPresenter;

public class CloudAppMainFragment extends BaseMvpFragment<CloudMainPresenter>
        implements
        CloudMainPresenter.MainView, View.OnClickListener {

    public AppFragmentCloudMainBinding binding;

    /**
     * These three fields are set only by readArguments and stay null or false when the arguments
     * carry no main info.
     */
    public String title;
    public List<CloudFunInfo> funs;
    public boolean isOwned;

    @Override
    public void onClick(View v) {

    }

    /**
     * 云挂机主页面
     *
     * @param tPageName  页面统计名称
     * @param mainPageId 页面名称
     * @param mainInfo   首页数据
     * @return 返回Fragment对象
     */
    public static CloudAppMainFragment newInstance(String tPageName, String mainPageId, CloudMainInfo mainInfo) {
        CloudAppMainFragment fragment = new CloudAppMainFragment();

        Bundle bundle = fragment.createArguments(tPageName, mainPageId);
        bundle.putParcelable("KEY_MAIN_DATA", mainInfo);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentCloudMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            CloudMainInfo mainInfo = getArguments().getParcelable("KEY_MAIN_DATA");

            if (mainInfo != null) {
                this.title = mainInfo.getTitle();
                this.funs = mainInfo.getFuns();
                // Only an own status of 1 counts as owned; values such as 0 or 2 send the buy
                // button to the purchase screen.
                this.isOwned = mainInfo.getOwnStatus() == 1;

            }
        }
    }

    @Override
    public void onDataRefresh(boolean isSuccess) {
        if (isSuccess) {
            // The reload event is posted only on success; the dialog is dismissed and the button
            // re-enabled on success and on failure alike.
            EventBus.post("BUS_RELOAD_MAIN_DATA");
        }
        ProgressDialogManager.getInstance()
                .dismiss();
        binding.btnBuy.setEnabled(true);
    }

    @Override
    public CloudMainPresenter createPresenter() {
        return new CloudMainPresenter(this);
    }

    public void requestData() {
        if (presenter != null) {
            presenter.requestMainInfo();
        }
    }

    public final void initView() {
        // 设置圆角
        binding.layoutCard.setRadius(DisplayUtil.dp(12f));

        // An empty or null title keeps the button text from the layout.
        if (!TextUtils.isEmpty(title)) {
            binding.btnBuy.setText(title);
        }
        // Only the first two entries are shown: with three entries the third is ignored, and with
        // one entry the second card keeps its layout content.
        if (funs != null && !funs.isEmpty()) {
            CloudFunInfo fun1 = funs.get(0);
            if (fun1 != null) {
                binding.tvFunTitle1.setText(fun1.getTitle());
                binding.tvFunDesc1.setText(fun1.getDesc());
                Glide.with(BaseApplication.getAppContext()).load(fun1.getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .into(binding.ivFun1);
            }
            if (funs.size() > 1) {
                CloudFunInfo fun2 = funs.get(1);
                if (fun2 != null) {
                    binding.tvFunTitle2.setText(fun2.getTitle());
                    binding.tvFunDesc2.setText(fun2.getDesc());
                    Glide.with(BaseApplication.getAppContext()).load(fun2.getIcon())
                            .diskCacheStrategy(ImageOptions.DEFAULT)
                            .into(binding.ivFun2);
                }
            }
        }
        // Listeners are set after the views are filled; both clicks depend on readArguments having
        // run first.
        binding.btnBuy.setOnClickListener(this::onBuyClick);
        binding.btnManage.setOnClickListener(this::onTutorialClick);
    }

    private void onBuyClick(View v) {
        if (isOwned) {
            StatHelper.trackBuy(getParentPageName(), getPageName());
            ProgressDialogManager.getInstance().setCancelable(true).show("请稍后..");
            requestData();
            // Stays disabled until onDataRefresh, so repeated taps cannot start overlapping
            // requests.
            binding.btnBuy.setEnabled(false);
        } else {
            ActivityNavigator.openCloudBuyDevice();
        }
    }

    private void onTutorialClick(View v) {
        StatHelper.trackManage(getParentPageName(), getPageName());
        // Opens the device list with false as its only argument.
        ActivityNavigator.openCloudDeviceList(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }
}
