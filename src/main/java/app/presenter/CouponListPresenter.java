/*
 * Paged coupon list that reloads when the user logs in or out and updates one entry when a coupon
 * is claimed. loadData hands each page to AppListRequest, with items parsed as AppCouponListInfo.
 * The base ListPresenter handles the paging.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.AppCouponListInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import request.AppListRequest;

import java.util.ArrayList;

/**
 * 优惠券列表
 *
 */
public class CouponListPresenter extends ListPresenter<CouponListPresenter.CouponListView, AppCouponListInfo> {

    public CouponListPresenter(CouponListView view) {
        super(view);
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);//1、登陆成功
        actions.add(SDKActions.LOGOUT_SUCCESS);//2、登出成功
        actions.add(Actions.GET_COUPON_SUCCESS); //领取优惠券成功
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(Actions.GET_COUPON_SUCCESS, intent.getAction())) {
            // Passes the claimed app id and quota from the broadcast extras. A missing quota
            // arrives as 0 and a missing app id as null.
            view.onCouponGot(intent.getStringExtra("appId"), intent.getIntExtra("quota", 0));
        }
    }

    @Override
    public void loadData(String headerDataKey, int page, String tag) {
        // Forwards the key, page and tag along with fixed arguments and an empty extra map.
        AppListRequest.request(headerDataKey, page, tag, 11113, 10, AppCouponListInfo.class, false, new ArrayMap<>());
    }


    public interface CouponListView extends ListView<AppCouponListInfo> {
        void onCouponGot(String appId, int couponQuota);
    }
}
