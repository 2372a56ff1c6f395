/*
 * Connects the views of the game detail layout to fields of a GameDetailActivity and sends clicks
 * on eleven of them to its onClick method. The constructor looks up each view by id in source and
 * stores it in the activity. For the clickable views it also keeps the view in a field of this
 * binder and attaches a debouncing listener. unbind reverses this: it detaches the activity, nulls
 * every view field it set there and removes each listener. The binder is single-use, because
 * unbind can run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also makes a second unbind call fail.
   */
  public GameDetailActivity target;

  /**
   * This field and the View fields after it keep each clickable view only so unbind can remove its
   * listener. The activity fields cannot be used for that, because unbind nulls them first.
   */
  public View reportDiscountView;

  public View bossBillView;

  public View shareView;

  public View publicView;

  public View bottomInputView;

  public View rechargeTipView;

  public View startToPlayView;

  public View moreActivityView;

  public View moreServerView;

  public View gameVideoLiveView;

  /**
   * The only reference to the send button, which has no activity field of its own.
   */
  public View bottomSendView;

  /**
   * Every lookup against source runs at once. A missing id or a view of the wrong type throws
   * immediately, and the quoted text names the field or method for the error message.
   */
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup gives the object that is stored, cast and
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_report_discount, "field 'mLayoutReportDiscount' and method 'onClick'");
    // Fields are assigned directly, so they must be reachable from this package. Renaming one in
    // the activity means renaming it here and in unbind.
    target.mLayoutReportDiscount = view;
    reportDiscountView = view;
    // Each listener is an anonymous class that captures target, so the views keep the activity
    // reachable until unbind removes them. DebouncingOnClickListener filters rapid repeated clicks
    // before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one handler, so the activity has to tell them apart by
        // the view passed in, for example by its id.
        target.onClick(v);
      }
    });
    // Views that are only read or displayed get a field but no listener.
    target.mTvReportDiscountTips = Utils.findRequiredViewAsType(source, R.id.tv_report_discount_tips, "field 'mTvReportDiscountTips'", TextView.class);
    target.mIvReportDiscount = Utils.findRequiredViewAsType(source, R.id.iv_report_discount, "field 'mIvReportDiscount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_boss_bill, "field 'mLayoutBossBill' and method 'onClick'");
    target.mLayoutBossBill = view;
    bossBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvBossBillTips = Utils.findRequiredViewAsType(source, R.id.tv_boss_bill_tips, "field 'mTvBossBillTips'", TextView.class);
    target.mIvBossBill = Utils.findRequiredViewAsType(source, R.id.iv_boss_bill, "field 'mIvBossBill'", ImageView.class);
    // Plain findRequiredView is used where the field's type is View, so no type check is needed.
    target.mLayoutTitleBar = Utils.findRequiredView(source, R.id.layout_titlebar, "field 'mLayoutTitleBar'");
    target.mLayoutTitleDownloadManager = Utils.findRequiredView(source, R.id.layout_title_download_manager, "field 'mLayoutTitleDownloadManager'");
    target.mIvTitleService = Utils.findRequiredViewAsType(source, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
    target.mIvTitleDownloadManager = Utils.findRequiredViewAsType(source, R.id.iv_title_download_manager, "field 'mIvTitleDownloadManager'", AlphaImageView.class);
    target.mTvTitleDownloadManager = Utils.findRequiredViewAsType(source, R.id.tv_title_download_num, "field 'mTvTitleDownloadManager'", TextView.class);
    target.mBtnTitlebarBack = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mBtnTitlebarBack'", AlphaImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'mLayoutShare' and method 'onClick'");
    target.mLayoutShare = view;
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Typed lookups return the requested class, so the activity fields can be declared as
    // BigMagicButton and similar types without a cast.
    target.mBigMagicBtn = Utils.findRequiredViewAsType(source, R.id.big_magic_btn, "field 'mBigMagicBtn'", BigMagicButton.class);
    view = Utils.findRequiredView(source, R.id.layout_public, "field 'mLayoutPublic' and method 'onClick'");
    target.mLayoutPublic = view;
    publicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_bottom_input, "field 'mLayoutBottomInput' and method 'onClick'");
    target.mLayoutBottomInput = view;
    // The bottom input row is clickable as a whole, while its EditText, bound next, gets no
    // listener here.
    bottomInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEdBottomInput = Utils.findRequiredViewAsType(source, R.id.et_bottom_input, "field 'mEdBottomInput'", EditText.class);
    target.mViewDividerBottom = Utils.findRequiredView(source, R.id.view_divider_bottom, "field 'mViewDividerBottom'");
    target.mVideoPlayerView = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mVideoPlayerView'", VideoPlayerView.class);
    target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_recharge_tip, "field 'mIvRechargeTip' and method 'onClick'");
    // castView checks the type of the view already found instead of searching again. One lookup
    // therefore gives both the typed field and the raw view for the listener.
    target.mIvRechargeTip = Utils.castView(view, R.id.iv_recharge_tip, "field 'mIvRechargeTip'", ImageView.class);
    rechargeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is typed AlphaButton, so the view at btn_start_to_play must be that class or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.btn_start_to_play, "field 'mBtnStartToPlay' and method 'onClick'");
    target.mBtnStartToPlay = Utils.castView(view, R.id.btn_start_to_play, "field 'mBtnStartToPlay'", AlphaButton.class);
    startToPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTaginfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
    target.mTvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mIvScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'mIvScore'", ImageView.class);
    target.mLayoutSomeInfos = Utils.findRequiredViewAsType(source, R.id.layout_some_infos, "field 'mLayoutSomeInfos'", LinearLayout.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mLayoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayoutTop'");
    target.mLayoutActivities = Utils.findRequiredView(source, R.id.layout_activities, "field 'mLayoutActivities'");
    view = Utils.findRequiredView(source, R.id.layout_more_activity, "field 'mLayoutMoreActivity' and method 'onClick'");
    target.mLayoutMoreActivity = view;
    moreActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two RecyclerViews are bound here but no adapters are set; the binder only supplies the
    // references.
    target.mRecyclerViewActivitys = Utils.findRequiredViewAsType(source, R.id.recycler_view_activitys, "field 'mRecyclerViewActivitys'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_more_server, "field 'mLayoutMoreServer' and method 'onClick'");
    target.mLayoutMoreServer = view;
    moreServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerViewOpenServer = Utils.findRequiredViewAsType(source, R.id.recycler_view_open_server, "field 'mRecyclerViewOpenServer'", RecyclerView.class);
    target.mLayoutServers = Utils.findRequiredViewAsType(source, R.id.layout_servers, "field 'mLayoutServers'", LinearLayout.class);
    target.mTvDynamicTips = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_tips, "field 'mTvDynamicTips'", TextView.class);
    // The indicator, the ViewPager and the StickyNavLayout are bound as separate fields; the
    // binder does not connect them to one another.
    target.mIdStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", SimpleViewPagerIndicator.class);
    target.mIdStickynavlayoutViewgroup = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewgroup, "field 'mIdStickynavlayoutViewgroup'", ViewPager.class);
    target.mStickynavlayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'mStickynavlayout'", StickyNavLayout.class);
    target.mLayoutDiscountTips = Utils.findRequiredViewAsType(source, R.id.layout_discount_tips, "field 'mLayoutDiscountTips'", RelativeLayout.class);
    target.mTvDiscountTips = Utils.findRequiredViewAsType(source, R.id.tv_discount_tips, "field 'mTvDiscountTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_game_video_live, "field 'mLayoutGameVdeoLive' and method 'onClick'");
    target.mLayoutGameVdeoLive = Utils.castView(view, R.id.layout_game_video_live, "field 'mLayoutGameVdeoLive'", AlphaLinearLaoyut.class);
    gameVideoLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvVideoLive = Utils.findRequiredViewAsType(source, R.id.tv_video_live, "field 'mTvVideoLive'", TextView.class);
    target.mIvFloatView = Utils.findRequiredViewAsType(source, R.id.iv_float_view, "field 'mIvFloatView'", ImageView.class);
    target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
    // The description mentions only the method because the send button is not stored on the
    // activity; bottomSendView exists for unbind alone.
    view = Utils.findRequiredView(source, R.id.tv_bottom_send, "method 'onClick'");
    bottomSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local so it can be cleared on the binder before the activity fields
    // are nulled.
    GameDetailActivity target = this.target;
    // A second call finds target already null and throws, which guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if the activity outlives its layout.
    // Activity code that reads these fields afterwards gets null.
    target.mLayoutReportDiscount = null;
    target.mTvReportDiscountTips = null;
    target.mIvReportDiscount = null;
    target.mLayoutBossBill = null;
    target.mTvBossBillTips = null;
    target.mIvBossBill = null;
    target.mLayoutTitleBar = null;
    target.mLayoutTitleDownloadManager = null;
    target.mIvTitleService = null;
    target.mIvTitleDownloadManager = null;
    target.mTvTitleDownloadManager = null;
    target.mBtnTitlebarBack = null;
    target.mLayoutShare = null;
    target.mBigMagicBtn = null;
    target.mLayoutPublic = null;
    target.mLayoutBottom = null;
    target.mLayoutBottomInput = null;
    target.mEdBottomInput = null;
    target.mViewDividerBottom = null;
    target.mVideoPlayerView = null;
    target.mIvGameIcon = null;
    target.mIvRechargeTip = null;
    target.mBtnStartToPlay = null;
    target.mTvGameName = null;
    target.mTaginfosLayout = null;
    target.mTagsLayout = null;
    target.mTvGameType = null;
    target.mTvFileSize = null;
    target.mTvScore = null;
    target.mIvScore = null;
    target.mLayoutSomeInfos = null;
    target.mLayoutHeader = null;
    target.mLayoutTop = null;
    target.mLayoutActivities = null;
    target.mLayoutMoreActivity = null;
    target.mRecyclerViewActivitys = null;
    target.mLayoutMoreServer = null;
    target.mRecyclerViewOpenServer = null;
    target.mLayoutServers = null;
    target.mTvDynamicTips = null;
    target.mIdStickynavlayoutIndicator = null;
    target.mIdStickynavlayoutViewgroup = null;
    target.mStickynavlayout = null;
    target.mLayoutDiscountTips = null;
    target.mTvDiscountTips = null;
    target.mLayoutGameVdeoLive = null;
    target.mTvVideoLive = null;
    target.mIvFloatView = null;
    target.mTvSuffixTag = null;

    // Listeners are removed through the binder's own copies because the activity fields above are
    // already null. This drops the reference to the activity that each view held through its
    // listener.
    reportDiscountView.setOnClickListener(null);
    reportDiscountView = null;
    bossBillView.setOnClickListener(null);
    bossBillView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    publicView.setOnClickListener(null);
    publicView = null;
    bottomInputView.setOnClickListener(null);
    bottomInputView = null;
    rechargeTipView.setOnClickListener(null);
    rechargeTipView = null;
    startToPlayView.setOnClickListener(null);
    startToPlayView = null;
    moreActivityView.setOnClickListener(null);
    moreActivityView = null;
    moreServerView.setOnClickListener(null);
    moreServerView = null;
    gameVideoLiveView.setOnClickListener(null);
    gameVideoLiveView = null;
    // The send button is handled like the other ten clickable views, so the binder holds no views
    // once unbind returns.
    bottomSendView.setOnClickListener(null);
    bottomSendView = null;
  }
}
