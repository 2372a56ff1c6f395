/*
 * Stand-in for com.umeng.umverify.listener.UMAuthUIControlClickListener (Umeng one-click login SDK).
 */
package com.umeng.umverify.listener;

import android.content.Context;

/** Clicks on the SDK's own login-page controls. */
public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
