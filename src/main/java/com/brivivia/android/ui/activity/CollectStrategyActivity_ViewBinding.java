/*
 * Binds views for CollectStrategyActivity with ButterKnife. The constructor resolves every
 * required view from source into the activity's fields, failing at once if an id is missing or has
 * the wrong type. It routes the tips layout's clicks through a debouncing listener to onClick.
 * unbind clears those fields and that listener once; calling it again throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.CollectStrategyMyGameHView;
import com.brivivia.android.ui.widget.container.CollectStrategyRecGameVView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CollectStrategyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null as its cleared marker.
     */
    public CollectStrategyActivity target;

    /**
     * The only clicked view, kept so unbind can detach its listener, which holds the activity.
     */
    public View viewShowTips;

    @UiThread
    public CollectStrategyActivity_ViewBinding(final CollectStrategyActivity target, View source) {
        this.target = target;

        View view;
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
        target.mCollectionMyGame = Utils.findRequiredViewAsType(source, R.id.collection_my_game, "field 'mCollectionMyGame'", CollectStrategyMyGameHView.class);
        target.mCollectionRecGame = Utils.findRequiredViewAsType(source, R.id.collection_rec_game, "field 'mCollectionRecGame'", CollectStrategyRecGameVView.class);
        target.mLayoutMyGameEmpty = Utils.findRequiredViewAsType(source, R.id.layout_my_game_empty, "field 'mLayoutMyGameEmpty'", LinearLayout.class);
        target.mLayoutRecGame = Utils.findRequiredViewAsType(source, R.id.layout_rec_game, "field 'mLayoutRecGame'", LinearLayout.class);
        target.mTvAwardTips = Utils.findRequiredViewAsType(source, R.id.tv_award_tips, "field 'mTvAwardTips'", TextView.class);
        // A single lookup both fills the field, with the cast checked against AlphaLinearLaoyut,
        // and gives the view that receives the listener.
        view = Utils.findRequiredView(source, R.id.layout_show_tips, "field 'mLayoutShowTips' and method 'onClick'");
        target.mLayoutShowTips = Utils.castView(view, R.id.layout_show_tips, "field 'mLayoutShowTips'", AlphaLinearLaoyut.class);
        viewShowTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectStrategyActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mViewStatus = null;
        target.mLayoutTitle = null;
        target.mViewScroll = null;
        target.mViewContent = null;
        target.mCollectionMyGame = null;
        target.mCollectionRecGame = null;
        target.mLayoutMyGameEmpty = null;
        target.mLayoutRecGame = null;
        target.mTvAwardTips = null;
        target.mLayoutShowTips = null;

        // Removing the listener drops the anonymous class's reference to the activity after
        // unbind.
        viewShowTips.setOnClickListener(null);
        viewShowTips = null;
    }
}
