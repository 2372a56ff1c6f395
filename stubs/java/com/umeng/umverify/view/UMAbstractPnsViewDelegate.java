/*
 * Stand-in for com.umeng.umverify.view.UMAbstractPnsViewDelegate (Umeng one-click login SDK).
 */
package com.umeng.umverify.view;

import android.view.View;

/** Called with the app's own layout once the SDK's login page has inflated it. */
public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
