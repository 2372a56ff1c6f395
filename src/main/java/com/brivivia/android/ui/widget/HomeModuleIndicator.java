package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of small dots under a sideways home module, one per page, the current one long and dark.
 * Unless its layout sizes it, it is as wide as the dots and one dot high.
 */
public class HomeModuleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int currentTab;

    public HomeModuleIndicator(Context context) {
        super(context);
    }

    public HomeModuleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    /** A position outside 0..count-1 (e.g. -1, nothing fully shown) keeps the current dot. */
    public void setCurrentTab(int position) {
        if (position >= 0 && position < count) {
            currentTab = position;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dot = 4 * getResources().getDisplayMetrics().density;
        int width = (int) Math.ceil(count * dot + dot + Math.max(0, count - 1) * dot);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) Math.ceil(dot), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float dot = 4 * density;
        float gap = 4 * density;
        float total = count * dot + dot + Math.max(0, count - 1) * gap;
        float x = (getWidth() - total) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float width = i == currentTab ? dot * 2 : dot;
            paint.setColor(i == currentTab ? Color.parseColor("#FF333333") : Color.parseColor("#FFD8D8D8"));
            canvas.drawRoundRect(x, y - dot / 2, x + width, y + dot / 2, dot / 2, dot / 2, paint);
            x += width + gap;
        }
    }
}
