/*
 * Abstract touch-listener base with one static blocked flag shared by all instances.
 */
package app.popup;

import android.view.View;

public abstract class TouchGate implements View.OnTouchListener {
    public static boolean blocked;

    public static boolean isBlocked() {
        return blocked;
    }
}
