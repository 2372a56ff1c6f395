/*
 * Generated ButterKnife binding that sets the fragment's mRecyclerView from the view with id
 * recycler_view. It fails if that view is missing or is not a RecyclerView, and it clears the
 * field again on unbind.
 */
package com.brivivia.android.ui2.sign;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SignRecGameListFragment_ViewBinding implements Unbinder {
  public SignRecGameListFragment target;

  @UiThread
  public SignRecGameListFragment_ViewBinding(SignRecGameListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRecGameListFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
