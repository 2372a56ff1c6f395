package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui.widget.HomeModuleIndicator;

/**
 * The dots under the picture banner of the game detail page.
 */
public class LinearShapeIndicator extends HomeModuleIndicator {

    public LinearShapeIndicator(Context context) {
        super(context);
    }

    public LinearShapeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
