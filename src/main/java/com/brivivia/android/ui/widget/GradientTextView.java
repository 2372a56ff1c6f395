/*
 * Rebuilds the text paint's shader whenever the view is resized, so the vertical gradient spans
 * the view's current height.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text painted with a top-to-bottom gold gradient, e.g. the medal count.
 */
public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from y 0 to y h, top color to bottom color, and CLAMP keeps the end
        // colors beyond that span.
        getPaint().setShader(new LinearGradient(0, 0, 0, h, Color.parseColor("#FFFFF1C4"),
                Color.parseColor("#FFE7B45C"), Shader.TileMode.CLAMP));
    }
}
