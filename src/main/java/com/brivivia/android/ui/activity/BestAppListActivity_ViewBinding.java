/*
 * Connects a BestAppListActivity to its inflated layout. The constructor looks up six views by
 * resource id from the given root and stores them in the activity's fields. It also routes clicks
 * on the delete icon to the activity's onClick through a debouncing listener. unbind reverses this
 * by nulling every bound field and detaching the click listener, and it may run only once per
 * binding.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BestAppListActivity_ViewBinding implements Unbinder {
    public BestAppListActivity target;

    /**
     * Holds the delete icon so unbind can still remove its click listener after the activity's own
     * field has been nulled.
     */
    public View ivDeleteView;

    @UiThread
    public BestAppListActivity_ViewBinding(final BestAppListActivity target, View source) {
        this.target = target;

        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
        View view;
        // A required lookup throws if the id is absent from the layout, and the description text
        // names both the field and the handler in that error.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
        target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        ivDeleteView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BestAppListActivity target = this.target;
        // A second unbind fails here, because the first call nulls target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewLine = null;
        target.mViewDivider = null;
        target.mSimpleViewPagerIndicator = null;
        target.mViewPager = null;
        target.mIvDelete = null;
        target.mEtKeyword = null;

        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
    }
}
