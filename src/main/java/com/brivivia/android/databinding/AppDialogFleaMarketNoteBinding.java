/*
 * Holds typed references to the views of the app_dialog_flea_market_note layout: a LinearLayout
 * root, a CheckBox, a nested LinearLayout, a TextView and a WebView. Both inflate overloads
 * inflate the layout and then call bind, which can also be used on an existing tree. bind searches
 * for the four descendants in order and throws, naming the first one it cannot find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_dialog_flea_market_note.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppDialogFleaMarketNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final WebView webView;

  /**
   * Stores the four references and the root as passed; it neither searches nor checks, so only
   * bind guarantees they came from the same tree.
   */
  public AppDialogFleaMarketNoteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout layoutAgree, @NonNull TextView tvNote, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.layoutAgree = layoutAgree;
    this.tvNote = tvNote;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogFleaMarketNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogFleaMarketNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating this layout constructs the WebView declared in it. The parent only affects the
    // root's layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_dialog_flea_market_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogFleaMarketNoteBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cb_agree, layout_agree, tv_note, web_view; the first null
    // breaks out, and later ids are not searched.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.layout_agree;
      LinearLayout layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The result is cast without a check, so the view under web_view must be a WebView or a
      // subclass, or this line throws ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppDialogFleaMarketNoteBinding((LinearLayout) rootView, cbAgree, layoutAgree,
          tvNote, webView);
    }
    // Turns the id of the first missing view into its package:type/entry name, for example one
    // ending in id/tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
