/*
 * Holds the shared behaviour of a home banner page. Subclasses inflate the item layout and expose
 * its video and image views; this class binds a banner's media and starts or stops playback. init
 * runs from every constructor: it adds the subclass layout, registers a login/logout receiver and
 * joins the EventBus. Detach unregisters both, and a later attach registers them again. Playback
 * follows BannerPlayInfo bus events whose tag matches pageTag, and stops on a login or logout
 * broadcast.
 */
package com.brivivia.android.ui2.home.widget.banner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import result.ResultHelper2;

import util.EventBus;
import util.LocalBroadcaster;

/**
 * 功能：可复用的主页面banner
 */
public abstract class BaseHomeBannerItemView extends LinearLayout implements EventBus.BusListener {

    public abstract BannerVideoView getBannerVideoView();

    public abstract ImageView getIvBanner();

    /**
     * Called from init inside the base constructor, before the subclass constructor body runs, so
     * implementations can rely only on the context.
     */
    public abstract View getBannerItemView();

    public abstract void startMarquee();

    public abstract void stopMarquee();


    public BaseHomeBannerItemView(Context context) {
        super(context);
        init();
    }

    public BaseHomeBannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseHomeBannerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        View view = getBannerItemView();
        if (null != view) {
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        //注册登录注销广播
        registerAccountReceiver();
        EventBus.register(this,
                "BUS_CHANGE_FRAGMENT_BANNER_PLAY");

    }

    public void startPlayback() {
        BannerVideoView bannerVideoView = getBannerVideoView();
        if (bannerVideoView != null) {
            bannerVideoView.playVideo();
        }
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    /**
     * A null banner or an empty body URL returns without touching visibility, so the views keep
     * showing the previous binding.
     */
    public void bindBanner(int pos, BannerInfo bannerInfo) {
        if (bannerInfo == null) {
            return;
        }

        String bodyImageUrl = bannerInfo.getBodyImageUrl();
        if (TextUtils.isEmpty(bodyImageUrl)) {
            return;
        }

        try {
            BannerVideoView videoView = getBannerVideoView();
            ImageView ivItemBodyImage = getIvBanner();

            // The suffix alone picks the mode. A URL ending in .mp4 goes to the video view as its
            // media source and hides the image; anything else is loaded as an image and hides the
            // video view.
            if (bodyImageUrl.endsWith(".mp4")) {
                ImageInfo info = new ImageInfo();
                info.setMediaSource(bodyImageUrl);
                videoView.setImageInfo(info);

                ivItemBodyImage.setVisibility(GONE);
                videoView.setVisibility(VISIBLE);
                videoView.clearFocus();
            } else {
                Glide.with(BaseApplication.getAppContext()).load(bodyImageUrl).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_bg_home_banner_default)
                        .error(R.drawable.app_bg_home_banner_default).into(ivItemBodyImage);
                ivItemBodyImage.setVisibility(VISIBLE);

                videoView.setVisibility(GONE);
                videoView.clearFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void stopPlayback() {
        BannerVideoView bannerVideoView = getBannerVideoView();

        if (bannerVideoView != null) {
            bannerVideoView.stopVideo();
        }
    }

    /**
     * 注册登录注销广播
     */
    public final void registerAccountReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SDKActions.LOGIN_SUCCESS);
        intentFilter.addAction(SDKActions.LOGOUT_SUCCESS);
        if (this.accountReceiver != null) {
            LocalBroadcaster.register(accountReceiver, intentFilter);
        }
    }

    /**
     * Set by detach. It lets onAttachedToWindow skip registration on the first attach, because
     * init already registered.
     */
    private boolean detached;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (detached) {
            detached = false;
            registerAccountReceiver();
            EventBus.register(this,
                    "BUS_CHANGE_FRAGMENT_BANNER_PLAY");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.accountReceiver != null) {
            LocalBroadcaster.unregister(accountReceiver);
            // Registered again in onAttachedToWindow when this item is reattached.
        }
        EventBus.unregister(this);
        detached = true;

    }

    /**
     * Calls stopPlayback, which pauses and shows the cover; exceptions are printed and swallowed.
     */
    public BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction() == SDKActions.LOGIN_SUCCESS
                    || intent.getAction() == SDKActions.LOGOUT_SUCCESS) {
                //登录或注销时停止视频播放
                try {
                    stopPlayback();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Tag of the page this banner belongs to; bus events with any other tag are ignored.
     */
    public String pageTag;

    @Override
    public void onBusEvent(String action, Object... args) {
        // The first argument must be a BannerPlayInfo whose tag equals pageTag. isPlay then
        // chooses startPlayback or stopPlayback; replayBanner is not read here.
        if ("BUS_CHANGE_FRAGMENT_BANNER_PLAY".equals(action)) {
            ResultHelper2 helper = ResultHelper2.of(args);
            BaseHomeBannerItemView.BannerPlayInfo playInfo = (BaseHomeBannerItemView.BannerPlayInfo) helper.first();

            if (!playInfo.getTag().equals(pageTag)) {
                return;
            }
            if (playInfo.isPlay()) {
                //开始播放
                startPlayback();
            } else {
                stopPlayback();
            }
        }

    }

    /**
     * Play or stop request sent over the bus. As a Parcelable it is written as the tag string
     * followed by isPlay and replayBanner as one byte each (1 or 0).
     */
    public static class BannerPlayInfo implements Parcelable {
        private boolean isPlay;
        private boolean replayBanner;
        private String tag;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the Parcel constructor's read order: tag, isPlay,
         * replayBanner.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tag);
            dest.writeByte(this.isPlay ? (byte) 1 : (byte) 0);
            dest.writeByte(this.replayBanner ? (byte) 1 : (byte) 0);
        }

        public BannerPlayInfo() {
        }

        public BannerPlayInfo(Parcel in) {
            this.tag = in.readString();
            this.isPlay = in.readByte() != 0;
            this.replayBanner = in.readByte() != 0;
        }

        public static final Parcelable.Creator<BannerPlayInfo> CREATOR = new Parcelable.Creator<BannerPlayInfo>() {
            @Override
            public BannerPlayInfo createFromParcel(Parcel source) {
                return new BannerPlayInfo(source);
            }

            @Override
            public BannerPlayInfo[] newArray(int size) {
                return new BannerPlayInfo[size];
            }
        };

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public boolean isReplayBanner() {
            return replayBanner;
        }

        public void setReplayBanner(boolean replayBanner) {
            this.replayBanner = replayBanner;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }
    }
}
