/*
 * Drives the newbie welfare screen: it loads the welfare data, exchanges a gift and uploads coupon
 * data. Welfare and coupon results arrive on two bus events registered in the constructor. A gift
 * exchange runs as a TaskRunner background job with its own callback. Each result path first
 * checks that the view's activity is still alive and drops the result if it is not.
 */
package app.presenter;

import app.api.NewbieWelfareApi;
import mvp.BasePresenter;
import util.EventBus;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import result.ParseResult;
import result.ResultHelper2;
import api.remote.GiftDetail;
import com.brivivia.android.data.bean.NewbieWelfareResp;
import com.brivivia.sdk.common.entity.GiftInfo;
import org.json.JSONArray;

/**
 * 功能：新人福利
 */
public class NewbieWelfarePresenter2 extends BasePresenter<NewbieWelfarePresenter2.WelfareView> {

    public NewbieWelfarePresenter2(WelfareView view) {
        super(view);
        EventBus.register(this, "BUS_GET_NEWBIE_WELFARE");
        EventBus.register(this, "BUS_GET_NEWBIE_COUPON_LIST");
    }

    public void loadWelfare() {
        // Only the loading state is set here; the data comes back later on BUS_GET_NEWBIE_WELFARE.
        view.showLoading();
        NewbieWelfareApi.fetchNewbieWelfareAsync();
    }

    public void exchangeGift(final String str) {
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<GiftDetail>() {
            @Override
            public GiftDetail call() {
                // The argument is sent unchanged, and no loading state is shown for an exchange.
                return new GiftDetail().request(str);
            }
        }, new TaskRunner.ResultCallback<GiftDetail>() {
            @Override
            public void onResult(GiftDetail giftDetail) {
                if (!ActivityUtils.isActivityAlive(NewbieWelfarePresenter2.this.view)) {
                    return;
                }
                if (giftDetail.isSuccess()) {
                    NewbieWelfarePresenter2.this.view.onGiftExchanged(giftDetail.getGift());
                } else {
                    // A failed exchange only reports the message; the view gets no failure
                    // callback of its own.
                    NewbieWelfarePresenter2.this.reportError(giftDetail.getMessage());
                }
            }
        });
    }

    public final void handleCouponList(Object[] objArr) {
        if (!ActivityUtils.isActivityAlive(this.view)) {
            return;
        }
        ParseResult parseResult = ResultHelper2.parse(objArr);
        if (parseResult.isSuccess()) {
            // On success the view is only told that the list loaded; the parsed data is not passed
            // on.
            this.view.onCouponListLoaded();
        } else {
            reportError(parseResult.getErrorMessage());
        }
    }

    @Override
    public void onBusEvent(String str, Object... objArr) {
        super.onBusEvent(str, objArr);
        if ("BUS_GET_NEWBIE_WELFARE".equals(str)) {
            if (!ActivityUtils.isActivityAlive(this.view)) {
                return;
            }
            ParseResult parseResult = ResultHelper2.parse(objArr);
            if (parseResult.isSuccess()) {
                this.view.onWelfareLoaded((NewbieWelfareResp) parseResult.getData());
            } else {
                // Unlike the other failure paths, a welfare failure calls onWelfareFailed and is
                // not passed to reportError.
                this.view.onWelfareFailed();
            }
        } else if ("BUS_GET_NEWBIE_COUPON_LIST".equals(str)) {
            handleCouponList(objArr);
        }
    }

    public void reportData(JSONArray jSONArray) {
        // The result of this call comes back on BUS_GET_NEWBIE_COUPON_LIST, which is handled by
        // handleCouponList.
        NewbieWelfareApi.fetchCouponsAsync(jSONArray);
    }

    public interface WelfareView {
        void onCouponListLoaded();

        void onWelfareLoaded(NewbieWelfareResp newbieWelfareResp);

        void onWelfareFailed();

        void showLoading();

        void onGiftExchanged(GiftInfo giftInfo);
    }
}
