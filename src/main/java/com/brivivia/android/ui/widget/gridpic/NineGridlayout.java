/*
 * Builds one ImageView child per picture in setImagesData, loading each thumbnail with Glide, and
 * lays the children out itself. onMeasure derives a square cell size from the given width and the
 * row count from the child count. onLayout then places each child from its index alone. The images
 * list is kept in step with the children, so each cell's tap opens the preview of that list at its
 * own position.
 */
package com.brivivia.android.ui.widget.gridpic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityNavigator;

/**
 * Up to nine pictures (of a comment or a goods item) in square cells, three to a row with 4dp
 * between them. A tap opens the pictures full screen at the one tapped.
 */
public class NineGridlayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private final List<ImageInfo> images = new ArrayList<>();

    public NineGridlayout(Context context) {
        super(context);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagesData(List<ImageInfo> list) {
        // Both the list and the children are cleared first, so a second call replaces rather than
        // appends. Pictures past the ninth are dropped, so images and the children always match in
        // count and order.
        images.clear();
        removeAllViews();
        for (int i = 0; i < list.size() && i < MAX_COUNT; i++) {
            ImageInfo info = list.get(i);
            images.add(info);
            ImageView cell = new ImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(info.getThumbImageUrl()).into(cell);
            // The lambda needs a final copy of i; the preview gets the whole images list plus this
            // cell's position.
            final int index = i;
            cell.setOnClickListener(v -> ActivityNavigator.openImagePreview(images, index));
            addView(cell);
        }
    }

    /** Pictures given by address only: each address is both the thumbnail and the big picture. */
    public void setImagesUrlList(List<String> urls) {
        List<ImageInfo> list = new ArrayList<>();
        for (String url : urls) {
            ImageInfo info = new ImageInfo();
            info.setThumbImageUrl(url);
            info.setBigImageUrl(url);
            list.add(info);
        }
        setImagesData(list);
    }

    private int gap() {
        // This is 4dp in pixels, truncated toward zero; at density 2.75 it is 11px.
        return (int) (4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With a width of 1000px and an 11px gap, the cell is (1000 - 22) / 3 = 326px.
        int cell = (width - gap() * (COLUMNS - 1)) / COLUMNS;
        // This is ceiling division: 4 children make 2 rows and 9 make 3.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Height is the rows of cells plus the gaps between them, so 2 rows of 326px with an 11px
        // gap make 663px. With no pictures the height is 0 rather than a negative gap.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            // The column is i % 3 and the row is i / 3, so the fifth child (i = 4) sits at column
            // 1, row 1, with left and top both equal to size + gap.
            int left = (i % COLUMNS) * (size + gap());
            int top = (i / COLUMNS) * (size + gap());
            child.layout(left, top, left + size, top + size);
        }
    }
}
