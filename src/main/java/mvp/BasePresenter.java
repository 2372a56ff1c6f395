package mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivia.framework.base.BaseApplication;

import java.util.ArrayList;

import util.EventBus;
import util.LocalBroadcaster;

/**
 * Root of the app's presenters. It holds the view, listens to the bus and to local broadcasts,
 * and runs messages on a worker thread of its own ("background") or on the main thread ("UI").
 * <p>
 * Bus events arrive in {@link #onBusEvent}, which passes them on to {@link #onEvent} and then
 * {@link #onBusCallback}; a subclass overrides the one it names and calls super. Broadcast actions
 * are collected once, after construction, from {@link #registerActions} and the methods it
 * chains to, and delivered to {@link #onReceive} the same way.
 */
public class BasePresenter<V> implements EventBus.BusListener {

    public V view;

    /** The same view as {@link #view}. */
    public V mView;

    private final Handler uiHandler;

    private HandlerThread workerThread;

    private Handler workerHandler;

    private BroadcastReceiver receiver;

    private boolean destroyed;

    public BasePresenter() {
        this(null);
    }

    public BasePresenter(V view) {
        this.view = view;
        this.mView = view;
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (!destroyed) {
                    BasePresenter.this.dispatchMessage(msg);
                }
            }
        };
        // Subclass fields are set only after this constructor returns, so the actions are asked
        // for on the next main-loop turn.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                registerReceiver();
            }
        });
    }

    public V getView() {
        return view;
    }

    // ---- bus ----

    /** A post made before this presenter was destroyed may arrive after it; its page is gone then. */
    @Override
    public void onBusEvent(String action, Object... args) {
        if (!destroyed) {
            onEvent(action, args);
        }
    }

    public void onEvent(String action, Object... args) {
        onBusCallback(action, args);
    }

    public void onBusCallback(String action, Object... args) {
    }

    // ---- local broadcasts ----

    private void registerReceiver() {
        if (destroyed || receiver != null) {
            return;
        }
        ArrayList<String> actions = new ArrayList<>();
        registerActions(actions);
        if (actions.isEmpty()) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            if (!TextUtils.isEmpty(action)) {
                filter.addAction(action);
            }
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!destroyed) {
                    BasePresenter.this.onReceive(context, intent);
                }
            }
        };
        LocalBroadcaster.register(receiver, filter);
    }

    /** Adds the broadcast actions this presenter listens to. */
    public void registerActions(ArrayList<String> actions) {
        addActions(actions);
    }

    public void addActions(ArrayList<String> actions) {
        addReceiverActions(actions);
    }

    public void addReceiverActions(ArrayList<String> actions) {
        addBroadcastActions(actions);
    }

    public void addBroadcastActions(ArrayList<String> actions) {
        addFilterActions(actions);
    }

    public void addFilterActions(ArrayList<String> actions) {
    }

    public void onReceive(Context context, Intent intent) {
        onReceiveBroadcast(context, intent);
    }

    public void onReceiveBroadcast(Context context, Intent intent) {
        onBroadcastReceived(context, intent);
    }

    public void onBroadcastReceived(Context context, Intent intent) {
    }

    // ---- background messages ----

    private synchronized Handler worker() {
        if (workerHandler == null) {
            workerThread = new HandlerThread(getClass().getSimpleName());
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (!destroyed) {
                        BasePresenter.this.handleMessage(msg);
                    }
                }
            };
        }
        return workerHandler;
    }

    /** Runs on the worker thread for every background message. */
    public void handleMessage(Message msg) {
        handleBackgroundMessage(msg);
    }

    public void handleBackgroundMessage(Message msg) {
        handleBackground(msg);
    }

    public void handleBackground(Message msg) {
        handleRequestMessage(msg);
    }

    public void handleRequestMessage(Message msg) {
    }

    public Message obtainMessage() {
        return worker().obtainMessage();
    }

    public Message obtainBackgroundMessage() {
        return obtainMessage();
    }

    public void sendMessage(Message msg) {
        msg.setTarget(worker());
        msg.sendToTarget();
    }

    public void sendBackgroundMessage(Message msg) {
        sendMessage(msg);
    }

    public void sendMessage(int what) {
        worker().sendEmptyMessage(what);
    }

    public void sendEmptyMessage(int what) {
        worker().sendEmptyMessage(what);
    }

    public void sendEmptyBackgroundMessage(int what) {
        worker().sendEmptyMessage(what);
    }

    public void sendCommand(int what) {
        worker().sendEmptyMessage(what);
    }

    public void sendMessageDelayed(int what, int delayMillis) {
        worker().sendEmptyMessageDelayed(what, delayMillis);
    }

    public void sendEmptyBackgroundMessageDelayed(int what, long delayMillis) {
        worker().sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeMessages(int what) {
        worker().removeMessages(what);
    }

    public void removeBackgroundMessages(int what) {
        worker().removeMessages(what);
    }

    // ---- UI messages ----

    /** Runs on the main thread for every UI message. */
    public void dispatchMessage(Message msg) {
        handleUiMessage(msg);
    }

    public void handleUiMessage(Message msg) {
    }

    public Message obtainUiMessage() {
        return uiHandler.obtainMessage();
    }

    public void sendUiMessage(Message msg) {
        msg.setTarget(uiHandler);
        msg.sendToTarget();
    }

    public void sendEmptyUiMessage(int what) {
        uiHandler.sendEmptyMessage(what);
    }

    public void sendEmptyUiMessageDelayed(int what, long delayMillis) {
        uiHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeUiMessages(int what) {
        uiHandler.removeMessages(what);
    }

    /** Posts a state code to the UI thread, where {@link #dispatchMessage} receives it as what. */
    public void changeState(int state) {
        uiHandler.sendEmptyMessage(state);
    }

    public void runOnUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }

    public void runOnUiThread(Runnable runnable) {
        runOnUi(runnable);
    }

    public void postToUi(Runnable runnable) {
        uiHandler.post(runnable);
    }

    // ---- messages to the user ----

    public void showToast(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        runOnUi(new Runnable() {
            @Override
            public void run() {
                Context context = BaseApplication.getAppContext();
                if (context != null) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void reportError(String message) {
        showToast(message);
    }

    // ---- lifecycle, forwarded by the hosting screen ----

    /** Called once a dialog hosting this presenter is shown (see PresenterDialog). */
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Stops bus and broadcast delivery, drops pending messages and ends the worker thread.
     */
    public void onDestroy() {
        destroyed = true;
        EventBus.unregister(this);
        if (receiver != null) {
            LocalBroadcaster.unregister(receiver);
            receiver = null;
        }
        uiHandler.removeCallbacksAndMessages(null);
        synchronized (this) {
            if (workerThread != null) {
                workerThread.quit();
            }
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
