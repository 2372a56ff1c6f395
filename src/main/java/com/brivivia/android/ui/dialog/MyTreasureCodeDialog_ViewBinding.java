/*
 * Binding for MyTreasureCodeDialog: the constructor puts the tv_my_code TextView found under
 * source into the dialog's mTvMyCode, and unbind sets it back to null. unbind nulls target before
 * clearing, so only the first call succeeds and any later call throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class MyTreasureCodeDialog_ViewBinding implements Unbinder {
    public MyTreasureCodeDialog target;

    @UiThread
    public MyTreasureCodeDialog_ViewBinding(MyTreasureCodeDialog target, View source) {
        this.target = target;

        // Butter Knife throws here if tv_my_code is missing from source or is not a TextView.
        target.mTvMyCode = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'mTvMyCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTreasureCodeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMyCode = null;
    }
}
