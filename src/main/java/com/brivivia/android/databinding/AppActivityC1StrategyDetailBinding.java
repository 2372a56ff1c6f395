/*
 * Gives typed access to the app_activity_c1_strategy_detail layout, whose LinearLayout root holds
 * two required WebView children. The inflate overloads create the view tree and pass it to bind.
 * bind resolves both web views and throws a NullPointerException naming the first one missing.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivityC1StrategyDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * view_webview and web_view are distinct ids, so two separate WebView children are bound, and
   * each must be present.
   */
  @NonNull
  public final WebView viewWebview;

  @NonNull
  public final WebView webView;

  public AppActivityC1StrategyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WebView viewWebview,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.viewWebview = viewWebview;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityC1StrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityC1StrategyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is attached only through the
    // explicit addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_c1_strategy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityC1StrategyDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after the block can name whichever view was not
    // found.
    missingId: {
      id = R.id.view_webview;
      WebView viewWebview = ViewBindings.findChildViewById(rootView, id);
      if (viewWebview == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new AppActivityC1StrategyDetailBinding((LinearLayout) rootView, viewWebview,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
