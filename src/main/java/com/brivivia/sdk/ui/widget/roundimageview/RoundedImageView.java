/*
 * setOval stores the flag and invalidates. The next onDraw then clips the canvas to an oval that
 * fits the view's current width and height before the image draws. A square view gives a circle
 * and a wider one an ellipse.
 */
package com.brivivia.sdk.ui.widget.roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view cut to a circle (oval) after setOval(true), e.g. for avatars; otherwise a plain
 * rectangle.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Rebuilt on every draw, since the view's size may change between draws.
     */
    private final Path clipPath = new Path();
    private boolean oval;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!oval) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        clipPath.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // save and restore keep the clip to this image's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
