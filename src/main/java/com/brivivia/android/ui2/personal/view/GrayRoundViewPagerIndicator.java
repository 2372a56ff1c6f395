/*
 * Builds a row of tabs, each a centered title with a count badge to its right, and paints a gray
 * rounded pill behind the row that a caller can slide by setting indicatorOffset. setData stores
 * titles and counts, works out the tab width, rebuilds the children and selects the first tab.
 * selectTab restyles titles and badges by index, and onSizeChanged keeps the width in step with
 * the view size. Colors, sizes and flags are read only when tabs are built or selected, so they
 * must be set before setData or selectTab to take effect. Tab clicks report just the index to the
 * listener.
 */
package com.brivivia.android.ui2.personal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.price.AppResources;
import app.price.SdkUtils;

public class GrayRoundViewPagerIndicator extends LinearLayout {


    /**
     * backgroundPaint draws the pill and linePaint the optional dividers. Both get their colors in
     * the constructor, so changing backgroundColor or lineColor afterwards does not change the
     * paints.
     */
    public Paint backgroundPaint = new Paint();
    public Paint linePaint = new Paint();
    public boolean drawVerticalLine = false;
    /**
     * tabWidth is either fixTabWidth or the view width split evenly over tabCount; dispatchDraw
     * uses it for the divider positions and the pill's width.
     */
    public int tabWidth;
    /**
     * Horizontal shift of the pill in pixels. Nothing in this class assigns it, so a caller that
     * moves the pill sets this field and then needs a redraw such as invalidate().
     */
    public float indicatorOffset;
    public String[] titles;
    /**
     * Holds one count per title, indexed like titles. buildTabs reads counts[i] for every title,
     * so a passed array must be at least as long as titles.
     */
    public int[] counts;
    public int tabCount;
    public boolean redPoint = false;
    public int textDpSize = 16;
    public boolean hasRedNumBackground;

    public int getTextSelectDpSize() {
        return textSelectDpSize;
    }

    public void setTextSelectDpSize(int textSelectDpSize) {
        this.textSelectDpSize = textSelectDpSize;
    }

    public int textSelectDpSize = 16;

    public void setTitlePaddingTop(int titlePaddingTop) {
        this.titlePaddingTop = titlePaddingTop;
    }

    public int titlePaddingTop;

    /**
     * Field initializers run after the LinearLayout constructor returns, so getResources() is
     * already available here.
     */
    public int backgroundColor = getResources().getColor(AppResources.ColorRes.indicatorBackground);
    public int colorTextNormal = getResources().getColor(AppResources.ColorRes.textNormal);
    public int colorTextSelected = getResources().getColor(AppResources.ColorRes.textSelected);
    public int numColorNormal = getResources().getColor(AppResources.ColorRes.textNormal);
    public int numColorSelected = getResources().getColor(AppResources.ColorRes.textSelected);


    public int lineColor = getResources().getColor(AppResources.ColorRes.divider);

    /**
     * Fixed tab width in pixels; a value of 0 or less makes the tabs share the width equally by
     * weight.
     */
    public int fixTabWidth;

    public OnItemClickListener onItemClickListener;


    public void setOnIndicatorItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }


    /**
     * A null titles array leaves the current tabs unchanged. A null counts array becomes all
     * zeros, which hides every badge.
     */
    public void setData(String[] titles, int[] counts) {
        if (titles == null)
            return;

        this.titles = titles;
        this.counts = counts;
        if (counts == null) {
            this.counts = new int[titles.length];
        }
        this.tabCount = titles.length;
        // getWidth() is 0 before the first layout, which leaves tabWidth at 0 until onSizeChanged
        // recomputes it. Example: a width of 1080 with 4 titles gives 270.
        if (tabCount > 0 && fixTabWidth == 0) {
            tabWidth = getWidth() / tabCount;
        } else {
            tabWidth = fixTabWidth;
        }

        buildTabs();
        selectTab(0);
    }

    public void setTitles(String[] titles) {
        setData(titles, null);
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public int getFixTabWidth() {
        return fixTabWidth;
    }

    /**
     * The new width reaches the tab layout only at the next buildTabs, which setData calls.
     */
    public void setFixTabWidth(int fixTabWidth) {
        this.fixTabWidth = fixTabWidth;
        this.tabWidth = fixTabWidth;
    }

    /**
     * Rebuilds all children from titles and counts, so titles must already be set.
     */
    public final void buildTabs() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        int size = titles.length;
        setWeightSum(size);
        for (int i = 0; i < size; i++) {
            RelativeLayout tab = new RelativeLayout(getContext());
            // With fixTabWidth at 0, each tab gets width 0 and weight 1. Because the weight sum
            // equals the tab count, each tab then takes an equal share.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(fixTabWidth, LayoutParams.MATCH_PARENT);
            if (fixTabWidth <= 0) {
                layoutParams.weight = 1;
            }
            tab.setLayoutParams(layoutParams);
            addView(tab, layoutParams);
            // The Integer tag serves both the click listener and selectTab, which finds each tab
            // with findViewWithTag(i).
            tab.setTag(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });

            TextView titleTxt = new TextView(getContext());
            titleTxt.setId(AppResources.IdRes.tabTitle);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleTxt.setLayoutParams(params);
            // The "title" and "num" tags let selectTab find these two text views inside a tab.
            titleTxt.setTag("title");
            titleTxt.setTextColor(colorTextNormal);
            titleTxt.setText(titles[i]);
            titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDpSize);
            titleTxt.setPadding(0, titlePaddingTop, 0, 0);
            tab.addView(titleTxt);

            TextView countTxt = new TextView(getContext());
            RelativeLayout.LayoutParams countParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // RIGHT_OF needs the title's id, which is why the title gets a fixed id. Each tab is
            // its own RelativeLayout, so reusing the id across tabs does not clash.
            countParam.addRule(RelativeLayout.RIGHT_OF, titleTxt.getId());
            countTxt.setLayoutParams(countParam);
            countTxt.setTag("num");
            // A badge is hidden when its count is zero or negative, in red-point mode too.
            countTxt.setVisibility(counts[i] > 0 ? View.VISIBLE : View.GONE);
            // In red-point mode the badge has no text. Otherwise counts above 99 read "99+", so
            // 120 shows "99+" and 7 shows "7".
            String countText = redPoint ? "" : counts[i] > 99 ? "99+" : counts[i] + "";
            countTxt.setText(countText);
            // Three badge styles: a 5 dp dot, a red pill with the count, or a pill on the number
            // background. Margins set on countParam after setLayoutParams still apply, because the
            // same params object is attached.
            if (redPoint) {
                countTxt.setHeight(dpToPx(5));
                countTxt.setWidth(dpToPx(5));
                countTxt.setBackgroundResource(AppResources.DrawableRes.redBadge);
                countParam.topMargin = dpToPx(15);
            } else if (hasRedNumBackground) {
                countParam.height = dpToPx(15);
                countTxt.setGravity(Gravity.CENTER);
                countTxt.setPadding(dpToPx(5), 0, dpToPx(5), 0);
                countTxt.setBackgroundResource(AppResources.DrawableRes.redBadge);
                countTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                countTxt.setTextColor(getResources().getColor(AppResources.ColorRes.badgeText));
                countParam.topMargin = dpToPx(10);
            } else {
                countParam.height = dpToPx(15);
                countTxt.setGravity(Gravity.CENTER);
                countTxt.setPadding(dpToPx(5), 0, dpToPx(5), 0);
                countTxt.setBackgroundResource(AppResources.DrawableRes.numBackground);
                countTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                countTxt.setTextColor(getResources().getColor(AppResources.ColorRes.badgeText));
                countParam.topMargin = dpToPx(10);
            }
            tab.addView(countTxt);
        }
    }

    /**
     * The tab at index gets the selected color, textSelectDpSize and bold; every other tab gets
     * the normal color, textDpSize and regular weight. An index outside the range leaves all tabs
     * unselected.
     */
    public void selectTab(int index) {
        int size = titles.length;
        for (int i = 0; i < size; i++) {
            ViewGroup tab = findViewWithTag(i);
            if (tab != null) {
                TextView titleTxt = tab.findViewWithTag("title");
                TextView countTxt = tab.findViewWithTag("num");
                titleTxt.setTextColor(i == index ? colorTextSelected : colorTextNormal);
                int textSpSize = i == index ? textSelectDpSize : textDpSize;
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSpSize);
                titleTxt.setTypeface(Typeface.defaultFromStyle(i == index ? Typeface.BOLD : Typeface.NORMAL));
                // With the red number background, the badge text keeps its fixed color whatever
                // the selection.
                int numTextSelectedColor = hasRedNumBackground ? getResources().getColor(AppResources.ColorRes.badgeText) : (i == index ? numColorSelected : numColorNormal);
                countTxt.setTextColor(numTextSelectedColor);

            }
        }
    }

    public GrayRoundViewPagerIndicator(Context context) {
        this(context, null);
    }

    public GrayRoundViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(SdkUtils.dpToPx(4));
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(1);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 5 dp is 13.75
     * + 0.5 = 14.25, giving 14.
     */
    public final int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // Dividers sit on the tab boundaries; with tabWidth 300 and 3 tabs, the lines fall at x
        // 300 and 600.
        if (drawVerticalLine) {
            for (int i = 0; i < tabCount - 1; i++) {
                canvas.drawLine(tabWidth * (i + 1), 0, tabWidth * (i + 1), getHeight(), linePaint);
            }
        }

        // Draw the offset indicator
        canvas.save();
        canvas.translate(indicatorOffset, 0);
        int viewHeight = getMeasuredHeight();
        // The pill spans the middle seven ninths of one tab, inset 4 dp at top and bottom. With
        // tabWidth 270 it runs from x 30 to 240 in integer math, and the 300 dp corner radius
        // makes its ends fully round. It is drawn before super.dispatchDraw, so the tab texts sit
        // on top of it.
        canvas.drawRoundRect(new RectF(tabWidth * 1 / 9, dpToPx(4), tabWidth * 8 / 9, viewHeight - dpToPx(4)), dpToPx(300), dpToPx(300), backgroundPaint);
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division drops any remainder, so a width of 1000 over 3 tabs gives 333.
        if (tabCount > 0 && fixTabWidth == 0) {
            tabWidth = (int) (w / tabCount);
        } else {
            tabWidth = fixTabWidth;
        }
    }

    public void setDrawVerticalLine(boolean drawVerticalLine) {
        this.drawVerticalLine = drawVerticalLine;
    }

    public int getColorTextNormal() {
        return colorTextNormal;
    }

    public void setColorTextNormal(int colorTextNormal) {
        this.colorTextNormal = colorTextNormal;
    }

    public void setColorTextSelected(int colorTextSelected) {
        this.colorTextSelected = colorTextSelected;
    }

    public int getColorTextSelected() {
        return colorTextSelected;

    }

    public int getTextDpSize() {
        return textDpSize;
    }

    public void setTextDpSize(int textDpSize) {
        this.textDpSize = textDpSize;
    }

    public void setHasRedNumBackground(boolean hasRedNumBackground) {
        this.hasRedNumBackground = hasRedNumBackground;
    }
}
