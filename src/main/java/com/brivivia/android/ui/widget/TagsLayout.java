package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.brivivia.android.R;

import java.util.List;

import app.ui.AppHelper;

/**
 * The rebate tags of a game as small labels that wrap onto further rows.
 */
public class TagsLayout extends FlowLayout {

    public TagsLayout(Context context) {
        super(context);
    }

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one label per tag in place of the ones shown before. A null list clears them. */
    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            addView(createTagView(tag, Color.parseColor("#FF343A"), R.drawable.app_bg_rebate_tag_new));
        }
    }

    /** A label with 4dp side padding, 10dp text and 6dp space to its right and below. */
    TextView createTagView(String text, int textColor, int bgRes) {
        TextView tagView = new TextView(getContext());
        int padding = AppHelper.dpToPx(4.0F);
        tagView.setPadding(padding, 0, padding, 0);
        tagView.setSingleLine();
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tagView.setTextColor(textColor);
        tagView.setBackgroundResource(bgRes);
        tagView.setText(text);
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = AppHelper.dpToPx(6.0F);
        params.bottomMargin = AppHelper.dpToPx(6.0F);
        tagView.setLayoutParams(params);
        return tagView;
    }
}
