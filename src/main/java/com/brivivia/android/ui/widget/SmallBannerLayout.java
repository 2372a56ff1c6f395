package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brivivia.android.common.entity.RollMsgInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import app.ui.AppHelper;

/**
 * A one-line message banner that shows the messages one after another, changing every 3 seconds:
 * each is its icon and title. A tap is told to the OnBannerItemClickListener with the index of the
 * message shown.
 */
public class SmallBannerLayout extends ViewFlipper {

    /** Told the index of the tapped message. */
    public interface OnBannerItemClickListener {
        void onBannerItemClick(int index);
    }

    private OnBannerItemClickListener bannerItemClickListener;

    public SmallBannerLayout(Context context) {
        this(context, null);
    }

    public SmallBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.bannerItemClickListener = listener;
    }

    /**
     * Shows these messages in place of the ones before, changing them when there are two or
     * more.
     */
    public void setViewBannerInfos(List<RollMsgInfo> infos) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < infos.size(); i++) {
            RollMsgInfo info = infos.get(i);
            LinearLayout item = new LinearLayout(getContext());
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setMinimumHeight(AppHelper.dpToPx(48)); // a finger's height, not the one text line
            ImageView iconView = new ImageView(getContext());
            int iconSize = AppHelper.dpToPx(16);
            item.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
            Glide.with(getContext()).load(info.getIcon()).into(iconView);
            TextView titleText = new TextView(getContext());
            titleText.setSingleLine();
            titleText.setPadding(AppHelper.dpToPx(6), 0, 0, 0);
            titleText.setText(info.getTitle());
            item.addView(titleText);
            final int index = i;
            item.setOnClickListener(v -> {
                if (bannerItemClickListener != null) {
                    bannerItemClickListener.onBannerItemClick(index);
                }
            });
            addView(item);
        }
        if (infos.size() > 1) {
            startFlipping();
        }
    }
}
