/*
 * Binds the single TextView tv_rank_name of the app_item_home_hor_rank_title_list layout under a
 * LinearLayout root. inflate builds the tree, and bind finds the view, throwing with its resource
 * name if it is absent.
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

public final class AppItemHomeHorRankTitleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRankName;

  public AppItemHomeHorRankTitleListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRankName) {
    this.rootView = rootView;
    this.tvRankName = tvRankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeHorRankTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself; parent, when given, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.app_item_home_hor_rank_title_list, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeHorRankTitleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_rank_name;
      TextView tvRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName == null) {
        break missingId;
      }

      // The only lookup has succeeded; the cast requires a LinearLayout root.
      return new AppItemHomeHorRankTitleListBinding((LinearLayout) rootView, tvRankName);
    }
    // With a single lookup, id here can only be tv_rank_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
