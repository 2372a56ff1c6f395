/*
 * Connects a HomeTopEntranceView.ViewHolder to the icon and title views of its item layout, and
 * releases them again. The constructor stores each required view, typed, in the holder's public
 * fields, and fails if an id is absent. unbind nulls those fields and the stored target, and a
 * second call throws.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class HomeTopEntranceView$ViewHolder_ViewBinding implements Unbinder {
    public HomeTopEntranceView.ViewHolder target;

    @UiThread
    public HomeTopEntranceView$ViewHolder_ViewBinding(HomeTopEntranceView.ViewHolder target, View source) {
        this.target = target;

        target.mIvEntrance = Utils.findRequiredViewAsType(source, R.id.iv_entrance, "field 'mIvEntrance'", ImageView.class);
        target.mTvEntrance = Utils.findRequiredViewAsType(source, R.id.tv_entrance, "field 'mTvEntrance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTopEntranceView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvEntrance = null;
        target.mTvEntrance = null;
    }
}
