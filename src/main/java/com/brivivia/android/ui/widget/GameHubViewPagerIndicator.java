package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * The tab row of the game hub: the simple tab row, where after setUseFixedCount(true) each title
 * takes 1/fixedCount of the width instead of an equal share, so a few titles keep their size.
 */
public class GameHubViewPagerIndicator extends SimpleViewPagerIndicator {

    private boolean useFixedCount;
    private int fixedCount;

    public GameHubViewPagerIndicator(Context context) {
        super(context);
    }

    public GameHubViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUseFixedCount(boolean useFixedCount) {
        this.useFixedCount = useFixedCount;
    }

    public void setFixedCount(int fixedCount) {
        this.fixedCount = fixedCount;
    }

    @Override
    public void setTitles(String[] titles, int[] numbers) {
        super.setTitles(titles, numbers);
        if (useFixedCount && fixedCount > 0) {
            setWeightSum(Math.max(fixedCount, titles.length));
        }
    }
}
