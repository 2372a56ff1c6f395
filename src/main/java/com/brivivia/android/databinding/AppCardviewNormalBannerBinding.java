/*
 * Binds the normal banner card layout's ViewPager and its HomeBannerPageIndicatorView to typed
 * fields. inflate builds the tree from R.layout.app_cardview_normal_banner and passes its root to
 * bind. bind looks up view_indicator before view_pager and throws naming the first that is
 * missing.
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
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.banner.HomeBannerPageIndicatorView;

public final class AppCardviewNormalBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeBannerPageIndicatorView indicatorView;

  /**
   * Found under view_pager; the element with that id must be a ViewPager or a subclass.
   */
  @NonNull
  public final ViewPager pager;

  public AppCardviewNormalBannerBinding(@NonNull LinearLayout rootView,
      @NonNull HomeBannerPageIndicatorView indicatorView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewNormalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewNormalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the root is attached, if at all, by the addView step below.
    View root = inflater.inflate(R.layout.app_cardview_normal_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);

    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewNormalBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Looked up first, so when both views are absent the exception names view_indicator.
      id = R.id.view_indicator;
      HomeBannerPageIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new AppCardviewNormalBannerBinding((LinearLayout) rootView, indicatorView, pager);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
