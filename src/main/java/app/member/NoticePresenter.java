/*
 * Polls the notice service for account-control instructions on a self-rescheduling background
 * timer and acts on the results on the UI side. scheduleFetch arms INTERVAL_FETCH. The background
 * handler requests notice data for the current user, then either forwards the FcmInfo to the UI
 * handler or retries after five minutes. The UI handler logs out on a forced logout, opens the
 * control screen when a control level is set and none of three screens is showing, and re-arms the
 * timer when the server asks for polling. getInstance lazily creates a shared instance on the
 * application context.
 */
package app.member;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivia.sdk.ui.activity.IdentityCollectActivity;
import com.brivivia.sdk.ui.activity.OfflineForceActivity;
import com.brivivia.sdk.ui.activity.OnlineControlActivity;

import api.remote.NoticeApi;
import app.context.SdkContext;
import account.UserSession;
import mvp.BasePresenter;
import model.FcmInfo;
import account.UserSession;

public class NoticePresenter extends BasePresenter {

    public static NoticePresenter instance;

    /**
     * The method is synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized NoticePresenter getInstance() {
        if (instance == null) {
            instance = new NoticePresenter(SdkContext.getAppContext());
        }
        return instance;
    }

    public NoticePresenter(Context context) {
        super(context);
    }

    /**
     * Every scheduling path removes pending fetches first, so at most one is queued. The interval
     * is in seconds: 30 becomes 30000 ms.
     */
    public synchronized void scheduleFetch(int interval) {
        removeBackgroundMessages(INTERVAL_FETCH);
        sendEmptyBackgroundMessageDelayed(
                INTERVAL_FETCH,
                interval * 1000L
        );
    }


    @Override
    public void handleBackgroundMessage(Message msg) {
        super.handleBackgroundMessage(msg);
        if (msg.what == INTERVAL_FETCH) {
            String sdkType = UserSession.getSdkType();
            // With no current user, an empty token is sent instead of null.
            String token = UserSession.getCurrentUser() == null ? "" : UserSession.getCurrentUser().getToken();
            NoticeApi api = new NoticeApi().request(sdkType, token);
            if (api != null && api.isSuccess()) {
                FcmInfo entry = api.getFcmInfo();
                Message m = obtainUiMessage();
                m.what = RESULT_FETCH_SUCC;
                m.obj = entry;
                m.sendToTarget();
            } else {
                // A failure retries after 5 * 60 * 1000 = 300000 ms, which is five minutes.
                removeBackgroundMessages(INTERVAL_FETCH);
                sendEmptyBackgroundMessageDelayed(
                        INTERVAL_FETCH,
                        5 * 60 * 1000L
                );
            }
        }
    }

    @Override
    public void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        if (msg.what == RESULT_FETCH_SUCC) {
            if (msg.obj == null) {
                return;
            }
            if (msg.obj instanceof FcmInfo) {
                FcmInfo entry = (FcmInfo) msg.obj;
                // A forced logout skips both the control screen and the rescheduling, so polling
                // stops until scheduleFetch is called again.
                if (entry.getForceLogout() == 1) {
                    UserSession.getInstance().logout();
                    if (!TextUtils.isEmpty(entry.getLogoutTip())) {
                        Toast.makeText(SdkContext.getAppContext(), entry.getLogoutTip(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (entry.getControlLevel() > 0 && !OnlineControlActivity.isShowing
                            && !OfflineForceActivity.isShowing
                            && !IdentityCollectActivity.isShowing) {
                        Context context = SdkContext.getAppContext();
                        Intent intent = new Intent(context, OnlineControlActivity.class);
                        intent.putExtra("key_fcminfo", entry);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    // Unless needPoll is 1 and the interval is positive, no further fetch is
                    // scheduled after a success.
                    if (entry.getNeedPoll() == 1 && entry.getPollInterval() > 0) {
                        removeBackgroundMessages(INTERVAL_FETCH);
                        sendEmptyBackgroundMessageDelayed(
                                INTERVAL_FETCH,
                                entry.getPollInterval() * 1000L
                        );
                    }
                }
            }
        }
    }

    private static final int INTERVAL_FETCH = 512;
    private static final int RESULT_FETCH_SUCC = 256;
}
