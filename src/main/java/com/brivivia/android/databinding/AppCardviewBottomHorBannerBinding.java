/*
 * Wraps the bottom horizontal banner card layout, whose one required child is a
 * HomeTopicBannerHView with id view_collection_topic_banner. inflate creates the tree from
 * R.layout.app_cardview_bottom_hor_banner, and bind checks that single child. When the child is
 * absent, bind throws with its resource name instead of returning.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.HomeTopicBannerHView;

public final class AppCardviewBottomHorBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field name differs from its id, view_collection_topic_banner; bind finds it by that id
   * alone.
   */
  @NonNull
  public final HomeTopicBannerHView topicBannerView;

  public AppCardviewBottomHorBannerBinding(@NonNull LinearLayout rootView,
      @NonNull HomeTopicBannerHView topicBannerView) {
    this.rootView = rootView;
    this.topicBannerView = topicBannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewBottomHorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewBottomHorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_cardview_bottom_hor_banner, parent, false);
    // attachToParent set to true with a null parent fails here, because addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);

    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewBottomHorBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The only lookup, so the error path can report no id other than
      // view_collection_topic_banner.
      id = R.id.view_collection_topic_banner;
      HomeTopicBannerHView topicBannerView = ViewBindings.findChildViewById(rootView, id);
      if (topicBannerView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's top element must be one.
      return new AppCardviewBottomHorBannerBinding((LinearLayout) rootView, topicBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
