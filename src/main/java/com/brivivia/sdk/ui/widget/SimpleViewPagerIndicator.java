package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab row above a ViewPager: one equal-width title per page and a line under the selected
 * one. The page listener feeds it scroll(position, offset) so the line follows the swipe, and
 * select(position) when a page settles; a tap on a title is reported to the
 * OnIndicatorItemClickListener, which turns the pager. A title may carry a number (e.g. unread
 * messages) after it, in red after setHasRedNumBackground(true); 0 shows none.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    /** Told which title was tapped. */
    public interface OnIndicatorItemClickListener {
        void onItemClick(int index);
    }

    private static final int COLOR_NORMAL = Color.parseColor("#FF666666");
    private static final int COLOR_SELECTED = Color.parseColor("#FF333333");
    private static final int COLOR_NUMBER = Color.parseColor("#FFFF3B30");

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] titles = new String[0];
    private int[] numbers = new int[0];
    private boolean redNumbers;
    private int selectedIndex;
    private float scrollOffset;
    /** Text sizes in dp and colors of the titles. */
    protected int textSize = 15;
    protected int selectedTextSize = 15;
    protected int colorNormal = COLOR_NORMAL;
    protected int colorSelected = COLOR_SELECTED;
    private OnIndicatorItemClickListener itemClickListener;

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(COLOR_SELECTED);
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setTitles(String[] titles) {
        setTitles(titles, null);
    }

    /** @param numbers the number after each title, or null for none */
    public void setTitles(String[] titles, int[] numbers) {
        this.titles = titles;
        this.numbers = new int[titles.length];
        if (numbers != null) {
            System.arraycopy(numbers, 0, this.numbers, 0, Math.min(numbers.length, titles.length));
        }
        if (selectedIndex >= titles.length) {
            selectedIndex = 0;
        }
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        refreshTabs();
    }

    public void setHasRedNumBackground(boolean redNumbers) {
        this.redNumbers = redNumbers;
        refreshTabs();
    }

    /** Sets the number after the title at index; 0 removes it. */
    public void setRedNumber(int index, int number) {
        if (index >= 0 && index < numbers.length) {
            numbers[index] = number;
            refreshTabs();
        }
    }

    /** Moves the line to offset (0..1) of the way from the title at position to the next. */
    public void scroll(int position, float offset) {
        selectedIndex = position;
        scrollOffset = offset;
        invalidate();
    }

    public void select(int position) {
        selectedIndex = position;
        scrollOffset = 0;
        refreshTabs();
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Redraws the titles with their numbers, sizes and colors. */
    protected void refreshTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            SpannableStringBuilder text = new SpannableStringBuilder(titles[i]);
            if (numbers[i] > 0) {
                int start = text.length();
                text.append(" ").append(String.valueOf(numbers[i]));
                if (redNumbers) {
                    text.setSpan(new ForegroundColorSpan(COLOR_NUMBER), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tab.setText(text);
            boolean selected = i == selectedIndex;
            tab.setTextColor(selected ? colorSelected : colorNormal);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selected ? selectedTextSize : textSize);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        View tab = getChildAt(Math.min(selectedIndex, getChildCount() - 1));
        float density = getResources().getDisplayMetrics().density;
        float lineWidth = 20 * density;
        linePaint.setColor(colorSelected);
        float left = tab.getLeft() + tab.getWidth() * scrollOffset + (tab.getWidth() - lineWidth) / 2;
        canvas.drawRect(left, getHeight() - 3 * density, left + lineWidth, getHeight(), linePaint);
    }
}
