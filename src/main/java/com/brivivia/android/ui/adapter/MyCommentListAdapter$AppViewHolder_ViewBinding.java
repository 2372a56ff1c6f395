/*
 * Resolves the nineteen views of a MyCommentListAdapter.AppViewHolder row by resource id and
 * writes them into the holder's public fields, then nulls every one of them on unbind. Each lookup
 * names the field it fills. findRequiredViewAsType throws if an id is missing from the row layout
 * or if the view found is not of the requested class. The target is set before the lookups and
 * cleared at the start of unbind, so unbind can run only once: a second call finds it null and
 * throws IllegalStateException.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import butterknife.internal.Utils;

public class MyCommentListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run.
   */
  public MyCommentListAdapter.AppViewHolder target;

  @UiThread
  public MyCommentListAdapter$AppViewHolder_ViewBinding(MyCommentListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    // The game icon and the user avatar are looked up separately; the adapter shows one or the
    // other depending on the item type.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    // The avatar is a RoundedImageView, so a plain ImageView in the layout under this id would
    // fail the type check.
    target.mIvUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'mIvUserhead'", RoundedImageView.class);
    target.mLayoutHeadGame = Utils.findRequiredViewAsType(source, R.id.layout_head_game, "field 'mLayoutHeadGame'", LinearLayout.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvGameClassName = Utils.findRequiredViewAsType(source, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
    target.mLayoutHeadStrategy = Utils.findRequiredViewAsType(source, R.id.layout_head_strategy, "field 'mLayoutHeadStrategy'", LinearLayout.class);
    target.mTvStrategyTitle = Utils.findRequiredViewAsType(source, R.id.tv_strategy_title, "field 'mTvStrategyTitle'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    // Content and photo grid use the app's own ExpandTextView and NineGridlayout classes; the
    // layout must declare those exact types at these ids.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ExpandTextView.class);
    target.mViewNinePhoto = Utils.findRequiredViewAsType(source, R.id.view_nine_photo, "field 'mViewNinePhoto'", NineGridlayout.class);
    target.mTvShowAll = Utils.findRequiredViewAsType(source, R.id.tv_show_all, "field 'mTvShowAll'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mLayoutCommentNum = Utils.findRequiredViewAsType(source, R.id.layout_comment_num, "field 'mLayoutCommentNum'", LinearLayout.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mLayoutPraiseNum = Utils.findRequiredViewAsType(source, R.id.layout_praise_num, "field 'mLayoutPraiseNum'", LinearLayout.class);
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentListAdapter.AppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views after unbinding.
    target.mIvIcon = null;
    target.mIvUserhead = null;
    target.mLayoutHeadGame = null;
    target.mTvGameName = null;
    target.mTvGameClassName = null;
    target.mLayoutHeadStrategy = null;
    target.mTvStrategyTitle = null;
    target.mTvScore = null;
    target.mLayoutScore = null;
    target.mTvContent = null;
    target.mViewNinePhoto = null;
    target.mTvShowAll = null;
    target.mTvTime = null;
    target.mTvDelete = null;
    target.mLayoutCommentNum = null;
    target.mTvCommentNum = null;
    target.mLayoutPraiseNum = null;
    target.mIvPraise = null;
    target.mTvPraiseNum = null;
  }
}
