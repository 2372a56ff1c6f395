/*
 * Binds the app_cloud_search_list_header layout to final typed fields: a LinearLayout root with a
 * RecyclerView, two title text views and a bottom view. inflate creates the tree and passes its
 * root to bind. bind looks up each child by ID, starting with R.id.top_recycler_view, and either
 * returns a fully filled binding or throws a NullPointerException naming the first ID it could not
 * find. Nothing here sets an adapter or data, so filling the list is left to the caller.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/** @noinspection unchecked, RedundantSuppression */
public final class AppCloudSearchListHeaderBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView tvHotTitle;

  @NonNull public final TextView tvPlayedTitle;

  /**
   * Found under R.id.top_recycler_view. bind configures nothing on it.
   */
  @NonNull public final RecyclerView topRecyclerView;

  @NonNull public final View viewBottom;

  /**
   * Takes topRecyclerView before the two titles, unlike the field order, and bind passes its
   * arguments in this constructor order.
   */
  public AppCloudSearchListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView topRecyclerView, @NonNull TextView tvHotTitle,
      @NonNull TextView tvPlayedTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvHotTitle = tvHotTitle;
    this.tvPlayedTitle = tvPlayedTitle;
    this.topRecyclerView = topRecyclerView;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCloudSearchListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCloudSearchListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. With true, inflate would return parent, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.app_cloud_search_list_header, parent, false);
    // A null parent with attachToParent true makes addView throw before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCloudSearchListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks to the code after this block. Only a full run reaches
    // the return.
    missingId: {
      id = R.id.top_recycler_view;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_played_title;
      TextView tvPlayedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a LinearLayout; otherwise it throws
      // ClassCastException here, after all children were found.
      return new AppCloudSearchListHeaderBinding((LinearLayout) rootView, topRecyclerView,
          tvHotTitle, tvPlayedTitle, viewBottom);
    }
    // id is the ID of the failed lookup, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
