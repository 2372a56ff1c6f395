/*
 * Shows AppInfo games in RecyclerView rows. Each bound row gets an icon loaded through Glide, the
 * game title with an optional suffix tag, the class name, the formatted file size, and a
 * MagicButton that carries the AppInfo as its tag. The holder's views are filled by ButterKnife
 * from the matching binding class when the holder is constructed.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.ui.AppHelper;
import app.ui.TextViewUtils;

public class PlayingGameAdapter extends BaseRecyclerAdapter<AppInfo, PlayingGameAdapter.AppViewHolder> {

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon; // 游戏图标
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic; // 魔法按钮
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName; // 游戏名称
        @BindView(R.id.tv_class_name)
        public TextView mTvClassName; // 游戏类型
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize; // 文件大小
        @BindView(R.id.view_divider)
        public View mViewDivider; // 分割线
        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag; // 后缀标签

        public AppViewHolder(View v) {
            super(v);

            // This must run in the constructor so every @BindView field is set before
            // onBindViewHolder touches it.
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        AppInfo info = getItem(position);
        if (info != null) {
            // Glide is given the application context, so the load is tied to the application's
            // lifecycle rather than to the screen that hosts the list.
            Glide.with(BaseApplication.getAppContext())
                    .load(info.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvAppIcon);

            // Stores the animation key on the row view, overwriting whatever a previous item left
            // there.
            holder.itemView.setTag(info.getAnimKey());
            holder.mTvAppName.setText(info.getGameTitle());
            TextViewUtils.setSuffixTag(holder.mTvSuffixTag, info.getGameSuffixLabel());
            holder.mTvClassName.setText(info.getClassName());
            holder.mTvFileSize.setText(AppHelper.formatFileSize(info.getSize()));
            // The tag is assigned before refreshButtonState, so any tag read during the refresh
            // sees this row's AppInfo and not one left over from a recycled row.
            holder.mBtnMagic.setTag(info);
            holder.mBtnMagic.refreshButtonState();
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_playing_game, parent, false));
    }
}
