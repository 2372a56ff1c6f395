/*
 * queryOrder posts the start callbacks to a main-thread Handler, then runs poll on TaskRunner's
 * background thread. poll sends the order query up to MAX_TRIES times, sleeping between tries. It
 * ends by posting one outcome to the main thread: failed, settled or timed out. If the sleep is
 * interrupted, it posts nothing. Each outcome is passed to the listener under every alias name, so
 * a screen can override whichever names it uses.
 */
package app.member;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import api.remote.CommandRequest;
import app.popup.TaskRunner;

/**
 * Asks the server how a paid order ended, again every {@link #INTERVAL_MS} while it is still
 * pending (status 0), at most {@link #MAX_TRIES} times, then reports a timeout. The code does not
 * show this command's number; 209 is used here (the order commands are 2xx).
 */
public class OrderQueryPresenter {

    /**
     * This counts requests, not waits: with 5 tries and 2000 ms, a timeout comes after 4 sleeps of
     * 2 s, about 8 s plus the time the requests take.
     */
    public static final int MAX_TRIES = 5;
    public static final long INTERVAL_MS = 2000;

    /**
     * What the query tells its screen, on the main thread. The screens implement these under
     * different names, so each event has its names here and all of them are called.
     */
    public interface OrderQueryListener {
        /**
         * Every method has an empty default, so a screen overrides only the names it uses; the
         * presenter calls all aliases of an event in turn.
         */
        default void onQueryStart() {
        }

        default void onPayQueryStart() {
        }

        default void showQuerying() {
        }

        default void showLoading() {
        }

        /** The order ended: status 1 paid, 2 paid with a rebate, others failed (content says why). */
        default void onQuerySuccess(int status, int money, String timeStr, String content, DownloadAppTipInfo tip) {
        }

        default void onPaySuccess(int status, int money, String timeStr, String content, DownloadAppTipInfo tip) {
        }

        default void onPayResult(int status, int money, String timeStr, String content, DownloadAppTipInfo tip) {
        }

        default void onQueryFailed(String message) {
        }

        default void onPayQueryFailed(String message) {
        }

        default void showError(String message) {
        }

        default void onQueryTimeout() {
        }

        default void onPayQueryTimeout() {
        }

        default void showErrorWithRetry() {
        }

        default void showRechargeTip() {
        }
    }

    /** The answer's data. */
    public static class OrderState {
        /**
         * A status of 0 means the order is still pending, and poll keeps asking while it sees 0.
         */
        @SerializedName("status")
        public int status;
        @SerializedName("money")
        public int money;
        @SerializedName("timestr")
        public String timeStr;
        @SerializedName("content")
        public String content;
        @SerializedName("downloadtip")
        public DownloadAppTipInfo downloadTip;
    }

    public final OrderQueryListener listener;
    /**
     * Bound to the main looper, so listener calls reach the UI thread whichever thread queryOrder
     * or poll runs on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public OrderQueryPresenter(OrderQueryListener listener) {
        this.listener = listener;
    }

    /** Starts querying the order in the background. */
    public void queryOrder(final String orderId) {
        // The start callbacks are posted before the background task begins, so they come before
        // any outcome that task later posts to this same handler.
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryStart();
                listener.onPayQueryStart();
                listener.showQuerying();
                listener.showLoading();
            }
        });
        // poll blocks on network requests and sleeps, so it must stay off the main thread.
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                poll(orderId);
            }
        });
    }

    public void query(String orderId) {
        queryOrder(orderId);
    }

    public void queryPayResult(String orderId) {
        queryOrder(orderId);
    }

    private void poll(String orderId) {
        for (int i = 0; i < MAX_TRIES; i++) {
            // The first request goes out at once; the sleep only separates later tries.
            if (i > 0) {
                try {
                    Thread.sleep(INTERVAL_MS);
                } catch (InterruptedException e) {
                    // An interrupt ends polling with no callback, so the screen gets neither a
                    // result nor a timeout.
                    return;
                }
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderid", orderId);
            CommandRequest request = new CommandRequest();
            request.sendCommand(209, params);
            // A failed request ends polling at once instead of counting as a pending try.
            if (!request.isSuccess()) {
                final String message = request.getMessage();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onQueryFailed(message);
                        listener.onPayQueryFailed(message);
                        listener.showError(message);
                    }
                });
                return;
            }
            // Empty data leaves state null, which is treated like status 0 and leads to another
            // try.
            final OrderState state = TextUtils.isEmpty(request.getData()) ? null
                    : new Gson().fromJson(request.getData(), OrderState.class);
            // Any status other than 0 ends polling, failure statuses included; those still arrive
            // through onQuerySuccess, with content giving the reason.
            if (state != null && state.status != 0) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onQuerySuccess(state.status, state.money, state.timeStr, state.content, state.downloadTip);
                        listener.onPaySuccess(state.status, state.money, state.timeStr, state.content, state.downloadTip);
                        listener.onPayResult(state.status, state.money, state.timeStr, state.content, state.downloadTip);
                    }
                });
                return;
            }
        }
        // Reached only when every try succeeded but stayed pending; five pending answers in a row
        // lead here.
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryTimeout();
                listener.onPayQueryTimeout();
                listener.showErrorWithRetry();
                listener.showRechargeTip();
            }
        });
    }
}
