/*
 * Binds the subscribe row's two extra views, on top of the common row views that the parent
 * binding handles. The constructor lets the parent bind first and then looks up the top divider
 * and the title by id. unbind clears them, then hands off to the parent.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SubscribeListAdapter$ViewHolder_ViewBinding extends AppListCommonPartAdapter$CommonViewHolder_ViewBinding {
    public SubscribeListAdapter.ViewHolder target;

    @UiThread
    public SubscribeListAdapter$ViewHolder_ViewBinding(SubscribeListAdapter.ViewHolder target, View source) {
        super(target, source);
        this.target = target;
        // ButterKnife's findRequiredView throws if the id is absent from the inflated row, and the
        // quoted field name appears in that error.
        target.mViewDividerTop = Utils.findRequiredView(source, R.id.view_divider_top, "field 'mViewDividerTop'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SubscribeListAdapter.ViewHolder target = this.target;
        if (target != null) {
            // Clearing target first makes a second unbind fall through to the exception below.
            this.target = null;
            target.mViewDividerTop = null;
            target.mTvTitle = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
