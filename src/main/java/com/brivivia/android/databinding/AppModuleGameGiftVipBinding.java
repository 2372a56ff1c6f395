/*
 * Binds a LinearLayout-rooted layout with three text views. inflate() creates the tree and passes
 * it to bind(). bind() resolves the three IDs in order and returns a binding or throws, naming the
 * first ID that is missing. The fields are fixed once the constructor runs.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_module_game_gift_vip.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppModuleGameGiftVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Although named as a button, it is found and typed as a TextView, so the layout's view with
   * this ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnGiftVip;

  @NonNull
  public final TextView tvGiftVipDesc;

  @NonNull
  public final TextView tvGiftVipTitle;

  public AppModuleGameGiftVipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGiftVip,
      @NonNull TextView tvGiftVipDesc, @NonNull TextView tvGiftVipTitle) {
    this.rootView = rootView;
    this.btnGiftVip = btnGiftVip;
    this.tvGiftVipDesc = tvGiftVipDesc;
    this.tvGiftVipTitle = tvGiftVipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppModuleGameGiftVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppModuleGameGiftVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent is applied afterwards by addView, which fails on a null
    // parent.
    View root = inflater.inflate(R.layout.app_module_game_gift_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppModuleGameGiftVipBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this block leaves the failing ID in
    // place for the message below.
    missingId: {
      id = R.id.btn_gift_vip;
      TextView btnGiftVip = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftVip == null) {
        break missingId;
      }

      id = R.id.tv_gift_vip_desc;
      TextView tvGiftVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_vip_title;
      TextView tvGiftVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftVipTitle == null) {
        break missingId;
      }

      // All three lookups succeeded if this line runs. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new AppModuleGameGiftVipBinding((LinearLayout) rootView, btnGiftVip, tvGiftVipDesc,
          tvGiftVipTitle);
    }
    // Example: if btn_gift_vip is found but tv_gift_vip_desc is absent, id is
    // R.id.tv_gift_vip_desc and the message ends with id/tv_gift_vip_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
