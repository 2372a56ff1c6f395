package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.framework.base.BaseLifeCycleFragment;

/**
 * The home video module: the games that have a video, in a sideways row. Videos do not play
 * here (see VideoPlayerView), so autoPlay has nothing to start.
 */
public class HomeVideoGameHView extends AppGameHView {

    public HomeVideoGameHView(Context context) {
        super(context);
    }

    public HomeVideoGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page the row sits on, whose visibility would pause a playing video. */
    public void setCurrBaseLifeCycleFragment(BaseLifeCycleFragment fragment) {
    }

    /** Plays the first video shown; no video plays here. */
    public void autoPlay() {
    }
}
