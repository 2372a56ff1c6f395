/*
 * Issues the save-money card requests and posts each outcome on EventBus from a TaskRunner task.
 * Card info (code 11127, built with SaveMoneyCardPageResp) is posted with its data, the coupon
 * call (code 11129) posts an empty success, and the played-game list is handed to
 * AppListRequest.request with code 13102 and event BUS_LOAD_PLAYGAME_LIST_INFO.
 */
package app.api;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.popup.TaskRunner;

import net.ApiResult;

import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.sdk.common.entity.AppInfo;

import util.EventBus;
import app.request.RequestBuilder;

import request.AppListRequest;

/**
 * 功能:省钱卡相关
 * 包名 app.api
 */
public class SaveMoneyCardApi
{
    // 获取省钱卡信息
    public static void loadCardInfo()
    {
        TaskRunner.postTask(new Runnable()
        {
            @Override
            public void run()
            {
                ApiResult result = createCardInfoRequest();

                if (result.isSuccess())
                {
                    // The payload is result.getData(), produced by the request that
                    // buildCardInfoRequest created with SaveMoneyCardPageResp.class.
                    EventBus.postSuccess("BUS_GET_SAVE_MONEY_CARD_INFO", result.getData());
                }
                else
                {
                    EventBus.postError("BUS_GET_SAVE_MONEY_CARD_INFO", result.getMessage());
                }
            }
        });
    }

    public static ApiResult createCardInfoRequest()
    {
        return buildCardInfoRequest();
    }

    // 获取省钱卡接口
    public static ApiResult buildCardInfoRequest()
    {
        return new RequestBuilder(11127, SaveMoneyCardPageResp.class)
                .execute();
    }

    public static void loadPlayGameList(final int page, final String orderField, final int sortType, final String userID)
    {
        TaskRunner.postTask(new Runnable()
        {
            @Override
            public void run()
            {
                ArrayMap<String, Object> urlParams = new ArrayMap<>();
                // ouserid is only added for a non-empty userID, so a null or empty id requests the
                // list without it.
                if (!TextUtils.isEmpty(userID))
                    urlParams.put("ouserid", userID);
                AppListRequest.request("BUS_LOAD_PLAYGAME_LIST_INFO", page, orderField, 13102, sortType,
                        AppInfo.class, false, urlParams);
            }
        });
    }

    // 获取优惠券
    public static void loadCouponInfo()
    {
        TaskRunner.postTask(new Runnable()
        {
            @Override
            public void run()
            {
                ApiResult result = createCouponInfoRequest();
                if (result.isSuccess())
                {
                    // Success carries no data; listeners only learn that the call went through.
                    EventBus.postEmptySuccess("BUS_GET_SAVE_MONEY_CARD_COUPON_INFO");
                }
                else
                {
                    EventBus.postError("BUS_GET_SAVE_MONEY_CARD_COUPON_INFO", result.getMessage());
                }
            }
        });
    }

    public static ApiResult createCouponInfoRequest()
    {
        return buildCouponInfoRequest();
    }

    // 取优惠券
    public static ApiResult buildCouponInfoRequest()
    {
        return new RequestBuilder(11129)
                .execute();
    }
}
