/*
 * Adds no behaviour of its own: both constructors pass their arguments straight to NewTagsLayout,
 * which does all the layout.
 */
package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui.widget.NewTagsLayout;

/**
 * The tag row of the game intro dialog.
 */
public class GameSuperTagsLayout extends NewTagsLayout {

    public GameSuperTagsLayout(Context context) {
        super(context);
    }

    public GameSuperTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
