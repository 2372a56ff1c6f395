package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A page root that leaves room for the status bar (fitsSystemWindows).
 */
public class FitSysRelativeLayout extends RelativeLayout {

    {
        setFitsSystemWindows(true);
    }

    public FitSysRelativeLayout(Context context) {
        super(context);
    }

    public FitSysRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
