package app.stats;

import android.content.Context;

/**
 * Login, order and payment outcomes for the ad-attribution reports, handed to BackgroundTasks
 * (which passes them to the attribution SDKs and the app's background events). Also holds the
 * optional delay before a payment starts.
 */
public class PayReporter {

    /** When true, PayOrderActivity starts a payment only after payDelayMillis plus one second. */
    public static boolean delayPay;
    public static long payDelayMillis;

    /**
     * Called once at start-up. The reports need no set-up of their own (BackgroundTasks prepares
     * the SDKs), and no source in the app turns the payment delay on, so it stays off.
     */
    public static void init(Context context) {
    }

    /** The app came to the front. */
    public static void reportResume() {
        BackgroundTasks.reportAppStart();
    }

    public static void reportUserLogin(boolean success) {
        BackgroundTasks.reportLogin(success);
    }

    /** A first login of a new account counts as a registration. */
    public static void reportNewUserLogin(boolean success) {
        BackgroundTasks.reportRegister(success);
    }

    /** Same as {@link #reportUserLogin}; the login presenters use these names too. */
    public static void reportLogin(boolean success) {
        reportUserLogin(success);
    }

    public static void reportLoginResult(boolean success) {
        reportUserLogin(success);
    }

    /** Called with false when a login fails, and with true when an existing user logs in. */
    public static void reportLoginFailed(boolean success) {
        reportUserLogin(success);
    }

    /** An order was created (true) or its payment failed (false), with its amount. */
    public static void reportOrderResult(boolean success, int amount) {
        BackgroundTasks.reportCheckOut(success, amount);
    }

    public static void reportPayResult(int payType, boolean success, int amount) {
        BackgroundTasks.reportPurchase(payType, success, amount);
    }
}
