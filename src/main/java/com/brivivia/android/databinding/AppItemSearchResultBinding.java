/*
 * Binds a LinearLayout-rooted layout and exposes eight child views: text views, an icon image and
 * a custom TagsLayout. inflate() creates the tree and passes it to bind(). bind() checks each ID
 * in a fixed order and throws with the name of the first absent one, so a returned binding always
 * has every field filled. The fields are final and refer to views owned by the same tree as
 * rootView.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.ui.widget.TagsLayout;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_item_search_result.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppItemSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView firstTagView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView margeNameText;

  @NonNull
  public final TextView nameText;

  /**
   * Declared as TagsLayout, so the view with ID rebate_tag_view must be that type. A different
   * type makes the assignment in bind() throw ClassCastException.
   */
  @NonNull
  public final TagsLayout rebateTagView;

  @NonNull
  public final TextView secondTagView;

  @NonNull
  public final TextView suffixLabelText;

  /**
   * Public constructor with nine arguments of overlapping types. Passing them out of order
   * compiles but attaches views to the wrong fields, which is why bind() is the normal entry
   * point.
   */
  public AppItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView discountText,
      @NonNull TextView firstTagView, @NonNull ImageView iconImage,
      @NonNull TextView margeNameText, @NonNull TextView nameText, @NonNull TagsLayout rebateTagView,
      @NonNull TextView secondTagView, @NonNull TextView suffixLabelText) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.firstTagView = firstTagView;
    this.iconImage = iconImage;
    this.margeNameText = margeNameText;
    this.nameText = nameText;
    this.rebateTagView = rebateTagView;
    this.secondTagView = secondTagView;
    this.suffixLabelText = suffixLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below does that when requested, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.app_item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. On a null result, the break carries that value to the
    // error message after the block.
    missingId: {
      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.first_tag_view;
      TextView firstTagView = ViewBindings.findChildViewById(rootView, id);
      if (firstTagView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.marge_name_text;
      TextView margeNameText = ViewBindings.findChildViewById(rootView, id);
      if (margeNameText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rebate_tag_view;
      // Found by ID like the others, but the result is cast to TagsLayout here. A wrong type
      // surfaces as ClassCastException rather than through the missing-view path.
      TagsLayout rebateTagView = ViewBindings.findChildViewById(rootView, id);
      if (rebateTagView == null) {
        break missingId;
      }

      id = R.id.second_tag_view;
      TextView secondTagView = ViewBindings.findChildViewById(rootView, id);
      if (secondTagView == null) {
        break missingId;
      }

      id = R.id.suffix_label_text;
      TextView suffixLabelText = ViewBindings.findChildViewById(rootView, id);
      if (suffixLabelText == null) {
        break missingId;
      }

      // Only reachable once all eight lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new AppItemSearchResultBinding((LinearLayout) rootView, discountText, firstTagView,
          iconImage, margeNameText, nameText, rebateTagView, secondTagView, suffixLabelText);
    }
    // Example: if discount_text, first_tag_view and icon_image resolve but marge_name_text does
    // not, id is R.id.marge_name_text and the message ends with id/marge_name_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
