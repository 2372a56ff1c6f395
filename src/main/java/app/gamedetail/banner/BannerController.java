/*
 * Drives the horizontal media carousel at the top of a game detail screen. setupBanner attaches a
 * horizontal layout manager, the adapter, a snapping helper and a scroll listener to the list.
 * loadBanners then fills the list from the AppInfo given to setAppInfo, putting an optional video
 * entry ahead of the screenshots. Page snaps and idle scroll states update the indicator, the
 * shared currentPosition and exposure tracking, and at position 0 they also start a height
 * animation. refreshItems sends StateFlags payloads to the visible items so the video at position
 * 0 can be activated, or paused as it leaves view. VideoEventListener reports player events to
 * analytics.
 */
package app.gamedetail.banner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventTracker;
import app.analytics.ImageExposureTracker;
import app.util2.ActivityNavigator;

import image.ImageOptions;

import com.brivivia.android.databinding.AppFragmentGameDetailBinding;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.android.ui2.gamedetail.GameDetailFragment;
import com.brivivia.android.ui2.gamedetail.adapter.GameTopBannerAdapter;
import com.brivivia.android.ui2.gamedetail.helper.StartPagerSnapHelper;
import com.brivivia.android.ui2.gamedetail.widget.OutSideAvoidScrollRecycleView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.ui.widget.recyclerview.ScrollSpeedLinearLayoutManger;
import com.brivivia.sdk.ui.widget.swipeback.SwipeBackActivity;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import state.flags.StateFlags;

/**
 * 轮播控制器
 */
public class BannerController {
  public AppFragmentGameDetailBinding binding;
  public OutSideAvoidScrollRecycleView recyclerView;
  /**
   * Created by setupBanner; loadBanners, animateVideoHeight and refreshItems return early while it
   * is null, so setupBanner must run before them.
   */
  public GameTopBannerAdapter bannerAdapter;
  /**
   * Set through setAppInfo. loadBanners does nothing while it is null, and buildVideoImageInfo
   * reads it directly, so it must be set before either is called.
   */
  public AppInfo appInfo;
  // 播放器
  public VideoPlayerView videoView;
  /**
   * Holds the selected page as an indicator index, not a raw adapter position. The snap listener
   * and the idle-scroll branch write it, and refreshItems reads it to detect a move away from the
   * video.
   */
  public int currentPosition = 0;

  public BannerController(
      AppFragmentGameDetailBinding binding, OutSideAvoidScrollRecycleView recyclerView) {
    this.binding = binding;
    this.recyclerView = recyclerView;
  }

  /**
   * 获取banner adapter
   */
  public GameTopBannerAdapter getBannerAdapter() {
    return bannerAdapter;
  }

  /**
   * Returns without changes when the fragment, its context or the list is missing; otherwise it
   * builds the adapter that loadBanners later fills.
   */
  public void setupBanner(GameDetailFragment fragment) {
    if (fragment == null) {
      return;
    }
    if (fragment.getContext() == null) {
      return;
    }
    if (recyclerView == null) {
      return;
    }

    ScrollSpeedLinearLayoutManger layoutManager =
        new ScrollSpeedLinearLayoutManger(fragment.getContext());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    layoutManager.setSpeedRatio(0.01f);
    layoutManager.setInitialPrefetchItemCount(6);
    recyclerView.setLayoutManager(layoutManager);
    // Layout prefetch and the view cache both hold six items, so swiping back to a nearby page can
    // reuse its bound view instead of binding again.
    recyclerView.setItemViewCacheSize(6);

    bannerAdapter = new GameTopBannerAdapter();
    bannerAdapter.setDetailFragment(fragment);
    bannerAdapter.setOpListener(new VideoEventListener(this));
    bannerAdapter.setOnItemClickListener(
        new BaseRecyclerAdapter.OnItemClickListener<ImageInfo>() {
          @Override
          public void onItemClick(int position, ImageInfo data) {
            // When the first item is the video, it is left out of the preview and the index is
            // shifted down by one. With a video and three screenshots, clicking position 2 opens
            // the three screenshots at index 1.
            int startPosition = bannerAdapter.isVideoFirst() ? 1 : 0;
            List<ImageInfo> filterData;
            List<ImageInfo> orgImages = bannerAdapter.getDataList();
            filterData = orgImages.subList(startPosition, orgImages.size());
            ActivityNavigator.openImagePreview(filterData, position - startPosition);
            // 事件上报
            EventTracker.trackMaterialOp(appInfo, data, "素材点击", position);
          }
        });
    recyclerView.setAdapter(bannerAdapter);

    // 添加对齐
    StartPagerSnapHelper pagerHelper = new StartPagerSnapHelper();
    pagerHelper.setOnPageChangeListener(
        new StartPagerSnapHelper.OnPageChangeListener() {
          @Override
          public void onPageChanged(int position) {
            // Negative positions and repeat snaps to the page already held are ignored, so the
            // indicator and exposure tracking are not updated twice for one page.
            if (position < 0) {
              return;
            }
            if (position == currentPosition) {
              return;
            }

            // The indicator has one dot fewer than the item count, so a snap to the last item is
            // shown as the one before it. With 5 items, snapping to position 4 selects dot 3; with
            // 2 items, position 1 selects dot 0. A single item's position is used unchanged.
            int newPosition =
                bannerAdapter.getItemCount() - 2 >= 0
                        && position == bannerAdapter.getItemCount() - 1
                    ? bannerAdapter.getItemCount() - 2
                    : position;

            binding.bannerIndicator.setCurrentTab(newPosition);
            animateVideoHeight(newPosition);
            // Exposure tracking receives the new and previous index together with the full data
            // list, so currentPosition must only be overwritten after this call.
            ImageExposureTracker.getTracker(appInfo)
                .onItemMoved(newPosition, currentPosition, bannerAdapter.getDataList());
            currentPosition = newPosition;
          }
        });
    pagerHelper.attachToRecyclerView(recyclerView);
    // 滚动监听器
    recyclerView.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(
              RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Visible items are refreshed only once scrolling settles. If the first visible item
            // is the held page, the visible range is refreshed; a settled position of 1 while
            // currentPosition is still 0 is also applied here to the indicator, the height and
            // currentPosition.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
              RecyclerView.LayoutManager manager =
                  BannerController.this.recyclerView.getLayoutManager();
              if (manager instanceof LinearLayoutManager) {
                int firstPosition =
                    ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                int lastPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                if (firstPosition == currentPosition) {
                  refreshItems(firstPosition, lastPosition);
                }
                // 前移到第二项时刷新并更新当前位置
                if (firstPosition == 1 && firstPosition > currentPosition) {
                  // refreshItems runs before currentPosition changes, so it still sees 0 and takes
                  // its branch that pauses the video.
                  refreshItems(firstPosition, lastPosition);
                  binding.bannerIndicator.setCurrentTab(firstPosition);
                  animateVideoHeight(firstPosition);
                  currentPosition = firstPosition;
                }
              }
            }
          }

          @Override
          public void onScrolled(
              RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
          }
        });
    // 设置swipeActivity
    SwipeBackActivity parentActivity = (SwipeBackActivity) fragment.getActivity();
    if (parentActivity != null) {
      parentActivity.getSwipeBackLayout().setRecyclerView(recyclerView);
    }

    recyclerView.setHasFixedSize(true);
    // With nested scrolling off, the list's drags are not dispatched to nested-scrolling parents;
    // the scroll layout and the view pager are instead given the list explicitly.
    recyclerView.setNestedScrollingEnabled(false);
    binding.scrollLayout.addInnerRecyclerView(recyclerView);
    ((GameDetailActivity) fragment.getActivity()).getViewPager().addTouchView(recyclerView);
  }

  /** 更新视频高度 */
  public void animateVideoHeight(int position) {
    // 非视频位置不处理
    if (position != 0) {
      return;
    }

    if (bannerAdapter == null) {
      return;
    }
    // Only a video in item 0 gets the animation, which moves the list height from the banner
    // height to the video height over 200 ms.
    if (bannerAdapter.getItemViewType(0) != GameTopBannerAdapter.videoViewType) {
      Logger.debug("GameAdapter", "loadVideoHeightAnimator==没配置视频不用更新高度");
      return;
    }

    // 开始执行动画
    ValueAnimator anim =
        ValueAnimator.ofInt(GameTopBannerAdapter.getBannerHeight(),
            GameTopBannerAdapter.getVideoHeight());
    // Each frame writes the animated height into the list's layout params and sets them again,
    // which requests a new layout.
    anim.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator valueAnimator) {
            ViewGroup.LayoutParams layoutParams = binding.recyclerBanner.getLayoutParams();
            layoutParams.height = (int) valueAnimator.getAnimatedValue();
            binding.recyclerBanner.setLayoutParams(layoutParams);
          }
        });
    anim.setDuration(200);
    anim.start();
  }

  /** 加载轮播 */
  public void loadBanners(Context context) {
    // Nothing happens unless a context, the binding, the adapter from setupBanner and appInfo are
    // all present.
    if (context == null) {
      return;
    }
    if (binding == null) {
      return;
    }

    if (bannerAdapter == null) {
      return;
    }

    if (appInfo == null) {
      return;
    }

    // The old items are cleared and the list told now; the new ones follow in the delayed task.
    bannerAdapter.clear();
    final List<ImageInfo> images = new ArrayList<>();

    // When a video entry exists it goes first, which matches the position-0 video checks in
    // animateVideoHeight and refreshItems.
    final ImageInfo videoInfo = buildVideoImageInfo();
    if (videoInfo != null) {
      images.add(videoInfo);
      // The thumbnail and each screenshot are preloaded into Glide's cache ahead of the delayed
      // task that binds them.
      Glide.with(context)
          .load(videoInfo.getMediaThumbH())
          .diskCacheStrategy(ImageOptions.DEFAULT)
          .preload();
    }
    if (appInfo.getScreenshotInfos() != null && appInfo.getScreenshotInfos().size() > 0) {
      images.addAll(appInfo.getScreenshotInfos());
      for (ImageInfo imageInfo : appInfo.getScreenshotInfos()) {
        Glide.with(context)
            .load(imageInfo.getBigImageUrl())
            .diskCacheStrategy(ImageOptions.DEFAULT)
            .preload();
      }
    }

    // With no video and no screenshots the whole container is hidden, and no exposure tracking or
    // indicator count is set.
    if (images.size() == 0) {
      binding.bannerContainer.setVisibility(View.GONE);
    } else {
      // 开始曝光统计
      ImageExposureTracker.getTracker(appInfo).beginExposure(0);
      // Exposure starts at index 0, and also at index 1 only when there is no video and at least
      // two screenshots.
      if (videoInfo == null && images.size() > 1) {
        ImageExposureTracker.getTracker(appInfo).beginExposure(1);
      }

      // The list is sized before any items arrive: the video height when a video leads, otherwise
      // the banner height.
      int normalHeight = GameTopBannerAdapter.getBannerHeight();
      int videoHeight = normalHeight;
      // 有视频
      if (videoInfo != null) {
        videoHeight = GameTopBannerAdapter.getVideoHeight();
      }
      ViewGroup.LayoutParams paramsRc = binding.recyclerBanner.getLayoutParams();
      paramsRc.height = videoHeight;
      binding.recyclerBanner.setLayoutParams(paramsRc);

      // INVISIBLE keeps the container's layout space while it is hidden, so the height set above
      // is already in place when the delayed task shows it.
      binding.bannerContainer.setVisibility(View.INVISIBLE);
      // 延迟200ms后显示并填充数据
      binding.bannerContainer.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              binding.bannerContainer.setVisibility(View.VISIBLE);
              bannerAdapter.addDataList(images);
              bannerAdapter.notifyDataSetChanged();
              if (images.size() > 0) {
                // This count is what the snap listener's last-item mapping relies on: four items
                // give three dots, and a single item still gets one.
                binding.bannerIndicator.setCount(images.size() == 1 ? 1 : images.size() - 1);
              }
            }
          },
          200);
    }
  }

  /**
   * rv的数据刷新
   *
   * @param highFrequencyPosition 第一个可见的position
   * @param lowFrequencyPosition 最后一个可见的position
   */
  public final void refreshItems(int highFrequencyPosition, int lowFrequencyPosition) {
    if (bannerAdapter == null) {
      return;
    }
    if (bannerAdapter.getItemViewType(0) != GameTopBannerAdapter.videoViewType) {
      Logger.debug("GameAdapter", "updateAdvertisingPhotoListAdapter==没配置视频不用更新高度");
      return;
    }

    // With the video first visible, its player view is cached and position 0 gets an active
    // status-1 payload. Otherwise the visible range gets status-2 payloads.
    if (highFrequencyPosition == 0) {
      GameTopBannerAdapter.VideoViewHolder viewHolder =
          (GameTopBannerAdapter.VideoViewHolder)
              binding.recyclerBanner.findViewHolderForAdapterPosition(0);
      if (viewHolder != null) {
        videoView = viewHolder.binding.videoPlayerView;
      }

      StateFlags flags = new StateFlags();
      flags.setStatus(1);
      flags.setActive(true);
      bannerAdapter.notifyItemChanged(highFrequencyPosition, flags);
    } else {
      // 假如从第一个滚动到第二个 视频进入后台
      if (currentPosition == 0 && highFrequencyPosition == 1 && videoView != null) {
        // The player's current position and playing state are handed to the adapter before the
        // pause, so they are kept when the video is scrolled away.
        bannerAdapter.setPlayState(videoView.getCurrPosition(), videoView.getPlayingState());
        videoView.pause();
      }
      StateFlags flags1 = new StateFlags();
      flags1.setStatus(2);
      flags1.setReady(true);

      StateFlags flags2 = new StateFlags();
      flags2.setStatus(2);
      flags2.setReady(false);
      // The height check is posted to run later on the main thread. Both items get status 2, with
      // ready set only for the first visible one, and active only while the list is shorter than
      // the banner height.
      binding.recyclerBanner.post(
          new Runnable() {
            @Override
            public void run() {
              if (binding.recyclerBanner.getLayoutParams().height
                  < GameTopBannerAdapter.getBannerHeight()) {
                flags1.setActive(true);
                flags2.setActive(true);
              } else {
                flags1.setActive(false);
                flags2.setActive(false);
              }
              bannerAdapter.notifyItemChanged(highFrequencyPosition, flags1);
              bannerAdapter.notifyItemChanged(lowFrequencyPosition, flags2);
            }
          });
    }
  }

  /**
   * 构建video数据
   */
  public final ImageInfo buildVideoImageInfo() {
    // Returns null unless both the high thumbnail and the media source are non-empty.
    // TextUtils.isEmpty treats null as empty, and each call builds a new object, so listener
    // callbacks each get their own copy.
    ImageInfo videoInfo = null;

    if (!TextUtils.isEmpty(appInfo.getMediaThumbH())
        && !TextUtils.isEmpty(appInfo.getMediaSource())) {
      videoInfo = new ImageInfo();
      videoInfo.setMediaSource(appInfo.getMediaSource());
      videoInfo.setMediaHeight(appInfo.getMediaHeight());
      videoInfo.setMediaWidth(appInfo.getMediaWidth());
      videoInfo.setMediaThumbH(appInfo.getMediaThumbH());
      videoInfo.setMediaThumbL(appInfo.getMediaThumbL());
    }

    return videoInfo;
  }

  public void setAppInfo(AppInfo appInfo) {
    this.appInfo = appInfo;
  }

  // 大图播放上报处理
  public static class VideoEventListener implements VideoPlayerView.PlayerListener {
    /**
     * A weak reference keeps the player listener from holding the controller alive; each callback
     * returns silently once the controller has been collected.
     */
    public final WeakReference<BannerController> ownerRef;

    public VideoEventListener(BannerController owner) {
      ownerRef = new WeakReference<>(owner);
    }


    @Override
    public void onPlayerClick() {
      BannerController owner = ownerRef.get();
      if (owner == null) {
        return;
      }
      // Video events always report position 0, matching where loadBanners places the video entry.
      EventTracker.trackMaterialOp(owner.appInfo, owner.buildVideoImageInfo(), "素材点击", 0);
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
      BannerController owner = ownerRef.get();
      if (owner == null) {
        return;
      }
      String op = isPlaying ? "播放" : "暂停";
      EventTracker.trackMaterialOp(owner.appInfo, owner.buildVideoImageInfo(), op, 0);
    }

    @Override
    public void onSoundChanged(boolean isSoundOn) {
      BannerController owner = ownerRef.get();
      if (owner == null) {
        return;
      }
      String op = isSoundOn ? "声音开启" : "声音关闭";
      EventTracker.trackMaterialOp(owner.appInfo, owner.buildVideoImageInfo(), op, 0);
    }

    @Override
    public void onFullScreenChanged(boolean isFull) {
      BannerController owner = ownerRef.get();
      if (owner == null) {
        return;
      }
      String op = isFull ? "全屏" : "取消全屏";
      EventTracker.trackMaterialOp(owner.appInfo, owner.buildVideoImageInfo(), op, 0);
    }
  }
}
