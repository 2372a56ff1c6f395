package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home modules of common game lists (H5 games, recently played): a sideways row of games.
 */
public class HomeCommonGameHView extends AppGameHView {

    private boolean h5Module;

    public HomeCommonGameHView(Context context) {
        super(context);
    }

    public HomeCommonGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the row as the H5 games module; its games open their detail page like the others. */
    public void setH5Module(boolean h5Module) {
        this.h5Module = h5Module;
    }

    public boolean isH5Module() {
        return h5Module;
    }
}
