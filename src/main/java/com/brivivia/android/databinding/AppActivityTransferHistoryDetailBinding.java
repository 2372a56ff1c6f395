/*
 * Binds the views of the transfer history detail layout to typed, final fields, so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * from R.layout.app_activity_transfer_history_detail and passes its root to bind. bind looks up
 * each of the twenty-five required children by id in a fixed order. It stops at the first lookup
 * that returns null and throws with that view's resource name, so an instance exists only when
 * every child was found. The constructor sets every field once, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppActivityTransferHistoryDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under btn_service; the typed assignment means the element with that id must be an
   * AlphaButton or a subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final AlphaButton buttonService;

  @NonNull
  public final ImageView exitGameIcon;

  @NonNull
  public final ImageView inGameIcon;

  /**
   * Bound from the resource id spelled iv_statuts; the field name plays no part in which id is
   * looked up.
   */
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final TextView copyrightNoticeText;

  /**
   * The exit and in fields form parallel sets, each bound to an id carrying the matching exit or
   * in part, e.g. exitSuffixTagText from tv_suffix_tag_exit and inSuffixTagText from
   * tv_suffix_tag_in; inRoleIdText has no exit counterpart and exitSubAccountText has no in
   * counterpart.
   */
  @NonNull
  public final TextView exitAccountText;

  @NonNull
  public final TextView exitGameText;

  @NonNull
  public final TextView exitRoleNameText;

  @NonNull
  public final TextView exitServerText;

  @NonNull
  public final TextView exitSubAccountText;

  @NonNull
  public final TextView inAccountText;

  @NonNull
  public final TextView inGameNameText;

  @NonNull
  public final TextView inRoleIdText;

  @NonNull
  public final TextView inRoleNameText;

  @NonNull
  public final TextView inSchemeText;

  @NonNull
  public final TextView inServerText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView exitSuffixTagText;

  @NonNull
  public final TextView inSuffixTagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipsText;

  /**
   * Bound from view_scroll, the last lookup in bind, so it is named in an error only when all the
   * other views were found.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Stores the given views as they are, with no null or type checks; bind is the path that
   * confirms each view exists before calling this.
   */
  public AppActivityTransferHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton buttonService, @NonNull ImageView exitGameIcon,
      @NonNull ImageView inGameIcon, @NonNull ImageView statusIcon,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout reasonLayout,
      @NonNull TextView copyrightNoticeText, @NonNull TextView exitAccountText,
      @NonNull TextView exitGameText, @NonNull TextView exitRoleNameText,
      @NonNull TextView exitServerText, @NonNull TextView exitSubAccountText,
      @NonNull TextView inAccountText, @NonNull TextView inGameNameText,
      @NonNull TextView inRoleIdText, @NonNull TextView inRoleNameText,
      @NonNull TextView inSchemeText, @NonNull TextView inServerText, @NonNull TextView reasonText,
      @NonNull TextView statusText, @NonNull TextView exitSuffixTagText,
      @NonNull TextView inSuffixTagText, @NonNull TextView timeText, @NonNull TextView tipsText,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.buttonService = buttonService;
    this.exitGameIcon = exitGameIcon;
    this.inGameIcon = inGameIcon;
    this.statusIcon = statusIcon;
    this.contentLayout = contentLayout;
    this.reasonLayout = reasonLayout;
    this.copyrightNoticeText = copyrightNoticeText;
    this.exitAccountText = exitAccountText;
    this.exitGameText = exitGameText;
    this.exitRoleNameText = exitRoleNameText;
    this.exitServerText = exitServerText;
    this.exitSubAccountText = exitSubAccountText;
    this.inAccountText = inAccountText;
    this.inGameNameText = inGameNameText;
    this.inRoleIdText = inRoleIdText;
    this.inRoleNameText = inRoleNameText;
    this.inSchemeText = inSchemeText;
    this.inServerText = inServerText;
    this.reasonText = reasonText;
    this.statusText = statusText;
    this.exitSuffixTagText = exitSuffixTagText;
    this.inSuffixTagText = inSuffixTagText;
    this.timeText = timeText;
    this.tipsText = tipsText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout the constructor received, which is the view to display or add
    // to a container.
    return rootView;
  }

  @NonNull
  public static AppActivityTransferHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityTransferHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the layout's
    // attributes, while false keeps it unattached; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.app_activity_transfer_history_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);

    }
    // Binding runs after any attach, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AppActivityTransferHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: each break skips the return and lands on the error path, with id still
    // holding the id of the lookup that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names only
      // the first, btn_service ahead of all the rest.
      id = R.id.btn_service;
      AlphaButton buttonService = ViewBindings.findChildViewById(rootView, id);
      if (buttonService == null) {
        break missingId;
      }

      id = R.id.iv_exit_game_icon;
      ImageView exitGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_in_game_icon;
      ImageView inGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (inGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_statuts;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_reason;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.tv_copyright_notice;
      TextView copyrightNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightNoticeText == null) {
        break missingId;
      }

      id = R.id.tv_exit_account;
      TextView exitAccountText = ViewBindings.findChildViewById(rootView, id);
      if (exitAccountText == null) {
        break missingId;
      }

      id = R.id.tv_exit_game;
      TextView exitGameText = ViewBindings.findChildViewById(rootView, id);
      if (exitGameText == null) {
        break missingId;
      }

      id = R.id.tv_exit_role_name;
      TextView exitRoleNameText = ViewBindings.findChildViewById(rootView, id);
      if (exitRoleNameText == null) {
        break missingId;
      }

      id = R.id.tv_exit_server;
      TextView exitServerText = ViewBindings.findChildViewById(rootView, id);
      if (exitServerText == null) {
        break missingId;
      }

      id = R.id.tv_exit_sub_account;
      TextView exitSubAccountText = ViewBindings.findChildViewById(rootView, id);
      if (exitSubAccountText == null) {
        break missingId;
      }

      id = R.id.tv_in_account;
      TextView inAccountText = ViewBindings.findChildViewById(rootView, id);
      if (inAccountText == null) {
        break missingId;
      }

      id = R.id.tv_in_game_name;
      TextView inGameNameText = ViewBindings.findChildViewById(rootView, id);
      if (inGameNameText == null) {
        break missingId;
      }

      id = R.id.tv_in_role_id;
      TextView inRoleIdText = ViewBindings.findChildViewById(rootView, id);
      if (inRoleIdText == null) {
        break missingId;
      }

      id = R.id.tv_in_role_name;
      TextView inRoleNameText = ViewBindings.findChildViewById(rootView, id);
      if (inRoleNameText == null) {
        break missingId;
      }

      id = R.id.tv_in_scheme;
      TextView inSchemeText = ViewBindings.findChildViewById(rootView, id);
      if (inSchemeText == null) {
        break missingId;
      }

      id = R.id.tv_in_server;
      TextView inServerText = ViewBindings.findChildViewById(rootView, id);
      if (inServerText == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag_exit;
      TextView exitSuffixTagText = ViewBindings.findChildViewById(rootView, id);
      if (exitSuffixTagText == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag_in;
      TextView inSuffixTagText = ViewBindings.findChildViewById(rootView, id);
      if (inSuffixTagText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned views; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new AppActivityTransferHistoryDetailBinding((LinearLayout) rootView, buttonService,
          exitGameIcon, inGameIcon, statusIcon, contentLayout, reasonLayout, copyrightNoticeText,
          exitAccountText, exitGameText, exitRoleNameText, exitServerText, exitSubAccountText,
          inAccountText, inGameNameText, inRoleIdText, inRoleNameText, inSchemeText, inServerText,
          reasonText, statusText, exitSuffixTagText, inSuffixTagText, timeText, tipsText,
          scrollView);
    }
    // getResourceName gives the full name in package:type/entry form, so a failure at R.id.tv_time
    // yields a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
