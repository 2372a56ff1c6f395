/*
 * Each request runs as a TaskRunner background task and returns its outcome to the view through
 * postToUi. loadGoods reads the goods list and the optional tip from one reply; both price
 * requests go through requestPrice and differ only in the parameter key sent with the goods id.
 */
package cloudpresenter;

import com.brivivia.android.ui2.cloud.bean.CloudAppBuyPriceInfo;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceGoodsItemInfo;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.remote.CommandRequest;
import app.popup.TaskRunner;
import mvp.BasePresenter;

/**
 * Goods and prices of the cloud-device purchase page (buy type 1 buy, 2 renew). Their commands are
 * not in the code; this build uses 19802 (goods: {list, buyTip}) and 19803 (price of goodsId for
 * count devices or for renewing instanceNo: CloudAppBuyPriceInfo), failing with the server's message.
 */
public class CloudAppBuyDevicePresenter extends BasePresenter<CloudAppBuyDevicePresenter.BuyDeviceView> {

    /**
     * No request here sends it; the price requests carry only a count or an instance number and
     * the goods id.
     */
    public final int buyType;

    public CloudAppBuyDevicePresenter(BuyDeviceView view, int buyType) {
        super(view);
        this.buyType = buyType;
    }

    public void loadGoods() {
        TaskRunner.postTask(() -> {
            CommandRequest request = new CommandRequest();
            request.sendCommand(19802, null);
            if (!request.isSuccess()) {
                postToUi(() -> view.onError(request.getMessage()));
                return;
            }
            // The reply data is parsed as a JSON object; a reply without "list" hands Gson a null
            // element, for which it returns null goods.
            JsonObject data = new Gson().fromJson(request.getData(), JsonObject.class);
            List<CloudDeviceGoodsItemInfo> goods = new Gson().fromJson(data.get("list"), new TypeToken<List<CloudDeviceGoodsItemInfo>>() {
            }.getType());
            // buyTip is null when the key is absent.
            postToUi(() -> view.onGoodsLoaded(goods, data.has("buyTip") ? data.get("buyTip").getAsString() : null));
        });
    }

    public void requestBuyPrice(int buyCount, int goodsId) {
        requestPrice("count", buyCount, goodsId);
    }

    public void requestRenewPrice(String instanceNo, int goodsId) {
        requestPrice("instanceNo", instanceNo, goodsId);
    }

    /**
     * The map is filled before the task is posted: requestBuyPrice(2, 7) sends {count: 2, goodsId:
     * 7}, and requestRenewPrice("A1", 7) sends {instanceNo: "A1", goodsId: 7}.
     */
    private void requestPrice(String key, Object value, int goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        params.put("goodsId", goodsId);
        TaskRunner.postTask(() -> {
            CommandRequest request = new CommandRequest();
            request.sendCommand(19803, params);
            // A failed request leaves info null, which the UI step turns into onPayFailed with the
            // server's message instead of a price.
            CloudAppBuyPriceInfo info = request.isSuccess() ? new Gson().fromJson(request.getData(), CloudAppBuyPriceInfo.class) : null;
            postToUi(() -> {
                if (info == null) {
                    view.onPayFailed(request.getMessage());
                } else {
                    // the pay state (errorTip), then the price line (priceDesc)
                    view.onPriceInfo(info);
                    view.onPriceUpdated(info);
                }
            });
        });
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
