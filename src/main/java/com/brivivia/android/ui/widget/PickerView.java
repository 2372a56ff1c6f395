package com.brivivia.android.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items picked by dragging up or down: the item in the middle is the selected
 * one, drawn larger, with its neighbours above and below. On release the wheel settles on the
 * nearest item and reports it to the OnSelectListener. With setIsLoop(true) the last item is
 * followed by the first again; otherwise the wheel stops at both ends. Unless its layout sizes
 * it, it is 120 x 160 dp.
 */
public class PickerView extends View {

    /** Told the item the user settled on. */
    public interface OnSelectListener {
        void onSelect(String text);
    }

    /** Items drawn above and below the selected one. */
    private static final int SIDE_ITEMS = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> data = new ArrayList<>();
    private int selected;
    private boolean loop = true;
    private float lastY;
    private float dragOffset;
    private OnSelectListener selectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        selected = 0;
        dragOffset = 0;
        invalidate();
    }

    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    /** Moves to the item at the index, without reporting it; an index outside the list is ignored. */
    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            invalidate();
        }
    }

    /** Moves to the item equal to the text, without reporting it; unknown text is ignored. */
    public void setSelected(String text) {
        setSelected(data.indexOf(text));
    }

    /** The item in the middle, or null when there are no items. */
    public String getCurrentSelected() {
        return data.isEmpty() ? null : data.get(selected);
    }

    private float itemHeight() {
        return getHeight() / (2f * SIDE_ITEMS + 1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty() || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Every item height dragged down moves the selection one item up, and back.
                float height = itemHeight();
                while (dragOffset > height / 2 && moveBy(-1)) {
                    dragOffset -= height;
                }
                while (dragOffset < -height / 2 && moveBy(1)) {
                    dragOffset += height;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (selectListener != null) {
                    selectListener.onSelect(data.get(selected));
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Steps the selection; false when not looping and already at that end. */
    private boolean moveBy(int step) {
        int next = selected + step;
        if (next < 0 || next >= data.size()) {
            if (!loop) {
                return false;
            }
            next = (next + data.size()) % data.size();
        }
        selected = next;
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (120 * density), widthMeasureSpec),
                resolveSize((int) (160 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float height = itemHeight();
        float centerY = getHeight() / 2f + dragOffset;
        for (int i = -SIDE_ITEMS; i <= SIDE_ITEMS; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                if (!loop) {
                    continue;
                }
                index = ((index % data.size()) + data.size()) % data.size();
            }
            float scale = 1f - Math.abs(i) * 0.2f;
            paint.setTextSize(height * 0.6f * scale);
            paint.setColor(i == 0 ? Color.parseColor("#FF333333") : Color.parseColor("#FF999999"));
            float y = centerY + i * height - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(index), getWidth() / 2f, y, paint);
        }
    }
}
