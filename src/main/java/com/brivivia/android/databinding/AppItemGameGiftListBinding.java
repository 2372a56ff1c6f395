/*
 * Wraps the game gift item layout, a CardView root with an AlphaButton, gift content, icon, code
 * and remain rows, and a title. inflate builds the tree, optionally adds it to parent and calls
 * bind. bind finds the eight children by id in a fixed order and either returns a binding holding
 * all of them or throws a NullPointerException naming the first id it could not find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppItemGameGiftListBinding implements ViewBinding {

  @NonNull
  public final CardView rootCard;

  /**
   * Typed AlphaButton, so the btn_get element must be that class or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AlphaButton getButton;

  @NonNull
  public final android.widget.TextView giftContentText;

  @NonNull
  public final android.widget.ImageView iconImage;

  /**
   * Required like every other child: bind throws if layout_code is absent, so the row must stay in
   * the layout resource.
   */
  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout remainLayout;

  @NonNull
  public final android.widget.TextView codeText;

  @NonNull
  public final android.widget.TextView remainText;

  @NonNull
  public final android.widget.TextView titleText;

  public AppItemGameGiftListBinding(@NonNull CardView rootCard,
      @NonNull AlphaButton getButton, @NonNull android.widget.TextView giftContentText,
      @NonNull android.widget.ImageView iconImage, @NonNull LinearLayout codeLayout,
      @NonNull LinearLayout remainLayout, @NonNull android.widget.TextView codeText,
      @NonNull android.widget.TextView remainText, @NonNull android.widget.TextView titleText) {
    this.rootCard = rootCard;
    this.getButton = getButton;
    this.giftContentText = giftContentText;
    this.iconImage = iconImage;
    this.codeLayout = codeLayout;
    this.remainLayout = remainLayout;
    this.codeText = codeText;
    this.remainText = remainText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static AppItemGameGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_game_gift_list, parent, false);
    // parent must be non-null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGameGiftListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_get;
      AlphaButton getButton = ViewBindings.findChildViewById(rootView, id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.gift_content;
      android.widget.TextView giftContentText = ViewBindings.findChildViewById(rootView, id);
      if (giftContentText == null) {
        break missingId;
      }

      // iv_icon is also looked up by the coupon state binding; each search is limited to its own
      // rootView's descendants, so the two items never share views.
      id = R.id.iv_icon;
      android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layout_code;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.layout_remain;
      LinearLayout remainLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainLayout == null) {
        break missingId;
      }

      id = R.id.tv_code;
      android.widget.TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      android.widget.TextView remainText = ViewBindings.findChildViewById(rootView, id);
      if (remainText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast to CardView only after all eight lookups succeed; the arguments follow the
      // constructor's parameter order.
      return new AppItemGameGiftListBinding((CardView) rootView, getButton, giftContentText,
          iconImage, codeLayout, remainLayout, codeText, remainText, titleText);
    }
    // With both tv_code and tv_title missing, the message names com.brivivia.android:id/tv_code,
    // the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
