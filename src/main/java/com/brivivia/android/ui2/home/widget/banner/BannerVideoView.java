/*
 * Shows a banner video behind a cover image. It plays when its host resumes and pauses with the
 * cover shown again when the host pauses. setImageInfo loads the cover and gives the video view a
 * URL from the application's video cache. handleResume and handlePause then drive playback. A
 * BaseLifeCycleFragment set through setCurrBaseLifeCycleFragment calls them; when none is set,
 * application-wide Activity callbacks do, registered only while the view is attached and filtered
 * to the Activity that is this view's context.
 */
package com.brivivia.android.ui2.home.widget.banner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.ui.widget.TextureVideoView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.UUID;

import toast.ToastUtils;

/**
 * @Desc: 播放视频
 */
public class BannerVideoView extends RelativeLayout implements BaseLifeCycleFragment.LifeCycleListener {
    public ImageView screenIconView;
    public TextureVideoView videoView;
    public String videoPath;
    public ImageInfo imageInfo;

    /**
     * Registered on the Application, which outlives the view, so it keeps only a weak reference.
     * It forwards resume and pause only when no fragment owns the view and the event is for the
     * view's own Activity.
     */
    public static class ActivityLifecycleHandler implements
            Application.ActivityLifecycleCallbacks {

        public final WeakReference<BannerVideoView> viewRef;

        public ActivityLifecycleHandler(BannerVideoView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            BannerVideoView view = viewRef.get();
            if (view == null) {
                return;
            }
            if (getLifeCycleFragment(view) == null && view.getContext() == activity) {
                onViewResumed(view);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            BannerVideoView view = viewRef.get();
            if (view == null) {
                return;
            }
            if (getLifeCycleFragment(view) == null && view.getContext() == activity) {
                onViewPaused(view);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    public Application application;
    public ActivityLifecycleHandler lifecycleHandler = new ActivityLifecycleHandler(this);
    public String uuid = UUID.randomUUID().toString();
    public BaseLifeCycleFragment lifeCycleFragment;
    public BannerVideoView(Context context) {
        super(context);
        initView();
    }

    public BannerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.app_view_banner_video_player, this);
        // Looked up under the inflated child: a banner item gives this view the same id.
        videoView = getChildAt(0).findViewById(R.id.video_view);
        screenIconView = findViewById(R.id.iv_screen_icon);

    }

    /**
     * 暂停视频播放
     */
    public void pauseVideo(boolean isNeedShowCoverImg) {
        // Here isNeedShowCoverImg = true shows the cover icon and hides the video view.
        videoView.pausePlayback();
        if (isNeedShowCoverImg) {
            screenIconView.setVisibility(VISIBLE);
            videoView.setVisibility(GONE);
        }
    }

    /**
     * 开始视频播放
     */
    public void playVideo( ) {
        if (videoView != null) {

            videoView.startPlayback();
            showVideoView();
        }
    }




    /**
     * Clears focus, shows the video and hides the cover: the reverse of pauseVideo(true).
     */
    public final void showVideoView() {
        videoView.clearFocus();
        videoView.setVisibility(VISIBLE);
        screenIconView.setVisibility(GONE);
    }


    /**
     * A null argument shows a toast and changes nothing. A source equal to the current one returns
     * early, so rebinding the same banner does not reload. An empty source is stored but loads
     * nothing.
     */
    public void setImageInfo(ImageInfo imageInfo) {
        if (imageInfo == null) {
            ToastUtils.show("imageInfo不能为null");
            return;
        }
        String mediaSource = imageInfo.getMediaSource();
        if (this.imageInfo != null && TextUtils.equals(mediaSource, this.imageInfo.getMediaSource())) {
            return;
        }
        this.imageInfo = imageInfo;

        if (TextUtils.isEmpty(mediaSource)) {
            return;
        }
        // 显示视频封面
        Glide.with(BaseApplication.getAppContext()).load(mediaSource).diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_bg_home_banner_default)
                .error(R.drawable.app_bg_home_banner_default).dontAnimate().into(screenIconView);
        // The video view receives the URL returned by getProxyUrl for the source, not the source
        // itself.
        videoPath = ThisApplication.getVideoCache(getContext()).getProxyUrl(mediaSource);
        videoView.clearFocus();
        videoView.setVideoPath(videoPath);
    }

    public static void onViewResumed(BannerVideoView videoView) {
        videoView.handleResume();
    }

    public static void onViewPaused(BannerVideoView videoView) {
        videoView.handlePause();
    }

    @Override
    public void onAttachedToWindow() {
        // Resolved once and kept, so detach unregisters on the same Application instance.
        if (application == null) {
            application = (Application) BaseApplication.getAppContext();
        }
        //注册activity生命周期监听
        application.registerActivityLifecycleCallbacks(lifecycleHandler);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (application != null) {
            //注销activity生命周期监听
            application.unregisterActivityLifecycleCallbacks(lifecycleHandler);
        }
        super.onDetachedFromWindow();
        // Detach also releases the fragment listener. After reattachment the Activity callbacks
        // govern playback until a fragment is set again.
        if (lifeCycleFragment != null) {
            lifeCycleFragment.removeLifeCycleListener(this);
            lifeCycleFragment = null;
        }
    }

    @Override
    public void onFragmentResume(boolean isLoading,
            boolean isSuccess) {
        handleResume();
    }

    @Override
    public void onFragmentPause() {
        handlePause();
    }

    public static BaseLifeCycleFragment getLifeCycleFragment(BannerVideoView bannerVideoView) {
        return bannerVideoView.lifeCycleFragment;
    }

    /**
     * Unhooks from the previous fragment first, so the view listens to at most one. Passing null
     * hands control back to the Activity callbacks.
     */
    public void setCurrBaseLifeCycleFragment(BaseLifeCycleFragment lifeCycleFragment) {
        if (this.lifeCycleFragment != null) {
            this.lifeCycleFragment.removeLifeCycleListener(this);
            this.lifeCycleFragment = null;
        }
        this.lifeCycleFragment = lifeCycleFragment;
        if (this.lifeCycleFragment != null) {
            this.lifeCycleFragment.addLifeCycleListener(this);
        }
    }


    public final void handleResume() {
        playVideo();
    }

    public final void handlePause() {
        pauseVideo(true);
    }

    /**
     * Pauses and restores the cover. setVideoPath is not called again, so a later playVideo uses
     * the same source.
     */
    public  void stopVideo() {
        pauseVideo(true);
    }

    public ImageInfo getmImageInfo() {
        return imageInfo;
    }

}
