/*
 * Binds RechargeRankingsActivity's two views and sends button taps to onClick through a debouncing
 * listener, which collapses rapid repeats; unbind clears all of it.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeRankingsActivity_ViewBinding implements Unbinder {
    public RechargeRankingsActivity target;

    public View viewShowName;

    @UiThread
    public RechargeRankingsActivity_ViewBinding(final RechargeRankingsActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the id is missing or the view has the wrong type, so the layout
        // must contain both views.
        target.mTvTxtVipGrade = Utils.findRequiredViewAsType(source, R.id.tv_txt_vip_grade, "field 'mTvTxtVipGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_show_name, "field 'mBtnShowName' and method 'onClick'");
        target.mBtnShowName = Utils.castView(view, R.id.btn_show_name, "field 'mBtnShowName'", Button.class);
        this.viewShowName = view;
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
        RechargeRankingsActivity target = this.target;
        // A second unbind throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and the listener leaves the views and the activity with no references
        // to each other through this binding.
        target.mTvTxtVipGrade = null;
        target.mBtnShowName = null;

        this.viewShowName.setOnClickListener(null);
        this.viewShowName = null;
    }
}
