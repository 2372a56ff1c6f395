/*
 * Binding for RecSaveCardDialog that looks up btn_cancel under source and casts it to AlphaButton,
 * which throws if the view is absent or of another type. It stores no field.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class RecSaveCardDialog_ViewBinding implements Unbinder {

    @UiThread
    public RecSaveCardDialog_ViewBinding(RecSaveCardDialog target, View source) {
        AlphaButton button = Utils.castView(
                Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'"),
                R.id.btn_cancel, "field 'mBtnCancel'", AlphaButton.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws IllegalStateException on every call, since this binding keeps no target to clear.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
