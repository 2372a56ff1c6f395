/*
 * Wires each view field of a question-and-answer row holder to its view in the row layout, and
 * clears those fields again on request. The constructor looks up sixteen views by resource id
 * under the given source view and assigns them to the target holder. unbind drops the holder
 * reference first and then nulls every field the constructor set. The calls pair up as one
 * construction followed by at most one unbind, since a second unbind throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.Utils;

public class MyQaListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; the constructor sets it and unbind resets it to null.
   */
  public MyQaListAdapter.AppViewHolder target;

  /**
   * Every lookup is required: if an id is missing under source, or a typed lookup finds a view of
   * another class, it throws with the quoted field name in the message, so a layout change shows
   * up on the first bind.
   */
  @UiThread
  public MyQaListAdapter$AppViewHolder_ViewBinding(MyQaListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    target.layoutQuestionUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_question_user_info, "field 'layoutQuestionUserInfo'", RelativeLayout.class);
    target.mTvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'mTvAsk'", TextView.class);
    target.mLayoutQuestion = Utils.findRequiredViewAsType(source, R.id.layout_question, "field 'mLayoutQuestion'", LinearLayout.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.layoutAnswerUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_answer_user_info, "field 'layoutAnswerUserInfo'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", AlphaImageView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    target.mLayoutPraiseNum = Utils.findRequiredViewAsType(source, R.id.layout_praise_num, "field 'mLayoutPraiseNum'", LinearLayout.class);
    // mViewLine is looked up untyped because its field is a plain View, so any view class under
    // that id is accepted.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mLayoutAnswerCount = Utils.findRequiredViewAsType(source, R.id.layout_answer_count, "field 'mLayoutAnswerCount'", LinearLayout.class);
    target.mLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'mLayoutAnswer'", LinearLayout.class);
    target.mTvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'mTvReplyNum'", TextView.class);
  }

  /**
   * Must run on a binding that still holds its target; it releases the holder's view references so
   * they no longer point into the row layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyQaListAdapter.AppViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutQuestionUserInfo = null;
    target.mTvAsk = null;
    target.mLayoutQuestion = null;
    target.mTvAnswer = null;
    target.layoutAnswerUserInfo = null;
    target.mTvContent = null;
    target.mTvPosition = null;
    target.mTvScore = null;
    target.mLayoutScore = null;
    target.mIvPraise = null;
    target.mTvPraiseNum = null;
    target.mLayoutPraiseNum = null;
    target.mViewLine = null;
    target.mLayoutAnswerCount = null;
    target.mLayoutAnswer = null;
    target.mTvReplyNum = null;
  }
}
