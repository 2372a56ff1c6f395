/*
 * Binds a small LinearLayout-rooted layout with an icon and three text views. inflate() builds the
 * view tree and forwards it to bind(). bind() resolves the four child IDs in order and either
 * returns the binding or throws, naming the first ID it could not resolve. The binding's fields
 * never change after construction.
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

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_item_search_hot.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppItemSearchHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView suffixLabelText;

  public AppItemSearchHotBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView nameText, @NonNull TextView rankText, @NonNull TextView suffixLabelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.rankText = rankText;
    this.suffixLabelText = suffixLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent is handled afterwards by addView, which requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.app_item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemSearchHotBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path below while id still holds
    // the ID that failed.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.suffix_label_text;
      TextView suffixLabelText = ViewBindings.findChildViewById(rootView, id);
      if (suffixLabelText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the root passed to bind()
      // to be a LinearLayout, otherwise it throws ClassCastException.
      return new AppItemSearchHotBinding((LinearLayout) rootView, iconImage, nameText, rankText,
          suffixLabelText);
    }
    // Example: if icon_image and name_text resolve but rank_text does not, id is R.id.rank_text
    // and the message ends with id/rank_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
