package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import core.AppContext;

/**
 * Short toasts from any thread (posted to the main thread when needed). An empty text shows
 * nothing; a new toast replaces the one still showing.
 */
public class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public static void show(String text) {
        show(text, Gravity.NO_GRAVITY);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showShort(String text) {
        show(text);
    }

    public static void showSuccess(String text) {
        show(text);
    }

    /** The text of a string resource. */
    public static void showToastRes(int resId) {
        show(AppContext.getContext().getString(resId));
    }

    /** Inside the open side panel: centred on a phone, at the default place on a tablet. */
    public void showInPanel(String text, boolean centered) {
        show(text, centered ? Gravity.CENTER : Gravity.NO_GRAVITY);
    }

    /** With the side panel closed: at the bottom on a phone, at the default place on a tablet. */
    public void showOutsidePanel(String text, boolean bottom) {
        show(text, bottom ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.NO_GRAVITY);
    }

    private static void show(final String text, final int gravity) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(text, gravity);
                }
            });
            return;
        }
        Context context = AppContext.getContext();
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (gravity != Gravity.NO_GRAVITY) {
            current.setGravity(gravity, 0, 0);
        }
        current.show();
    }
}
