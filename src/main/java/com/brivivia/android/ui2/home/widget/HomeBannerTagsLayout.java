/*
 * Shows one row of tag labels that scrolls sideways. setTags and setTagsWithSize store the list
 * and text size and rebuild the row, creating one TextView per tag through createTagView.
 * createTagView reads normalBgRes, bgTint and textColor only while it builds a tag, so those
 * setters must be called before the tags are set to take effect. While touch handling is enabled,
 * the parent is asked not to intercept a gesture in progress, so the row can scroll inside a
 * scrolling parent.
 */
package com.brivivia.android.ui2.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;

import java.util.List;

import app.ui.AppHelper;

public class HomeBannerTagsLayout extends HorizontalScrollView {


    /**
     * Tint for the tag backgrounds; 0 means no tint. It is set through the setBackgroundColor
     * override.
     */
    public int bgTint;

    /**
     * The one direct child of this HorizontalScrollView; every tag view is added to it.
     */
    public final LinearLayout contentLayout;

    public boolean needDealTouchEvent = true;

    /**
     * Tag text size in dp, applied in createTagView.
     */
    public int textSize;

    public HomeBannerTagsLayout(Context context) {
        this(context, null);
    }

    public HomeBannerTagsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerTagsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(contentLayout);
    }

    public final TextView createTagView(String tag) {
        TextView tagView = new TextView(getContext());
        int padding = AppHelper.dpToPx(4.0F);
        tagView.setPadding(padding, 0, padding, 0);
        tagView.setShadowLayer(3, 0, 4, Color.parseColor("#4d000000"));

        // A tag that contains the fixed marker text gets its own background and red text, and
        // ignores normalBgRes, bgTint and textColor.
        if (!TextUtils.isEmpty(tag) && tag.contains("充值1:")) {
            tagView.setBackgroundResource(R.drawable.app_bg_banner_gamelist_tags);
            tagView.setTextColor(Color.parseColor("#FF343A"));
        } else {
            tagView.setBackgroundResource(normalBgRes != 0 ? normalBgRes : R.drawable.app_bg_rebate_tag_new);
            if (bgTint != 0) {
                // mutate gives this tag its own copy of the drawable, so the tint does not reach
                // other views that share the same resource.
                tagView.getBackground().mutate().setTint(bgTint);
            }
            tagView.setTextColor(textColor != 0 ? textColor : getResources().getColor(R.color.ppx_text_hint));
        }

        tagView.setSingleLine();
        tagView.setGravity(Gravity.CENTER);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams tagViewParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                AppHelper.dpToPx(18.0F)
        );
        // Each tag is fixed at 18dp high with an 8dp gap to its right.
        tagViewParams.rightMargin = AppHelper.dpToPx(8.0F);
        tagView.setLayoutParams(tagViewParams);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize );
        tagView.setText(tag);

        return tagView;
    }

    public List<String> tags;

    public final void refreshTags() {
        // Old views are removed first so repeated calls do not stack. A null list leaves the row
        // empty.
        contentLayout.removeAllViews();
        if (tags == null) {
            return ;
        }
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            View tagView = createTagView(tag);
            if (AppHelper.isOtherConfigEnabled() && tag != null && tag.contains("充值")) {
                // Hidden with GONE rather than skipped, so child index i still matches tag index
                // i.
                tagView.setVisibility(GONE);
            }
            contentLayout.addView(tagView);
        }
    }

    public void setTags(List<String> tags) {
        // Uses the default text size of 10dp.
        setTagsWithSize(tags, 10);
    }

    public void setTagsWithSize(List<String> tags, int textSize) {
        this.textSize = textSize;
        this.tags = tags;
        refreshTags();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Stores the colour as the tag tint instead of painting the scroll view's background; only
        // tags built after this call are tinted.
        this.bgTint = color;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With handling turned off, touches get only the default scroll view behaviour.
        if (!needDealTouchEvent) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN and MOVE keep the parent from intercepting, and UP and CANCEL give control
                // back, so horizontal drags stay with this row.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:

                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }


        return super.onTouchEvent(ev);
    }

    public void setNeedDealTouchEvent(boolean needDealTouchEvent) {
        this.needDealTouchEvent = needDealTouchEvent;
    }


    public int normalBgRes;

    public int textColor;

    public void setNormalBgRes(int normalBgRes) {
        this.normalBgRes = normalBgRes;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
