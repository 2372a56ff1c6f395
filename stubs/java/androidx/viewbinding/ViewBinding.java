/*
 * Stand-in for androidx.viewbinding.ViewBinding (the viewbinding library is not served by Maven Central).
 */
package androidx.viewbinding;

import android.view.View;

/** A binding class's root view. */
public interface ViewBinding {
    View getRoot();
}
