/*
 * Wraps the game coupon state item layout, a LinearLayout root with a state icon, an icon image
 * and a name text. inflate builds the tree, optionally adds it to parent and calls bind. bind
 * looks up coupon_state, iv_icon and tv_name in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppItemGameCouponStateBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final android.widget.ImageView couponStateIcon;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView nameText;

  public AppItemGameCouponStateBinding(@NonNull LinearLayout rootLayout,
      @NonNull android.widget.ImageView couponStateIcon,
      @NonNull android.widget.ImageView iconImage, @NonNull android.widget.TextView nameText) {
    this.rootLayout = rootLayout;
    this.couponStateIcon = couponStateIcon;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppItemGameCouponStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_game_coupon_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGameCouponStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coupon_state;
      android.widget.ImageView couponStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponStateIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // tv_name and iv_icon are ids other item layouts also use; findChildViewById searches only
      // below this rootView, so only views of this item match.
      id = R.id.tv_name;
      android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException after every child was
      // found.
      return new AppItemGameCouponStateBinding((LinearLayout) rootView, couponStateIcon, iconImage,
          nameText);
    }
    // A layout lacking iv_icon reports com.brivivia.android:id/iv_icon, even if tv_name is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
