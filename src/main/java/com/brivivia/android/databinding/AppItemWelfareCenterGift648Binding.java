/*
 * Wraps an already inflated gift-648 item row. Its one static entry point, bind, takes a view
 * whose root is a ConstraintLayout and finds fourteen child views by id, one for each public final
 * field. The gift-648 list binding in this package calls bind once for each embedded row. The
 * first absent id aborts the whole call with a NullPointerException, so an instance built through
 * bind has no null fields.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;

public final class AppItemWelfareCenterGift648Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGet;

  /**
   * Like every field here, this is found by its own id during bind and is required: the binding is
   * never built without it.
   */
  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout layoutGameName;

  @NonNull
  public final LinearLayout layoutGiftInfo;

  @NonNull
  public final TextView tvAppDiscount;

  @NonNull
  public final TextView tvClass;

  /**
   * Typed as the app's MarqueeTextView, so the view under tv_game_name must be that class. The
   * generic lookup's result is cast on assignment, and a plain TextView there would throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final TextView tvSuffixTag;

  /**
   * The fields from classText to suffixTagText use a second set of ids (class_text, get_button,
   * and so on). These are checked after the first set and are just as required, so the layout must
   * contain both sets.
   */
  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView getButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView suffixTagText;

  /**
   * Stores the references as given. Only bind checks that they exist; a direct call with a null
   * argument is not caught here despite the annotations.
   */
  public AppItemWelfareCenterGift648Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGet, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout layoutGameName, @NonNull LinearLayout layoutGiftInfo,
      @NonNull TextView tvAppDiscount, @NonNull TextView tvClass,
      @NonNull MarqueeTextView tvGameName, @NonNull TextView tvSuffixTag,
      @NonNull TextView classText, @NonNull TextView discountText, @NonNull TextView gameNameText,
      @NonNull TextView getButton, @NonNull ImageView iconImage, @NonNull TextView suffixTagText) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.ivAppIcon = ivAppIcon;
    this.layoutGameName = layoutGameName;
    this.layoutGiftInfo = layoutGiftInfo;
    this.tvAppDiscount = tvAppDiscount;
    this.tvClass = tvClass;
    this.tvGameName = tvGameName;
    this.tvSuffixTag = tvSuffixTag;
    this.classText = classText;
    this.discountText = discountText;
    this.gameNameText = gameNameText;
    this.getButton = getButton;
    this.iconImage = iconImage;
    this.suffixTagText = suffixTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemWelfareCenterGift648Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Fourteen lookups in declaration order. If btn_get is present but iv_app_icon is not, the
    // block breaks on the second step, id still holds iv_app_icon, and none of the later twelve
    // ids is tried.
    missingId: {
      id = R.id.btn_get;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      LinearLayout layoutGameName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameName == null) {
        break missingId;
      }

      id = R.id.layout_gift_info;
      LinearLayout layoutGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftInfo == null) {
        break missingId;
      }

      id = R.id.tv_app_discount;
      TextView tvAppDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDiscount == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      // The generic lookup infers MarqueeTextView from this variable, so a different widget class
      // under this id fails right here.
      MarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag;
      TextView tvSuffixTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTag == null) {
        break missingId;
      }

      id = R.id.class_text;
      TextView classText = ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.game_name_text;
      TextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.get_button;
      TextView getButton = ViewBindings.findChildViewById(rootView, id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.suffix_tag_text;
      TextView suffixTagText = ViewBindings.findChildViewById(rootView, id);
      if (suffixTagText == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of another type fails with
      // ClassCastException even when all fourteen ids are present.
      return new AppItemWelfareCenterGift648Binding((ConstraintLayout) rootView, btnGet, ivAppIcon,
          layoutGameName, layoutGiftInfo, tvAppDiscount, tvClass, tvGameName, tvSuffixTag,
          classText, discountText, gameNameText, getButton, iconImage, suffixTagText);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
