package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseMvpFragment;
import app.price.ActivityUtils;

import imgroup.GroupNoticeReadManager;

import mvp.BasePresenter;

import app.util2.ActivityNavigator;

import java.util.List;

/**
 * Bar with customer-service and group-notice shortcuts. While any notice is unread, a red dot
 * shows and the notice button shakes repeatedly.
 */
public class ShortcutBarFragment
    extends BaseMvpFragment
    implements View.OnClickListener {

  // 群ID
  public String groupId;

  // 公告ID列表
  public List<String> unreadNotices;
  // 打开群公告时传入的时间戳
  public long noticeTimestamp;

  public View customerServiceView;
  public View noticeView;
  public View redPointView;

  public static ShortcutBarFragment newInstance(String groupId) {
    ShortcutBarFragment fragment = new ShortcutBarFragment();

    Bundle bundle = new Bundle();
    bundle.putString("INTENT_GROUP_ID", groupId);
    fragment.setArguments(bundle);

    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(
        R.layout.app_fragment_short_bar,
        container,
        false
    );
  }

  @Override
  public void initArguments() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // A missing argument gives an empty groupId, which allNoticesRead treats as all read.
      this.groupId = bundle.getString("INTENT_GROUP_ID", "");
    }
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  public void setUnreadNotices(List<String> unreadNotices) {
    this.unreadNotices = unreadNotices;
  }

  public void setNoticeTimestamp(long noticeTimestamp) {
    this.noticeTimestamp = noticeTimestamp;
  }

  /**
   * No group id or no notice IDs counts as all read. Otherwise one unread id is enough to return
   * false.
   */
  public final boolean allNoticesRead() {
    if (TextUtils.isEmpty(groupId)) {
      return true;
    }
    if (unreadNotices == null || unreadNotices.size() == 0) {
      return true;
    }

    for (String itemNoticeId : unreadNotices) {
      if (!GroupNoticeReadManager.getInstance()
          .isNoticeRead(
              groupId,
              itemNoticeId
          )) {
        // 有任意公告，未读，返回
        log.Logger.debug("IMLOG", "有任意公告，未读，返回");
        return false;
      }
    }

    return true;
  }

  /**
   * Reschedules itself every 3000 ms after each shake and stops on its own once the red dot is
   * hidden or the fragment or context is no longer alive.
   */
  public final Runnable shakeRunnable =
      new Runnable() {
        @Override
        public void run() {
          if (redPointView.getVisibility() != View.VISIBLE) {
            return;
          }
          if (false == ActivityUtils.isAlive(getContext())) {
            return;
          }

          if (false == ActivityUtils.isAlive(ShortcutBarFragment.this)) {
            return;
          }

          try {
            if (getContext() != null) {
              Animation shakeAnim =
                  AnimationUtils.loadAnimation(
                      getContext(),
                      R.anim.app_shake
                  );
              noticeView.startAnimation(shakeAnim);

              scheduleShake();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      };

  public final void scheduleShake() {
    // Removing before posting keeps at most one shake pending from this path.
    noticeView.removeCallbacks(shakeRunnable);
    noticeView.postDelayed(shakeRunnable, 3000);
  }

  public void refreshRedPoint() {
    if (redPointView == null || noticeView == null) {
      return;
    }

    // The first shake follows 1000 ms after the dot appears; later ones follow every 3000 ms
    // through scheduleShake.
    if (allNoticesRead()) {
      redPointView.setVisibility(View.GONE);
      noticeView.removeCallbacks(shakeRunnable);
    } else {
      redPointView.setVisibility(View.VISIBLE);

      // 心跳抖动
      noticeView.postDelayed(shakeRunnable, 1000);
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.layout_customer_service) {
      // 点击客服
      ActivityNavigator.openServiceChat();
    } else if (v.getId() == R.id.layout_notice) {
      // 点击群公告
      ActivityNavigator.openGroupNoticeList(groupId, noticeTimestamp);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    customerServiceView =
        view.findViewById(R.id.layout_customer_service);
    noticeView = view.findViewById(R.id.layout_notice);
    redPointView = view.findViewById(R.id.view_red_point);

    customerServiceView.setOnClickListener(this);
    noticeView.setOnClickListener(this);

    addVisibilityListener(new BaseLifeCycleFragment.VisibilityListener() {
      @Override
      public void onVisibilityChanged(
          boolean visible,
          boolean firstShow) {
        // The red dot is recomputed only when the fragment becomes hidden, not when it is shown.
        if (!visible) {
          refreshRedPoint();
        }
      }

      @Override
      public void onDestroy() {
        // Drops any pending shake so the runnable does not run after the fragment is destroyed.
        noticeView.removeCallbacks(shakeRunnable);
      }
    });
  }
}
