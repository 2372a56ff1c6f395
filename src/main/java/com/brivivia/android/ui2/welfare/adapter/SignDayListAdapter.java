/*
 * Adapter for sign-in day cells, each one fifth of the screen width less a margin. The constructor
 * captures today once as an MMdd string. onBindViewHolder compares each item's day against it to
 * pick past, today or future styling, icon and points text. onCreateViewHolder stores the context
 * and cell width that binding reads, which works because a holder is always created before it is
 * bound.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.ui.AppHelper;

public class SignDayListAdapter extends BaseRecyclerAdapter<SignInInfo, SignDayListAdapter.ChildViewHolder> {
    public int itemWidth;
    /**
     * Fixed at construction, for example "0305" on March 5, which is parsed to 305 when compared.
     */
    public String todayDate;
    public Context context;

    public SignDayListAdapter() {
        super();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd");
        todayDate = simpleDateFormat.format(new Date());

    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SignInInfo item = getItem(position);
        if (item != null) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mLayoutRootView.getLayoutParams();
            // Width is reset on every bind so recycled cells always match itemWidth.
            layoutParams.width = itemWidth;
            holder.mLayoutRootView.setLayoutParams(layoutParams);
            holder.mTvDate.setText(item.getDay() + "");
            // Zero is shown bare, and any other score gets a plus sign, so 5 becomes +5.
            if (item.getScoreObtain() == 0) {
                holder.mTvIntegrals.setText(item.getScoreObtain() + "");
            } else {
                holder.mTvIntegrals.setText("+" + item.getScoreObtain() + "");
            }
            // Today's cell is recognised by the literal day text 今日 rather than by date. In its
            // pending state the score text is replaced with 待签到.
            if ("今日".equals(item.getDay())) {
                holder.mLayoutContent.setSelected(true);
                if (item.getState() == 0) {
                    holder.mTvIntegrals.setText("待签到");
                    holder.mIvState.setImageResource(R.drawable.app_img_sign_wait_to_sign);
                } else {
                    holder.mTvIntegrals.setText("+" + item.getScoreObtain());
                    holder.mIvState.setImageResource(R.drawable.app_img_sign_today_signed);
                }
                holder.mTvDate.setTextColor(context.getResources().getColor(R.color.ppx_text_light));
                holder.mTvIntegrals.setTextColor(Color.WHITE);
            } else {
                holder.mLayoutContent.setSelected(false);
                // Restores the colour saved at holder creation, undoing the white set on a today
                // cell if this holder showed one before being recycled.
                holder.mTvIntegrals.setTextColor(holder.mIntegralsDefaultColors);
                if (!TextUtils.isEmpty(item.getDay())) {
                    // MM-dd becomes an MMdd integer with the leading zero dropped on both sides,
                    // so a smaller value is an earlier day within the same year; December days
                    // seen in January are checked separately and count as past.
                    int signTime = Integer.parseInt(item.getDay().replace("-", ""));
                    // Example: today 0102 gives 102, and a day of 12-31 gives 1231, which fails
                    // the first test but passes the December/January test, so it counts as past. A
                    // day of 03-04 against today 0305 gives 304 < 305, also past. Equal or greater
                    // values fall to the future branch.
                    if (Integer.parseInt(todayDate) > signTime || (signTime / 100 == 12 && Integer.parseInt(todayDate) / 100 == 1)) {
                        // State 1 marks a signed past day; any other state counts as missed.
                        if (item.getState() == 1) {
                            holder.mIvState.setImageResource(R.drawable.app_img_sign_yesterday_signed);
                        } else {
                            holder.mIvState.setImageResource(R.drawable.app_img_sign_default);
                        }
                        holder.mTvDate.setTextColor(context.getResources().getColor(R.color.ppx_text_hint));
                    } else {
                        holder.mIvState.setImageResource(R.drawable.app_img_sign_wait_to_sign);
                        holder.mTvIntegrals.setText("待签到");
                        holder.mTvDate.setTextColor(context.getResources().getColor(R.color.ppx_text_title));
                    }
                } else {
                    // An empty day gets the missed-day style with 0 points.
                    holder.mIvState.setImageResource(R.drawable.app_img_sign_default);
                    holder.mTvIntegrals.setText("0");
                    holder.mTvDate.setTextColor(context.getResources().getColor(R.color.ppx_text_hint));
                }
            }
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Recomputed for each new holder. Example: on a screen 1080 px wide where dpToPx(62) is
        // 186, (1080 - 186) / 5 = 178 px, with integer division dropping the remainder.
        itemWidth = (AppHelper.getScreenSize()[0] - AppHelper.dpToPx(62.0F)) / 5;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_sign_days, parent, false);
        return new ChildViewHolder(view);
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        public TextView mTvDate;
        @BindView(R.id.iv_state)
        public ImageView mIvState;
        @BindView(R.id.tv_integrals)
        public TextView mTvIntegrals;
        @BindView(R.id.layout_content)
        public LinearLayout mLayoutContent;
        @BindView(R.id.layout_rootview)
        public View mLayoutRootView;
        public ColorStateList mIntegralsDefaultColors;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read after ButterKnife.bind so the view exists. It holds the layout's own colour
            // before any bind changes it.
            mIntegralsDefaultColors = mTvIntegrals.getTextColors();
        }
    }
}
