/*
 * Binds a comment-list header layout with a LinearLayout root to sixteen typed child views. A
 * caller passes an already inflated root to bind. bind looks up each child by resource id in a
 * fixed order, stops at the first absent one and throws a NullPointerException naming it. When
 * every lookup succeeds, it hands all the views to the constructor, which stores them in public
 * final fields that getRoot and callers read directly.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.StarBar;

/**
 * Plain holder: the constructor copies its arguments into final fields, so each reference is set
 * once and stays fixed for the life of the binding.
 */
public final class AppViewCommentListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRule;

  @NonNull
  public final LinearLayout layoutScore;

  /**
   * First of two sets of five progress bars. This set uses the progressbar_* ids, while the fields
   * from progressFive on use the progress_* ids. bind requires both sets to be present.
   */
  @NonNull
  public final ProgressBar progressbarFive;

  @NonNull
  public final ProgressBar progressbarFour;

  @NonNull
  public final ProgressBar progressbarOne;

  @NonNull
  public final ProgressBar progressbarThree;

  @NonNull
  public final ProgressBar progressbarTwo;

  /**
   * Declared with the app's StarBar type, so the view found under starbar_average must be a
   * StarBar, or the generic assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final StarBar starbarAverage;

  @NonNull
  public final TextView tvScore;

  /**
   * The fields from here on form a second group with their own ids, looked up after tv_score in
   * bind.
   */
  @NonNull
  public final LinearLayout layoutScoreHeader;

  @NonNull
  public final ProgressBar progressFive;

  @NonNull
  public final ProgressBar progressFour;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ProgressBar progressThree;

  @NonNull
  public final ProgressBar progressTwo;

  @NonNull
  public final StarBar starView;

  /**
   * Stores the views without checking them. When it is reached through bind, every argument has
   * already been found, so none is null.
   */
  public AppViewCommentListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRule, @NonNull LinearLayout layoutScore,
      @NonNull ProgressBar progressbarFive, @NonNull ProgressBar progressbarFour,
      @NonNull ProgressBar progressbarOne, @NonNull ProgressBar progressbarThree,
      @NonNull ProgressBar progressbarTwo, @NonNull StarBar starbarAverage,
      @NonNull TextView tvScore,
      @NonNull LinearLayout layoutScoreHeader, @NonNull ProgressBar progressFive,
      @NonNull ProgressBar progressFour, @NonNull ProgressBar progressOne,
      @NonNull ProgressBar progressThree, @NonNull ProgressBar progressTwo,
      @NonNull StarBar starView) {
    this.rootView = rootView;
    this.layoutRule = layoutRule;
    this.layoutScore = layoutScore;
    this.progressbarFive = progressbarFive;
    this.progressbarFour = progressbarFour;
    this.progressbarOne = progressbarOne;
    this.progressbarThree = progressbarThree;
    this.progressbarTwo = progressbarTwo;
    this.starbarAverage = starbarAverage;
    this.tvScore = tvScore;
    this.layoutScoreHeader = layoutScoreHeader;
    this.progressFive = progressFive;
    this.progressFour = progressFour;
    this.progressOne = progressOne;
    this.progressThree = progressThree;
    this.progressTwo = progressTwo;
    this.starView = starView;
  }

  /**
   * Returns the same LinearLayout that bind searched, so generic ViewBinding code can reach the
   * header root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated header itself, because both the lookups and the final cast use
   * it directly. Passing a parent or a different layout either misses ids or fails the
   * LinearLayout cast.
   */
  @NonNull
  public static AppViewCommentListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out while id still holds the id being searched. For
    // example, if progressbar_four is absent, the break leaves id equal to R.id.progressbar_four,
    // and the remaining ten ids are never searched.
    missingId: {
      id = R.id.layout_rule;
      LinearLayout layoutRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRule == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.progressbar_five;
      ProgressBar progressbarFive = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFive == null) {
        break missingId;
      }

      id = R.id.progressbar_four;
      ProgressBar progressbarFour = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFour == null) {
        break missingId;
      }

      id = R.id.progressbar_one;
      ProgressBar progressbarOne = ViewBindings.findChildViewById(rootView, id);
      if (progressbarOne == null) {
        break missingId;
      }

      id = R.id.progressbar_three;
      ProgressBar progressbarThree = ViewBindings.findChildViewById(rootView, id);
      if (progressbarThree == null) {
        break missingId;
      }

      id = R.id.progressbar_two;
      ProgressBar progressbarTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTwo == null) {
        break missingId;
      }

      id = R.id.starbar_average;
      StarBar starbarAverage = ViewBindings.findChildViewById(rootView, id);
      if (starbarAverage == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.layout_score_header;
      LinearLayout layoutScoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreHeader == null) {
        break missingId;
      }

      id = R.id.progress_five;
      ProgressBar progressFive = ViewBindings.findChildViewById(rootView, id);
      if (progressFive == null) {
        break missingId;
      }

      id = R.id.progress_four;
      ProgressBar progressFour = ViewBindings.findChildViewById(rootView, id);
      if (progressFour == null) {
        break missingId;
      }

      id = R.id.progress_one;
      ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.progress_three;
      ProgressBar progressThree = ViewBindings.findChildViewById(rootView, id);
      if (progressThree == null) {
        break missingId;
      }

      id = R.id.progress_two;
      ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      id = R.id.star_view;
      StarBar starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. The cast throws a
      // ClassCastException if the root is not a LinearLayout.
      return new AppViewCommentListHeaderBinding((LinearLayout) rootView, layoutRule, layoutScore,
          progressbarFive, progressbarFour, progressbarOne, progressbarThree, progressbarTwo,
          starbarAverage, tvScore,
          layoutScoreHeader, progressFive, progressFour, progressOne, progressThree, progressTwo,
          starView);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception message
    // identifies the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
