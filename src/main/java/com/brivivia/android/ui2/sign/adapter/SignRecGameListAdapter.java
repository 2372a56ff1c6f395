/*
 * Binds recommended games (AppInfo) into a game-row layout. Glide loads the icon, TextViewUtils
 * fills the suffix tag, score and discount, and the tag layout gets the game's tags. The layout's
 * rank, left-rank and open-time parts are hidden on every bind, so this list never shows them.
 */
package com.brivivia.android.ui2.sign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemSignRecGameListBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.ui.TextViewUtils;

/** Games recommended after signing in: icon, name, suffix label, class, score, discount and tags. */
public class SignRecGameListAdapter extends BaseRecyclerAdapter<AppInfo, SignRecGameListAdapter.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(AppItemSignRecGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo info = getItem(position);
        AppItemSignRecGameListBinding b = holder.binding;
        // Glide is tied to the application context rather than to the view's context, so the load
        // follows the application's lifecycle, not the screen's; the default icon shows until the
        // icon arrives.
        Glide.with(BaseApplication.getAppContext()).load(info.getIcon())
                .placeholder(R.drawable.app_img_default_icon).into(b.ivAppIcon);
        b.tvGameName.setText(info.getGameTitle());
        TextViewUtils.setSuffixTag(b.tvSuffixTag, info.getGameSuffixLabel());
        // The class text comes from getMargeName, used as it stands.
        b.tvClass.setText(info.getMargeName());
        TextViewUtils.showScore(b.layoutScore, b.tvScore, info);
        TextViewUtils.showDiscount(b.tvDiscount, info.getDiscount());
        b.tagsLayout.setTagList(info.getTagList());
        // These are set to GONE on every bind, so whatever the layout shows in these slots by
        // default never appears in this list.
        b.llGameRank.setVisibility(View.GONE);
        b.layoutAppRankLeft.setVisibility(View.GONE);
        b.tvOpenTime.setVisibility(View.GONE);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final AppItemSignRecGameListBinding binding;

        Holder(AppItemSignRecGameListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
