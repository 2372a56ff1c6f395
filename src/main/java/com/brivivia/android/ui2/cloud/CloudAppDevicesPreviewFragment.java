/*
 * Shows a paged list of cloud devices taken from the CloudMainInfo in the fragment arguments, and
 * keeps the current page, the name label and each device's selected flag in step. readArguments
 * fills devices; onViewCreated then binds listeners, shows the first device, pushes the list to
 * the adapter and CloudSdk, and schedules one more preview refresh a second later. The owning
 * activity can replace the list through setDevices, which keeps the current page if it still fits.
 * PageScrollListener updates the label and selection as pages change, and the device list button
 * opens a dialog built from the selected device and the full list.
 */
package com.brivivia.android.ui2.cloud;

import app.util2.ActivityNavigator;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.databinding.AppFragmentCloudDevicesPreviewBinding;
import com.brivivia.android.ui2.cloud.adapter.CloudDevicePreviewAdapter;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.android.ui2.cloud.bean.CloudMainInfo;
import com.brivivia.android.ui2.gamedetail.subview.SnapPageScrollListener;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import lifecycle.ActivityStack;


import stat.StatHelper;

import java.util.List;

import event.DeviceEvent;

import dialog.DeviceListDialog;

import presenter.CloudDevicesPreviewPresenter;

import cloud.CloudSdk;
import cloud.DeviceListHelper;

public class CloudAppDevicesPreviewFragment extends
        BaseMvpFragment<CloudDevicesPreviewPresenter> implements
        CloudDevicesPreviewPresenter.DevicesPreviewView, View.OnClickListener {

    /**
     * Assigned in createContentView; every method that touches the views assumes the content view
     * already exists.
     */
    public AppFragmentCloudDevicesPreviewBinding binding;

    /**
     * Stays null when the arguments carry no main info; the adapter, selection, dialog and SDK
     * sync all read this same list.
     */
    public List<CloudDeviceInfo> devices;
    public int currentIndex = 0;
    public CloudDeviceInfo selectedDevice = null;

    /**
     * 预览云设备等信息页面
     *
     * @param tPageName  页面统计名称
     * @param mainPageId 页面名称
     * @param mainInfo   首页面数据
     * @return 返回Fragment对象
     */
    public static CloudAppDevicesPreviewFragment newInstance(String tPageName, String mainPageId, CloudMainInfo mainInfo) {
        CloudAppDevicesPreviewFragment fragment = new CloudAppDevicesPreviewFragment();

        Bundle bundle = fragment.createArguments(tPageName, mainPageId);
        bundle.putParcelable("KEY_MAIN_PREVIEW", mainInfo);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public CloudDevicesPreviewPresenter createPresenter() {
        return new CloudDevicesPreviewPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppFragmentCloudDevicesPreviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void scrollToDevice(int currentItem) {
        try {
            // Positions outside the list are ignored, and any exception is only logged.
            // smoothScrollToPosition animates to the item rather than jumping.
            if (currentItem >= 0 && currentItem < devices.size()) {
                binding.rvDevices.smoothScrollToPosition(currentItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            // Reads the key written by newInstance; the list is kept by reference from the
            // parcelled info.
            CloudMainInfo mainInfo = getArguments().getParcelable("KEY_MAIN_PREVIEW");

            if (mainInfo != null) {
                this.devices = mainInfo.getDevices();
            }
        }
    }

    public void bindListeners() {
        binding.btnBuy.setOnClickListener(new PreviewEnterClickListener());
        binding.rvDevices.addOnScrollListener(new PageScrollListener());
        binding.btnDeviceList.setOnClickListener(new DeviceListClickListener());
    }

    public final void showDevice(int index) {
        try {
            if (devices != null && !devices.isEmpty()) {
                // The whole list goes to the view on every call. An index past the end throws
                // after setDatas, which leaves the label and selection unchanged.
                binding.rvDevices.setDatas(devices);
                binding.tvDeviceName.setText(devices.get(index).getName());
                selectDevice(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshAdapters() {
        if (devices == null || devices.isEmpty()) {
            return;
        }
        // The cast assumes the view's adapter is a BaseRecyclerAdapter.
        final BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) binding.rvDevices.getAdapter();
        DeviceListHelper.update(devices, adapter);

        // 同步设备信息
        CloudSdk.bindActivity(getActivity());
        // The activity is bound before the sync only on this path; setDevices syncs again without
        // rebinding.
        CloudSdk.syncDevices(devices);
    }

    public void setDevices(List<CloudDeviceInfo> devices) {
        // currentIndex is kept while it fits the new list, so the page the user was on stays
        // selected after a reload. The list is pushed to the SDK after the view is updated.
        this.devices = devices;
        // Clamps to the last item. For example, currentIndex 4 with a new list of 3 becomes 2, and
        // an empty list gives 0, which showDevice then skips because the list is empty.
        if (devices != null && currentIndex >= devices.size()) {
            currentIndex = Math.max(devices.size() - 1, 0);
        }
        showDevice(currentIndex);
        final BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) binding.rvDevices.getAdapter();
        DeviceListHelper.update(devices, adapter);
        // 同步设备信息
        CloudSdk.syncDevices(devices);
        // Jumps without animation to the kept page after the adapter has the new data.
        binding.rvDevices.scrollToPosition(currentIndex);
    }

    public final void refreshPreviewAdapter() {
        try {
            // Unlike refreshAdapters, this casts to CloudDevicePreviewAdapter; a null or different
            // adapter throws, and the error is logged.
            CloudDevicePreviewAdapter adapter = (CloudDevicePreviewAdapter) binding.rvDevices.getAdapter();
            adapter.refreshPreviews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeviceEvent(DeviceEvent deviceEvent) {
        if (deviceEvent == null) {
            return;
        }

        // Only name events are handled; other types are ignored.
        if (deviceEvent.type == DeviceEvent.TYPE_NAME) {
            binding.tvDeviceName.setText(deviceEvent.text);
        }
    }

    // 设置当前选中的设备
    public final void selectDevice(int position) {
        // position must be valid. The loop clears every other device's flag, so only the device at
        // position stays marked selected.
        selectedDevice = devices.get(position);
        for (int i = 0; i < devices.size(); i++) {
            devices.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The view is released before the base class tears the fragment down; a failure there
            // is logged so super.onDestroy still runs.
            binding.rvDevices.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are bound before the first device is shown, so the first page change is
        // already tracked.
        initView();
        // 初始化展示一个设备数据
        showDevice(0);
        // 刷新预览适配器
        refreshAdapters();
        // 延迟一秒后再次刷新预览
        schedulePreviewRefresh();
    }

    @Override
    public void onDevicesChanged(String text) {
        refreshPreviewAdapter();
    }

    public final void schedulePreviewRefresh() {
        final long delayMillis = 1000;
        // A Handler made with no arguments posts to the current thread's looper, here the main
        // thread, so the refresh runs on the UI thread about 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshPreviewAdapter();
            }
        }, delayMillis);
    }

    // 初始化
    public final void initView() {
        bindListeners();
    }

    public static class PreviewEnterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Records the page event before the buy screen opens.
            StatHelper.trackPage("云挂机预览界面", "云挂机预览界面");
            ActivityNavigator.openCloudBuyDevice();
        }
    }

    public class PageScrollListener extends SnapPageScrollListener {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Repeated callbacks for the page already shown are ignored, so the selection is not
            // rebuilt.
            if (position == currentIndex) {
                return;
            }

            if (currentIndex != position) {
                currentIndex = position;
            }

            // After the early return for an empty list, currentIndex has already moved to the new
            // position.
            if (devices == null || devices.isEmpty() || devices.get(position) == null) {
                return;
            }

            binding.tvDeviceName
                    .setText(devices.get(position).getName());
            selectDevice(position);
        }
    }

    public class DeviceListClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The dialog is attached to the top activity from ActivityStack rather than to this
            // fragment's host.
            final Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity != null && selectedDevice != null) {
                // selectedDevice is set by showDevice or a page change; without one no dialog is
                // shown.
                new DeviceListDialog(topActivity, selectedDevice.getDeviceId(), devices).show();
            }
        }
    }
}
