package binding;

import android.app.Activity;
import android.view.View;

/**
 * One place through which screens, fragments and view holders bind their annotated views.
 * AppManager installs the callback at start-up (it binds with ButterKnife); until then nothing is
 * bound and the bind calls return null.
 */
public final class ViewBinderHelper {

    /** Does the binding; the object a bind call returns is what unbind later receives. */
    public interface ViewBinderCallback {
        Object bindActivity(Activity activity);

        Object bindView(Object target, View view);

        void unbind(Object target);
    }

    private static ViewBinderCallback callback;

    private ViewBinderHelper() {
    }

    public static void setCallback(ViewBinderCallback cb) {
        callback = cb;
    }

    public static Object bindActivity(Activity activity) {
        return callback == null ? null : callback.bindActivity(activity);
    }

    public static Object bindView(Object target, View view) {
        return callback == null ? null : callback.bindView(target, view);
    }

    public static void unbind(Object target) {
        if (callback != null) {
            callback.unbind(target);
        }
    }
}
