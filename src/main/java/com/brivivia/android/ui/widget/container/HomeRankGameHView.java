package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home ranking module: the games of the chosen ranking (best selling, new, downloads) in a
 * sideways row, in rank order.
 */
public class HomeRankGameHView extends AppGameHView {

    public HomeRankGameHView(Context context) {
        super(context);
    }

    public HomeRankGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
