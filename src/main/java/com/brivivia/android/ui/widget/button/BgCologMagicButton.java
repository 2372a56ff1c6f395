package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The download/play button of a page with its own look: the page sets the texts, backgrounds
 * and text colors the states use instead of the usual ones. btnTextStr is the text to get the
 * game (the download state), startTextStr the text once it is installed (the launch state);
 * runBgRes is the launch state's background, downloadingBgRes and downloadingTextColor those
 * while downloading or waiting, downloadedTextColor that of a downloaded game, and normalBgRes
 * the background of all other states. A value not set keeps the usual one. With
 * setNeedShowBtn(false) a refresh leaves the button hidden if the page hid it.
 */
public class BgCologMagicButton extends MagicButton {

    private static final int STATE_DOWNLOADING = 4;
    private static final int STATE_WAIT = 5;
    private static final int STATE_LAUNCH = 7;
    private static final int STATE_DOWNLOADED = 8;
    private static final int STATE_DOWNLOAD = 3;

    private boolean needShowBtn = true;
    private String btnTextStr;
    private String startTextStr;
    private int normalBgRes;
    private int runBgRes;
    private int downloadingBgRes;
    private int downloadingTextColor;
    private int downloadedTextColor;

    public BgCologMagicButton(Context context) {
        super(context);
    }

    public BgCologMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedShowBtn(boolean needShowBtn) {
        this.needShowBtn = needShowBtn;
    }

    public void setBtnTextStr(String text) {
        this.btnTextStr = text;
    }

    public void setStartTextStr(String text) {
        this.startTextStr = text;
    }

    public void setNormalBgRes(int bgRes) {
        this.normalBgRes = bgRes;
    }

    public void setRunBgRes(int bgRes) {
        this.runBgRes = bgRes;
    }

    public void setDownloadingBgRes(int bgRes) {
        this.downloadingBgRes = bgRes;
    }

    /** @param colorRes a color (or color state list) resource */
    public void setDownloadingTextColor(int colorRes) {
        this.downloadingTextColor = colorRes;
    }

    /** @param colorRes a color (or color state list) resource */
    public void setDownloadedTextColor(int colorRes) {
        this.downloadedTextColor = colorRes;
    }

    @Override
    public void refreshButtonState() {
        int visibility = getVisibility();
        super.refreshButtonState();
        if (!needShowBtn) {
            setVisibility(visibility);
        }
        int state = getState();
        int bgRes = normalBgRes;
        int textColor = 0;
        if (state == STATE_DOWNLOAD && btnTextStr != null) {
            setText(btnTextStr);
        } else if (state == STATE_LAUNCH) {
            if (startTextStr != null) {
                setText(startTextStr);
            }
            bgRes = runBgRes;
        } else if (state == STATE_DOWNLOADING || state == STATE_WAIT) {
            bgRes = downloadingBgRes;
            textColor = downloadingTextColor;
        } else if (state == STATE_DOWNLOADED) {
            textColor = downloadedTextColor;
        }
        if (bgRes != 0) {
            setBackgroundResource(bgRes);
        }
        if (textColor != 0) {
            setTextColor(getResources().getColorStateList(textColor));
        }
    }
}
