package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows it is pressed by turning half transparent.
 */
public class AlphaImageView extends AppCompatImageView {

    private final AlphaPressHelper pressHelper = new AlphaPressHelper(this);

    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // setPressed may run from the super constructor, before the helper exists.
        if (pressHelper != null) {
            pressHelper.onPressedChanged(pressed);
        }
    }
}
