/*
 * Lays the devices out with a horizontal LinearLayoutManager and a PagerSnapHelper over a
 * CloudDevicePreviewAdapter, so each device card settles as one full page.
 */
package com.brivivia.android.ui2.cloud.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.cloud.adapter.CloudDevicePreviewAdapter;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

/**
 * The user's cloud devices side by side, one page each, snapping to a page; release drops the
 * pages when the preview closes.
 */
public class CloudDevicesPreviewView extends ItemCollectionView<CloudDeviceInfo, CloudDevicePreviewAdapter.Holder> {

    public CloudDevicesPreviewView(Context context) {
        super(context);
    }

    public CloudDevicesPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // adapter is read before super.initView runs; a null value marks this as the first call.
        boolean first = adapter == null;
        super.initView();
        if (first) {
            // Attached only once, because a second SnapHelper on the same RecyclerView throws
            // IllegalStateException when it sets its fling listener.
            new PagerSnapHelper().attachToRecyclerView(this);
        }
    }

    @Override
    public BaseRecyclerAdapter<CloudDeviceInfo, CloudDevicePreviewAdapter.Holder> createAdapter() {
        return new CloudDevicePreviewAdapter();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * RecyclerView.setAdapter(null) removes and recycles the page views.
     */
    public void release() {
        setAdapter(null);
    }
}
