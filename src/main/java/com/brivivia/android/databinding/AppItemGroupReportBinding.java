/*
 * Binds the group report item: inflate creates R.layout.app_item_group_report and passes the root
 * to bind, which needs both the image at R.id.iv_selecter and the text at R.id.tv_name and
 * otherwise throws with the missing view's resource name.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppItemGroupReportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView selecterView;

  @NonNull
  public final TextView nameView;

  public AppItemGroupReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selecterView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.selecterView = selecterView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemGroupReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root for bind; the addView below runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.app_item_group_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGroupReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_selecter;
      ImageView selecterView = ViewBindings.findChildViewById(rootView, id);
      if (selecterView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a RelativeLayout.
      return new AppItemGroupReportBinding((RelativeLayout) rootView, selecterView, nameView);
    }
    // id is R.id.iv_selecter or R.id.tv_name, whichever was looked up first without a match.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
