package com.brivivia.android.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars filled up to a mark from 0 to 5, e.g. a score out of 10 halved. By default it only
 * shows the mark; after setJustShow(false) the user sets it by touching or dragging across the
 * stars, and each new mark is reported to the StarChangeListener. With setIntegerMark(true) a
 * touch fills whole stars only (a touch inside the third star gives 3). Unless its layout sizes
 * it, it is 120 x 24 dp.
 */
public class StarBar extends View {

    /** Told each time the user changes the mark. */
    public interface StarChangeListener {
        void onStarChanged(float mark);
    }

    private static final int STAR_COUNT = 5;
    private static final int COLOR_EMPTY = Color.parseColor("#FFE0E0E0");
    private static final int COLOR_FULL = Color.parseColor("#FFFFB400");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float starMark;
    private boolean integerMark;
    private boolean justShow = true;
    private StarChangeListener listener;

    public StarBar(Context context) {
        super(context);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float mark) {
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /** true: display only, touches do nothing. */
    public void setJustShow(boolean justShow) {
        this.justShow = justShow;
    }

    public void setOnStarChangeListener(StarChangeListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (justShow || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        float mark = event.getX() * STAR_COUNT / getWidth();
        if (integerMark) {
            mark = (float) Math.ceil(mark);
        }
        mark = Math.max(integerMark ? 1 : 0, Math.min(STAR_COUNT, mark));
        if (mark != starMark) {
            setStarMark(mark);
            if (listener != null) {
                listener.onStarChanged(starMark);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (120 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        float radius = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(cell * i + cell / 2f, getHeight() / 2f, radius);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cell * i, 0, cell * i + cell * fill, getHeight());
                paint.setColor(COLOR_FULL);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star around (cx, cy), inner radius 0.4 of the outer. */
    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
