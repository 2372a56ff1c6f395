package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * The tab row of the game detail page: the simple tab row with the text size and color of normal
 * and selected titles set by the page.
 */
public class ViewPagerIndicator extends SimpleViewPagerIndicator {

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextDpSize(int size) {
        textSize = size;
        refreshTabs();
    }

    public void setTextSelectDpSize(int size) {
        selectedTextSize = size;
        refreshTabs();
    }

    public void setColorTextNormal(int color) {
        colorNormal = color;
        refreshTabs();
    }

    public void setColorTextSelected(int color) {
        colorSelected = color;
        refreshTabs();
    }
}
