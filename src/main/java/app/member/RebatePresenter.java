/*
 * Validates and submits a rebate application. submitRebate stores its arguments in fields. It
 * stops with a toast when the record's server or role name is blank or only spaces; otherwise it
 * tells the view submission began and posts SUBMIT_REBATE. The background handler sends the stored
 * fields to RebateApi and turns the outcome into a success or failure UI message, which the UI
 * handler delivers to the view.
 */
package app.member;

import android.os.Message;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.VipInfo;

import api.remote.RebateApi;
import app.base.ApiResponse;
import mvp.BasePresenter;

public class RebatePresenter extends BasePresenter<RebatePresenter.RebateView> {

    public String gameId;
    public int rebateType;
    public String roleName;
    public RebateRecordInfo rebateRecord;

    public RebatePresenter(RebateView view) {
        super(view);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        super.handleBackgroundMessage(msg);
        if (msg.what == SUBMIT_REBATE) {
            ApiResponse apiResult = new RebateApi().request(gameId, rebateRecord, rebateType, roleName);
            if (apiResult.isSuccess()) {
                sendEmptyUiMessage(SUBMIT_RESULT_SUCC);
            } else {
                sendEmptyUiMessage(SUBMIT_RESULT_FAIL);
                // The API message is toasted in addition to posting the failure to the view.
                showToast(apiResult.getMessage());
            }
        }
    }

    @Override
    public void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        if (msg.what == SUBMIT_RESULT_SUCC) {
            view.onVipLoaded((VipInfo) msg.obj);
        } else if (msg.what == SUBMIT_RESULT_FAIL) {
            view.onSubmitFailed();
        }
    }

    public void submitRebate(String gameId, RebateRecordInfo info, int rebateType, String roleName) {
        this.gameId = gameId;
        this.rebateType = rebateType;
        this.roleName = roleName;
        this.rebateRecord = info;

        // A null record returns silently, after the fields have already been overwritten.
        if (info == null) {
            return;
        }

        // Stripping spaces before the emptiness check also rejects values made only of spaces,
        // such as "  ".
        if (TextUtils.isEmpty(info.getServer()) || TextUtils.isEmpty(info.getServer().replace(" ", ""))) {
            showToast("请输入游戏区服");
            return;
        }
        if (TextUtils.isEmpty(info.getRoleName()) || TextUtils.isEmpty(info.getRoleName().replace(" ", ""))) {
            showToast("请输入角色名");
            return;
        }

        view.onSubmitStart();
        sendEmptyBackgroundMessage(SUBMIT_REBATE);
    }

    public interface RebateView {
        void onVipLoaded(VipInfo vip);

        void onSubmitStart();

        void onSubmitFailed();
    }

    /**
     * SUBMIT_REBATE selects the background work; the other two codes carry its outcome to
     * handleUiMessage.
     */
    private static final int SUBMIT_REBATE = 17;
    private static final int SUBMIT_RESULT_SUCC = 1;
    private static final int SUBMIT_RESULT_FAIL = 2;
}
