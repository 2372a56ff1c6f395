/*
 * Connects the four ButterKnife-bound views (favor, praise, share and comment bar) to
 * StrategyDetailActivity. The constructor finds each required view in the given root and casts it
 * into the activity's field. It attaches a debouncing click listener that forwards to
 * activity.onClick, and keeps the view so the listener can be removed later. unbind must follow
 * construction exactly once: it nulls the activity fields, detaches and drops each listener, and a
 * second call throws. Header views such as layout_favor are not bound here.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
    public StrategyDetailActivity activity;

    public View btnFavorView;

    public View btnPraiseView;

    public View btnShareView;

    public View layoutCommentView;

    @UiThread
    public StrategyDetailActivity_ViewBinding(final StrategyDetailActivity activity, View view) {
        this.activity = activity;

        View target;
        // findRequiredView fails when the id is missing from the layout; the text names the field
        // and method for that failure message.
        target = Utils.findRequiredView(view, R.id.btn_favor, "field 'mBtnFavor' and method 'onClick'");
        activity.mBtnFavor = Utils.castView(target, R.id.btn_favor, "field 'mBtnFavor'", AlphaButton.class);
        btnFavorView = target;
        // DebouncingOnClickListener collapses rapid repeat taps before they reach onClick, so one
        // tap reaches the activity only once.
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        target = Utils.findRequiredView(view, R.id.btn_praise, "field 'mBtnPraise' and method 'onClick'");
        activity.mBtnPraise = Utils.castView(target, R.id.btn_praise, "field 'mBtnPraise'", AlphaButton.class);
        btnPraiseView = target;
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        target = Utils.findRequiredView(view, R.id.btn_share, "field 'mBtnShare' and method 'onClick'");
        activity.mBtnShare = Utils.castView(target, R.id.btn_share, "field 'mBtnShare'", AlphaButton.class);
        btnShareView = target;
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        target = Utils.findRequiredView(view, R.id.layout_comment, "field 'mLayoutComment' and method 'onClick'");
        activity.mLayoutComment = Utils.castView(target, R.id.layout_comment, "field 'mLayoutComment'", LinearLayout.class);
        layoutCommentView = target;
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyDetailActivity activity = this.activity;
        // The activity reference doubles as the bound flag: it is nulled straight after this
        // check, so a second unbind fails here.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mBtnFavor = null;
        activity.mBtnPraise = null;
        activity.mBtnShare = null;
        activity.mLayoutComment = null;

        // Listeners are cleared before the references are dropped, so the views stop calling
        // onClick on an unbound activity.
        btnFavorView.setOnClickListener(null);
        btnFavorView = null;
        btnPraiseView.setOnClickListener(null);
        btnPraiseView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        layoutCommentView.setOnClickListener(null);
        layoutCommentView = null;
    }

}
