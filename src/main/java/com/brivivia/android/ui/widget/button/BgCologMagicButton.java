package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The download/play button of the single-game page.
 */
public class BgCologMagicButton extends MagicButton {

    public BgCologMagicButton(Context context) {
        super(context);
    }

    public BgCologMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
