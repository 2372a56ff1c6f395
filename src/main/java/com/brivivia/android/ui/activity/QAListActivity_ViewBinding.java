/*
 * Binds QAListActivity to its layout: it assigns mTvAboutQa and sends taps on the "about" link and
 * the ask block to target.onClick through debouncing listeners, which collapse rapid repeat taps.
 * unbind undoes this.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QAListActivity_ViewBinding implements Unbinder {
    public QAListActivity target;

    public View viewAboutQa;

    public View viewQuestion;

    @UiThread
    public QAListActivity_ViewBinding(final QAListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, naming the field and
        // method in its message.
        view = Utils.findRequiredView(source, R.id.tv_about_qa, "field 'mTvAboutQa' and method 'onClick'");
        target.mTvAboutQa = Utils.castView(view, R.id.tv_about_qa, "field 'mTvAboutQa'", TextView.class);
        this.viewAboutQa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The ask block is bound only for its click; it gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.layout_question, "method 'onClick'");
        this.viewQuestion = view;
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
        QAListActivity target = this.target;
        // A second call to unbind throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAboutQa = null;

        // Removing the listeners drops their references to the activity through the anonymous
        // classes.
        this.viewAboutQa.setOnClickListener(null);
        this.viewAboutQa = null;
        this.viewQuestion.setOnClickListener(null);
        this.viewQuestion = null;
    }
}
