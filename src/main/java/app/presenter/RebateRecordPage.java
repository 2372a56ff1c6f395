/*
 * Pages RebateRecordInfo items through AppListRequest and refreshes the list when an
 * APPLY_REBATE_SUCCESS broadcast arrives.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

import java.util.ArrayList;

import request.AppListRequest;

public class RebateRecordPage extends ListPresenter<RebateRecordPage.RebateRecordView, RebateRecordInfo> {

    public interface RebateRecordView extends ListPresenter.ListView<RebateRecordInfo> {

    }


    public RebateRecordPage(final RebateRecordView view) {
        super(view);

    }

    @Override
    public void requestPage(final String keyword, int page, String beforeTime) {
        // The arguments pass through unchanged. Unlike the app list, this list passes true as the
        // final flag.
        AppListRequest.request(keyword, page, beforeTime, 703, 10, RebateRecordInfo.class, true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        // Only the rebate broadcast triggers a refresh. Login and logout are not registered here,
        // so account changes do not reload this list.
        if (TextUtils.equals(action, SDKActions.APPLY_REBATE_SUCCESS)) {
            refresh();
        }
    }

    @Override
    public void registerActions(ArrayList<String> actionList) {
        super.registerActions(actionList);
        actionList.add(SDKActions.APPLY_REBATE_SUCCESS);
    }
}
