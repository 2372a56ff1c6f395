/*
 * Adds views to a parent without throwing: it skips null arguments and views that already have a
 * parent, and catches and prints any exception from addView. A negative index appends, and null
 * layout params make addView fall back to its defaults. attach fills the parent's width, wraps the
 * height and appends.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public class ViewAttacher {

    public static void addViewSafely(final ViewGroup parent,
                                     final View view,
                                     final ViewGroup.LayoutParams params,
                                     final int index) {
        // addView throws IllegalStateException for a view that already has a parent, so such views
        // are skipped.
        if (parent == null || view == null || view.getParent() != null) {
            return;
        }
        try {
            if (index >= 0) {
                if (params != null) {
                    parent.addView(view, index, params);
                } else {
                    parent.addView(view, index);
                }
            } else if (params != null) {
                parent.addView(view, params);
            } else {
                parent.addView(view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 附加View
     */
    public static void attach(ViewGroup container, View contentView) {
        // -1 is MATCH_PARENT for width, -2 is WRAP_CONTENT for height, and an index of -1 appends
        // at the end.
        attachWithSize(container, contentView, -1, -2, -1);
    }

    /**
     * 附加View指定大小
     */
    public static void attachWithSize(ViewGroup container,
                                      View view,
                                      int width,
                                      int height,
                                      int index) {
        addViewSafely(container, view, new ViewGroup.LayoutParams(width, height), index);
    }
}
