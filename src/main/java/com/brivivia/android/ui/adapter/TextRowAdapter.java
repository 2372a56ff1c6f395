package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import base.ListAdapterBase;
import com.bumptech.glide.Glide;

/**
 * Lists whose rows are an icon, a title, a line below it and a value at the end
 * (app_item_text_row); subclasses say which of the item's fields go where. Empty parts hide.
 */
public abstract class TextRowAdapter<M> extends ListAdapterBase<M, TextRowAdapter.Holder> {

    /** Rows above the items: none here (headers come from the list screen). */
    public int getHeaderCount() {
        return 0;
    }

    /** Seconds left as "HH:mm:ss". */
    public static String formatRemaining(long seconds) {
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Fills the row from the item. */
    public abstract void bindRow(Holder holder, M item, int position);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        M item = getItem(position);
        holder.set(holder.title, null);
        holder.set(holder.desc, null);
        holder.set(holder.extra, null);
        holder.icon(null);
        if (item != null) {
            bindRow(holder, item, position);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView title;
        public final TextView desc;
        public final TextView extra;

        public Holder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_desc);
            extra = itemView.findViewById(R.id.tv_extra);
        }

        /** The text in the view, or the view hidden when the text is empty. */
        public void set(TextView view, CharSequence text) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }

        /** The image at the address in the icon, or the icon hidden without one. */
        public void icon(String url) {
            iconView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(BaseApplication.getAppContext()).load(url).placeholder(R.drawable.app_img_default_icon).into(iconView);
            }
        }
    }
}
