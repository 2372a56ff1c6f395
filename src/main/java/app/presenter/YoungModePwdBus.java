/*
 * Changes the young-mode password. changePassword shows loading and starts the async request. The
 * BUS_CHANGE_YOUNG_MODE_PWD reply, registered in the constructor, goes through handleChangeResult
 * to either onChangeSuccess or a toast followed by onChangeFailed.
 */
package app.presenter;

import app.api.YoungModeApi;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;
import util.EventBus;

public class YoungModePwdBus extends BasePresenter<YoungModePwdBus.YoungModePwdView> {

    public YoungModePwdBus(YoungModePwdView view) {
        super(view);
        EventBus.register(this, "BUS_CHANGE_YOUNG_MODE_PWD");
    }

    public interface YoungModePwdView {
        void showLoading();

        void onChangeSuccess();

        void onChangeFailed();
    }

    @Override
    public void onEvent(String action, Object... params) {
        super.onEvent(action, params);
        if ("BUS_CHANGE_YOUNG_MODE_PWD".equals(action)) {
            handleChangeResult(params);
        }
    }

    public final void handleChangeResult(Object[] params) {
        ParseResult result = ResultHelper2.parse(params);

        if (result.isSuccess()) {
            view.onChangeSuccess();
        } else {
            // Shows the server message before telling the view the change failed.
            showToast(result.getMessage());
            view.onChangeFailed();
        }
    }

    public void changePassword(String oldPwd, String newPwd) {
        view.showLoading();
        YoungModeApi.changeYoungModePwdAsync(oldPwd, newPwd);
    }
}
