package com.brivivia.sdk.ui.widget.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.SdkIndicatorInfo;

import java.util.List;

/**
 * The tab row of the SDK gift pages: one equal-width title per SdkIndicatorInfo, the selected
 * ones dark. The page marks the selected info and calls refresh; a tap on a title is told to the
 * OnTabSelectedListener.
 */
public class SdkTabIndicator extends LinearLayout {

    /** Told the index of the tapped tab. */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private List<SdkIndicatorInfo> tabs;
    private OnTabSelectedListener selectedListener;

    public SdkTabIndicator(Context context) {
        this(context, null);
    }

    public SdkTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectedListener(OnTabSelectedListener listener) {
        this.selectedListener = listener;
    }

    /** Keeps the list (not a copy), so later changes to it show on refresh. */
    public void setDatas(List<SdkIndicatorInfo> tabs) {
        this.tabs = tabs;
        refresh();
    }

    /** Redraws the titles from the list and their selected marks. */
    public void refresh() {
        removeAllViews();
        if (tabs == null) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            SdkIndicatorInfo info = tabs.get(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(info.getTitle());
            tab.setSelected(info.isSelected());
            tab.setTextColor(info.isSelected() ? Color.parseColor("#FF333333") : Color.parseColor("#FF888888"));
            final int index = i;
            tab.setOnClickListener(v -> {
                if (selectedListener != null) {
                    selectedListener.onTabSelected(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
