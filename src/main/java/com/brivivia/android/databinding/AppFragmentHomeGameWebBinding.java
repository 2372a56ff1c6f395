/*
 * Binds the home game web layout, a FrameLayout root holding a progress bar, a refresh wrapper, a
 * title bar cover view and a custom web view. The inflate overloads inflate the layout and hand
 * the root to bind. bind resolves the four children by id and fails with a NullPointerException
 * naming the first one it cannot find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui2.home.widget.ObservableWebView;

public final class AppFragmentHomeGameWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * From R.id.progress; refreshLayout, titlebarCover and webView come from swipe_refresh_layout,
   * view_titlebar_cover and webview.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CanControlScrollSwipeRefreshLayout refreshLayout;

  @NonNull
  public final View titlebarCover;

  @NonNull
  public final ObservableWebView webView;

  public AppFragmentHomeGameWebBinding(@NonNull FrameLayout rootLayout,
      @NonNull ProgressBar progressBar, @NonNull CanControlScrollSwipeRefreshLayout refreshLayout,
      @NonNull View titlebarCover, @NonNull ObservableWebView webView) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.titlebarCover = titlebarCover;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppFragmentHomeGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the inflated root's layout params here; adding to it happens below,
    // so attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.app_fragment_home_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeGameWebBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left set for the error message.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CanControlScrollSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_titlebar_cover;
      View titlebarCover = ViewBindings.findChildViewById(rootView, id);
      if (titlebarCover == null) {
        break missingId;
      }

      id = R.id.webview;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; getRoot later returns this same
      // object.
      return new AppFragmentHomeGameWebBinding((FrameLayout) rootView, progressBar, refreshLayout,
          titlebarCover, webView);
    }
    // Runs only after a break, with id still holding the child that failed, for example
    // R.id.webview when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
