/*
 * Looks up five row views of a CommonViewHolder by id and assigns them to its fields, then clears
 * them again in unbind. Each binding can be unbound only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/** Assigns the common row views of an AppListCommonPartAdapter.CommonViewHolder by id. */
public class AppListCommonPartAdapter$CommonViewHolder_ViewBinding implements Unbinder {
    public AppListCommonPartAdapter.CommonViewHolder target;

    @UiThread
    public AppListCommonPartAdapter$CommonViewHolder_ViewBinding(AppListCommonPartAdapter.CommonViewHolder target, View source) {
        this.target = target;
        // Each lookup throws when the id is absent from the row layout or the view has another
        // type, so the layout must contain all five views.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppListCommonPartAdapter.CommonViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind hits the check above.
        this.target = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvFileSize = null;
        target.mTvNum = null;
        target.mTvWelfareTips = null;
    }
}
