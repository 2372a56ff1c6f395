/*
 * Draws a row of page dots for the home banner, one per page, with the current page shown as a
 * wider, selected dot. setTotalCount rebuilds the dots, and setCurrentItem then marks one of them.
 * With fewer than two pages no dots are shown.
 */
package com.brivivia.android.ui2.home.widget.banner;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brivivia.android.R;

import app.ui.AppHelper;

public class HomeBannerPageIndicatorView extends LinearLayout {
    public int totalCount;
    public final int dotSize = AppHelper.dpToPx(6.0F);

    public HomeBannerPageIndicatorView(Context context) {
        super(context);
        setupIndicator();
    }

    public HomeBannerPageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupIndicator();
    }

    public HomeBannerPageIndicatorView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupIndicator();
    }

    /**
     * Centres the dots both ways. On Android 10 and later it opts out of forced dark, so the dot
     * drawable keeps its colours.
     */
    public final void setupIndicator() {
        final int gravity = Gravity.CENTER_HORIZONTAL;
        setGravity(gravity | Gravity.CENTER_VERTICAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setForceDarkAllowed(false);
        }
    }

    public final void rebuildDots() {
        if (totalCount < 2) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < totalCount; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize,
                    dotSize);
            if (i != 0) {
                // Spaces dots by one dot width; the inner assignment sets leftMargin and the start
                // margin to the same value.
                layoutParams.setMarginStart(layoutParams.leftMargin = dotSize);
            }
            View dotImage = new View(getContext());
            dotImage.setLayoutParams(layoutParams);
            dotImage.setBackgroundResource(R.drawable.app_bg_home_banner_indicator);
            addView(dotImage);
        }
    }

    public void setCurrentItem(int item) {
        final int childCount = getChildCount();
        if (childCount < 2) {
            return;
        }
        // Wraps the index: 5 dots and item 7 give dot 2. A negative item stays negative, and then
        // no dot is selected.
        item = item % childCount;
        for (int i = 0, length = childCount; i < length; i++) {
            boolean selected = i == item;
            View dotImage = getChildAt(i);
            dotImage.setSelected(selected);
            ViewGroup.LayoutParams layoutParams = dotImage.getLayoutParams();
            // The selected dot is 2.5 dot sizes wide; if dotSize is 18 px, it is 45 px wide.
            layoutParams.width = selected ? (int) (dotSize * 2.5) : dotSize;
            dotImage.setLayoutParams(layoutParams);
        }
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        // Clears first because rebuildDots returns before clearing when the count is below 2,
        // which would leave the old dots in place.
        removeAllViews();
        rebuildDots();
    }
}
