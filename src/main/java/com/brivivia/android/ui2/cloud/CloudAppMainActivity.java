/*
 * Hosts the cloud page and switches between an unbought page (CloudAppMainFragment) and a device
 * preview (CloudAppDevicesPreviewFragment) in R.id.id_frame. onCreate initialises CloudSdk, sets
 * up the title and loading state, then asks the presenter for main info. onMainInfoLoaded shows
 * the content, stores the info, tutorial URL and key, and picks the page by whether any devices
 * exist. onInitInfoLoaded copies the user id and token into CloudConfig. onDestroy releases the
 * SDK and drops both fragments.
 */
package com.brivivia.android.ui2.cloud;

import app.util2.ActivityNavigator;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.databinding.AppActivityCloudMainBinding;
import com.brivivia.android.ui2.cloud.bean.CloudAppInitInfo;
import com.brivivia.android.ui2.cloud.bean.CloudMainInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;


import stat.StatHelper;

import widget.StateViewHelper;

import presenter.CloudAppMainPresenter;

import cloud.CloudConfig;
import cloud.CloudSdk;

public class CloudAppMainActivity extends
        BaseTitleActivity<CloudAppMainPresenter> implements
        CloudAppMainPresenter.MainView, View.OnClickListener {

    public static String lastKey;
    public CloudMainInfo mainInfo;

    public AppActivityCloudMainBinding binding;
    public StateViewHelper layoutHelper;

    /**
     * Read from the intent extra INTENT_SHOW_TYPE with a default of 0; showFragment's parameter
     * has the same name and shadows this field.
     */
    public int showType = 0;
    /**
     * Null until main info loads, so the tutorial button does nothing before then.
     */
    public String tutorialUrl;

    public CloudAppMainFragment mainFragment;
    public CloudAppDevicesPreviewFragment devicesPreviewFragment;

    public final String mainFragmentTag = "FRAGMENT_TAG_MAIN";
    public final String devicesPreviewFragmentTag = "FRAGMENT_TAG_DEVICES_PREVIEW";

    @Override
    public void onInitInfoLoaded(CloudAppInitInfo cloudAppInitInfo) {
        // A null init info leaves the stored user id and token untouched.
        if (cloudAppInitInfo != null) {
            CloudConfig.sdkUserId = cloudAppInitInfo.getUserId();
            CloudConfig.sdkToken = cloudAppInitInfo.getToken();
        }
    }

    @Override
    public void onMainInfoLoaded(CloudMainInfo p_MainInfo) {
        // The loading view is replaced even when the info is null, which leaves the frame empty.
        layoutHelper.showContent();
        if (p_MainInfo != null) {
            tutorialUrl = p_MainInfo.getTutorialUrl();
            mainInfo = p_MainInfo;
            CloudConfig.mainInfoKey = p_MainInfo.getKey();
            // 已有设备则显示预览页面，否则显示未购买页面
            if (p_MainInfo.getDevices() == null || p_MainInfo.getDevices().isEmpty()) {
                showFragment(0);
            } else {
                showFragment(1);
            }
        }
    }

    @Override
    public View createContentView() {
        binding = AppActivityCloudMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public CloudAppMainPresenter createPresenter() {
        return new CloudAppMainPresenter(this);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            showType = intent.getIntExtra("INTENT_SHOW_TYPE", 0);
        }
    }

    public final void initView() {
        setTitleText("云挂机");
        setPageName("云挂机");

        binding.layoutTitle.tvTitleRight.setText("使用教程");
        binding.layoutTitle.tvTitleRight.setTextColor(getResources().getColor(R.color.ppx_text_title));
        binding.layoutTitle.tvTitleRight.setVisibility(View.VISIBLE);
        binding.layoutTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tutorialUrl)) {
                    StatHelper.trackTutorial(getParentPageName(), getPageName());
                    ActivityNavigator.openWebUrlNoTitle(tutorialUrl);
                }
            }
        });

        layoutHelper = new StateViewHelper(binding.layoutContent);
        layoutHelper.showLoading();
    }

    // 显示fragment
    public void showFragment(int showType) {
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        // Type 0 adds the unbought page once; if it already exists, nothing is committed. The
        // other page is removed and its reference dropped, so switching back later adds a new
        // instance.
        if (showType == 0) {
            // 未购买数据
            if (mainFragment != null) {
                return;
            } else {
                // The page is built from the mainInfo field, which must already be set by
                // onMainInfoLoaded.
                mainFragment = CloudAppMainFragment.newInstance(getPageName(), "云挂机未购买设备页面", mainInfo);
            }
            transaction.add(R.id.id_frame, mainFragment, mainFragmentTag);
            // 移除预览页面
            if (devicesPreviewFragment != null) {
                transaction.remove(devicesPreviewFragment);
                devicesPreviewFragment = null;
            }

        } else {
            // 已经购买设备了
            if (devicesPreviewFragment != null) {
                // When the preview already exists, it is handed the new list and nothing is
                // committed; preview data is not requested again.
                devicesPreviewFragment.setDevices(mainInfo.getDevices());
                return;
            }
            if (presenter != null) {
                // Preview data is requested before the new preview fragment is created and added.
                presenter.requestPreviewData();
            }
            devicesPreviewFragment
                    = CloudAppDevicesPreviewFragment.newInstance(getPageName(), "云挂机购买设备页面", mainInfo);
            transaction.add(R.id.id_frame, devicesPreviewFragment, devicesPreviewFragmentTag);
            // 移除未购买页面
            if (mainFragment != null) {
                transaction.remove(mainFragment);
                mainFragment = null;
            }
        }

        // commitAllowingStateLoss lets the switch happen after the activity state has been saved,
        // at the cost of the change possibly being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back is turned off for this screen.
        getSwipeBackLayout().setSwipeBackEnable(false);
        // The SDK is initialised before views exist and before any data request, since the
        // fragments call into CloudSdk.
        initSdk();
        initView();
        if (presenter != null) {
            presenter.requestMainInfo();
        }
        StatHelper.trackPageEnter();
    }

    @Override
    public void onDestroy() {
        try {
            // The SDK is released before the fragments, and any exception is logged so
            // super.onDestroy always runs.
            CloudSdk.release();
            if (mainFragment != null) {
                mainFragment.onDestroy();
                mainFragment = null;
            }
            if (devicesPreviewFragment != null) {
                devicesPreviewFragment.onDestroy();
                devicesPreviewFragment = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    public final void initSdk() {
        Application application = ThisApplication.getInstance();
        // SDK 初始化
        CloudSdk.init(application);
    }
}
