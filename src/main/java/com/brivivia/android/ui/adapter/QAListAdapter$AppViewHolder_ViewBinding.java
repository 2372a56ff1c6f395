/*
 * Binds the seven view fields of a QAListAdapter.AppViewHolder to the views with matching ids in a
 * question row, and clears them again on unbind. The constructor does every lookup at once. A
 * missing id or a view of the wrong class therefore fails when the binding is built, not later
 * during binding. unbind may be called at most once per binding.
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

import butterknife.internal.Utils;

public class QAListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value marks the binding as already cleared.
   */
  public QAListAdapter.AppViewHolder target;

  @UiThread
  public QAListAdapter$AppViewHolder_ViewBinding(QAListAdapter.AppViewHolder target, View source) {
    this.target = target;

    // Each lookup takes the view id, a field description used in the failure message, and the
    // class the found view is cast to.
    target.mTvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'mTvAsk'", TextView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'mLayoutAnswer'", LinearLayout.class);
    target.mTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'mTvAnswerCount'", TextView.class);
    target.mTvAnswerTips = Utils.findRequiredViewAsType(source, R.id.tv_answer_tips, "field 'mTvAnswerTips'", TextView.class);
    target.mIvQuestionMoreMenu = Utils.findRequiredViewAsType(source, R.id.iv_question_more_menu, "field 'mIvQuestionMoreMenu'", ImageView.class);
    target.mIvAnswerMoreMenu = Utils.findRequiredViewAsType(source, R.id.iv_answer_more_menu, "field 'mIvAnswerMoreMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QAListAdapter.AppViewHolder target = this.target;
    // A second unbind throws here instead of doing nothing, so callers must not release the same
    // binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    target.mTvAsk = null;
    target.mTvAnswer = null;
    target.mLayoutAnswer = null;
    target.mTvAnswerCount = null;
    target.mTvAnswerTips = null;
    target.mIvQuestionMoreMenu = null;
    target.mIvAnswerMoreMenu = null;
  }
}
