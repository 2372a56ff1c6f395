/*
 * Shows FAQ entries as rows with a title header and an HTML-rendered answer that the user opens or
 * closes by tapping the header. Each bind resets the row to collapsed with a down arrow and
 * attaches the one shared toggleListener. The listener finds its row through the holder stored as
 * the header's tag. The open state lives only in the views, so a row that is rebound after
 * scrolling comes back collapsed.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.FaqInfo;

import app.price.AppResources;

import app.context.SdkContext;

public class SdkFaqAdapter extends BaseRecyclerAdapter<FaqInfo, SdkFaqAdapter.AppViewHolder> {
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the application context from SdkContext instead of the parent's context.
        // The row is therefore styled from the application context.
        return new AppViewHolder(LayoutInflater.from(SdkContext.getAppContext()).inflate(AppResources.LayoutRes.sdk_item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        FaqInfo info = getItem(position);
        holder.titleText.setText(info.getTitle());
        // Content is treated as HTML markup, so tags in it render as styling rather than appearing
        // as text.
        holder.answerText.setText(Html.fromHtml(info.getContent()));
        // The holder is stored on the header so the shared toggleListener can reach this row's
        // answer and arrow views.
        holder.headerLayout.setTag(holder);
        holder.headerLayout.setOnClickListener(toggleListener);
        // The row is reset to collapsed on every bind, because a recycled holder may still be open
        // from an earlier entry.
        holder.answerLayout.setVisibility(View.GONE);
        holder.arrowIcon.setImageResource(AppResources.DrawableIds.ic_arrow_down);
    }

    /**
     * One listener instance serves every row. It flips the answer's visibility and swaps the arrow
     * between down and up to match.
     */
    public View.OnClickListener toggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppViewHolder holder = (AppViewHolder) v.getTag();
            if (holder.answerLayout.getVisibility() == View.VISIBLE) {
                holder.answerLayout.setVisibility(View.GONE);
                holder.arrowIcon.setImageResource(AppResources.DrawableIds.ic_arrow_down);
            } else {
                holder.answerLayout.setVisibility(View.VISIBLE);
                holder.arrowIcon.setImageResource(AppResources.DrawableIds.ic_arrow_up);
            }
        }
    };

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout headerLayout;
        public TextView titleText;
        public ImageView arrowIcon;
        public RelativeLayout answerLayout;
        public TextView answerText;

        public AppViewHolder(View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(AppResources.IdRes.layout_question);
            titleText = itemView.findViewById(AppResources.IdRes.tv_question);
            arrowIcon = itemView.findViewById(AppResources.IdRes.iv_arrow);
            answerLayout = itemView.findViewById(AppResources.IdRes.layout_answer);
            answerText = itemView.findViewById(AppResources.IdRes.tv_answer);
        }
    }
}
