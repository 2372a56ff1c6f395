/*
 * Fetches the coupon list for one game and passes it to the view. The constructor subscribes to
 * "BUS_GET_COUPON_LIST" and loadCoupons starts the request. onEvent hands a successful list to
 * onCouponsLoaded, or else shows the message and calls onCouponsFailed.
 */
package app.gamedetail.presenter;

import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

import app.price.ActivityUtils;

import app.api.CouponApi;

import util.EventBus;

import result.ParseResult;
import result.ResultHelper2;

import mvp.BasePresenter;

/**
 * 优惠券相关逻辑
 */
public class CouponPresenter extends BasePresenter<CouponPresenter.CouponView> {

    public final  String gameId;

    public interface CouponView {
        void onCouponsLoaded(List<CouponInfo> couponInfoList);

        void onCouponsFailed();
    }

    public CouponPresenter(CouponView mView, String gameId){
        super(mView);
        this.gameId = gameId;
        EventBus.register(this, "BUS_GET_COUPON_LIST");
    }

    @Override
    public void onEvent(String type, Object... param) {
        super.onEvent(type, param);
        if(!ActivityUtils.isAlive(this)) {
            return;
        }
        // The key holds no game id, so this handler cannot tell which game a posted list belongs
        // to.
        if ("BUS_GET_COUPON_LIST".equals(type)) {
            ParseResult result = ResultHelper2.parse(param);
            if (result.isSuccess()) {
                view.onCouponsLoaded((List) result.getData());
            } else {
                showToast(result.getMessage());
                view.onCouponsFailed();
            }
        }
    }

    public void loadCoupons(){
        CouponApi.requestCouponList(false, gameId);
    }
}
