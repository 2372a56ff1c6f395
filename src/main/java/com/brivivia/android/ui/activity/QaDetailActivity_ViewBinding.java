/*
 * Sends taps on QaDetailActivity's answer block to its onClick through a debouncing listener,
 * which collapses rapid repeats; unbind removes that listener.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QaDetailActivity_ViewBinding implements Unbinder {
    public QaDetailActivity target;

    public View viewAnswer;

    @UiThread
    public QaDetailActivity_ViewBinding(final QaDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks layout_answer; the block is bound only for its click, with no
        // field.
        view = Utils.findRequiredView(source, R.id.layout_answer, "method 'onClick'");
        this.viewAnswer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        QaDetailActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.viewAnswer.setOnClickListener(null);
        this.viewAnswer = null;
    }
}
