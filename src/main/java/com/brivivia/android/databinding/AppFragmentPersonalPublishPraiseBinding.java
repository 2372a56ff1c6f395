/*
 * Binds the app_fragment_personal_publish_praise layout, whose root is a LinearLayout. inflate
 * creates the tree and passes its root to bind, which looks up eight child IDs in order. The first
 * null lookup throws a NullPointerException naming that ID. The root is stored twice, as rootView
 * and as root.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentPersonalPublishPraiseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Same object as rootView: bind fills it by casting the root instead of by a child lookup, which
   * only searches below the root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout ppxLayoutContainer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvQuestion;

  /**
   * answerText, commentText and questionText come from their own IDs, separate from tvAnswer,
   * tvComment and tvQuestion, so the layout must contain all six TextViews.
   */
  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView questionText;

  public AppFragmentPersonalPublishPraiseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout root,
      @NonNull FrameLayout ppxLayoutContainer, @NonNull TextView tvAnswer,
      @NonNull TextView tvComment, @NonNull TextView tvQuestion,
      @NonNull TextView answerText, @NonNull TextView commentText, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.root = root;
    this.ppxLayoutContainer = ppxLayoutContainer;
    this.tvAnswer = tvAnswer;
    this.tvComment = tvComment;
    this.tvQuestion = tvQuestion;
    this.answerText = answerText;
    this.commentText = commentText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither given container layout params nor attached.
   */
  @NonNull
  public static AppFragmentPersonalPublishPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static AppFragmentPersonalPublishPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_personal_publish_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentPersonalPublishPraiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first ID that returned null.
    missingId: {
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a LinearLayout, before any
      // later lookup runs.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.ppx_layout_container;
      FrameLayout ppxLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (ppxLayoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // rootView is passed twice, directly and as root, so both fields refer to the same
      // LinearLayout.
      return new AppFragmentPersonalPublishPraiseBinding((LinearLayout) rootView, layoutTop, root,
          ppxLayoutContainer, tvAnswer, tvComment, tvQuestion,
          answerText, commentText, questionText);
    }
    // A missing tv_answer, for example, gives "Missing required view with ID:
    // com.brivivia.android:id/tv_answer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
