/*
 * Connects GameRecommendActivity's fields and click handlers to the views of its inflated layout,
 * and undoes that on unbind. The constructor looks up each view by id and assigns it to the
 * matching public field of the activity. It also routes clicks on the exchange-code link and on
 * the game header to the activity's onClick. unbind clears the same fields and detaches both
 * listeners, and may run only once per binding.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.PercentMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public GameRecommendActivity target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  public View viewLookExchangeCode;

  public View viewGameDetail;

  @UiThread
  public GameRecommendActivity_ViewBinding(final GameRecommendActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the quoted text names the
    // field or method in that error message.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
    target.mViewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mViewVideo'", VideoPlayerView.class);
    target.mIvVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'mIvVideoImg'", ImageView.class);
    target.mRvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift_bag, "field 'mRvGift'", RecyclerView.class);
    target.mBtnReceive = Utils.findRequiredViewAsType(source, R.id.btn_receive, "field 'mBtnReceive'", PercentMagicButton.class);
    // The exchange-code link is both a field and a click source, so it is looked up once as a
    // plain View and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_look_exchange_code, "field 'mTvLookExchangeCode' and method 'onClick'");
    target.mTvLookExchangeCode = Utils.castView(view, R.id.tv_look_exchange_code, "field 'mTvLookExchangeCode'", TextView.class);
    viewLookExchangeCode = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutRecommendGame = Utils.findRequiredView(source, R.id.layout_recommend_game, "field 'mLayoutRecommendGame'");
    target.mRvApp = Utils.findRequiredViewAsType(source, R.id.rv_recommend_game, "field 'mRvApp'", RecyclerView.class);
    // The game header has no field; it is bound only as a click source for onClick.
    view = Utils.findRequiredView(source, R.id.layout_game_detail, "method 'onClick'");
    viewGameDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GameRecommendActivity target = this.target;
    // A second unbind fails at once instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mLayoutTitle = null;
    target.mViewScroll = null;
    target.mIvAppIcon = null;
    target.mTvScore = null;
    target.mTvGameName = null;
    target.mTvDesc = null;
    target.mTvFileSize = null;
    target.mTagsLayout = null;
    target.mViewVideo = null;
    target.mIvVideoImg = null;
    target.mRvGift = null;
    target.mBtnReceive = null;
    target.mTvLookExchangeCode = null;
    target.mLayoutRecommendGame = null;
    target.mRvApp = null;

    // The anonymous DebouncingOnClickListeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewLookExchangeCode.setOnClickListener(null);
    viewLookExchangeCode = null;
    viewGameDetail.setOnClickListener(null);
    viewGameDetail = null;
  }
}
