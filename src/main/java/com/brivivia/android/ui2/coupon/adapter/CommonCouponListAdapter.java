/*
 * Binds a list of coupons into rows showing value, threshold, title, range, time, claim progress
 * and an action button. couponType is given at construction and sets the row style. For received
 * coupons it also chooses between a use button and a used or expired stamp, while unclaimed
 * coupons get a claim button. The action button carries its coupon as its tag, and two shared
 * listeners read that tag back. isDetailPage, openApp and claimCoupon are hooks that subclasses
 * override. onCreateViewHolder must run before binding because it sets context.
 */
package com.brivivia.android.ui2.coupon.adapter;

import app.popup.SdkNavigator;
import app.popup.TaskRunner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import account.UserSession;

import app.price.ActivityUtils;

import api.remote.RuleTime;

import toast.ToastUtils;

import app.context.SdkContext;

/**
 * 通用代金券列表适配器
 */
public class CommonCouponListAdapter extends BaseRecyclerAdapter<CouponInfo, CommonCouponListAdapter.AppViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder; onBindViewHolder dereferences it for colors and
     * strings.
     */
    public Context context;
    /**
     * 0 draws the unused style, and the bind comments mark 1 as used and 2 as expired; any
     * non-zero value gets the hint-colored title and the used background.
     */
    public int couponType = 0;
    /**
     * Shared by all rows; the tag set during binding identifies which coupon was tapped.
     */
    public View.OnClickListener claimClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponInfo item = (CouponInfo) v.getTag();
            if (item == null) {
                return;
            }
            claimCoupon(item);
        }
    };
    public View.OnClickListener useClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponInfo item = (CouponInfo) v.getTag();
            if (item == null) {
                return;
            }

            final AppInfo appInfo = item.getAppInfo();
            // An app counts as installed only when app info exists, so a general coupon never
            // launches anything; outside app mode the button does nothing.
            boolean installed = appInfo != null && ActivityUtils.isAppInstalled(appInfo.getPackageName());
            if (ActivityUtils.isAppMode()) {
                if (installed) {
                    ActivityUtils.launchApp(v.getContext(), appInfo.getPackageName());
                } else if (!isDetailPage() && appInfo != null) {
                    openApp(appInfo.getAppId(),appInfo.getAppName());
                }
            }
        }
    };

    public CommonCouponListAdapter() {
        super();
    }

    public CommonCouponListAdapter(int couponType) {
        this.couponType = couponType;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        CouponInfo item = getItem(position);
        // Shown only when the receive count exceeds 1.
        holder.repeatIcon.setVisibility(item.getReceiveNum() > 1?View.VISIBLE:View.GONE);
        // 可用的金额颜色
        holder.valueText.setTextColor(holder.coinText.getTextColors());
        // 背景样式
        holder.titleText.setTextColor(context.getResources().getColor(couponType == 0 ? R.color.ppx_text_title : R.color.ppx_text_hint));
        holder.container.setBackgroundResource(couponType == 0 ? R.drawable.ppx_bg_coupon_unused : R.drawable.ppx_bg_coupon_used);

        holder.valueText.setText(item.getValueText());
        holder.limitText.setText(String.format("满%s可用", item.getLimitText()));
        holder.titleText.setText(item.getContent());
        // A null range leaves the text empty; otherwise the 适用范围： prefix is added only when there
        // is no share info.
        holder.rangeText.setText(item.getRange() == null ? "" : ((item.getShareInfo() == null ? "适用范围：" : "") + item.getRange()));
        // Progress appears only for unclaimed coupons with a positive total, which also keeps the
        // division below from dividing by zero.
        if (item.getCount() > 0 && item.getIsReceived() == 0) {
            holder.progressLayout.setVisibility(View.VISIBLE);
            // Integer division truncates: count 200, remain 50 gives 150*100/200 = 75, shown as
            // 已抢75%; count 3, remain 2 gives 100/3 = 33.
            int progress = (item.getCount() - item.getRemainCount()) * 100 / item.getCount();
            holder.progressBar.setProgress(progress);
            holder.progressText.setText(String.format("已抢%s%%", progress));
        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }
        // Compared as strings with TextUtils.equals, so a null type simply hides the tag.
        if (TextUtils.equals(item.getType(),"4")){
            holder.cornerTag.setVisibility(View.VISIBLE);
        }else {
            holder.cornerTag.setVisibility(View.GONE);
        }
        // The extra bottom space goes only under the last row, and only on a detail page.
        if (isDetailPage() && position == getItemCount() - 1) {
            holder.bottomSpace.setVisibility(View.VISIBLE);
        } else {
            holder.bottomSpace.setVisibility(View.GONE);
        }

        // Holders are recycled, so the switch cases and the else branch reset the icon and button
        // visibility, and reset the button's tag and listener whenever the button is shown.
        if (item.getIsReceived() == 1) {
            holder.timeText.setText(item.getUseTimeStr());
            switch (couponType) {
                case 0:     // 未使用
                    AppInfo appInfo = item.getAppInfo();
                    boolean installed = appInfo != null && ActivityUtils.isAppInstalled(appInfo.getPackageName());
                    // In the unused tab, coupons without app info, or with an uninstalled app on a
                    // detail page, get the got stamp; the rest get a use button wired to
                    // useClickListener.
                    if (appInfo == null || (isDetailPage() && !installed)) {
                        holder.icon.setVisibility(View.VISIBLE);
                        holder.icon.setImageResource(R.drawable.ppx_img_got);
                        holder.goButton.setVisibility(View.GONE);
                    } else {
                        holder.icon.setVisibility(View.GONE);
                        holder.goButton.setVisibility(View.VISIBLE);
                        holder.goButton.setText(context.getString(R.string.ppx_to_use));
                        holder.goButton.setTag(item);
                        holder.goButton.setOnClickListener(useClickListener);
                    }
                    break;
                case 1:     // 已使用
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.icon.setImageResource(R.drawable.ppx_img_used);
                    holder.goButton.setVisibility(View.GONE);
                    break;
                case 2:     // 已过期
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.icon.setImageResource(R.drawable.ppx_img_past_time);
                    holder.goButton.setVisibility(View.GONE);
                    break;
            }
        } else {
            // An unclaimed coupon shows getTime rather than the use time, and its button claims
            // through claimClickListener.
            holder.icon.setVisibility(View.GONE);
            holder.goButton.setVisibility(View.VISIBLE);
            holder.timeText.setText(item.getTime());
            holder.goButton.setText("立即领取");
            holder.goButton.setTag(item);
            holder.goButton.setOnClickListener(claimClickListener);
        }
    }


    /**
     * The base adapter treats every page as a non-detail page, which hides the bottom space and
     * lets the use button call openApp.
     */
    public boolean isDetailPage() {
        return false;
    }

    /**
     * Empty here, so a missing app is ignored unless a subclass opens something.
     */
    public void openApp(String appId, String appName) {

    }

    @Override
    public String getItemKey(CouponInfo item) {
        if (item != null) {
            return item.getCouponId();
        }
        return super.getItemKey(item);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept for resources, while inflation uses the application context
        // from SdkContext.
        this.context = parent.getContext();
        return new AppViewHolder(
                LayoutInflater.from(SdkContext.getAppContext()).inflate(R.layout.app_item_coupon, parent, false));
    }


    public void claimCoupon(final CouponInfo coupon) {
        if (coupon == null) {
            return;
        }
        // The base flow does not check login and only requires a bound phone. App mode decides
        // which bind page opens, and the toast is shown only in app mode.
        if (TextUtils.isEmpty(UserSession.getUserInfo().getBindPhoneNum())) {
            if (ActivityUtils.isAppMode()) {
                SdkNavigator.openBindPhone();
                ToastUtils.show("请先绑定手机号");
            } else {
                SdkNavigator.openSdkBindPhone();
            }
            return;
        }
        // 领取代金券
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<RuleTime>() {
            @Override
            public RuleTime call() {
                return new RuleTime().request(coupon.getType(), coupon.getRuleId());
            }
        }, new TaskRunner.ResultCallback<RuleTime>() {
            @Override
            public void onResult(RuleTime result) {
                if (result.isSuccess()) {
                    coupon.setUseTimeStr(result.getUtime());
                    coupon.setIsReceived(1);
                    CommonCouponListAdapter.this.notifyDataSetChanged();

                } else {
                    ToastUtils.show(result.getMessage());
                }
            }
        });
    }

    /**
     * Looks up each row view once by id when the holder is created, and binding reuses these
     * references.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView cornerTag;
        public ImageView icon;
        public TextView coinText;
        public TextView valueText;
        public TextView limitText;
        public ProgressBar progressBar;
        public TextView progressText;
        public RelativeLayout progressLayout;
        public TextView titleText;
        public TextView rangeText;
        public TextView timeText;
        public AlphaButton goButton;
        public Space bottomSpace;
        public ImageView repeatIcon;

        public AppViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ppx_layout_container);
            cornerTag = itemView.findViewById(R.id.iv_corner_tag);
            icon = itemView.findViewById(R.id.ppx_iv_icon);
            coinText = itemView.findViewById(R.id.ppx_tv_coin);
            valueText = itemView.findViewById(R.id.ppx_tv_value);
            limitText = itemView.findViewById(R.id.ppx_tv_limit);
            progressBar = itemView.findViewById(R.id.view_progress);
            progressText = itemView.findViewById(R.id.tv_progress);
            progressLayout = itemView.findViewById(R.id.layout_progress);
            titleText = itemView.findViewById(R.id.ppx_tv_title);
            rangeText = itemView.findViewById(R.id.ppx_tv_range);
            timeText = itemView.findViewById(R.id.ppx_tv_time);
            goButton = itemView.findViewById(R.id.ppx_btn_go);
            bottomSpace = itemView.findViewById(R.id.space_bottom);
            repeatIcon = itemView.findViewById(R.id.iv_coupons_repeat);
        }

    }

}
