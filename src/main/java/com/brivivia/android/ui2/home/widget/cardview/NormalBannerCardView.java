/*
 * Supplies the normal home banner card by inflating its own binding and exposing that layout's
 * pager and page indicator to the banner base class, which does the paging work. The empty
 * setAutoScroll override turns auto scrolling off, and initView only defers to the base.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.databinding.AppCardviewNormalBannerBinding;
import com.brivivia.android.ui2.home.widget.banner.HomeBannerPageIndicatorView;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseBannerCardView;

public class NormalBannerCardView extends BaseBannerCardView {

    public AppCardviewNormalBannerBinding binding;

    public NormalBannerCardView(Context context) {
        super(context);
    }

    public NormalBannerCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalBannerCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContentView(Context context) {
        // The binding field must be set here before getViewIndicator or getViewPager is called, as
        // both read it.
        binding = AppCardviewNormalBannerBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }


    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setAutoScroll(boolean value) {

    }

    @Override
    public HomeBannerPageIndicatorView getViewIndicator() {
        // Returns the indicator from this card's own layout.
        return binding.indicatorView;
    }

    @Override
    public ViewPager getViewPager() {
        return binding.pager;
    }

}
