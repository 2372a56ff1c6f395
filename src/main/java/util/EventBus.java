package util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ApiResult;

/**
 * The app's one in-process bus: a listener registers for a tag, and every post under that tag
 * reaches its {@link BusListener#onBusEvent} on the main thread (at once when posted there).
 * Results travel as {@code [Boolean success, String message, Object data]}, the form the post*
 * helpers build and {@code ResultHelper2.parse} reads; {@link #post} sends its arguments as they
 * are.
 */
public class EventBus {

    /** Receives the posts of the tags it registered for. */
    public interface BusListener {
        void onBusEvent(String action, Object... args);
    }

    private static final EventBus INSTANCE = new EventBus();
    private static final Map<String, List<BusListener>> LISTENERS = new HashMap<>();
    private static Handler mainHandler;

    public static EventBus getInstance() {
        return INSTANCE;
    }

    /**
     * For callers that register themselves without a tag. Posts go to tags only, so such a
     * subscriber receives nothing and nothing is recorded.
     */
    public void register(Object subscriber, boolean sticky) {
    }

    public static void register(BusListener listener, String tag) {
        if (listener == null || tag == null) {
            return;
        }
        synchronized (LISTENERS) {
            List<BusListener> list = LISTENERS.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                LISTENERS.put(tag, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    /** Removes the listener from every tag. */
    public static void unregister(BusListener listener) {
        synchronized (LISTENERS) {
            for (List<BusListener> list : LISTENERS.values()) {
                list.remove(listener);
            }
        }
    }

    public static void unregister(BusListener listener, String tag) {
        synchronized (LISTENERS) {
            List<BusListener> list = LISTENERS.get(tag);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    /** Delivers the arguments as they are to the tag's listeners. */
    public static void post(final String tag, final Object... args) {
        final List<BusListener> targets;
        synchronized (LISTENERS) {
            List<BusListener> list = LISTENERS.get(tag);
            if (list == null || list.isEmpty()) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (BusListener l : targets) {
                    l.onBusEvent(tag, args);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            synchronized (EventBus.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(deliver);
        }
    }

    /** The same as {@link #post}. */
    public static void dispatch(String tag, Object... args) {
        post(tag, args);
    }

    /** Posts success, message and data. */
    public static void postWithFlag(String tag, boolean success, String message, Object data) {
        post(tag, success, message, data);
    }

    public static void postResult(ApiResult result, String tag) {
        post(tag, result.isSuccess(), result.getMessage(), result.getData());
    }

    public static void postResult(String tag, Object... args) {
        post(tag, args);
    }

    public static void postApiResult(ApiResult result, String tag) {
        postResult(result, tag);
    }

    public static void postData(String tag, Object data) {
        post(tag, true, null, data);
    }

    public static void put(String tag, Object data) {
        postData(tag, data);
    }

    public static void postSuccess(String tag) {
        post(tag, true, null, null);
    }

    public static void postSuccess(String tag, Object data) {
        post(tag, true, null, data);
    }

    public static void postDone(String tag) {
        postSuccess(tag);
    }

    public static void postSuccessMessage(String tag, String message) {
        post(tag, true, message, null);
    }

    public static void postEmptySuccess(String tag) {
        postSuccess(tag);
    }

    public static void postError(String tag) {
        post(tag, false, null, null);
    }

    public static void postError(String tag, String message) {
        post(tag, false, message, null);
    }

    public static void postFailure(String tag) {
        postError(tag);
    }

    public static void postFailure(String tag, String message) {
        postError(tag, message);
    }

    public static void postMessage(String tag, String message) {
        postError(tag, message);
    }

    /** A failure without a message: nothing came back. */
    public static void postNoResult(String tag) {
        postError(tag);
    }

    public static void postEmpty(String tag) {
        postError(tag);
    }

    public static void remove(String tag) {
        postError(tag);
    }
}
