package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView whose scrolling is reported through setOnScrollChangeListener to a ScrollChangeListener.
 */
public class CanListenScrollNestedScrollView extends NestedScrollView {

    /** Told each scroll change, with the new and old scroll positions. */
    public interface ScrollChangeListener extends NestedScrollView.OnScrollChangeListener {
    }

    public CanListenScrollNestedScrollView(Context context) {
        super(context);
    }

    public CanListenScrollNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
