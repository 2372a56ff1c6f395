package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of items sized to their content.
 */
public class AutoFitLayout extends LinearLayout {

    public AutoFitLayout(Context context) {
        super(context);
    }

    public AutoFitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
