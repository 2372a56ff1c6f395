package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the user cannot swipe: its pages change only from code (e.g. a tab tap).
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Leaves the touches on the view to it, e.g. a sideways banner list on a page. The pager never
     * takes touches, so that already holds for every view.
     */
    public void addTouchView(View view) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
