/*
 * Binds the five views of a task row into the fields of NewTaskListAdapter.ChildViewHolder and
 * clears them again. The constructor looks up each view by id under the given root. Butter Knife's
 * findRequired helpers throw when an id is missing or the view has the wrong type, and the message
 * names the field. unbind clears the holder reference first, so a second call fails with
 * IllegalStateException.
 */
package com.brivivia.android.ui2.taskcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class NewTaskListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public NewTaskListAdapter.ChildViewHolder holder;

    @UiThread
    public NewTaskListAdapter$ChildViewHolder_ViewBinding(NewTaskListAdapter.ChildViewHolder childViewHolder, View view) {
        this.holder = childViewHolder;
        childViewHolder.mTvOperate = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        childViewHolder.mTvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        childViewHolder.mTvDesc = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        // The divider is a plain View, so no type check or cast is needed.
        childViewHolder.mViewDivider = Utils.findRequiredView(view, R.id.view_divider, "field 'mViewDivider'");
        childViewHolder.mTvIntegrals = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_integrals, "field 'mTvIntegrals'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTaskListAdapter.ChildViewHolder childViewHolder = this.holder;
        if (childViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        childViewHolder.mTvOperate = null;
        childViewHolder.mTvTitle = null;
        childViewHolder.mTvDesc = null;
        childViewHolder.mViewDivider = null;
        childViewHolder.mTvIntegrals = null;
    }
}
