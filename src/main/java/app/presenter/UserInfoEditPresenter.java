/*
 * Presenter for the profile edit screen. The four update methods send nickname, birth, area or sex
 * changes through UserProfileUpdater, and the results come back on four bus actions registered in
 * the constructor. Sex, area and birth results share one handler, and the nickname result has its
 * own handler that also tells the view. A successful update shows a toast and broadcasts
 * USER_INFO_CHANGED locally, the same action this presenter adds in addActions; onReceive answers
 * that action by asking the view to refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.UserProfileUpdater;
import com.brivivia.sdk.common.core.SDKActions;
import result.ParseResult;
import result.ResultHelper2;
import mvp.BasePresenter;
import util.EventBus;
import util.LocalBroadcaster;
import toast.ToastUtils;

import java.util.ArrayList;

/**
 * 描述：编辑个人信息 Presenter
 */
public class UserInfoEditPresenter extends BasePresenter<UserInfoEditPresenter.UserInfoEditView> {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Fires both for changes made on this screen, through the broadcasts sent below, and for
        // any other sender of the action.
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            // 用户信息发生变化
            view.onUserInfoRefresh();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    /**
     * 修改昵称
     */
    public void updateNickname(String nickname) {
        UserProfileUpdater.updateNickname(nickname);
    }

    /**
     * 修改出生年月
     */
    public void updateBirth(String birth) {
        UserProfileUpdater.updateBirth(birth);
    }


    /**
     * 修改地区
     */
    public void updateArea(String province, String city) {
        UserProfileUpdater.updateArea(province, city);

    }

    /**
     * 修改性别
     */
    public void updateSex(int sex) {
        UserProfileUpdater.updateSex(sex);
    }


    public UserInfoEditPresenter(UserInfoEditView view) {
        super(view);
        EventBus.register(this, "BUS_UPDATE_SEX");
        EventBus.register(this, "BUS_UPDATE_NICKNAME");
        EventBus.register(this, "BUS_UPDATE_AREA");
        EventBus.register(this, "BUS_UPDATE_BIRTH");
    }

    @Override
    public void onBusEvent(String action, Object... data) {
        super.onBusEvent(action, data);
        /**
         * 更新结果
         */
        if ("BUS_UPDATE_SEX".equals(action)) {
            onUserInfoUpdated(data);
        } else if ("BUS_UPDATE_NICKNAME".equals(action)) {
            onNicknameUpdated(data);
        } else if ("BUS_UPDATE_AREA".equals(action)) {
            onUserInfoUpdated(data);
        } else if ("BUS_UPDATE_BIRTH".equals(action)) {
            onUserInfoUpdated(data);
        }
    }

    /**
     * Shared result handler for sex, area and birth: success toasts and broadcasts
     * USER_INFO_CHANGED without calling the view; failure toasts the server message.
     */
    public final void onUserInfoUpdated(Object[] data) {
        ParseResult result = ResultHelper2.parse(data);
        if (result.isSuccess()) {
            ToastUtils.show("更新成功");
            // Broadcasting instead of calling the view directly lets every listener of
            // USER_INFO_CHANGED pick up the change, including this presenter's onReceive.
            LocalBroadcaster.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    /**
     * 修改昵称的结果
     */
    public final void onNicknameUpdated(Object[] data) {
        ParseResult result = ResultHelper2.parse(data);
        if (result.isSuccess()) {
            // The success steps run only with a view attached; when the view is gone or the update
            // failed, control falls through to toasting the result message.
            if (view != null) {
                view.onUpdateSucceeded();
                ToastUtils.show("更新成功");
                LocalBroadcaster.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                return;
            }
        }
        ToastUtils.show(result.getMessage());
    }

    public interface UserInfoEditView {
        void onUpdateSucceeded();

        void onUserInfoRefresh();
    }

}
