package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The two-tab bottom bar ("首页", "我的") of the review build's main screen. A tap on a tab is
 * told to the OnItemClickListener with its position; selectItem marks the tab shown.
 */
public class MockBottomBar extends LinearLayout {

    /** Told the position of the tapped tab. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final String[] TITLES = {"首页", "我的"};

    private OnItemClickListener itemClickListener;

    public MockBottomBar(Context context) {
        this(context, null);
    }

    public MockBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setText(TITLES[i]);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void selectItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
