/*
 * Drives a paged coupon list and coupon claiming. Page requests from the ListPresenter base go to
 * CouponLoader with this presenter's listType and a fixed 10. claimCoupon runs a Feedback call for
 * the coupon's share tag in the background through TaskRunner and reports success or failure to
 * the view. The actions added in addActions feed onReceive. A share success is forwarded to the
 * view with its couponId, while a login success or a share task feedback success reloads the list
 * through refresh.
 */
package app.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.ArrayList;

import api.remote.Feedback;
import app.loader.CouponLoader;
import app.popup.TaskRunner;
import app.price.ActivityUtils;

public class CouponListPresenter2 extends ListPresenter<CouponListPresenter2.CouponListView, CouponInfo> {

    /**
     * Passed to CouponLoader on every page request; set only in the constructor.
     */
    public int listType;

    public CouponListPresenter2(CouponListView couponListView, int type) {
        super(couponListView);
        this.listType = type;
    }

    @Override
    public void onRequest(String method, int code, String url) {
        CouponLoader.load(method, listType, code, url, 10);
    }

    public void claimCoupon(final CouponInfo coupon) {
        view.showLoading();

        // The Feedback call runs as the background job, and the result callback checks the view
        // before using the result.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<Feedback>() {
            @Override
            public Feedback call() {
                return new Feedback().feedback(coupon.getShareTag());
            }
        }, new TaskRunner.ResultCallback<Feedback>() {
            @Override
            public void onResult(Feedback result) {
                // Skip the result when the hosting fragment is no longer active
                if (view != null && view instanceof Fragment && !ActivityUtils.isFragmentActive((Fragment) view)) {
                    return;
                }
                if (result.isSuccess()) {
                    view.onCouponClaimed(coupon);
                } else {
                    view.onClaimFailed();
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();
        // TextUtils.equals accepts a null action, so an intent without an action matches none of
        // the branches and is ignored.
        if (TextUtils.equals(action, SDKActions.SHARE_COUPON_SUCCESS)) {
            if (view != null) {
                // getStringExtra gives null when the broadcast has no couponId, and that null is
                // passed to the view unchanged.
                String couponId = intent.getStringExtra("couponId");
                view.onCouponShared(couponId);
            }
        } else if (TextUtils.equals(action, SDKActions.LOGIN_SUCCESS) || TextUtils.equals(action, SDKActions.SHARE_COUPON_TASK_FEEDBACK_SUCCESS)) {
            refresh();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // The base actions are kept, and the three added here are exactly the ones onReceive tests
        // for.
        super.addActions(actions);
        actions.add(SDKActions.SHARE_COUPON_SUCCESS);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.SHARE_COUPON_TASK_FEEDBACK_SUCCESS);
    }

    public interface CouponListView extends ListView<CouponInfo> {
        void onCouponShared(String couponId);

        void showLoading();

        void onClaimFailed();

        void onCouponClaimed(CouponInfo coupon);
    }
}
