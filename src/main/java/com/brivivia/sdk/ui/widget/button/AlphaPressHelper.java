package com.brivivia.sdk.ui.widget.button;

import android.view.View;

/**
 * Press feedback shared by the Alpha* views: while pressed the view is drawn at 90% of its own
 * alpha, and on release the alpha it had before the press comes back, so an alpha a screen set
 * (e.g. a title icon fading with the scroll) is kept.
 */
final class AlphaPressHelper {

    static final float PRESSED_ALPHA = 0.9f;

    private final View view;
    private boolean dimmed;
    private float restoreAlpha = 1f;

    AlphaPressHelper(View view) {
        this.view = view;
    }

    void onPressedChanged(boolean pressed) {
        if (pressed == dimmed) {
            return;
        }
        dimmed = pressed;
        if (pressed) {
            restoreAlpha = view.getAlpha();
            view.setAlpha(restoreAlpha * PRESSED_ALPHA);
        } else {
            view.setAlpha(restoreAlpha);
        }
    }
}
