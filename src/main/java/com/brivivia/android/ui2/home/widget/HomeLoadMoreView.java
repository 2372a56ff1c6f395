/*
 * A RelativeLayout that fills itself with the home load-more layout as soon as it is built. The
 * three shorter constructors chain down to the four-argument one, passing null attributes and zero
 * styles. That constructor calls the parent and then inflates the layout into this view as its
 * child.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.price.AppResources;

public class HomeLoadMoreView extends RelativeLayout
{
    public HomeLoadMoreView(Context context)
    {
        this(context, null);
    }

    public HomeLoadMoreView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public HomeLoadMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        this(context, attrs, defStyleAttr, 0);
    }

    public HomeLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context)
    {
        inflate(context, AppResources.Layouts.homeLoadMoreView, this);
    }
}
