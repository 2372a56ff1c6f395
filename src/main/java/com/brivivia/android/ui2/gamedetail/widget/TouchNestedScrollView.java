package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling body of the game detail page.
 */
public class TouchNestedScrollView extends NestedScrollView {

    public TouchNestedScrollView(Context context) {
        super(context);
    }

    public TouchNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
