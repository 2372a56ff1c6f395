/*
 * Binds views for ChuanqiSearchAppActivity with ButterKnife. The constructor looks up each
 * required view in source, casts it and stores it in the activity's fields. The search, delete,
 * clear-history and back views get debouncing click listeners that forward to the activity's
 * onClick, and those views are kept here so unbind can detach the listeners. unbind works once: it
 * clears the activity's fields and the listeners, and a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosChuanQiFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChuanqiSearchAppActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null is also the already-unbound marker.
     */
    public ChuanqiSearchAppActivity target;

    /**
     * Views that carry listeners, held only so unbind can remove those listeners.
     */
    public View viewSearch;
    public View viewDelete;
    public View viewClearHistory;
    public View viewBack;

    @UiThread
    public ChuanqiSearchAppActivity_ViewBinding(final ChuanqiSearchAppActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id and names the field in the message,
        // so a missing view fails here instead of later as a null field.
        target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        viewSearch = view;
        // DebouncingOnClickListener drops taps that arrive before the previous click's re-enable
        // has run on the main thread, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
        target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mLayoutHistory = Utils.findRequiredView(source, R.id.layout_history, "field 'mLayoutHistory'");
        view = Utils.findRequiredView(source, R.id.iv_history_del, "field 'mIvClearHistory' and method 'onClick'");
        target.mIvClearHistory = view;
        viewClearHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mLayoutHistoryKeys = Utils.findRequiredViewAsType(source, R.id.layout_history_keys, "field 'mLayoutHistoryKeys'", TagInfosChuanQiFlowLayout.class);
        // The back button has no field in the activity; it is only wired to onClick.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        viewBack = view;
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
        ChuanqiSearchAppActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that a repeated unbind fails at the check above.
        this.target = null;

        target.mEtKeyword = null;
        target.mTvSearch = null;
        target.mIvDelete = null;
        target.mLayoutHistory = null;
        target.mIvClearHistory = null;
        target.mLayoutHistoryKeys = null;

        // The anonymous DebouncingOnClickListeners capture target. Removing them stops the views from
        // holding the activity after unbind.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewClearHistory.setOnClickListener(null);
        viewClearHistory = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
