/*
 * A RelativeLayout that adds nothing of its own: both constructors only pass their arguments up to
 * RelativeLayout.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The grid block of the home page.
 */
public class FitGridRelativeLayout extends RelativeLayout {

    public FitGridRelativeLayout(Context context) {
        super(context);
    }

    public FitGridRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
