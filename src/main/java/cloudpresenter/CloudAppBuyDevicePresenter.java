package cloudpresenter;

import com.brivivia.android.ui2.cloud.bean.CloudAppBuyPriceInfo;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceGoodsItemInfo;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;

import java.util.List;

import mvp.BasePresenter2;

/**
 * Goods and prices of the cloud-device purchase page (buy type 1 buy, 2 renew). They are served
 * by commands the code does not show, so every request fails with the app's "not open yet"
 * message and nothing can be bought.
 */
public class CloudAppBuyDevicePresenter extends BasePresenter2<CloudAppBuyDevicePresenter.BuyDeviceView> {

    public final int buyType;

    public CloudAppBuyDevicePresenter(BuyDeviceView view, int buyType) {
        super(view);
        this.buyType = buyType;
    }

    public void loadGoods() {
        postToUi(() -> view.onError("功能暂未开放"));
    }

    public void requestBuyPrice(int buyCount, int goodsId) {
        postToUi(() -> view.onPayFailed("功能暂未开放"));
    }

    public void requestRenewPrice(String instanceNo, int goodsId) {
        postToUi(() -> view.onPayFailed("功能暂未开放"));
    }

    public interface BuyDeviceView {
        void onGoodsLoaded(List<CloudDeviceGoodsItemInfo> goodsList, String buyTip);

        void onPriceInfo(CloudAppBuyPriceInfo info);

        void onDeviceSelected(CloudDeviceInfo info);

        void onPayFailed(String error);

        void onPriceUpdated(CloudAppBuyPriceInfo info);

        void onError(String error);
    }
}
