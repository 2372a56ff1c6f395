/*
 * Binds the icon, welfare tips, game name and root layout fields of a
 * SearchRecommendAdapter.ViewHolder to views found by id, and clears them in unbind together with
 * the kept target.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SearchRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SearchRecommendAdapter.ViewHolder target;

    /**
     * Reached through ButterKnife.bind in the holder's constructor, once for each inflated
     * recommended-game item.
     */
    public SearchRecommendAdapter$ViewHolder_ViewBinding(SearchRecommendAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        viewHolder.mTvWelfareTips = Utils.findRequiredViewAsType(view, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        viewHolder.mTvGameName = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        viewHolder.mLlRootview = Utils.findRequiredViewAsType(view, R.id.ll_rootview, "field 'mLlRootview'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchRecommendAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mIvIcon = null;
            viewHolder.mTvWelfareTips = null;
            viewHolder.mTvGameName = null;
            viewHolder.mLlRootview = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
