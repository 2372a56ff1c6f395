/*
 * Connects the verify fragment's two clickable views to its onClick method and disconnects them
 * again. The constructor looks up btn_next and tv_get_code in the source view and fails if either
 * is missing. It installs debouncing listeners that forward to target.onClick. unbind clears those
 * listeners and may run only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountCancellationVerifyFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected and rejected.
     */
    public AccountCancellationVerifyFragment target;

    public View nextButton;

    public View getCodeButton;

    @UiThread
    public AccountCancellationVerifyFragment_ViewBinding(final AccountCancellationVerifyFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        nextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
        getCodeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the listeners releases the anonymous listener objects, which capture the
        // fragment.
        this.nextButton.setOnClickListener(null);
        this.nextButton = null;
        this.getCodeButton.setOnClickListener(null);
        this.getCodeButton = null;
    }
}
