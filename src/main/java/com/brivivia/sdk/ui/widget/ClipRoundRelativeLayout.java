/*
 * Cuts its children to a rounded rectangle by giving the view an outline with an 8dp corner radius
 * and clipping drawing to it.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose content is cut to rounded corners of 8dp.
 */
public class ClipRoundRelativeLayout extends RelativeLayout {

    public ClipRoundRelativeLayout(Context context) {
        this(context, null);
    }

    public ClipRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At a density of 2.0 this is 16 pixels.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the size at each outline query, so a resized view keeps its corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
