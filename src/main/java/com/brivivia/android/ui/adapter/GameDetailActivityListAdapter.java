/*
 * Lists a game's activities, each with a title and an optional colored tag label. onBindViewHolder
 * reads the GameActivityInfo at the position. When the activity has a tag, the label shows the tag
 * name on a background tinted with the tag color; otherwise the label is hidden. The holder saves
 * the layout's original label background when it is created, so rows whose tag has no color can
 * get an untinted copy back.
 */
package com.brivivia.android.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.TagInfo;

public class GameDetailActivityListAdapter extends BaseRecyclerAdapter<GameActivityInfo, GameDetailActivityListAdapter.ChildViewHolder> {

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GameActivityInfo activityInfo = getItem(position);
        if (activityInfo != null){
            // Software rendering is set on the divider at every bind; repeating the call changes
            // nothing after the first time.
            holder.mViewDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Appending "" turns a null title into the text "null" instead of clearing the view.
            holder.mTvTitle.setText(activityInfo.getTitle()+"");
            TagInfo tagInfo = activityInfo.getTagInfo();
            if (tagInfo != null){
                holder.mTvLabel.setVisibility(View.VISIBLE);
                holder.mTvLabel.setText(tagInfo.getName()+"");
                if(!TextUtils.isEmpty(tagInfo.getColor())){
                    // mutate gives this label its own drawable, so the tint does not spread to
                    // other views sharing the same background state. A background that is not a
                    // GradientDrawable, or a color that does not parse, throws and is caught here,
                    // which leaves the earlier color in place.
                    try {
                        ((GradientDrawable)holder.mTvLabel.getBackground().mutate()).setColor(Color.parseColor(tagInfo.getColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (holder.mLabelBackgroundState != null) {
                    holder.mTvLabel.setBackground(holder.mLabelBackgroundState.newDrawable());
                }

            } else {
                holder.mTvLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_gamedetail_activitys, parent, false));
    }


    public static class ChildViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.view_divider)
        public View mViewDivider;
        @BindView(R.id.tv_label)
        public TextView mTvLabel;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        /**
         * Constant state of the label background as inflated, captured before any tint; it is null
         * when the label has no background or the background gives no constant state.
         */
        Drawable.ConstantState mLabelBackgroundState;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Drawable background = mTvLabel.getBackground();
            mLabelBackgroundState = background != null ? background.getConstantState() : null;

        }

    }
}
