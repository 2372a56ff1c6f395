/*
 * Binds the layout app_activity_submit_transfer_game to typed references: 21 views under a root
 * LinearLayout. The views are one AlphaButton, seven EditText fields, eight AlphaLinearLaoyut
 * containers, four TextView fields and a ScrollView. Both inflate overloads end in bind, which
 * resolves each view by ID and builds the instance only when all are found. Otherwise bind throws,
 * naming the first ID that came back null.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

/**
 * Implements ViewBinding, so getRoot gives back the LinearLayout that bind received.
 */
public final class AppActivitySubmitTransferGameBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to LinearLayout only after all lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaButton btnSubmit;

  @NonNull
  public final EditText etExitRoleName;

  @NonNull
  public final EditText etExitServer;

  @NonNull
  public final EditText etInAccount;

  @NonNull
  public final EditText etInRoleId;

  @NonNull
  public final EditText etInRoleName;

  @NonNull
  public final EditText etInServer;

  /**
   * AlphaLinearLaoyut is the declared type of all eight layout fields, so each view found under
   * these IDs must be that class or a subclass.
   */
  @NonNull
  public final AlphaLinearLaoyut layoutExitChlAccount;

  @NonNull
  public final AlphaLinearLaoyut layoutExitGame;

  @NonNull
  public final AlphaLinearLaoyut layoutInAccount;

  @NonNull
  public final AlphaLinearLaoyut layoutInGame;

  @NonNull
  public final AlphaLinearLaoyut layoutInRoleId;

  @NonNull
  public final AlphaLinearLaoyut layoutInRoleName;

  @NonNull
  public final AlphaLinearLaoyut layoutInServer;

  @NonNull
  public final AlphaLinearLaoyut layoutScheme;

  /**
   * Declared as EditText despite the tv prefix, so the view under tv_exit_account must be an
   * EditText; a plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText tvExitAccount;

  @NonNull
  public final TextView tvExitGame;

  @NonNull
  public final TextView tvExitSubAccount;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvScheme;

  /**
   * Must be android.widget.ScrollView or a subclass; a NestedScrollView would fail the cast, since
   * it does not extend ScrollView.
   */
  @NonNull
  public final ScrollView viewScroll;

  /**
   * Assigns references only, with no null checks. The guarantee that every field is set comes from
   * bind, not from here.
   */
  public AppActivitySubmitTransferGameBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton btnSubmit, @NonNull EditText etExitRoleName,
      @NonNull EditText etExitServer, @NonNull EditText etInAccount, @NonNull EditText etInRoleId,
      @NonNull EditText etInRoleName, @NonNull EditText etInServer,
      @NonNull AlphaLinearLaoyut layoutExitChlAccount, @NonNull AlphaLinearLaoyut layoutExitGame,
      @NonNull AlphaLinearLaoyut layoutInAccount, @NonNull AlphaLinearLaoyut layoutInGame,
      @NonNull AlphaLinearLaoyut layoutInRoleId, @NonNull AlphaLinearLaoyut layoutInRoleName,
      @NonNull AlphaLinearLaoyut layoutInServer, @NonNull AlphaLinearLaoyut layoutScheme,
      @NonNull EditText tvExitAccount, @NonNull TextView tvExitGame,
      @NonNull TextView tvExitSubAccount, @NonNull TextView tvGameName, @NonNull TextView tvScheme,
      @NonNull ScrollView viewScroll) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etExitRoleName = etExitRoleName;
    this.etExitServer = etExitServer;
    this.etInAccount = etInAccount;
    this.etInRoleId = etInRoleId;
    this.etInRoleName = etInRoleName;
    this.etInServer = etInServer;
    this.layoutExitChlAccount = layoutExitChlAccount;
    this.layoutExitGame = layoutExitGame;
    this.layoutInAccount = layoutInAccount;
    this.layoutInGame = layoutInGame;
    this.layoutInRoleId = layoutInRoleId;
    this.layoutInRoleName = layoutInRoleName;
    this.layoutInServer = layoutInServer;
    this.layoutScheme = layoutScheme;
    this.tvExitAccount = tvExitAccount;
    this.tvExitGame = tvExitGame;
    this.tvExitSubAccount = tvExitSubAccount;
    this.tvGameName = tvGameName;
    this.tvScheme = tvScheme;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is returned detached, with
   * no layout params derived from a parent.
   */
  @NonNull
  public static AppActivitySubmitTransferGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySubmitTransferGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given. The parent only supplies layout
    // params, and adding happens below, so bind always gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.app_activity_submit_transfer_game, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, root stays attached to parent.
    return bind(root);
  }

  /**
   * Lookups run in the order below, from btn_submit to view_scroll. Reordering them changes which
   * ID is reported when a layout lacks several views.
   */
  @NonNull
  public static AppActivitySubmitTransferGameBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id set to the ID
    // that came back null.
    missingId: {
      id = R.id.btn_submit;
      // The generic lookup casts to AlphaButton on assignment, so a view of another class under
      // btn_submit throws ClassCastException instead of being reported missing.
      AlphaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_exit_role_name;
      EditText etExitRoleName = ViewBindings.findChildViewById(rootView, id);
      if (etExitRoleName == null) {
        break missingId;
      }

      id = R.id.et_exit_server;
      EditText etExitServer = ViewBindings.findChildViewById(rootView, id);
      if (etExitServer == null) {
        break missingId;
      }

      id = R.id.et_in_account;
      EditText etInAccount = ViewBindings.findChildViewById(rootView, id);
      if (etInAccount == null) {
        break missingId;
      }

      id = R.id.et_in_role_id;
      EditText etInRoleId = ViewBindings.findChildViewById(rootView, id);
      if (etInRoleId == null) {
        break missingId;
      }

      id = R.id.et_in_role_name;
      EditText etInRoleName = ViewBindings.findChildViewById(rootView, id);
      if (etInRoleName == null) {
        break missingId;
      }

      id = R.id.et_in_server;
      EditText etInServer = ViewBindings.findChildViewById(rootView, id);
      if (etInServer == null) {
        break missingId;
      }

      id = R.id.layout_exit_chl_account;
      AlphaLinearLaoyut layoutExitChlAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutExitChlAccount == null) {
        break missingId;
      }

      id = R.id.layout_exit_game;
      AlphaLinearLaoyut layoutExitGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutExitGame == null) {
        break missingId;
      }

      id = R.id.layout_in_account;
      AlphaLinearLaoyut layoutInAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInAccount == null) {
        break missingId;
      }

      id = R.id.layout_in_game;
      AlphaLinearLaoyut layoutInGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutInGame == null) {
        break missingId;
      }

      id = R.id.layout_in_role_id;
      AlphaLinearLaoyut layoutInRoleId = ViewBindings.findChildViewById(rootView, id);
      if (layoutInRoleId == null) {
        break missingId;
      }

      id = R.id.layout_in_role_name;
      AlphaLinearLaoyut layoutInRoleName = ViewBindings.findChildViewById(rootView, id);
      if (layoutInRoleName == null) {
        break missingId;
      }

      id = R.id.layout_in_server;
      AlphaLinearLaoyut layoutInServer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInServer == null) {
        break missingId;
      }

      id = R.id.layout_scheme;
      AlphaLinearLaoyut layoutScheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheme == null) {
        break missingId;
      }

      // For example, if every view through layout_scheme is found but tv_exit_account is absent,
      // the block is left here with id equal to R.id.tv_exit_account, and the exception names that
      // resource.
      id = R.id.tv_exit_account;
      EditText tvExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExitAccount == null) {
        break missingId;
      }

      id = R.id.tv_exit_game;
      TextView tvExitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvExitGame == null) {
        break missingId;
      }

      id = R.id.tv_exit_sub_account;
      TextView tvExitSubAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExitSubAccount == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_scheme;
      TextView tvScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvScheme == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      ScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Reached only with all 21 locals non-null. The LinearLayout cast is the last check and
      // throws ClassCastException if the root is of another class.
      return new AppActivitySubmitTransferGameBinding((LinearLayout) rootView, btnSubmit,
          etExitRoleName, etExitServer, etInAccount, etInRoleId, etInRoleName, etInServer,
          layoutExitChlAccount, layoutExitGame, layoutInAccount, layoutInGame, layoutInRoleId,
          layoutInRoleName, layoutInServer, layoutScheme, tvExitAccount, tvExitGame,
          tvExitSubAccount, tvGameName, tvScheme, viewScroll);
    }
    // getResourceName returns the package:type/entry form, and throws Resources.NotFoundException
    // itself if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException rather than returning null, so no caller ever holds a binding with
    // an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
