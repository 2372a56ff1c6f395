/*
 * Pages a game list through AppListRequest with code 12104 and the presenter's type. It passes the
 * game and role carried by a SELECT_GAME_ROLE_DONE broadcast to the view's onRoleSelected.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import request.AppListRequest;

import java.util.ArrayList;

/**
 * 游戏角色选择列表 presenter
 */
public class AppRolePickerPresenter extends ListPresenter<AppRolePickerPresenter.RolePickerView, AppInfo> {

    /**
     * 游戏列表类型
     */
    public int type;

    public AppRolePickerPresenter(RolePickerView view, int type) {
        super(view);

        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Does not call super.onReceive, so only the role-selection broadcast is handled. Absent
        // "appInfo" or "roleInfo" extras reach the view as null.
        String action = intent.getAction();
        if (TextUtils.equals(Actions.SELECT_GAME_ROLE_DONE, action)) {
            AppInfo appInfo = intent.getParcelableExtra("appInfo");
            AccountRoleInfo roleInfo = intent.getParcelableExtra("roleInfo");
            view.onRoleSelected(appInfo, roleInfo);
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        // super.addActions is not called, so the base class adds nothing through this override.
        list.add(Actions.SELECT_GAME_ROLE_DONE);
    }

    @Override
    public void loadPage(String msgTag, int pageIndex, String where) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // dataid is always sent empty and type carries the presenter's field; the page size is 10.
        params.put("dataid", ""); // 数据ID
        params.put("type", type);
        AppListRequest.request(msgTag, pageIndex, where, 12104, 10, AppInfo.class, false, params);
    }

    public interface RolePickerView extends ListView<AppInfo> {
        void onRoleSelected(AppInfo appInfo, AccountRoleInfo roleInfo);
    }
}
