package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.View;

import share.ShareOption;

/** The ways to share in the share dialog: icon and name, spanCount to a row. */
public class DialogShareOptionAdapter extends TextRowAdapter<ShareOption> {

    public final Context context;
    public final int spanCount;

    public DialogShareOptionAdapter(Context context, int spanCount) {
        this.context = context;
        this.spanCount = spanCount;
    }

    @Override
    public void bindRow(Holder holder, ShareOption item, int position) {
        holder.iconView.setVisibility(View.VISIBLE);
        holder.iconView.setImageResource(item.getIconRes());
        holder.set(holder.title, item.getName());
    }
}
