/*
 * Wraps an already-inflated bottom bar view and exposes its tab container plus five tab items,
 * each held as its own AppViewItemTabNormalBinding rather than as a bare view. bind finds the
 * container, then for each of view_tab0 to view_tab4 finds the child view and binds it at once
 * with AppViewItemTabNormalBinding.bind. The tabs are therefore processed strictly in index order.
 * A missing id at this level throws a NullPointerException naming it.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppViewBottomBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Held as a nested binding, so the tab's own child views are reached through this object, with
   * its getRoot giving the view found under view_tab0.
   */
  @NonNull
  public final AppViewItemTabNormalBinding tab0;

  @NonNull
  public final AppViewItemTabNormalBinding tab1;

  @NonNull
  public final AppViewItemTabNormalBinding tab2;

  @NonNull
  public final AppViewItemTabNormalBinding tab3;

  @NonNull
  public final AppViewItemTabNormalBinding tab4;

  public AppViewBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tabLayout, @NonNull AppViewItemTabNormalBinding tab0,
      @NonNull AppViewItemTabNormalBinding tab1, @NonNull AppViewItemTabNormalBinding tab2,
      @NonNull AppViewItemTabNormalBinding tab3, @NonNull AppViewItemTabNormalBinding tab4) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tab0 = tab0;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_tab;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_tab0;
      // Fetched as a plain View because only its presence is checked here; typing its children is
      // left to the nested bind.
      View tab0 = ViewBindings.findChildViewById(rootView, id);
      if (tab0 == null) {
        break missingId;
      }
      // Any exception raised by the nested bind is not caught, so it leaves this method directly;
      // a problem inside tab0 is therefore reported before tab1 is even looked up.
      AppViewItemTabNormalBinding binding_tab0 = AppViewItemTabNormalBinding.bind(tab0);

      id = R.id.view_tab1;
      View tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }
      AppViewItemTabNormalBinding binding_tab1 = AppViewItemTabNormalBinding.bind(tab1);

      id = R.id.view_tab2;
      View tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }
      AppViewItemTabNormalBinding binding_tab2 = AppViewItemTabNormalBinding.bind(tab2);

      id = R.id.view_tab3;
      View tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }
      AppViewItemTabNormalBinding binding_tab3 = AppViewItemTabNormalBinding.bind(tab3);

      id = R.id.view_tab4;
      View tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }
      AppViewItemTabNormalBinding binding_tab4 = AppViewItemTabNormalBinding.bind(tab4);

      // The root is cast to RelativeLayout only now, after the container and all five nested
      // bindings were built, so a wrong root type surfaces last.
      return new AppViewBottomBarBinding((RelativeLayout) rootView, tabLayout, binding_tab0,
          binding_tab1, binding_tab2, binding_tab3, binding_tab4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
