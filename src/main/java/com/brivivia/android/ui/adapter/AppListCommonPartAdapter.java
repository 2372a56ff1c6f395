package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.ui.AppHelper;

/**
 * Game lists sharing one row part (a {@link CommonViewHolder}, bound by its _ViewBinding): icon, name, file size and the
 * welfare tip, shown only when the game has them. Subclasses make the rows and fill the rest.
 */
public abstract class AppListCommonPartAdapter<VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<AppInfo, VH> {

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo info = getItem(position);
        if (!(holder instanceof CommonViewHolder) || info == null) {
            return;
        }
        CommonViewHolder h = (CommonViewHolder) holder;
        Glide.with(BaseApplication.getAppContext()).load(info.getIcon())
                .placeholder(R.drawable.app_img_default_icon).into(h.mIvIcon);
        h.mTvName.setText(info.getGameTitle());
        h.mTvFileSize.setText(AppHelper.formatFileSize(info.getSize()));
        h.mTvFileSize.setVisibility(info.getSize() > 0 ? View.VISIBLE : View.GONE);
        String tips = info.getSimpleIntro();
        h.mTvWelfareTips.setText(tips);
        h.mTvWelfareTips.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
    }

    /** Games are found (and removed, e.g. a deleted reservation) by their app id. */
    @Override
    public String getItemKey(AppInfo item) {
        return item.getAppId();
    }

    /** The views every game row of the common app lists has: icon, name, size, count and welfare tip. */
    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvIcon;
        public TextView mTvName;
        public TextView mTvFileSize;
        public TextView mTvNum;
        public TextView mTvWelfareTips;

        public CommonViewHolder(View itemView) {
            super(itemView);
        }
    }
}
