/*
 * Runs one background coupon-return request through CouponReturnApi and reports the outcome to a
 * CommonRequestView. requestData shows the loading state, runs the network call off the calling
 * thread through TaskRunner, and then handles the result in the callback. On success the view
 * shows the result; on failure it toasts the server message and shows the error state. Both
 * branches are skipped when the view is no longer alive.
 */
package app.presenter;

import app.api.CouponReturnApi;
import mvp.BasePresenter;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import toast.ToastUtils;

public class CommonRequestPresenter extends BasePresenter<CommonRequestPresenter.CommonRequestView> {


    public interface CommonRequestView {
        /**
         * 请求
         */
        void showRequestLoading();

        void showRequestError();

        void showResult(String url);
    }

    public CommonRequestPresenter(CommonRequestView view) {
        super(view);
    }

    /**
     * 请求后台数据
     */
    public void requestData( final String gameId, final String originParams, final String requestUrl) {

        view.showRequestLoading();

        // The background job returns the API result, and the callback below receives it, so the
        // view is only touched from the callback.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<CouponReturnApi.CouponReturnResult>() {
            @Override
            public CouponReturnApi.CouponReturnResult call() {
                CouponReturnApi returnApi = new CouponReturnApi();
                return returnApi.requestReturnCoupon(gameId, originParams, requestUrl);
            }
        }, new TaskRunner.ResultCallback<CouponReturnApi.CouponReturnResult>() {
            @Override
            public void onResult(CouponReturnApi.CouponReturnResult result) {

                // Stops here when the view has been torn down while the request was running, so no
                // UI method runs on a dead screen.
                if (!ActivityUtils.isAlive(view)) {
                    return;
                }
                if (result.isSuccess()) {
                    // The view receives originParams, the same string passed into requestData, not
                    // requestUrl.
                    view.showResult(originParams);

                } else {
                    //请求错误,显示错误
                    ToastUtils.show(result.getMessage());
                    view.showRequestError();
                }
            }
        });

    }
}
