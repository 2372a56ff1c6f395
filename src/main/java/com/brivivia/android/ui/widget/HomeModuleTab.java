package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The small tab row of a home module (e.g. the rankings): one title per tab, the current one
 * dark. A tap makes that tab current and tells the OnTabSelectedListener; setCurrentTab only
 * marks it.
 */
public class HomeModuleTab extends LinearLayout {

    /** Told the index of the tapped tab. */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private OnTabSelectedListener selectedListener;

    public HomeModuleTab(Context context) {
        this(context, null);
    }

    public HomeModuleTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(List<String> titles, OnTabSelectedListener listener) {
        this.selectedListener = listener;
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setText(titles.get(i));
            final int index = i;
            tab.setOnClickListener(v -> {
                setCurrentTab(index);
                if (selectedListener != null) {
                    selectedListener.onTabSelected(index);
                }
            });
            addView(tab);
        }
        setCurrentTab(0);
    }

    public void setCurrentTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(i == index ? Color.parseColor("#FF333333") : Color.parseColor("#FF999999"));
        }
    }
}
