/*
 * Stand-in for com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil (IM UI kit): shows and
 * hides the soft keyboard through the input-method service.
 */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/** Soft keyboard of a window. */
public class SoftKeyBoardUtil {

    public static void hideKeyBoard(Window window) {
        View view = window.getCurrentFocus() != null ? window.getCurrentFocus() : window.getDecorView();
        inputMethod(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the keyboard for the focused view, if any. */
    public static void showKeyBoard(Window window) {
        View view = window.getCurrentFocus();
        if (view != null) {
            inputMethod(view).showSoftInput(view, 0);
        }
    }

    private static InputMethodManager inputMethod(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
