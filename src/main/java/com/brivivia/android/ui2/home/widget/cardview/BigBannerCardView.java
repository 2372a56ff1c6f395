/*
 * Supplies the large home banner card by inflating its own layout binding and handing that
 * layout's pager and page indicator to the banner base class, which drives them. Auto scrolling is
 * switched off by an empty override, and initView does nothing beyond the base class.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.databinding.AppCardviewBigBannerBinding;
import com.brivivia.android.ui2.home.widget.banner.HomeBannerPageIndicatorView;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseBannerCardView;

public class BigBannerCardView extends BaseBannerCardView {

    public AppCardviewBigBannerBinding binding;


    public BigBannerCardView(Context context) {
        super(context);
    }

    public BigBannerCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BigBannerCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContentView(Context context) {
        // The binding is kept in a field because both getters below read it, so they can only run
        // after this method has created it.
        binding = AppCardviewBigBannerBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }


    @Override
    public void initView() {
        super.initView();
    }

    //无需自动轮播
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
