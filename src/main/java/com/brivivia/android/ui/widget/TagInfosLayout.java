package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.TagInfo;

import java.util.List;

/**
 * The feature tags of a game (TagInfo names) as labels that wrap onto further rows.
 */
public class TagInfosLayout extends TagsLayout {

    public TagInfosLayout(Context context) {
        super(context);
    }

    public TagInfosLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one label per tag in place of the ones shown before. A null list clears them. */
    public void setTagInfos(List<TagInfo> tagInfos) {
        removeAllViews();
        if (tagInfos == null) {
            return;
        }
        for (TagInfo tagInfo : tagInfos) {
            addView(createTagView(tagInfo.getName(), getResources().getColor(R.color.ppx_text_hint), R.drawable.app_bg_rebate_tag_new));
        }
    }
}
