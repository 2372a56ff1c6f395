package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The tips above the rebate list: one line of text per tip, numbered from 1, top to bottom.
 */
public class RebateTipsCollectionView extends LinearLayout {

    public RebateTipsCollectionView(Context context) {
        this(context, null);
    }

    public RebateTipsCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<String> tips) {
        removeAllViews();
        for (int i = 0; i < tips.size(); i++) {
            TextView tipText = new TextView(getContext());
            tipText.setText((i + 1) + ". " + tips.get(i));
            addView(tipText);
        }
    }
}
