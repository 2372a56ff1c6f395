/*
 * Lays out a flat list of AppInfo entries as rows of three game cards, so the adapter reports rows
 * rather than apps, and row r binds apps 3r, 3r+1 and 3r+2. The host supplies the container width
 * and a click listener before holders are built. Every row except the last is sized 22dp narrower
 * than the container. Each card slot hides itself when its app is null, and both the card and its
 * button carry the AppInfo as their tag for the shared listener.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemWelfareCenterGift648Binding;
import com.brivivia.android.databinding.AppItemWelfareCenterGift648ListBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.ui.AppHelper;
import app.ui.TextViewUtils;

public class WelfareCenterGift648Adapter extends BaseRecyclerAdapter<AppInfo, WelfareCenterGift648Adapter.AppViewHolder> {
    public int itemWidth = 0;
    public int lastItemWidth = 0;

    public View.OnClickListener onItemClickListener;

    // 每行显示三个游戏
    @Override
    public int getItemCount() {
        // Counts rows, not apps: 7 apps give ceil(7 / 3.0) = 3 rows, 6 apps give exactly 2, and an
        // empty list gives 0.
        return (int) Math.ceil(super.getItemCount() / 3.0F);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The last row takes the full container width and every earlier row takes the narrower
        // itemWidth; both fields stay 0 until setContainerWidth is called.
        if (position == getItemCount() - 1) {
            layoutParams.width = lastItemWidth;
        } else {
            layoutParams.width = itemWidth;
        }

        // With 7 apps, row 2 asks for indices 6, 7 and 8. Any slot whose getItem result is null is
        // hidden by bindApp.
        holder.bindRow(getItem(position * 3), getItem(position * 3 + 1), getItem(position * 3 + 2));
    }

    @Override
    @NonNull
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemWelfareCenterGift648ListBinding binding = AppItemWelfareCenterGift648ListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener is captured when the holder is created, so setOnItemClickListener has to
        // run before rows are first inflated. Holders that already exist keep the listener they
        // were built with.
        return new AppViewHolder(binding, onItemClickListener);
    }

    // 最后一行占满宽度，其余行减去 22dp
    public void setContainerWidth(int width) {
        lastItemWidth = width;
        // If AppHelper.dpToPx(22) returns 44, a 1000px container gives earlier rows 956px and the
        // last row 1000px.
        setItemWidth(width - AppHelper.dpToPx(22.0F));
    }


    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemWelfareCenterGift648ListBinding binding;

        public AppViewHolder(@NonNull AppItemWelfareCenterGift648ListBinding itemView, View.OnClickListener listener) {
            super(itemView.getRoot());
            binding = itemView;
            // All three slots share one listener; the AppInfo tags set in bindApp are what tell
            // their clicks apart.
            bindClickListener(binding.firstItem, listener);
            bindClickListener(binding.secondItem, listener);
            bindClickListener(binding.thirdItem, listener);
        }

        public void bindApp(AppItemWelfareCenterGift648Binding binding, AppInfo info) {
            if (info == null) {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining cards
                // of a short last row stay in their columns.
                binding.getRoot().setVisibility(View.INVISIBLE);
                return;
            }

            binding.getRoot().setVisibility(View.VISIBLE);
            binding.getRoot().setTag(info);
            // Both the card and its button are tagged, since the listener is attached to each and
            // either one can receive the click.
            binding.getButton.setTag(info);
            binding.gameNameText.setText(info.getAppName());
            Glide.with(BaseApplication.getAppContext())
                    .load(info.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.iconImage);

            if (!TextUtils.isEmpty(info.getGameSuffixLabel())) {
                binding.suffixTagText.setVisibility(View.VISIBLE);
                binding.suffixTagText.setText(info.getGameSuffixLabel());
            } else {
                binding.suffixTagText.setVisibility(View.GONE);
            }


            // Text and enabled state are reset on every bind because holders are reused across
            // rows.
            binding.getButton.setText("领取");
            binding.getButton.setEnabled(true);

            binding.classText.setVisibility(TextUtils.isEmpty(info.getMargeName()) ? View.GONE : View.VISIBLE);
            binding.classText.setText(info.getMargeName());

            // 游戏折扣标签
            TextViewUtils.showDiscount(binding.discountText, info.getDiscount());
        }

        public void bindRow(AppInfo leftInfo, AppInfo centerInfo, AppInfo rightInfo) {
            bindApp(binding.firstItem, leftInfo);
            bindApp(binding.secondItem, centerInfo);
            bindApp(binding.thirdItem, rightInfo);
        }

        public void bindClickListener(AppItemWelfareCenterGift648Binding binding, View.OnClickListener listener) {
            binding.getRoot().setOnClickListener(listener);
            binding.getButton.setOnClickListener(listener);
        }
    }

}
