/*
 * Binds the layout's views into SubmitCommentActivity's fields and sends clicks on the rule link
 * and the submit button to its onViewClicked; unbind reverses both.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.android.ui.widget.container.CommentTemplateVView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitCommentActivity_ViewBinding implements Unbinder {
  public SubmitCommentActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target
   * fields are cleared.
   */
  public View viewTvCommentRule;

  public View viewTvTitleTextSubmit;

  @UiThread
  public SubmitCommentActivity_ViewBinding(final SubmitCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView followed by castView keeps the plain View for the listener and for
    // viewTvCommentRule, and also fills the typed field.
    view = Utils.findRequiredView(source, R.id.tv_comment_rule, "field 'mTvCommentRule' and method 'onViewClicked'");
    target.mTvCommentRule = Utils.castView(view, R.id.tv_comment_rule, "field 'mTvCommentRule'", TextView.class);
    viewTvCommentRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mStarbarScore = Utils.findRequiredViewAsType(source, R.id.starbar_score, "field 'mStarbarScore'", StarBar.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvScoreResult = Utils.findRequiredViewAsType(source, R.id.tv_score_result, "field 'mTvScoreResult'", TextView.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit' and method 'onViewClicked'");
    target.mTvTitleTextSubmit = Utils.castView(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
    viewTvTitleTextSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mCollectionTemplate = Utils.findRequiredViewAsType(source, R.id.collection_comment_template, "field 'mCollectionTemplate'", CommentTemplateVView.class);
    target.mLayoutTemplate = Utils.findRequiredViewAsType(source, R.id.layout_template, "field 'mLayoutTemplate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitCommentActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvCommentRule = null;
    target.mEtContent = null;
    target.mStarbarScore = null;
    target.mTvScore = null;
    target.mTvScoreResult = null;
    target.mLayoutScore = null;
    target.mTvTitleTextSubmit = null;
    target.mCollectionTemplate = null;
    target.mLayoutTemplate = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewTvCommentRule.setOnClickListener(null);
    viewTvCommentRule = null;
    viewTvTitleTextSubmit.setOnClickListener(null);
    viewTvTitleTextSubmit = null;
  }
}
