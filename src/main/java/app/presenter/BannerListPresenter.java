/*
 * Loads a paged list of BannerInfo items through AppListRequest and refreshes it on login or
 * logout. When the signed-in user has a channel id, loadPage attaches it as an extra request
 * parameter.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import request.AppListRequest;
import account.UserSession;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;

/**
 * 功能：专题列表
 */
public class BannerListPresenter extends ListPresenter<BannerListPresenter.BannerListView, BannerInfo> {

    public interface BannerListView extends ListView<BannerInfo> {
    }

    public BannerListPresenter(BannerListView bannerListView) {
        super(bannerListView);
    }

    @Override
    public void loadPage(String event, int pageIndex, String cursor) {
        ArrayMap<String, Object> arrayMap;
        UserInfo userInfo = UserSession.getUserInfo();
        // With no session, or with an empty channel id, the request gets null as its extra map.
        // For a user whose channel id is "abc", the map holds the single entry userchannelid=abc.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserChannelId())) {
            arrayMap = null;
        } else {
            arrayMap = new ArrayMap<>();
            arrayMap.put("userchannelid", userInfo.getUserChannelId());
        }
        // The session is read on every page load, so the refresh after a login or logout sends the
        // new user's channel id.
        AppListRequest.request(event, pageIndex, cursor, 10201, 10, BannerInfo.class, false, arrayMap);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(SDKActions.LOGOUT_SUCCESS);
    }
}
