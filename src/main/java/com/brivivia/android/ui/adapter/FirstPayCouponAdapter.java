/*
 * Binds coupon entries to rows that show the coupon's value and limit text and, when the coupon
 * carries app info, the app's icon, name and class. One click listener, passed to the constructor,
 * is shared by every row's button. Each button's tag holds that row's coupon, so the listener can
 * read the tag to learn which coupon was tapped.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

public class FirstPayCouponAdapter extends BaseRecyclerAdapter<CouponInfo, FirstPayCouponAdapter.ViewHolder> {

    public View.OnClickListener clickListener;

    public FirstPayCouponAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_first_pay_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CouponInfo couponInfo = getItem(position);
        if (couponInfo != null) {
            // Appending an empty string turns the value into a String, so the CharSequence
            // overload of setText is chosen whatever type the getter returns.
            holder.mTvValue.setText(couponInfo.getValue() + "");
            holder.mTvLimit.setText(couponInfo.getLimitText() + "");
            AppInfo appInfo = couponInfo.getAppInfo();
            // Without app info, the icon, names, tag and listener are reset so that a recycled
            // view shows nothing from the coupon it held before.
            if (appInfo != null) {
                // Glide is tied to the application context rather than the view's, so the load's
                // lifecycle follows the application and not the hosting screen.
                Glide.with(BaseApplication.getAppContext())
                        .load(appInfo.getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(holder.mIvIcon);
                holder.mTvAppName.setText(appInfo.getAppName());
                holder.mTvClass.setText(appInfo.getClassName());
                // The shared listener can tell rows apart only through this tag.
                holder.mAlphaButton.setTag(couponInfo);
                holder.mAlphaButton.setOnClickListener(clickListener);
            } else {
                Glide.with(BaseApplication.getAppContext())
                        .load(R.drawable.app_img_default_icon)
                        .into(holder.mIvIcon);
                holder.mTvAppName.setText("");
                holder.mTvClass.setText("");
                // With a null tag and no listener, the button does nothing when tapped, so a row
                // without app info never hands a coupon to the listener.
                holder.mAlphaButton.setTag(null);
                holder.mAlphaButton.setOnClickListener(null);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.alpha_button)
        public AlphaButton mAlphaButton;
        @BindView(R.id.tv_value)
        public TextView mTvValue;
        @BindView(R.id.tv_limit)
        public TextView mTvLimit;
        @BindView(R.id.layout_right)
        public RelativeLayout mLayoutRight;
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.tv_class)
        public TextView mTvClass;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
