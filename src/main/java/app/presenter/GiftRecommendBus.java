/*
 * Loads recommended games and gift codes for a game and shows them through the view. The
 * constructor registers three event tags and onDestroy unregisters them. onEvent casts params[0]
 * to a different type for each tag. Each of the three public methods shows a loading state and
 * starts one GiftLoader call.
 */
package app.presenter;

import app.api.GiftLoader;
import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import api.remote.GiftList;
import mvp.BasePresenter;
import net.ApiResult;
import util.EventBus;
import toast.ToastUtils;

import java.util.List;

public class GiftRecommendBus extends BasePresenter<GiftRecommendBus.GiftRecommendView> {

    public GiftRecommendBus(GiftRecommendView view) {
        super(view);
        //订阅推荐消息
        EventBus.register(this, "BUS_TAG_LOAD_RECOMMEND_GAME");
        //订阅领取礼包消息
        EventBus.register(this, "BUS_TAG_RECEIVE_GIFT");
        //获取礼包码
        EventBus.register(this, "BUS_TAG_LOAD_GIFT_CODE");

    }

    public interface GiftRecommendView {
        void showRecommendLoading();
        void showGiftLoading();
        void hideLoading();
        void showRecommend(GameRecommendInfo data);
        void showGiftList(List<GiftInfo> data, String message);
    }


    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(String action, Object... params) {
        // Replies with no params are ignored, because every branch reads params[0].
        if(params == null || params.length == 0) {
            return;
        }
        switch (action){
            case "BUS_TAG_LOAD_RECOMMEND_GAME":
                ApiResult apiResult = (ApiResult) params[0];
                if (apiResult.isSuccess()){
                    GameRecommendInfo data = (GameRecommendInfo) apiResult.getData();
                    // A successful result with null data is handled like a server error, with a
                    // toast and hideLoading.
                    if (data==null){
                        ToastUtils.show("服务器错误");
                        view.hideLoading();
                    }else {
                        view.showRecommend(data);
                    }
                }else {
                    view.hideLoading();
                    ToastUtils.show(apiResult.getMessage());
                }
                break;

            case "BUS_TAG_LOAD_GIFT_CODE":
                GiftList giftCodeList = (GiftList)params[0];
                if(giftCodeList.isSuccess()){
                    List<GiftInfo> giftInfos = giftCodeList.getCallback().getList();
                    // A null or empty list shows the no-gift message instead of an empty list. The
                    // view gets either a list or a message, never both.
                    if(giftInfos==null || giftInfos.size()==0){
                        view.showGiftList(null,"暂无可用礼包");
                    }else {
                        view.showGiftList(giftInfos,null);
                    }
                }else {
                    view.showGiftList(null,giftCodeList.getMessage());
                }

                break;
            case "BUS_TAG_RECEIVE_GIFT":
                // params[0] decides how params[1] is read: true means a gift list and false means
                // an error message String. This tag therefore needs at least two params.
                boolean giftNull = (Boolean)params[0];
                if(giftNull){
                    List<GiftInfo> list = (List<GiftInfo>) params[1];
                    if(list == null || list.size()==0){
                        view.showGiftList(null,"礼包领取失败");
                    }else {
                        view.showGiftList(list,null);
                    }
                }else {
                    view.showGiftList(null,(String)params[1]);
                }

                break;
        }
    }

    /**
     * 获取推荐游戏
     */
    public void loadGiftList(final String platform){
        // Shows gift loading and starts the recommended-game request; its reply is the
        // BUS_TAG_LOAD_RECOMMEND_GAME branch.
        view.showGiftLoading();
        GiftLoader.loadRecommendGameAsync(platform);
    }

    /**
     * 领取全部
     */
    public void receiveGift(final String gameId){
        view.showRecommendLoading();
        // Requests the game's gift codes; the reply is handled under BUS_TAG_LOAD_GIFT_CODE.
        GiftLoader.loadGiftCodeAsync(gameId);
    }

    /**
     * 获取礼包码
     */
    public void redeemGiftCode(final String gameId){
        view.showRecommendLoading();
        // Starts the receive-gift request; the reply is handled under BUS_TAG_RECEIVE_GIFT.
        GiftLoader.receiveGiftAsync(gameId);
    }

}
