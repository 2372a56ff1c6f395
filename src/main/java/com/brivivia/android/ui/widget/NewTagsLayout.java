package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui2.home.widget.HomeBannerTagsLayout;
import com.brivivia.sdk.common.entity.TagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-line, sideways scrolling row of tag labels of a game item: the banner's tag row, also
 * fed from the game's TagInfo list.
 */
public class NewTagsLayout extends HomeBannerTagsLayout {

    public NewTagsLayout(Context context) {
        super(context);
    }

    public NewTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the names of the given tags. A null list clears the row. */
    public void setTagList(List<TagInfo> tagInfos) {
        List<String> names = null;
        if (tagInfos != null) {
            names = new ArrayList<>();
            for (TagInfo tagInfo : tagInfos) {
                names.add(tagInfo.getName());
            }
        }
        setTags(names);
    }
}
