/*
 * Adds nothing to ViewPager: both constructors only pass their arguments on, so paging and touch
 * handling are ViewPager's own.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the home tabs.
 */
public class ViewPagerRewrite extends ViewPager {

    public ViewPagerRewrite(Context context) {
        super(context);
    }

    public ViewPagerRewrite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
