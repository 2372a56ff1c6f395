package com.brivivia.android.ui.widget.player;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.DanmuApi;
import net.ApiResult;
import util.EventBus;

import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

/**
 * The video box of game pages and lists, in its plainest form: there is no video renderer here,
 * so it shows the video's cover image while it is "playing" (started by startPlay or a tap, stopped
 * by pause). A tap is reported to the op listener (onPlayerClick) and the play listener, so the
 * pages run as they do around a real player. Bullet comments are sent to the server (DanmuApi) and
 * the one sent last is shown over the cover.
 */
public class VideoPlayerView extends FrameLayout implements EventBus.BusListener {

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
    /** The bullet comment sent last, shown over the cover. */
    public final TextView danmuView;
    private PlayerListener opListener;
    private OnPlayerListener playerListener;
    private DanmuController.OnDanmuSendListener danmuSendListener;
    /** The game whose video this is; bullet comments are sent under it. */
    private String videoId;
    private boolean playing;
    /** The bullet comment this view sent and still waits an answer for. */
    private String pendingDanmu;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        danmuView = new TextView(context);
        addView(danmuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            startPlay();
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
            Glide.with(getContext()).load(imageInfo.getMediaThumbH()).into(coverView);
        }
    }

    public void setVideoInfo(Object videoInfo, String appId) {
        this.videoId = appId;
    }

    public void setOnPlayerViewOpListener(PlayerListener listener) {
        this.opListener = listener;
    }

    public void setOnPlayerLintener(OnPlayerListener listener) {
        this.playerListener = listener;
    }

    public void setOnDanmuSendListener(DanmuController.OnDanmuSendListener listener) {
        this.danmuSendListener = listener;
    }

    public void setCurrBaseLifeCycleFragment(BaseLifeCycleFragment fragment) {
    }

    public void setAutoReplay(boolean autoReplay) {
    }

    public void startPlay() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void resumePlay(ImageInfo imageInfo, int position, boolean autoPlay) {
        setImageInfo(imageInfo);
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean getPlayingState() {
        return playing;
    }

    public int getCurrPosition() {
        return 0;
    }

    public boolean isDanmuEnabled() {
        return false;
    }

    /** Sends the bullet comment; the answer comes back as BUS_DANMU_MSG_SUBMIT. */
    public void sendDanmu(String content) {
        pendingDanmu = content;
        EventBus.register(this, "BUS_DANMU_MSG_SUBMIT");
        DanmuApi.sendDanmu(content, videoId);
    }

    /** A sent bullet comment's answer: shown on the video when the server took it, and told to the page. */
    @Override
    public void onBusEvent(String action, Object... args) {
        if (pendingDanmu == null || !pendingDanmu.equals(args[1])) {
            return;
        }
        pendingDanmu = null;
        EventBus.unregister(this, action);
        boolean ok = ((ApiResult) args[0]).isSuccess();
        if (ok) {
            danmuView.setText((String) args[1]);
        }
        if (danmuSendListener != null) {
            danmuSendListener.onSendResult(ok);
        }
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
