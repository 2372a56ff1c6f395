/*
 * Binds TransferGameFragment's search layout so that debounced clicks reach fragment.onClick.
 * unbind removes the listener and clears both references, and a second unbind throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferGameFragment_ViewBinding implements Unbinder {

    public TransferGameFragment target;

    public View searchView;

    @UiThread
    public TransferGameFragment_ViewBinding(final TransferGameFragment fragment, View source) {
        target = fragment;

        // findRequiredView throws if the layout has no R.id.layout_search; the string only names
        // the binding in that error.
        searchView = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listener is cleared before the view reference is dropped, so the view no longer
        // calls back into the fragment.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
