/*
 * Stand-in for androidx.viewbinding.ViewBindings (the viewbinding library is not served by Maven Central).
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view under the direct children of a binding's root. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first view with {@code id} under the children of {@code rootView}, or null; the root itself is not matched. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
