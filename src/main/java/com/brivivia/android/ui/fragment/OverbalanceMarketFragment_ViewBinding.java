/*
 * Connects three views of the fragment's layout to its onClick method through debouncing
 * listeners, keeping each view so unbind can detach it. The constructor needs the fragment's
 * inflated root, and unbind can run only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OverbalanceMarketFragment_ViewBinding implements Unbinder {
  public OverbalanceMarketFragment target;

  public View classTypeView;

  public View deleteView;

  public View searchView;

  @UiThread
  public OverbalanceMarketFragment_ViewBinding(final OverbalanceMarketFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // bound method.
    view = Utils.findRequiredView(source, R.id.layout_class_type, "method 'onClick'");
    classTypeView = view;
    // The debouncing listener drops a quick repeated click instead of calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any second unbind throw this error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from referring back to the fragment.
    classTypeView.setOnClickListener(null);
    classTypeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
