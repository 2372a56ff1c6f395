/*
 * Binds the views of the app_dialog_game_intro layout to typed final fields: a LinearLayout root,
 * two ExpandTextView fields, a GameSuperTagsLayout, a RecyclerView, a NestedScrollView, a title
 * bar and a close ImageView. Both inflate overloads end in bind, which looks up thirteen child ids
 * in a fixed order. bind either builds the binding with every field non-null or throws, naming the
 * first id it could not find. Once built, the binding only holds these references and keeps no
 * other state.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui2.gamedetail.widget.GameSuperTagsLayout;

public final class AppDialogGameIntroBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandTextView etvGameExclusiveBenefits;

  @NonNull
  public final ExpandTextView etvGameIntro;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutExclusiveBenefits;

  @NonNull
  public final LinearLayout layoutGameIntro;

  @NonNull
  public final LinearLayout layoutShowExclusiveBenefits;

  @NonNull
  public final LinearLayout layoutShowIntro;

  @NonNull
  public final LinearLayout layoutVip;

  @NonNull
  public final RecyclerView recyclerViewVip;

  @NonNull
  public final FrameLayout rlTitleBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GameSuperTagsLayout tagsLayout;

  @NonNull
  public final TextView tvTitlebarName;

  /**
   * Stores the views as given, without checking them; going through bind is what guarantees each
   * argument was found under the root.
   */
  public AppDialogGameIntroBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandTextView etvGameExclusiveBenefits, @NonNull ExpandTextView etvGameIntro,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutExclusiveBenefits,
      @NonNull LinearLayout layoutGameIntro, @NonNull LinearLayout layoutShowExclusiveBenefits,
      @NonNull LinearLayout layoutShowIntro, @NonNull LinearLayout layoutVip,
      @NonNull RecyclerView recyclerViewVip, @NonNull FrameLayout rlTitleBar,
      @NonNull NestedScrollView scrollView, @NonNull GameSuperTagsLayout tagsLayout,
      @NonNull TextView tvTitlebarName) {
    this.rootView = rootView;
    this.etvGameExclusiveBenefits = etvGameExclusiveBenefits;
    this.etvGameIntro = etvGameIntro;
    this.ivClose = ivClose;
    this.layoutExclusiveBenefits = layoutExclusiveBenefits;
    this.layoutGameIntro = layoutGameIntro;
    this.layoutShowExclusiveBenefits = layoutShowExclusiveBenefits;
    this.layoutShowIntro = layoutShowIntro;
    this.layoutVip = layoutVip;
    this.recyclerViewVip = recyclerViewVip;
    this.rlTitleBar = rlTitleBar;
    this.scrollView = scrollView;
    this.tagsLayout = tagsLayout;
    this.tvTitlebarName = tvTitlebarName;
  }

  /**
   * Returns the same view that bind received, which is what callers add to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes are not turned
   * into LayoutParams from any container.
   */
  @NonNull
  public static AppDialogGameIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGameIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of parent's type
    // for the root without adding it; the add happens below, and only when asked.
    View root = inflater.inflate(R.layout.app_dialog_game_intro, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGameIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and the first null ends the block; e.g. if both iv_close and
    // tags_layout are absent, id holds iv_close at the break, so only that one is reported.
    missingId: {
      id = R.id.etv_game_exclusive_benefits;
      ExpandTextView etvGameExclusiveBenefits = ViewBindings.findChildViewById(rootView, id);
      if (etvGameExclusiveBenefits == null) {
        break missingId;
      }

      id = R.id.etv_game_intro;
      ExpandTextView etvGameIntro = ViewBindings.findChildViewById(rootView, id);
      if (etvGameIntro == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_exclusive_benefits;
      LinearLayout layoutExclusiveBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutExclusiveBenefits == null) {
        break missingId;
      }

      id = R.id.layout_game_intro;
      LinearLayout layoutGameIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameIntro == null) {
        break missingId;
      }

      id = R.id.layout_show_exclusive_benefits;
      LinearLayout layoutShowExclusiveBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowExclusiveBenefits == null) {
        break missingId;
      }

      id = R.id.layout_show_intro;
      LinearLayout layoutShowIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowIntro == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      LinearLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.recycler_view_vip;
      RecyclerView recyclerViewVip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVip == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      FrameLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      GameSuperTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new AppDialogGameIntroBinding((LinearLayout) rootView, etvGameExclusiveBenefits,
          etvGameIntro, ivClose, layoutExclusiveBenefits, layoutGameIntro,
          layoutShowExclusiveBenefits, layoutShowIntro, layoutVip, recyclerViewVip, rlTitleBar,
          scrollView, tagsLayout, tvTitlebarName);
    }
    // getResourceName turns the int id into its full package:id/entry name, so the message says
    // which view the layout lacks, e.g. one ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
