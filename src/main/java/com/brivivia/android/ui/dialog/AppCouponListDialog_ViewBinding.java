/*
 * Looks up the required title button by id and casts it to AlphaButton, failing with the quoted
 * field description if the id is missing or the view has another type.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class AppCouponListDialog_ViewBinding implements Unbinder {

    @UiThread
    public AppCouponListDialog_ViewBinding(AppCouponListDialog target, View source) {
        AlphaButton button =
            Utils.castView(
                Utils.findRequiredView(
                    source, R.id.tv_title_text_btn, "field 'mTvTitleTextBtn' and method 'onViewClicked'"),
                R.id.tv_title_text_btn,
                "field 'mTvTitleTextBtn'",
                AlphaButton.class);
        throw null;
    }

    /**
     * Every call throws IllegalStateException, since this class stores no target whose fields
     * could be cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
