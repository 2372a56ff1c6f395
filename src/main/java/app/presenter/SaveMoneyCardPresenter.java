/*
 * Loads the data for a save-money card screen: card info, coupon info and a list of games.
 * Requests go out through SaveMoneyCardApi, and the replies come back as three EventBus events
 * subscribed in the constructor. onEvent parses the card and coupon replies with ResultHelper2.
 * The game-list event instead carries a PageResult directly in its first argument.
 */
package app.presenter;

import app.api.SaveMoneyCardApi;
import mvp.BasePresenter;
import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.sdk.common.entity.AppInfo;
import paging.PageResult;
import app.price.ActivityUtils;
import result.ParseResult;
import result.ResultHelper2;
import util.EventBus;

import java.util.List;

/**
 * 省钱卡
 */

public class SaveMoneyCardPresenter extends BasePresenter<SaveMoneyCardPresenter.SaveMoneyCardView> {


    public interface SaveMoneyCardView {

        /**
         * 显示的省钱卡
         */
        public void showSaveMoneyCardInfo(SaveMoneyCardPageResp info);

        /**
         * 加载失败
         */
        public void showLoadFailed();

        void hideLoading();

        void showPlayGameList(List<AppInfo> list);

        void showCouponInfo();

    }

    public SaveMoneyCardPresenter(SaveMoneyCardView view) {
        super(view);
        EventBus.register(this, "BUS_GET_SAVE_MONEY_CARD_INFO");
        EventBus.register(this, "BUS_GET_SAVE_MONEY_CARD_COUPON_INFO");
        EventBus.register(this, "BUS_LOAD_PLAYGAME_LIST_INFO");
    }

    public void loadSaveMoneyCardInfo()
    {
        // Requests through SaveMoneyCardApi.loadCouponInfo; the reply is handled in onEvent.
        SaveMoneyCardApi.loadCouponInfo();
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        super.onEvent(eventName, args);
        if ("BUS_GET_SAVE_MONEY_CARD_INFO".equals(eventName)) {
            // Both parsed replies are dropped if the view is gone; the game-list branch has no
            // such check.
            if (!ActivityUtils.isAlive(view)) {
                return;
            }
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess()) {
                view.showSaveMoneyCardInfo((SaveMoneyCardPageResp) result.getData());
            } else {
                view.showLoadFailed();
            }
        }else if ("BUS_GET_SAVE_MONEY_CARD_COUPON_INFO".equals(eventName)) {
            if (!ActivityUtils.isAlive(view)) {
                return;
            }
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess()) {
                view.showCouponInfo();
            } else {
                // A coupon failure only toasts the message and leaves the view state unchanged.
                showToast(result.getMessage());
            }
        } else if ("BUS_LOAD_PLAYGAME_LIST_INFO".equals(eventName)&&args!=null&&args.length>0)
        {
            // Only a PageResult payload is used; the cast is unchecked, so its elements are
            // assumed to be AppInfo.
            if (args[0] instanceof PageResult<?>)
            {
                PageResult<AppInfo> pageResult= (PageResult<AppInfo>) args[0];
                view.showPlayGameList(pageResult.getList());
            }
        }

    }

    public void loadPlayGameList(){
        SaveMoneyCardApi.loadPlayGameList(1,"0",100,null);
    }

    public void cancelLoading() {
        view.hideLoading();
        // Hides the view's loading state first, then asks SaveMoneyCardApi.loadCardInfo to load
        // again.
        SaveMoneyCardApi.loadCardInfo();

    }

}
