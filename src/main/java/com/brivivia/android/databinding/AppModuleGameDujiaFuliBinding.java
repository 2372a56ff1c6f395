/*
 * Wraps a view that already holds the gift-bag module layout and exposes its icon, gift container
 * and two text views as typed fields. There is no inflate method, so the caller must inflate or
 * find the view and pass it to bind. bind checks the four child ids in order and throws on the
 * first one that is absent.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

public final class AppModuleGameDujiaFuliBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AlphaRelativeLayout giftBagLayout;

  @NonNull
  public final TextView giftDesc;

  @NonNull
  public final TextView giftTitle;

  public AppModuleGameDujiaFuliBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull AlphaRelativeLayout giftBagLayout, @NonNull TextView giftDesc,
      @NonNull TextView giftTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.giftBagLayout = giftBagLayout;
    this.giftDesc = giftDesc;
    this.giftTitle = giftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppModuleGameDujiaFuliBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it names the view that was not found; icon
    // is tested first, then the gift container, the description and the title.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_luxury_gift_bag;
      // The container is typed as AlphaRelativeLayout, so a view under this id of another class
      // fails the assignment with ClassCastException rather than the missing-view error.
      AlphaRelativeLayout giftBagLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftBagLayout == null) {
        break missingId;
      }

      id = R.id.tv_luxury_gift_desc;
      TextView giftDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftDesc == null) {
        break missingId;
      }

      id = R.id.tv_luxury_gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new AppModuleGameDujiaFuliBinding((LinearLayout) rootView, icon, giftBagLayout,
          giftDesc, giftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
