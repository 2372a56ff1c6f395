/*
 * Wraps the game category item layout, a RelativeLayout root with one name text. inflate creates
 * the tree and calls bind, which requires tv_name among the root's descendants and throws a
 * NullPointerException naming it when absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * 游戏分类项
 */
public final class AppItemGameClassifyListBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final android.widget.TextView nameText;

  public AppItemGameClassifyListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull android.widget.TextView nameText) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppItemGameClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_game_classify_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGameClassifyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, tv_name is the only id this binding can report as missing.
      id = R.id.tv_name;
      android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AppItemGameClassifyListBinding((RelativeLayout) rootView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
