package personal;

import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.sdk.common.user.UserInfo;

import app.api.PersonalCenterTasks;
import app.popup.TaskRunner;
import mvp.BasePresenter;
import net.ApiResult;

/** Loads a user's personal centre (command 13101, for another user with ouserid). */
public class PersonalCenterPresenter extends BasePresenter<PersonalCenterPresenter.PersonalCenterView> {

    /** Whose centre is shown; empty for the logged-in user. */
    public String userId;

    public PersonalCenterPresenter(PersonalCenterView view) {
        super(view);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** A success without a user is shown as empty. */
    public void loadData() {
        final String id = userId;
        TaskRunner.postTask(() -> {
            ApiResult result = PersonalCenterTasks.buildPersonalInfoRequest(id);
            MineConfigResp resp = result.isSuccess() ? result.getData(13101) : null;
            postToUi(() -> {
                if (!result.isSuccess()) {
                    view.onLoadError();
                } else if (resp == null || resp.getUserInfo() == null) {
                    view.onLoadEmpty();
                } else {
                    view.onUserInfoLoaded(resp.getUserInfo(), resp);
                }
            });
        });
    }

    public interface PersonalCenterView {
        void onUserInfoLoaded(UserInfo userInfo, MineConfigResp config);

        void onLoadError();

        void onLoadEmpty();
    }
}
