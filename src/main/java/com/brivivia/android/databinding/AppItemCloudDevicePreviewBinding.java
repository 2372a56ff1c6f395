/*
 * Collects the twenty-six required child views of the app_item_cloud_device_preview layout, whose
 * root is a FrameLayout, into final fields, so callers reach them without repeated id lookups.
 * Some fields use custom widget types from the sdk package: AlphaButton, AlphaRelativeLayout and
 * ClipRoundRelativeLayout. This class only stores them as typed references. Control runs from
 * inflate into bind, which checks the ids one after another and either builds the instance or
 * throws, naming the first absent view.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.ClipRoundRelativeLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

public final class AppItemCloudDevicePreviewBinding implements ViewBinding {
  /**
   * The outermost view of the layout; it is a different object from layoutRoot, which is a
   * descendant found by the id layout_root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDeviceScreenSnap;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivModDeviceName;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRenew;

  @NonNull
  public final LinearLayout layoutDevInfo;

  @NonNull
  public final RelativeLayout layoutDevInfoFull;

  @NonNull
  public final RelativeLayout layoutDeviceDetail;

  @NonNull
  public final RelativeLayout layoutDeviceState;

  @NonNull
  public final RelativeLayout layoutExitCloud;

  @NonNull
  public final LinearLayout layoutFunction;

  @NonNull
  public final RelativeLayout layoutModifyDeviceName;

  @NonNull
  public final RelativeLayout layoutNoGame;

  /**
   * Both AlphaRelativeLayout fields need the views with ids layout_refresh and layout_renew to be
   * exactly that type (or a subclass); a plain RelativeLayout under either id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AlphaRelativeLayout layoutRefresh;

  @NonNull
  public final AlphaRelativeLayout layoutRenew;

  /**
   * Found by id beneath rootView, so it is never the FrameLayout root itself, despite the name.
   */
  @NonNull
  public final ClipRoundRelativeLayout layoutRoot;

  /**
   * Typed AlphaButton despite the tv prefix; bind requires the view with id tv_choose_game to be
   * an AlphaButton.
   */
  @NonNull
  public final AlphaButton tvChooseGame;

  @NonNull
  public final TextView tvDeviceStateName;

  @NonNull
  public final TextView tvNoGame;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvShowDeviceName;

  @NonNull
  public final TextView tvShowExpireTime;

  @NonNull
  public final TextView tvShowGameName;

  /**
   * Parameter order matches the field order and the argument order in bind. Many parameters share
   * a type (seven ImageViews, seven TextViews, six RelativeLayouts), so swapping two of them still
   * compiles but binds the wrong views.
   */
  public AppItemCloudDevicePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivDeviceScreenSnap, @NonNull ImageView ivDeviceState,
      @NonNull ImageView ivExit, @NonNull ImageView ivModDeviceName, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivRenew, @NonNull LinearLayout layoutDevInfo,
      @NonNull RelativeLayout layoutDevInfoFull, @NonNull RelativeLayout layoutDeviceDetail,
      @NonNull RelativeLayout layoutDeviceState, @NonNull RelativeLayout layoutExitCloud,
      @NonNull LinearLayout layoutFunction, @NonNull RelativeLayout layoutModifyDeviceName,
      @NonNull RelativeLayout layoutNoGame, @NonNull AlphaRelativeLayout layoutRefresh,
      @NonNull AlphaRelativeLayout layoutRenew, @NonNull ClipRoundRelativeLayout layoutRoot,
      @NonNull AlphaButton tvChooseGame, @NonNull TextView tvDeviceStateName,
      @NonNull TextView tvNoGame, @NonNull TextView tvRefresh, @NonNull TextView tvRenew,
      @NonNull TextView tvShowDeviceName, @NonNull TextView tvShowExpireTime,
      @NonNull TextView tvShowGameName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDeviceScreenSnap = ivDeviceScreenSnap;
    this.ivDeviceState = ivDeviceState;
    this.ivExit = ivExit;
    this.ivModDeviceName = ivModDeviceName;
    this.ivRefresh = ivRefresh;
    this.ivRenew = ivRenew;
    this.layoutDevInfo = layoutDevInfo;
    this.layoutDevInfoFull = layoutDevInfoFull;
    this.layoutDeviceDetail = layoutDeviceDetail;
    this.layoutDeviceState = layoutDeviceState;
    this.layoutExitCloud = layoutExitCloud;
    this.layoutFunction = layoutFunction;
    this.layoutModifyDeviceName = layoutModifyDeviceName;
    this.layoutNoGame = layoutNoGame;
    this.layoutRefresh = layoutRefresh;
    this.layoutRenew = layoutRenew;
    this.layoutRoot = layoutRoot;
    this.tvChooseGame = tvChooseGame;
    this.tvDeviceStateName = tvDeviceStateName;
    this.tvNoGame = tvNoGame;
    this.tvRefresh = tvRefresh;
    this.tvRenew = tvRenew;
    this.tvShowDeviceName = tvShowDeviceName;
    this.tvShowExpireTime = tvShowExpireTime;
    this.tvShowGameName = tvShowGameName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCloudDevicePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCloudDevicePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root and can still take
    // layout params from parent. The add is done by hand below, and parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_cloud_device_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCloudDevicePreviewBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so that after a break the throw below can name the exact view
    // that was missing.
    int id;
    missingId: {
      // Ids are checked in a fixed order, iv_ ids first, then layout_ ids, then tv_ ids, and the
      // search stops at the first null. If both layout_renew and tv_renew were missing, the
      // message would name only layout_renew.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_device_screen_snap;
      ImageView ivDeviceScreenSnap = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceScreenSnap == null) {
        break missingId;
      }

      id = R.id.iv_device_state;
      ImageView ivDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceState == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_mod_device_name;
      ImageView ivModDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ivModDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_renew;
      ImageView ivRenew = ViewBindings.findChildViewById(rootView, id);
      if (ivRenew == null) {
        break missingId;
      }

      id = R.id.layout_dev_info;
      LinearLayout layoutDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevInfo == null) {
        break missingId;
      }

      id = R.id.layout_dev_info_full;
      RelativeLayout layoutDevInfoFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevInfoFull == null) {
        break missingId;
      }

      id = R.id.layout_device_detail;
      RelativeLayout layoutDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceDetail == null) {
        break missingId;
      }

      id = R.id.layout_device_state;
      RelativeLayout layoutDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceState == null) {
        break missingId;
      }

      id = R.id.layout_exit_cloud;
      RelativeLayout layoutExitCloud = ViewBindings.findChildViewById(rootView, id);
      if (layoutExitCloud == null) {
        break missingId;
      }

      id = R.id.layout_function;
      LinearLayout layoutFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.layout_modify_device_name;
      RelativeLayout layoutModifyDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyDeviceName == null) {
        break missingId;
      }

      id = R.id.layout_no_game;
      RelativeLayout layoutNoGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoGame == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      // The lookup's result type is taken from the assignment, so a view with this id that exists
      // but is not an AlphaRelativeLayout throws ClassCastException here instead of reaching the
      // missing-view path.
      AlphaRelativeLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_renew;
      AlphaRelativeLayout layoutRenew = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenew == null) {
        break missingId;
      }

      id = R.id.layout_root;
      // Searches only beneath rootView, so the layout must contain a separate descendant with id
      // layout_root; the root FrameLayout itself does not satisfy this lookup.
      ClipRoundRelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_choose_game;
      AlphaButton tvChooseGame = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGame == null) {
        break missingId;
      }

      id = R.id.tv_device_state_name;
      TextView tvDeviceStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStateName == null) {
        break missingId;
      }

      id = R.id.tv_no_game;
      TextView tvNoGame = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGame == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_show_device_name;
      TextView tvShowDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_show_expire_time;
      TextView tvShowExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_show_game_name;
      TextView tvShowGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGameName == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null views; casting rootView throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new AppItemCloudDevicePreviewBinding((FrameLayout) rootView, ivBg, ivDeviceScreenSnap,
          ivDeviceState, ivExit, ivModDeviceName, ivRefresh, ivRenew, layoutDevInfo,
          layoutDevInfoFull, layoutDeviceDetail, layoutDeviceState, layoutExitCloud, layoutFunction,
          layoutModifyDeviceName, layoutNoGame, layoutRefresh, layoutRenew, layoutRoot,
          tvChooseGame, tvDeviceStateName, tvNoGame, tvRefresh, tvRenew, tvShowDeviceName,
          tvShowExpireTime, tvShowGameName);
    }
    // getResourceName converts the failed id into its package:type/entry name for the exception
    // message; the thrown type is NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
