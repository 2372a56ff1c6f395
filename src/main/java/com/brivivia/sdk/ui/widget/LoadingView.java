/*
 * An AppCompatImageView that adds only the two constructors used from code and from layout
 * inflation, keeping all its parent's behaviour.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image shown while something loads.
 */
public class LoadingView extends AppCompatImageView {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
