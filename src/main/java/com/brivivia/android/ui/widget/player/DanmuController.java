package com.brivivia.android.ui.widget.player;

/**
 * The bullet comments (danmu) of a video. The player here shows no bullet comments, so only the
 * send listener type is kept for the pages that pass one.
 */
public final class DanmuController {

    /** Told whether a bullet comment was sent. */
    public interface OnDanmuSendListener {
        void onSendResult(boolean success);
    }

    private DanmuController() {
    }
}
