/*
 * Connects CommentDetailActivity's views by id. It finds the comment text, the praise button and
 * the praise count in source, casts each to its field type, and gives the first two a debouncing
 * click listener that calls target.onClick. The clickable views are also kept here so that unbind
 * can remove their listeners after it has cleared the target's fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  public CommentDetailActivity target;

  public View viewTvComment;

  public View viewBtnPraise;

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in source, and the quoted description names the
    // field and method in that failure.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onClick'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_praise, "field 'mBtnPraise' and method 'onClick'");
    target.mBtnPraise = Utils.castView(view, R.id.btn_praise, "field 'mBtnPraise'", AlphaButton.class);
    viewBtnPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvComment = null;
    target.mBtnPraise = null;
    target.mTvPraiseNum = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewBtnPraise.setOnClickListener(null);
    viewBtnPraise = null;
  }
}
