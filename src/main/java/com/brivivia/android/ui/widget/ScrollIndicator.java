package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A short track with a thumb that shows how far a sideways list is scrolled: progress out of max
 * set from code, or followed by itself from a HorizontalScrollView or RecyclerView. Unless its
 * layout sizes it, it is 40 x 4 dp.
 */
public class ScrollIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public ScrollIndicator(Context context) {
        super(context);
    }

    public ScrollIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    /** Follows the scroll position of the view, max being how far it can scroll. */
    public void setScrollView(HorizontalScrollView scrollView) {
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldX, oldY) -> {
            View content = scrollView.getChildAt(0);
            int range = content == null ? 0 : content.getWidth() - scrollView.getWidth();
            setMax(range);
            setProgress(scrollX);
        });
    }

    /** Follows the horizontal scroll position of the list. */
    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                setMax(rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent());
                setProgress(rv.computeHorizontalScrollOffset());
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (40 * density), widthMeasureSpec),
                resolveSize((int) (4 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        paint.setColor(Color.parseColor("#FFE5E5E5"));
        canvas.drawRoundRect(0, 0, getWidth(), h, h / 2, h / 2, paint);
        float thumb = getWidth() / 2f;
        float left = (getWidth() - thumb) * progress / max;
        paint.setColor(Color.parseColor("#FF333333"));
        canvas.drawRoundRect(left, 0, left + thumb, h, h / 2, h / 2, paint);
    }
}
