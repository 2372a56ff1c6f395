package app.member;

import com.brivivia.sdk.common.user.UserInfo;

import mvp.BasePresenter2;

/**
 * Moves the account to a new phone number, checked by the codes sent to the old and the new
 * number. The command that does this is not shown in the code, so a rebind is not sent and fails
 * with the app's "not open yet" message.
 */
public class RebindPresenter extends BasePresenter2<RebindPresenter.RebindView> {

    public RebindPresenter(RebindView view) {
        super(view);
    }

    /**
     * @param codes the old number's code followed by the new number's
     */
    public void rebindPhone(String account, String token, String newPhone, String codes) {
        view.onRebindStart();
        postToUi(() -> view.onRebindFailed("功能暂未开放"));
    }

    public interface RebindView {
        void onRebindStart();

        void onRebindFailed(String msg);

        void onRebindSuccess(UserInfo userInfo);
    }
}
