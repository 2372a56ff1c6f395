/*
 * Binds GameDetailFragment's view fields from its inflated layout and routes clicks on the QQ,
 * rebate-request and all-questions rows to the fragment's onClick. The constructor looks up each
 * id in the source view and assigns the fragment's public field. It keeps the three clickable
 * views so unbind can detach their listeners. unbind nulls every field and may run only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.AvoidVerticalScrollRecycleView;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameDetailFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; a null value means the bindings were already cleared.
   */
  public GameDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to the next two fields.
   */
  public View viewLayoutQq;

  public View viewLayoutRequestRebate;

  public View viewLayoutAllQuestion;

  /**
   * Each ButterKnife lookup throws if the id is missing from source or the view has the wrong
   * type, and the quoted text names the field in that error.
   */
  public GameDetailFragment_ViewBinding(final GameDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mViewDividerQq = Utils.findRequiredView(source, R.id.view_divider_qq, "field 'mViewDividerQq'");
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    // The three clickable rows follow the same steps: find the view, assign the field, keep the
    // view, then attach a listener that forwards to target.onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.layout_qq, "field 'mLayoutQq' and method 'onClick'");
    target.mLayoutQq = Utils.castView(view, R.id.layout_qq, "field 'mLayoutQq'", LinearLayout.class);
    viewLayoutQq = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
    // re-enables clicks after the current one, so a double tap opens the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtvGameWelfare = Utils.findRequiredViewAsType(source, R.id.etv_game_welfare, "field 'mEtvGameWelfare'", ExpandTextView.class);
    target.mViewShowWelfare = Utils.findRequiredView(source, R.id.layout_show_welfare, "field 'mViewShowWelfare'");
    target.mViewRetractWelfare = Utils.findRequiredView(source, R.id.layout_retract_welfare, "field 'mViewRetractWelfare'");
    target.mLlWelfare = Utils.findRequiredViewAsType(source, R.id.ll_welfare, "field 'mLlWelfare'", LinearLayout.class);
    target.mTvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'mTvRebate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_request_rebate, "field 'mLayoutRequestRebate' and method 'onClick'");
    target.mLayoutRequestRebate = view;
    viewLayoutRequestRebate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRebateDes = Utils.findRequiredViewAsType(source, R.id.tv_rebate_des, "field 'mTvRebateDes'", TextView.class);
    target.mLlRebate = Utils.findRequiredViewAsType(source, R.id.ll_rebate, "field 'mLlRebate'", LinearLayout.class);
    target.mRecyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo, "field 'mRecyclerViewPhoto'", AvoidVerticalScrollRecycleView.class);
    target.mEtvGameIntro = Utils.findRequiredViewAsType(source, R.id.etv_game_intro, "field 'mEtvGameIntro'", ExpandTextView.class);
    target.mLayoutShowIntro = Utils.findRequiredView(source, R.id.layout_show_intro, "field 'mLayoutShowIntro'");
    target.mLayoutRetractIntro = Utils.findRequiredView(source, R.id.layout_retract_intro, "field 'mLayoutRetractIntro'");
    target.mLlGameIntro = Utils.findRequiredViewAsType(source, R.id.ll_game_intro, "field 'mLlGameIntro'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_all_question, "field 'mLayoutAllQuestion' and method 'onClick'");
    target.mLayoutAllQuestion = view;
    viewLayoutAllQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAllQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_all_question_num, "field 'mTvAllQuestionNum'", TextView.class);
    target.mRecyclerViewQuestion = Utils.findRequiredViewAsType(source, R.id.recycler_view_question, "field 'mRecyclerViewQuestion'", RecyclerView.class);
    target.mRecyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recycler_view_vip, "field 'mRecyclerViewVip'", RecyclerView.class);
    target.mLlVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'mLlVip'", LinearLayout.class);
    target.mRecyclerRelativeGames = Utils.findRequiredViewAsType(source, R.id.recycler_relative_games, "field 'mRecyclerRelativeGames'", RecyclerView.class);
    target.mLlRelativeGames = Utils.findRequiredViewAsType(source, R.id.ll_relative_games, "field 'mLlRelativeGames'", LinearLayout.class);
    target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollview'", CanListenScrollNestedScrollView.class);
    target.mLayoutQuestion = Utils.findRequiredViewAsType(source, R.id.layout_question, "field 'mLayoutQuestion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameDetailFragment target = this.target;
    // A second unbind throws. target is cleared before the fields, so the state reads as cleared
    // from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With mLayoutQq nulled, later refreshContent calls return early instead of touching views
    // that are gone.
    target.mViewDividerQq = null;
    target.mTvQq = null;
    target.mLayoutQq = null;
    target.mEtvGameWelfare = null;
    target.mViewShowWelfare = null;
    target.mViewRetractWelfare = null;
    target.mLlWelfare = null;
    target.mTvRebate = null;
    target.mLayoutRequestRebate = null;
    target.mTvRebateDes = null;
    target.mLlRebate = null;
    target.mRecyclerViewPhoto = null;
    target.mEtvGameIntro = null;
    target.mLayoutShowIntro = null;
    target.mLayoutRetractIntro = null;
    target.mLlGameIntro = null;
    target.mLayoutAllQuestion = null;
    target.mTvAllQuestionNum = null;
    target.mRecyclerViewQuestion = null;
    target.mRecyclerViewVip = null;
    target.mLlVip = null;
    target.mRecyclerRelativeGames = null;
    target.mLlRelativeGames = null;
    target.mNestedScrollview = null;
    target.mLayoutQuestion = null;

    // Removing the listeners drops the anonymous listeners that hold target, so the views no
    // longer reference the fragment.
    viewLayoutQq.setOnClickListener(null);
    viewLayoutQq = null;
    viewLayoutRequestRebate.setOnClickListener(null);
    viewLayoutRequestRebate = null;
    viewLayoutAllQuestion.setOnClickListener(null);
    viewLayoutAllQuestion = null;
  }
}
