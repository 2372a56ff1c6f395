/*
 * Shows coupons and lets the user claim them. Card coupons (isCardCoupon 1) are claimed through
 * CouponReceiveRequest, and other coupons are exchanged through RuleTime using the coupon's type
 * and rule id. Both flows first require a bound phone and then run the request in the background
 * through TaskRunner. On success they mark the item received in place, rebind the whole list and
 * report the change through EventReporter. tabType decides which stamp a received coupon shows,
 * and items are keyed by coupon id.
 */
package com.brivivia.sdk.ui.adapter;

import app.popup.SdkNavigator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.price.AppResources;
import toast.ToastUtils;

import api.remote.CouponReceiveRequest;
import api.remote.RuleTime;

import app.context.SdkContext;

import app.popup.TaskRunner;

import account.UserSession;
import app.stats.EventReporter;
import util.LocalBroadcaster;

public class SdkCouponListAdapter extends BaseRecyclerAdapter<CouponInfo, SdkCouponListAdapter.AppViewHolder> {

    /**
     * Overwritten with the parent's context on every onCreateViewHolder call.
     */
    public Context context;

    /**
     * One listener serves every action button. It routes on the tagged item's isCardCoupon value
     * and ignores views without a tag.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponInfo item = (CouponInfo) v.getTag();
            if (item != null) {
                if (item.getIsCardCoupon() == 1) {
                    receiveCoupon(item);
                } else {
                    exchangeCoupon(item);
                }
            }
        }
    };
    /**
     * Values 0, 1 and 2 pick a stamp for received coupons. Any other value skips the switch and
     * changes neither the button nor the stamp.
     */
    public int tabType = 0;

    public SdkCouponListAdapter() {
    }

    public SdkCouponListAdapter(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with the application context, while the parent's context is kept in the field.
        return new AppViewHolder(LayoutInflater.from(SdkContext.getAppContext()).inflate(AppResources.LayoutRes.couponItem, parent, false));
    }

    public void receiveCoupon(CouponInfo item) {
        if (item == null) {
            return;
        }
        // Without a bound phone, the bind-phone screen opens and no request is sent.
        if (TextUtils.isEmpty(UserSession.getInstance().getBindPhone())) {
            SdkNavigator.openSdkBindPhone();
            return;
        }
        // A card coupon whose isBbuyCard is not 1 is handed to SdkNavigator as a JumpInfo of type
        // 97 instead of being claimed.
        if (item.getIsBbuyCard() != 1) {
            JumpInfo jumpInfo = new JumpInfo();
            jumpInfo.setType(97);
            SdkNavigator.handleJump(jumpInfo);
            return;
        }

        //领取优惠券
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<CouponReceiveRequest>() {
            @Override
            public CouponReceiveRequest call() {
                return new CouponReceiveRequest().request();
            }
        }, new TaskRunner.ResultCallback<CouponReceiveRequest>() {
            @Override
            public void onResult(CouponReceiveRequest response) {
                // On success the item is changed in place, and isReceived 1 moves it to the
                // received branch of onBindViewHolder. notifyDataSetChanged rebinds every row
                // because the position is not tracked. On failure the server message is shown and
                // the item is left unchanged.
                if (response.isSuccess()) {
                    item.setIsReceived(1);
                    notifyDataSetChanged();
                    EventReporter.notifyCouponChanged();
                } else {
                    ToastUtils.show(response.getMessage());
                }
            }
        });

    }

    public void exchangeCoupon(CouponInfo item) {
        if (item == null) {
            return;
        }
        if (TextUtils.isEmpty(UserSession.getInstance().getBindPhone())) {
            SdkNavigator.openSdkBindPhone();
            return;
        }
        //兑换
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<RuleTime>() {
            @Override
            public RuleTime call() {
                // Sends the coupon's type and rule id; the result is handled in onResult below.
                return new RuleTime().request(item.getType(), item.getRuleId());
            }
        }, new TaskRunner.ResultCallback<RuleTime>() {
            @Override
            public void onResult(RuleTime response) {
                if (response.isSuccess()) {
                    // The use time returned by the server is stored on the item before the list is
                    // rebound.
                    item.setUseTimeStr(response.getUtime());
                    item.setIsReceived(1);
                    notifyDataSetChanged();
                    EventReporter.notifyCouponChanged();
                    //刷新我的页面数据
                    LocalBroadcaster.sendBroadcast(new Intent(SDKActions.GET_MINE_INFO));
                }
                // Runs after both success and failure, so the server message is always shown.
                ToastUtils.show(response.getMessage());
            }
        });
    }

    @Override
    public String getItemKey(CouponInfo info) {
        if (info != null) {
            return info.getCouponId();
        }
        return super.getItemKey(info);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        CouponInfo item = getItem(position);

        // The card or regular styling is applied on every bind, so a recycled row never keeps the
        // other kind's backgrounds.
        if (item.getIsCardCoupon() == 1) {
            holder.rootLayout.setBackgroundResource(AppResources.DrawableIds.cardCouponBg);
            holder.actionButton.setBackgroundResource(AppResources.DrawableIds.cardCouponButtonBg);
        } else {
            holder.rootLayout.setBackgroundResource(AppResources.DrawableIds.couponBg);
            holder.actionButton.setBackgroundResource(AppResources.DrawableIds.couponButtonBg);
        }

        holder.titleText.setText(item.getCouponTitle());
        holder.limitText.setText(String.format("满%s可用", item.getLimitText()));
        holder.descText.setText(item.getContent());
        holder.extraText.setText(item.getRange() == null ? "" : item.getRange());

        // The progress bar shows only for unclaimed coupons with a positive count, and count > 0
        // also guards the division below.
        if (item.getCount() > 0 && item.getIsReceived() == 0) {
            holder.progressLayout.setVisibility(View.VISIBLE);

            // Claimed share in whole percent with integer division. For example, count 200 and
            // remain 50 give surplus 150 and progress 75, shown with a literal percent sign from
            // "%%". Count 3 and remain 2 give 33.
            int surplus = item.getCount() - item.getRemainCount();
            int progress = (100 * surplus) / item.getCount();

            holder.progressBar.setProgress(progress);
            holder.progressText.setText(String.format("已抢%s%%", progress));

        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }

        // The type is compared as the string "4"; only that type shows the tag icon.
        if (TextUtils.equals(item.getType(), "4")) {
            holder.tagIcon.setVisibility(View.VISIBLE);
        } else {
            holder.tagIcon.setVisibility(View.GONE);
        }

        if (item.getIsReceived() == 1) {
            //已领取
            holder.amountText.setText(item.getValueText());

            // Received rows hide the action button and show a stamp chosen by the tab this adapter
            // was built for.
            switch (tabType) {
                case 0:
                    holder.actionButton.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(AppResources.DrawableIds.stampTab0);
                    break;
                case 1:
                    holder.actionButton.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(AppResources.DrawableIds.stampTab1);
                    break;
                case 2:
                    holder.actionButton.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(AppResources.DrawableIds.stampTab2);
                    break;
                default:
                    break;
            }

        } else {
            //未领取
            holder.statusIcon.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.VISIBLE);

            // Unclaimed card coupons show their value, and other coupons show their exchange
            // price.
            if (item.getIsCardCoupon() == 1) {
                holder.amountText.setText(item.getValueText());
            } else {
                holder.amountText.setText(item.getExchangePrice());
            }
            holder.actionButton.setText("立即领取");
            // The tag and listener are set only on unclaimed rows, since received rows hide the
            // button.
            holder.actionButton.setTag(item);
            holder.actionButton.setOnClickListener(clickListener);
        }
    }

    /**
     * The status icon is found by the icon id, the description by the primary text id, and the
     * amount by the subtitle text id.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView titleText;
        public TextView limitText;
        public ProgressBar progressBar;
        public TextView progressText;
        public RelativeLayout progressLayout;
        public TextView descText;
        public TextView extraText;
        public TextView amountText;
        public AlphaButton actionButton;
        public View rootLayout;
        public ImageView tagIcon;
        public ImageView statusIcon;

        public AppViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(AppResources.IdRes.rootLayout);
            tagIcon = itemView.findViewById(AppResources.IdRes.tagIcon);
            statusIcon = itemView.findViewById(AppResources.IdRes.iconView);
            nameText = itemView.findViewById(AppResources.IdRes.nameText);
            titleText = itemView.findViewById(AppResources.IdRes.couponTitleText);
            limitText = itemView.findViewById(AppResources.IdRes.limitText);
            progressBar = itemView.findViewById(AppResources.IdRes.progressBar);
            progressText = itemView.findViewById(AppResources.IdRes.progressText);
            progressLayout = itemView.findViewById(AppResources.IdRes.progressLayout);
            descText = itemView.findViewById(AppResources.IdRes.primaryText);
            extraText = itemView.findViewById(AppResources.IdRes.extraText);
            amountText = itemView.findViewById(AppResources.IdRes.subtitleText);
            actionButton = itemView.findViewById(AppResources.IdRes.couponActionButton);
        }
    }
}
