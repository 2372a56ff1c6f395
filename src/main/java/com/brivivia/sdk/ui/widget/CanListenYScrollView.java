/*
 * Passes each change of the vertical scroll offset to one settable listener, after ScrollView has
 * handled the change itself.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scroll position to an OnScrollListener.
 */
public class CanListenYScrollView extends ScrollView {

    /** Told the new vertical scroll position. */
    public interface OnScrollListener {
        void onScrollChanged(int scrollY);
    }

    private OnScrollListener scrollListener;

    public void setOnScrollListener(OnScrollListener listener) {
        // A later call replaces the listener; passing null stops the reports.
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the new top offset t in pixels is passed; the horizontal and old positions are
            // dropped.
            scrollListener.onScrollChanged(t);
        }
    }

    public CanListenYScrollView(Context context) {
        super(context);
    }

    public CanListenYScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
