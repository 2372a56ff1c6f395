/*
 * Binds four views of the game hub into the fragment's fields. It keeps the search icon's view so
 * that unbind can remove its click listener again. Taps on the icon go through a debouncing
 * listener to the fragment's onClick.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.GameHubViewPagerIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the game hub's top bar, tab indicator and pager, and sends the search icon's taps to the
 * fragment's onClick.
 */
public class HomeGameHubFragment_ViewBinding implements Unbinder {
    public HomeGameHubFragment target;

    public View searchIcon;

    @UiThread
    public HomeGameHubFragment_ViewBinding(final HomeGameHubFragment target, View source) {
        this.target = target;

        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LinearLayout.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", GameHubViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // The icon is found as a plain View first and then cast, so the same View can be kept in
        // searchIcon for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        searchIcon = view;
        // Butter Knife's debouncing listener ignores a tap that comes before the main thread has
        // moved on from the previous one, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGameHubFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutTop = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.mIvSearch = null;
        // Removing the listener releases the anonymous class, which holds the fragment, before the
        // view reference is dropped.
        searchIcon.setOnClickListener(null);
        searchIcon = null;
    }
}
