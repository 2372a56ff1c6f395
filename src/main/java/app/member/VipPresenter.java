/*
 * Loads VIP info through the background message loop. loadVip posts LOAD_VIP. The background
 * handler queries VipQuery and posts either LOAD_VIP_SUCCESS with the VipInfo in obj, or
 * LOAD_VIP_FAIL. The UI handler passes the result on to the view.
 */
package app.member;

import android.os.Message;

import com.brivivia.sdk.common.entity.VipInfo;

import api.remote.VipQuery;
import mvp.BasePresenter;

public class VipPresenter extends BasePresenter<VipPresenter.VipView> {

    public VipPresenter(VipView view) {
        super(view);
    }

    public void loadVip() {
        sendEmptyBackgroundMessage(LOAD_VIP);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        if (msg.what == LOAD_VIP) {
            VipQuery response = new VipQuery().request();
            if (response.isSuccess()) {
                Message m = obtainUiMessage();
                m.what = LOAD_VIP_SUCCESS;
                m.obj = response.getVip();
                sendUiMessage(m);
            } else {
                sendEmptyUiMessage(LOAD_VIP_FAIL);
                // The server message is also toasted, in addition to the view's failure callback.
                showToast(response.getMessage());
            }
        }
    }

    @Override
    public void handleUiMessage(Message msg) {
        if (msg.what == LOAD_VIP_SUCCESS) {
            view.showVipInfo((VipInfo) msg.obj);
        } else if (msg.what == LOAD_VIP_FAIL) {
            view.onVipFailed();
        }
    }

    public interface VipView {
        void showVipInfo(VipInfo vip);

        void onVipFailed();
    }

    /**
     * These three codes link loadVip, the background query and the UI reply.
     */
    private static final int LOAD_VIP = 17;
    private static final int LOAD_VIP_SUCCESS = 1;
    private static final int LOAD_VIP_FAIL = 2;
}
