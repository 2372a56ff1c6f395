package com.brivivia.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that, between startMarquee and stopMarquee, scrolls sideways without end when
 * it is too long to fit. The framework marquee runs while the view is selected, so that is the
 * switch used; stopped, a long text ends in "…".
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void startMarquee() {
        setSelected(true);
    }

    public void stopMarquee() {
        setSelected(false);
    }
}
