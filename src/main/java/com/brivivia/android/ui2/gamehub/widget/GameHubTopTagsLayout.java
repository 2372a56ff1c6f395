package com.brivivia.android.ui2.gamehub.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui.widget.NewTagsLayout;

/**
 * The tag row at the top of a game-hub list item.
 */
public class GameHubTopTagsLayout extends NewTagsLayout {

    public GameHubTopTagsLayout(Context context) {
        super(context);
    }

    public GameHubTopTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
