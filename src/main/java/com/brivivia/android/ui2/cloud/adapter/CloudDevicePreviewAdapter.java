package com.brivivia.android.ui2.cloud.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemCloudDevicePreviewBinding;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/** The user's cloud devices as pages: each shows the device's name. */
public class CloudDevicePreviewAdapter extends BaseRecyclerAdapter<CloudDeviceInfo, CloudDevicePreviewAdapter.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(AppItemCloudDevicePreviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        CloudDeviceInfo device = getItem(position);
        holder.binding.tvShowDeviceName.setText(device.getDeviceName());
    }

    /** Binds every page again, so the previews show the devices' current state. */
    public void refreshPreviews() {
        notifyDataSetChanged();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final AppItemCloudDevicePreviewBinding binding;

        Holder(AppItemCloudDevicePreviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
