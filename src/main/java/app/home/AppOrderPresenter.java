/*
 * Loads paged AppInfo lists and passes app order or cancel broadcasts to the list view. loadPage
 * hands the paging arguments to AppListRequest. onReceiveBroadcast reacts to the
 * APP_ORDER_OR_CANCEL action that addActions appends, calling onAppOrdered or onAppCancelled on
 * the view.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

import app.price.ActivityUtils;
import log.Logger;
import request.AppListRequest;

/**
 * 预约
 */
public class AppOrderPresenter extends ListPresenter<AppOrderPresenter.AppOrderCallback, AppInfo> {

    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        super.onReceiveBroadcast(context, intent);

        // The broadcast is ignored unless the action matches and ActivityUtils reports the view
        // alive.
        if (TextUtils.equals(Actions.APP_ORDER_OR_CANCEL, intent.getAction()) && ActivityUtils.isAlive(view)) {
            String appId = intent.getStringExtra("appId");
            // A missing warmUpState extra defaults to 0 and so counts as an order. A value of 1
            // means cancel, and any other value only reaches the log below.
            int state = intent.getIntExtra("warmUpState", 0);
            if (state == 0) {
                if (view != null) {
                    view.onAppOrdered(appId);
                }
            } else if (state == 1) {
                if (view != null) {
                    view.onAppCancelled(appId);
                }
            }
            Logger.debug("预约成功 " + appId + " - " + state);
        }
    }

    @Override
    public void addActions(ArrayList arrayList) {
        super.addActions(arrayList);
        // The action is appended after whatever the superclass contributes, and it is the same
        // action onReceiveBroadcast checks.
        arrayList.add(Actions.APP_ORDER_OR_CANCEL);
    }

    public AppOrderPresenter(AppOrderCallback listView) {
        super(listView);
    }

    @Override
    public void loadPage(String busKey, int startIndex, String refreshId) {
        // The numeric arguments and the false flag are fixed for every page, and results are typed
        // as AppInfo.
        AppListRequest.request(busKey, startIndex, refreshId, 10102, 10, AppInfo.class, false);
    }

    public interface AppOrderCallback extends ListPresenter.ListView<AppInfo> {
        void onAppOrdered(String appId);

        void onAppCancelled(String appId);
    }
}
