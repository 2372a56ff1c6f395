package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;

import java.util.List;

import app.ui.AppHelper;

/**
 * The search history of the legend-games search page: one tappable label per keyword, wrapping
 * onto further rows. A tap hands the keyword to the OnTagClickListener.
 */
public class TagInfosChuanQiFlowLayout extends TagsLayout {

    /** Told which keyword was tapped. */
    public interface OnTagClickListener {
        void onTagClick(String keyWords);
    }

    private OnTagClickListener tagClickListener;

    public TagInfosChuanQiFlowLayout(Context context) {
        super(context);
    }

    public TagInfosChuanQiFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView tagView = createTagView(tag, getResources().getColor(R.color.ppx_text_title), R.drawable.app_bg_app_search_history_tabs);
            int padding = AppHelper.dpToPx(8.0F); // a finger's size, as the app search's history tags
            tagView.setPadding(padding, padding, padding, padding);
            tagView.setOnClickListener(this::onTagViewClick);
            addView(tagView);
        }
    }

    private void onTagViewClick(View v) {
        if (tagClickListener != null) {
            tagClickListener.onTagClick(((TextView) v).getText().toString());
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }
}
