/*
 * Binds the root of the app_item_gift_648_all_gift layout and five of its children to typed
 * fields. inflate creates the tree and hands its root to bind, which looks up each child in order.
 * bind throws a NullPointerException naming the first id it cannot find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppItemGift648AllGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiftGetProgress;

  @NonNull
  public final TextView tvName;

  /**
   * Only copies references; it relies on bind to have found every view first.
   */
  public AppItemGift648AllGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGet,
      @NonNull ImageView ivGiftIcon, @NonNull TextView tvDesc,
      @NonNull TextView tvGiftGetProgress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.ivGiftIcon = ivGiftIcon;
    this.tvDesc = tvDesc;
    this.tvGiftGetProgress = tvGiftGetProgress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemGift648AllGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root to it needs attachToParent true and
    // a non-null parent.
    View root = inflater.inflate(R.layout.app_item_gift_648_all_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGift648AllGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_get;
      // Assigned to TextView, so the view under btn_get must be a TextView or a subclass, or the
      // assignment throws ClassCastException.
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_get_progress;
      TextView tvGiftGetProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftGetProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout for this
      // cast to pass.
      return new AppItemGift648AllGiftBinding((ConstraintLayout) rootView, btnGet, ivGiftIcon,
          tvDesc, tvGiftGetProgress, tvName);
    }
    // id still holds the lookup that failed, so a missing tv_desc, say, produces a message ending
    // in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
