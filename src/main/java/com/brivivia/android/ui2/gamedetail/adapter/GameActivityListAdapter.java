/*
 * Binds a game's activity entries into cards with a title, a description, an optional action
 * button and an optional colored tag. The adapter tells each holder whether its row is first or
 * last, and the holder picks the card background and separator from that. Button clicks go to one
 * shared listener set through setClickListener, with the item on the button's tag.
 */
package com.brivivia.android.ui2.gamedetail.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemGameActivityListBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.TagInfo;

public class GameActivityListAdapter extends BaseRecyclerAdapter<GameActivityInfo, GameActivityListAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {

        public final AppItemGameActivityListBinding binding;

        /**
         * Captured once from the layout's tag background so each bind can build a fresh copy; null
         * when the layout has no background.
         */
        private final Drawable.ConstantState tagBgState;

        public Holder(AppItemGameActivityListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            Drawable tagBg = binding.tagText.getBackground();
            this.tagBgState = tagBg != null ? tagBg.getConstantState() : null;
        }

        /**
         * Every view is set on both branches, so a recycled holder keeps nothing from its previous
         * item.
         */
        public void bind(GameActivityInfo item, View.OnClickListener clickListener, boolean firstItem, boolean lastItem) {
            this.binding.titleText.setText(item.getTitle());
            this.binding.descText.setText(item.getContent());
            // The button shows only when there is text and a positive method id. Id 1 gives a
            // disabled button in normal weight, and any other positive id an enabled bold one.
            // Otherwise INVISIBLE keeps the button's space in the row.
            if (!TextUtils.isEmpty(item.getApplyMethodTxt()) && item.getApplyMethodId() > 0) {
                this.binding.doingButton.setVisibility(View.VISIBLE);
                this.binding.doingButton.setText(item.getApplyMethodTxt());
                this.binding.doingButton.setEnabled(item.getApplyMethodId() != 1);
                this.binding.doingButton.setTag(item);
                this.binding.doingButton.setTypeface(Typeface.defaultFromStyle(item.getApplyMethodId() == 1 ? Typeface.NORMAL : Typeface.BOLD));
                this.binding.doingButton.setOnClickListener(clickListener);
            } else {
                this.binding.doingButton.setVisibility(View.INVISIBLE);
            }

            // The separator under the last row is hidden but still takes its space.
            this.binding.lineView.setVisibility(lastItem ? View.INVISIBLE : View.VISIBLE);

            // 设置标签内容
            TagInfo tagInfo = item.getTagInfo();
            if (tagInfo != null) {
                this.binding.tagText.setVisibility(View.VISIBLE);
                this.binding.tagText.setText(String.valueOf(tagInfo.getName()));
                // A new mutated drawable on each bind keeps one row's setColor off the drawable
                // state shared by other rows, and clears any color left by the holder's previous
                // item.
                if (tagBgState != null) {
                    this.binding.tagText.setBackground(
                            tagBgState.newDrawable(this.binding.tagText.getResources()).mutate());
                }
                if (!TextUtils.isEmpty(tagInfo.getBgColor())) { // 标签背景色
                    // The cast needs the tag background to be a GradientDrawable, and parseColor
                    // throws on an unparsable color string. Either failure is caught and the
                    // default color stays.
                    try {
                        ((GradientDrawable) this.binding.tagText.getBackground()).setColor(
                                Color.parseColor(tagInfo.getBgColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                this.binding.tagText.setVisibility(View.GONE);
            }

            // 设置内容背景
            if (firstItem) {
                this.binding.getRoot().setBackgroundResource(R.drawable.app_bg_game_activity_item_1);
            } else if (lastItem) {
                this.binding.getRoot().setBackgroundResource(R.drawable.app_bg_game_activity_item_3);
            } else {
                this.binding.getRoot().setBackgroundResource(R.drawable.app_bg_game_activity_item_2);
            }
        }

    }

    public View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The first and last flags come from the position and the current item count.
        super.onBindViewHolder(holder, position);
        GameActivityInfo item = getItem(position);
        holder.bind(item,
                this.clickListener,
                position == 0,
                position == getItemCount() - 1
        );
    }

    public GameActivityListAdapter() {
        super();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemGameActivityListBinding binding = AppItemGameActivityListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public String getItemKey(GameActivityInfo item) {
        // The numeric id as a string, so keys are compared as text.
        return item.getId() + "";
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
