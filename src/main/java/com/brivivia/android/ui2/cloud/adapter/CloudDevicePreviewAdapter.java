package com.brivivia.android.ui2.cloud.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemCloudDevicePreviewBinding;
import com.brivivia.android.ui2.cloud.CloudAppBuyDeviceActivity;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * The user's cloud devices as pages: each shows the device's name; its renew button opens the
 * purchase page to renew that device (buy type 2), with all the devices to pick from.
 */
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
        holder.binding.layoutRenew.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), CloudAppBuyDeviceActivity.class).putExtra("INTENT_KEY_BUY_TYPE", 2)
                        .putExtra("INTENT_KEY_SELECTED_DEVICE", device)
                        .putParcelableArrayListExtra("INTENT_KEY_ALL_DEVICE_LIST", new ArrayList<>(getItems()))));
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
