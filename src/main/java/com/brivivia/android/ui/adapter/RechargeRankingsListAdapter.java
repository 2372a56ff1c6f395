/*
 * Renders a recharge ranking of UserInfo rows in a RecyclerView, where the row position decides
 * the rank shown. onBindViewHolder gives the first three positions a medal drawable with no text,
 * and later positions a numbered label. It then fills the name, amount and VIP views from the item
 * and from UserSession. Views are held in ChildViewHolder and bound through ButterKnife.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;

import app.price.ActivityUtils;
import account.UserSession;

/**
 * 充值排行列表适配器
 */
public class RechargeRankingsListAdapter extends BaseRecyclerAdapter<UserInfo, RechargeRankingsListAdapter.ChildViewHolder> {

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_recharge_rankings, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ChildViewHolder holder, final int pos) {
        super.onBindViewHolder(holder, pos);
        final UserInfo data = getItem(pos);
        // Text is cleared first because a recycled row may still carry a number from a lower rank;
        // only the default branch writes a number back.
        holder.mTvRanking.setText("");
        switch (pos) {
            case 0:
                holder.mTvRanking.setBackgroundResource(R.drawable.app_ic_first);
                break;
            case 1:
                holder.mTvRanking.setBackgroundResource(R.drawable.app_ic_second);
                break;
            case 2:
                holder.mTvRanking.setBackgroundResource(R.drawable.app_ic_third);
                break;
            // From the fourth row on, the background is transparent and the label is the 1-based
            // position. For example, pos 3 shows "4".
            default:
                holder.mTvRanking.setBackgroundResource(R.color.ppx_view_transparent);
                holder.mTvRanking.setText((pos + 1)+"");
                break;
        }

        // A null item leaves the name, amount and VIP views as the recycled row last set them;
        // only the rank is updated.
        if (data != null) {
            // String concatenation turns a null amount or name into the text "null" instead of
            // throwing.
            holder.mTvRechargeSum.setText("" + data.getMoney());
            holder.mTvUsername.setText(""+data.getUserName());
            // VIP等级
            holder.mLayoutVipGrade.setVisibility(UserSession.getVipLevel() == 1 ? View.VISIBLE : View.GONE);
            // Both visibility conditions read UserSession rather than the row, so every row gets
            // the same visibility. Only the icon image varies, chosen by ActivityUtils.getVipIcon
            // from the row's getIsVip.
            if (UserSession.getAccountType() != 0) {
                holder.mIvVipGrade.setVisibility(View.VISIBLE);
                int icon = ActivityUtils.getVipIcon(data.getIsVip());
                holder.mIvVipGrade.setImageResource(icon);
            } else {
                holder.mIvVipGrade.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Views of one ranking row; mLayoutVipGrade is a plain View because only its visibility is
     * changed.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ranking)
        public TextView mTvRanking;
        @BindView(R.id.tv_username)
        public TextView mTvUsername;
        @BindView(R.id.tv_recharge_sum)
        public TextView mTvRechargeSum;
        @BindView(R.id.layout_vip_grade)
        public View mLayoutVipGrade;//VIP等级布局
        @BindView(R.id.iv_vip_grade)
        public ImageView mIvVipGrade;//VIP等级图片

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
