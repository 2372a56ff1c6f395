/*
 * Assigns TreasureLotteryRuleFragment's WebView and ImageView fields from the layout, and clears
 * them again on unbind. A second unbind throws IllegalStateException.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class TreasureLotteryRuleFragment_ViewBinding implements Unbinder {
    public TreasureLotteryRuleFragment target;

    @UiThread
    public TreasureLotteryRuleFragment_ViewBinding(TreasureLotteryRuleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing or the view is not of the expected
        // class.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mWebView'", WebView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied into a local variable so its fields can still be cleared after
        // this.target is set to null.
        TreasureLotteryRuleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mImageView = null;
    }
}
