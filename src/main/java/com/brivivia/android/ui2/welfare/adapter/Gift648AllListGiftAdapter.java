/*
 * Adapter for the inner list of one game's coupons and gifts. setGiftsAndCoupons wraps each coupon
 * and gift in a GiftOrCouponItem, coupons first, and replaces the adapter's items with them. Each
 * holder's bind fills in the name, the description, a remaining-percentage label and a claim
 * button whose state depends on the received flags and the stock. bind also stores the entity as
 * the button's tag. One shared click listener sits on every button, so the tag is what tells the
 * listener which gift or coupon was pressed.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemGift648AllGiftBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 648所有游戏列表（内嵌礼包和代金券）
 */
public class Gift648AllListGiftAdapter extends BaseRecyclerAdapter<Gift648AllListGiftAdapter.GiftOrCouponItem, Gift648AllListGiftAdapter.AppViewHolder> {

    /**
     * Read in onCreateViewHolder, so set it before the first holder is created.
     */
    public View.OnClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GiftOrCouponItem data = getItem(position);
        holder.bind(data);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemGift648AllGiftBinding itemBinding = AppItemGift648AllGiftBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(itemBinding, itemClickListener);
    }

    // 加载礼包和代金券
    public void setGiftsAndCoupons(AppInfo appInfo, List<CouponInfo> couponList, List<GiftInfo> giftList) {
        // 同时显示礼包和代金券
        List<GiftOrCouponItem> dataList = new ArrayList<>();
        if (couponList != null) {
            for (CouponInfo info : couponList) {
                info.setAppInfo(appInfo);
                dataList.add(new GiftOrCouponItem(info));
            }
        }
        if (giftList != null) {
            for (GiftInfo info : giftList) {
                info.setAppInfo(appInfo);
                dataList.add(new GiftOrCouponItem(info));
            }
        }
        // 先清空
        clearItems();
        addItems(dataList);
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /** 礼包或者代金券 */
    public static class GiftOrCouponItem {
        /** 子项：礼包 */
        public GiftInfo gift;
        /** 子项：代金券 */
        public CouponInfo coupon;

        public GiftOrCouponItem(GiftInfo gift) {
            this.gift = gift;
        }

        public GiftOrCouponItem(CouponInfo coupon) {
            this.coupon = coupon;
        }
    }


    /** 内嵌游戏的礼包 */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemGift648AllGiftBinding binding;

        public AppViewHolder(@NonNull AppItemGift648AllGiftBinding viewBinding, View.OnClickListener listener) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;

            // The listener is attached once here. bind only changes the tag, and the tag is how
            // the listener tells a gift from a coupon.
            binding.btnGet.setOnClickListener(listener);
        }

        @SuppressLint("SetTextI18n")
        public void bind(GiftOrCouponItem item) {
            // A null item, or an item with neither field set, leaves the previous binding in
            // place.
            if (item == null) {
                return;
            }
            final GiftInfo giftInfo = item.gift;
            if (giftInfo != null) {
                // 礼包
                binding.btnGet.setTag(giftInfo);
                binding.ivGiftIcon.setImageResource(R.drawable.app_ic_welfare_center_gift_648_gift);
                binding.tvName.setText(giftInfo.getName());
                binding.tvDesc.setText(giftInfo.getDesc());

                // 礼包领取进度
                int process = 0;
                if (giftInfo.getCount() != 0) {
                    // Multiplying before dividing keeps integer math meaningful: 30 left of 120
                    // gives 3000 / 120 = 25. The result truncates, but any gift left shows at least 1.
                    process = giftInfo.getRemainCount() * 100 / giftInfo.getCount();
                    if (process == 0 && giftInfo.getRemainCount() > 0) {
                        process = 1;
                    }
                }
                // %s prints the int and %% prints a literal percent sign, giving for example 剩余
                // 25%.
                binding.tvGiftGetProgress.setText(String.format("剩余 %s%%", process));
                // Status 2 means already claimed and takes priority over stock. Otherwise a 0
                // percent disables the button as exhausted, and that includes a count of 0, since
                // process then stays 0.
                if (giftInfo.getStatus() == 2) {
                    // 已领取
                    binding.btnGet.setText("已领取");
                    binding.btnGet.setEnabled(false);
                } else {
                    if (process == 0) {
                        // 已领完
                        binding.btnGet.setText("已领完");
                        binding.btnGet.setEnabled(false);
                    } else {
                        binding.btnGet.setText("领取");
                        binding.btnGet.setEnabled(true);
                        binding.btnGet.setSelected(false);
                    }
                }
                return;
            }

            final CouponInfo couponInfo = item.coupon;
            if (couponInfo != null) {
                // 代金券
                binding.btnGet.setTag(couponInfo);
                binding.ivGiftIcon.setImageResource(R.drawable.app_ic_welfare_center_gift_648_coupon);
                // The name is built as the spend limit, then the discount value. For example,
                // limit text 100 and value text 10 produce 满100减10券.
                binding.tvName.setText("满" + couponInfo.getLimitText() + "减" + couponInfo.getValueText() + "券");
                binding.tvDesc.setText(couponInfo.getTime());

                // 代金券领取进度
                int process = 0;
                if (couponInfo.getCount() != 0) {
                    // Same percentage rule as gifts: 1 left of 300 gives 100 / 300 = 0, which is
                    // raised to 1 so the coupon still shows as claimable.
                    process = couponInfo.getRemainCount() * 100 / couponInfo.getCount();
                    if (process == 0 && couponInfo.getRemainCount() > 0) {
                        process = 1;
                    }
                }
                binding.tvGiftGetProgress.setText(String.format("剩余 %s%%", process));
                binding.btnGet.setSelected(false);
                // A received coupon swaps the validity time for its usage time string and disables
                // the button, whatever stock remains.
                if (couponInfo.getIsReceived() == 1) {
                    binding.btnGet.setText("已领取");
                    binding.btnGet.setEnabled(false);
                    binding.tvDesc.setText(couponInfo.getUseTimeStr());
                } else {
                    if (process == 0) {
                        // 已领完
                        binding.btnGet.setText("已领完");
                        binding.btnGet.setEnabled(false);
                    } else {
                        binding.btnGet.setText("领取");
                        binding.btnGet.setEnabled(true);
                    }
                }
            }
        }
    }

}
