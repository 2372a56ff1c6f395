package com.brivivia.android.ui.widget.player;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

/**
 * The video box of game pages and lists, in its plainest form: there is no video renderer here,
 * so it shows the video's cover image, never plays (isPlaying is false) and shows no bullet
 * comments. A tap on it is still reported to the op listener (onPlayerClick) and the play
 * listener, so the pages run as they do around a real player.
 */
public class VideoPlayerView extends FrameLayout {

    /** Told what the user does with the player. */
    public interface PlayerListener {
        void onPlayerClick();

        void onPlayStateChanged(boolean isPlaying);

        void onSoundChanged(boolean isSoundOn);

        void onFullScreenChanged(boolean isFullScreen);
    }

    /** Told when the user asks the video to play. */
    public interface OnPlayerListener {
        void onPlayerEvent();
    }

    /** Most characters a bullet comment may have. */
    private static final int DANMU_CONTENT_LIMIT = 30;

    private final ImageView coverView;
    private PlayerListener opListener;
    private OnPlayerListener playerListener;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (opListener != null) {
                opListener.onPlayerClick();
            }
            if (playerListener != null) {
                playerListener.onPlayerEvent();
            }
        });
    }

    /** Shows the cover (thumbnail) of the video the info describes. */
    public void setImageInfo(ImageInfo imageInfo) {
        if (imageInfo != null) {
            Glide.with(getContext()).load(imageInfo.getThumbImageUrl()).into(coverView);
        }
    }

    public void setVideoInfo(Object videoInfo, String appId) {
    }

    public void setOnPlayerViewOpListener(PlayerListener listener) {
        this.opListener = listener;
    }

    public void setOnPlayerLintener(OnPlayerListener listener) {
        this.playerListener = listener;
    }

    public void setOnDanmuSendListener(DanmuController.OnDanmuSendListener listener) {
    }

    public void setCurrBaseLifeCycleFragment(BaseLifeCycleFragment fragment) {
    }

    public void setAutoReplay(boolean autoReplay) {
    }

    public void startPlay() {
    }

    public void pause() {
    }

    public void resumePlay(ImageInfo imageInfo, int position, boolean autoPlay) {
        setImageInfo(imageInfo);
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean getPlayingState() {
        return false;
    }

    public int getCurrPosition() {
        return 0;
    }

    public boolean isDanmuEnabled() {
        return false;
    }

    /** Bullet comments are not shown here, so a sent one goes nowhere. */
    public void sendDanmu(String content) {
    }

    public int getDanmuContentLimit() {
        return DANMU_CONTENT_LIMIT;
    }

    public InputFilter[] getDanmuContentFilter() {
        return new InputFilter[]{new InputFilter.LengthFilter(DANMU_CONTENT_LIMIT)};
    }

    /** Players that are playing stop and let go of their videos; none play here. */
    public static void releaseAll() {
    }

    public static void pauseAll() {
    }

    public static void checkPlayState() {
    }
}
