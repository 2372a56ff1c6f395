/*
 * Shows the coupons in a sideways list of text cells: the adapter writes each coupon's title,
 * adding a VIP mark while the showVip flag is set. That flag is read at bind time, so setShowVip
 * has to rebind the cells for a change to show.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

/**
 * The newbie coupons in a sideways row, each shown by its title; after setShowVip(true) (the
 * user has the VIP card) each title is marked "VIP".
 */
public class NewbieCouponListHView extends ItemCollectionView<CouponInfo, TextCellHolder> {

    /**
     * Read in onBindViewHolder each time a cell is bound.
     */
    private boolean showVip;

    public NewbieCouponListHView(Context context) {
        super(context);
    }

    public NewbieCouponListHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowVip(boolean showVip) {
        this.showVip = showVip;
        // Rebinds the cells already shown, so they pick up the new flag at once instead of on
        // their next scroll.
        notifyDataChanged();
    }

    @Override
    public BaseRecyclerAdapter<CouponInfo, TextCellHolder> createAdapter() {
        return new BaseRecyclerAdapter<CouponInfo, TextCellHolder>() {
            @Override
            public TextCellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new TextCellHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(TextCellHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                String title = getItem(position).getCouponTitle();
                // For example, a title "Welcome" is shown as "Welcome VIP" while the flag is set,
                // and as "Welcome" otherwise.
                holder.textView.setText(showVip ? title + " VIP" : title);
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A horizontal list, not reversed, so the first coupon sits at the start edge.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }
}
