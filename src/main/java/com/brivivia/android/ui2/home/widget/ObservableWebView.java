/*
 * A WebView that reports every change of its scroll position to one optional callback, so code
 * outside the view can follow how the page scrolls.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {
    public interface OnScrollChangedCallback {
        public void onScrolled(int l, int t, int oldL, int oldT);
    }

    /**
     * Null by default, and then scroll changes are not reported.
     */
    public OnScrollChangedCallback scrollCallback;


    public ObservableWebView(Context context) {
        super(context);
    }
    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return this.scrollCallback;
    }
    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.scrollCallback = callback;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the WebView finishes its own scroll handling before the callback
        // gets the new and old offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != scrollCallback) {
            scrollCallback.onScrolled(l, t, oldl, oldt);
        }
    }
}
