/*
 * Connects InviteRankingsActivity's three @BindView fields to their views and routes clicks on the
 * name button and the title-right icon to its onClick. It keeps the two clickable views so unbind
 * can detach their listeners as well as null the fields. unbind may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class InviteRankingsActivity_ViewBinding implements Unbinder {
    public InviteRankingsActivity target;

    public View btnShowNameView;
    public View ivTitleRightView;

    @UiThread
    public InviteRankingsActivity_ViewBinding(final InviteRankingsActivity target, View source) {
        this.target = target;

        View view;
        // The same view serves both as a field binding and as a click target, so it is looked up
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.btn_show_name, "field 'mBtnShowName' and method 'onClick'");
        target.mBtnShowName = Utils.castView(view, R.id.btn_show_name, "field 'mBtnShowName'", Button.class);
        btnShowNameView = view;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding them to the
        // activity's single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'onClick'");
        target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
        ivTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This text view gets no click handler, so it is bound by type directly.
        target.mTvGetGoCoin = Utils.findRequiredViewAsType(source, R.id.tv_get_go_coin, "field 'mTvGetGoCoin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteRankingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnShowName = null;
        target.mIvTitleRight = null;
        target.mTvGetGoCoin = null;

        // Removing the click listeners drops their references to the activity, and the stored
        // views are then released.
        btnShowNameView.setOnClickListener(null);
        btnShowNameView = null;
        ivTitleRightView.setOnClickListener(null);
        ivTitleRightView = null;
    }
}
