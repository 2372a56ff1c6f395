/*
 * Both touch hooks return false without calling ViewPager while canSwipe is false, so the pager
 * neither takes drags from its children nor moves its pages; setCanSwipe takes effect from the
 * next touch event.
 */
package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.annotation.SuppressLint;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off with setCanSwipe(false); it swipes by default.
 */
public class NoSwipeViewPager extends ViewPager {

    private boolean canSwipe = true;

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && short-circuits, so with swiping off, ViewPager never sees these events and keeps no
        // drag state from them.
        return canSwipe && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSwipe && super.onTouchEvent(ev);
    }

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
