/*
 * Shows a row of sign-in days, each with a date, a state icon and a points label. Binding picks
 * one of three looks. The entry labelled 今日 is highlighted with white points text. Entries earlier
 * than today by MMdd number get muted colours and a signed or default icon, and later entries show
 * the waiting icon and text. onCreateViewHolder captures the Context and item width that binding
 * uses, so it must run before any bind.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import app.price.DeviceUtil;

import base.ListAdapterBase;

public class SignDayListAdapter extends ListAdapterBase<SignInInfo, SignDayListAdapter.ChildViewHolder> {

    /**
     * Fixed when the adapter is built, so a list kept past midnight still compares against the
     * earlier day. Month and day only: a 12-31 entry parses to 1231, above any January value, so
     * in January December entries are checked separately and count as past.
     */
    public String today = new SimpleDateFormat("MMdd").format(new Date());

    /**
     * Set in onCreateViewHolder: for example, 1080px minus dpToPx(62)=186 gives 894 / 5 = 178px
     * per day. It stays zero until a holder is created.
     */
    public int itemWidth;
    public Context mContext;

    @Override
    public void onBindViewHolder(ChildViewHolder childViewHolder, int position) {
        super.onBindViewHolder(childViewHolder, position);
        SignInInfo info = getItem(position);
        if (info != null) {
            // The width is reassigned on every bind so that recycled holders match itemWidth.
            ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) childViewHolder.mLayoutRootView.getLayoutParams();
            marginLayoutParams.width = this.itemWidth;
            childViewHolder.mLayoutRootView.setLayoutParams(marginLayoutParams);
            childViewHolder.mTvDate.setText(info.getDay() + "");
            // Zero shows as 0 and any other value with a + prefix, for example 10 gives +10; the
            // branches below may overwrite this text.
            if (info.getScoreObtain() == 0) {
                childViewHolder.mTvIntegrals.setText(info.getScoreObtain() + "");
            } else {
                childViewHolder.mTvIntegrals.setText("+" + info.getScoreObtain());
            }
            // The today entry is matched by its label text, not by its date; state 0 gets the
            // waiting icon and text.
            if ("今日".equals(info.getDay())) {
                childViewHolder.mLayoutContent.setSelected(true);
                if (info.getState() == 0) {
                    childViewHolder.mTvIntegrals.setText("待签到");
                    childViewHolder.mIvState.setImageResource(R.drawable.app_img_sign_wait_to_sign);
                } else {
                    childViewHolder.mTvIntegrals.setText("+" + info.getScoreObtain());
                    childViewHolder.mIvState.setImageResource(R.drawable.app_img_sign_today_signed);
                }
                childViewHolder.mTvDate.setTextColor(this.mContext.getResources().getColor(R.color.ppx_text_light));
                // -1 is the colour int 0xFFFFFFFF, opaque white.
                childViewHolder.mTvIntegrals.setTextColor(-1);
            } else {
                childViewHolder.mLayoutContent.setSelected(false);
                // Restores the colours captured when the holder was built, undoing the white left
                // on a recycled today row.
                childViewHolder.mTvIntegrals.setTextColor(childViewHolder.mIntegralsDefaultColors);
                if (!TextUtils.isEmpty(info.getDay())) {
                    // Dates are compared as MMdd numbers against today
                    int parseInt = Integer.parseInt(info.getDay().replace("-", ""));
                    // Only strictly earlier entries (or December entries seen in January) count as
                    // past; signStatus 1 gets the signed icon, anything else the default icon.
                    if (Integer.parseInt(this.today) > parseInt || (parseInt / 100 == 12 && Integer.parseInt(this.today) / 100 == 1)) {
                        // For example, with today 0105 and entry 1230: 105 > 1230 fails, but
                        // 1230/100 = 12 and 105/100 = 1, so the entry counts as past.
                        childViewHolder.mIvState.setImageResource(info.getState() == 1 ? R.drawable.app_img_sign_yesterday_signed : R.drawable.app_img_sign_default);
                        childViewHolder.mTvDate.setTextColor(this.mContext.getResources().getColor(R.color.ppx_text_hint));
                        return;
                    }
                    // Later dates, and today's own date when it is not labelled 今日, show as still
                    // to be signed.
                    childViewHolder.mIvState.setImageResource(R.drawable.app_img_sign_wait_to_sign);
                    childViewHolder.mTvIntegrals.setText("待签到");
                    childViewHolder.mTvDate.setTextColor(this.mContext.getResources().getColor(R.color.ppx_text_title));
                    return;
                }
                childViewHolder.mIvState.setImageResource(R.drawable.app_img_sign_default);
                childViewHolder.mTvIntegrals.setText("0");
                childViewHolder.mTvDate.setTextColor(this.mContext.getResources().getColor(R.color.ppx_text_hint));
            }
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.mContext = viewGroup.getContext();
        this.itemWidth = (DeviceUtil.getScreenSize()[0] - DeviceUtil.dpToPx(62.0f)) / 5;
        return new ChildViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_sign_days, viewGroup, false));
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_state)
        public ImageView mIvState;
        @BindView(R.id.layout_content)
        public LinearLayout mLayoutContent;
        @BindView(R.id.layout_rootview)
        public View mLayoutRootView;
        @BindView(R.id.tv_date)
        public TextView mTvDate;
        @BindView(R.id.tv_integrals)
        public TextView mTvIntegrals;
        public ColorStateList mIntegralsDefaultColors;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after binding, so it holds the layout's original colours before any bind
            // changes them.
            mIntegralsDefaultColors = mTvIntegrals.getTextColors();
        }
    }
}
