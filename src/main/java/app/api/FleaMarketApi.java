/*
 * Backs the goods-trading screens: listing goods, loading goods details and role info, and
 * changing, cancelling or deleting trades. Most public entry points queue a TaskRunner task that
 * calls a build or fetch helper to run one numbered command. The task then posts the outcome on
 * the event bus, under either a fixed BUS_ name or an event name the caller supplies.
 * loadGoodsRule also stores rule texts and banner strings in public static fields. It chooses the
 * plain or Vip set with the same isLegacyTrade test that picks the list command.
 */
package app.api;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.common.RemoteConfig;
import app.popup.TaskRunner;

import net.ApiResult;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.request.MultiRequestBuilder;
import util.EventBus;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.event.GoodsTradeEvent;
import model.RoleInfo;

import util.EventBus;
import toast.ToastUtils;

import request.AppListRequest;

import paging.PageResult;

/**
 * 游戏交易API
 */
public class FleaMarketApi {

    /**
     * Hold the rule and goods remark texts from the last loadGoodsRule response for list command
     * 12115. They are left unchanged when that response has no rule_text.
     */
    public static String ruleRemark;
    public static String goodsRemark;

    /**
     * The same texts for list command 19103, written only when isLegacyTrade holds.
     */
    public static String ruleRemarkVip;
    public static String goodsRemarkVip;

    // 横条图
    public static String banner;

    /**
     * The banner for command 19103, with banner holding the one for 12115. Each loadGoodsRule
     * success overwrites one of them, with an empty string when the response has no banner, since
     * optString returns "" for a missing key.
     */
    public static String bannerVip;

    public static int TRADE_TYPE_SELL = 1;
    public static int TRADE_TYPE_BUY = 2;
    public static int TRADE_TYPE_EXCHANGE = 3;

    /**
     * Delegates paging to AppListRequest with command 12101 and GoodsInfo results, passing the
     * filters as extra parameters. When orderBy is 1 it also adds a parameter set for command
     * 10214 (from 1) and maps that command to ArrayList<ClassInfo> in typeMap.
     */
    public static void requestGoodsList(String event, String searchAppId, String searchType,
                                        final int priceMin, final int priceMax, final int stype,
                                        final int state, final int orderBy, final String keystr, int page) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("searchappid", searchAppId);
        arrayMap.put("searchtype", searchType);
        arrayMap.put("mingoodsprice", priceMin);
        arrayMap.put("maxgoodsprice", priceMax);
        arrayMap.put("sorttype", stype);
        arrayMap.put("state", state);

        List paramsList = new ArrayList<>();

        ArrayMap<Integer, Type> typeMap = new ArrayMap<>();
        if (orderBy == 1) {
            ArrayMap arrayMap1 = new ArrayMap<>();
            arrayMap1.put("cmd", 10214);
            arrayMap1.put("from", 1);
            paramsList.add(arrayMap1);

            typeMap.put(10214, new TypeToken<ArrayList<ClassInfo>>() {
            }.getType());
        }
        AppListRequest.request(event, orderBy, keystr, 12101, page, GoodsInfo.class, false, arrayMap, paramsList, typeMap);
    }

    public static void cancelGoodsTrade(final String goodsId) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                // Sends setstatus 4 through command 12109, the same path that deleteGoodsTrade
                // uses with -2 and changeGoodsTradeState uses with its state.
                ApiResult result = buildSetTradeStatus(goodsId, 4);
                if (result.isSuccess()) {
                    EventBus.postSuccess("BUS_CANCLE_GOODS_TRADE");
                } else {
                    EventBus.postFailure("BUS_CANCLE_GOODS_TRADE", result.getMessage());
                }
            }
        });
    }


    /**
     * Runs cancelOrder on TaskRunner. cancelOrder reports only by toast and posts no event.
     */
    public static void cancelOrderAsync(final String goodsId, final int type){
        TaskRunner.postTask(() -> {
            cancelOrder(goodsId,type);
        });
    }


    public static void cancelOrder(String goodsId, int type) {

        // Command 12119 receives goodsid and type, and on failure the toast appends the server
        // message.
        ApiResult apiResult = buildCancelTrade(goodsId, type);

        if (apiResult.isSuccess()) {
            ToastUtils.show("取消订单成功");
        } else {
            ToastUtils.show("取消订单失败：" + apiResult.getMessage());
        }

    }


    public static void deleteGoodsTrade(final String goodsId) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                // Deletion uses status -2, and a success posts the goodsId as data.
                ApiResult result = buildSetTradeStatus(goodsId, -2);
                if (result.isSuccess()) {
                    EventBus.postData("BUS_DELETE_GOODS_TRADE", goodsId);
                } else {
                    EventBus.postFailure("BUS_DELETE_GOODS_TRADE", result.getMessage());
                }
            }
        });
    }

    public static void changeGoodsTradeState(final String goodsId, final int state) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = buildSetTradeStatus(goodsId, state);
                if (result.isSuccess()) {
                    // The event carries both the goods id and the new state, so a listener knows
                    // which item changed and to what.
                    GoodsTradeEvent event = new GoodsTradeEvent();
                    event.setGoodsId(goodsId);
                    event.setState(state);
                    EventBus.postData("BUS_CHANGE_GOODS_TRADE_STATE", event);
                } else {
                    EventBus.postFailure("BUS_CHANGE_GOODS_TRADE_STATE", result.getMessage());
                }
            }
        });
    }


    /**
     * 商品详情
     */
    public static void requestGoodsDetail(final String goodsId) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                // fetchGoodsDetail runs command 12110 parsed into GoodsInfo. postResult receives
                // the raw result whatever its outcome.
                ApiResult result = fetchGoodsDetail(goodsId, GoodsInfo.class);
                //设置结果
                EventBus.postResult(result, "BUS_GET_GOODS_DETAIL_INFO");
            }
        });
    }


    public static void loadGoodsRule(final String eventName, final String searchAppId, final String searchType,
                                     final int priceMin, final int priceMax, final int stype,
                                     final String keystr, final int state, final int originalRecycleFlag) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                // This test must match the one inside buildGoodsList, because the response is read
                // back by command number. If they disagreed, getDataOf and getResponseOf would be
                // asked for a command that was never sent.
                boolean isBgOriginalRecycle = checkLegacyTrade(originalRecycleFlag);

                int cmd = isBgOriginalRecycle ? 19103 : 12115;

                ApiResult result = buildGoodsListRequest(searchAppId, searchType, priceMin, priceMax, stype, keystr, state, originalRecycleFlag);

                if (result != null && result.isSuccess()) {
                    PageResult pageResult = (PageResult) result.getDataOf(cmd);
                    try {
                        // rule_text and banner come from the raw data of the list command, not
                        // from the parsed PageResult. A parse error skips them but the page is
                        // still posted.
                        String data = result.getResponseOf(cmd).getData();
                        JSONObject jsonObject = new JSONObject(data);
                        if (!jsonObject.isNull("rule_text")) {
                            JSONObject jsonObject1 = jsonObject.optJSONObject("rule_text");
                            if (isBgOriginalRecycle) {
                                ruleRemarkVip = jsonObject1.optString("rule_remark");
                                goodsRemarkVip = jsonObject1.optString("goods_remark");
                            } else {
                                ruleRemark = jsonObject1.optString("rule_remark");
                                goodsRemark = jsonObject1.optString("goods_remark");
                            }
                        }
                        if (isBgOriginalRecycle) {
                            bannerVip = jsonObject.optString("banner");
                        } else {
                            banner = jsonObject.optString("banner");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The second argument is the list from command 10214, which buildGoodsList
                    // adds only when stype is 1.
                    if (pageResult != null) {
                        List list = (List) result.getDataOf(10214);
                        EventBus.post(eventName, pageResult, list);
                    } else {
                        EventBus.post(eventName);
                    }
                } else {
                    EventBus.post(eventName);
                }
            }
        });
    }

    /**
     * Uses the same condition as isLegacyTrade: RemoteConfig.isOriginalRecycle 1 with
     * originalRecycleFlag 0 picks 19105, and anything else picks 12117. For example, flag 0 with
     * remote value 0 gives 12117.
     */
    public static void requestBuyFleaRoleInfo(String goodsId, int originalRecycleFlag) {
        int cmd;
        if (RemoteConfig.isOriginalRecycle == 1 && originalRecycleFlag == 0) {
            cmd = 19105;
        } else {
            cmd = 12117;
        }
        requestRoleInfo(cmd, "BUS_GET_BUY_FLEA_ROLE_INFO", goodsId);
    }

    /**
     * Always uses command 12111 and its own event name, with no legacy check.
     */
    public static void requestBuyRoleInfo(String goodsId) {
        requestRoleInfo(12111, "BUS_GET_BUY_ROLE_INFO", goodsId);
    }

    public static void loadGoodsTradeInfo(final String eventName, final int type, final String dataId, final int page, final String searchText, final int pageSize) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = fetchAppInfoRequest(page, pageSize, dataId, type, searchText);

                if (result != null && result.isSuccess()) {
                    PageResult pageResult = (PageResult) result.getData();

                    if (pageResult != null) {
                        // Only the first AppInfo on the page is used. Its sku list is wrapped in a
                        // new PageResult with count 0 and posted along with that AppInfo. An empty
                        // or missing page, or a failed request, posts the bare event.
                        List list = pageResult.getList();
                        if (list != null && list.size() > 0) {
                            AppInfo appInfo = (AppInfo) list.get(0);
                            PageResult pageResultSkuInfo = new PageResult<>();
                            pageResultSkuInfo.setCount(0);
                            pageResultSkuInfo.setList(appInfo.getSkuList());
                            EventBus.post(eventName, pageResultSkuInfo, appInfo);
                        } else {
                            EventBus.post(eventName);
                        }
                    } else {
                        EventBus.post(eventName);
                    }

                } else {
                    EventBus.post(eventName);
                }
            }
        });
    }


    public static void modifyRoleName(final int from, final String goodsNumber, final String goodsName) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = buildRoleRenameRequest(from, goodsNumber, goodsName);
                if (result.isSuccess()) {
                    EventBus.postSuccess("BUS_MODIFY_ROLE_NAME");
                } else {
                    EventBus.postFailure("BUS_MODIFY_ROLE_NAME", result.getMessage());
                }
            }
        });
    }


    /**
     * A generic single-command request that sends goodsid and parses into the given type.
     * requestRoleInfo calls it through fetchTypedGoods with RoleInfo.
     */
    public static ApiResult buildTypedGoodsRequest(int cmd, String goodsId, Type type) {
        return new app.request.RequestBuilder(cmd, type)
                .param("goodsid", goodsId)
                .execute();
    }

    public static ApiResult fetchTypedGoods(int cmd, String goodsId, Type type) {
        return buildTypedGoodsRequest(cmd, goodsId, type);
    }

    public static ApiResult buildGoodsDetailRequest(String goodsId,
                                                    Type type) {
        // Goods detail is command 12110 with goodsid, parsed into the supplied type.
        return new app.request.RequestBuilder(12110, type)
                .param("goodsid", goodsId).execute();
    }

    public static ApiResult fetchGoodsDetail(String goodsId,
                                             Type type) {
        return buildGoodsDetailRequest(goodsId, type);
    }

    /**
     * subPageId is sent as setstatus for command 12109. Callers in this class pass 4 to cancel, -2
     * to delete, or a chosen state.
     */
    public static ApiResult buildTradeStatusRequest(String goodsId, int subPageId) {
        return new app.request.RequestBuilder(12109)
                .param("goodsid", goodsId)
                .param("setstatus", subPageId)
                .execute();
    }

    public static ApiResult buildRoleRename(int from, String goodsId, String goodsName) {
        // from is sent as type, alongside the new nickname, for command 12112.
        return new app.request.RequestBuilder(12112)
                .param("type", from)
                .param("goodsid", goodsId)
                .param("newnickname", goodsName)
                .execute();
    }

    public static ApiResult buildRoleRenameRequest(int from, String goodsId, String goodsName) {
        return buildRoleRename(from, goodsId, goodsName);
    }

    public static ApiResult buildCancelTrade(String goodsId, int type) {
        return new app.request.RequestBuilder(12119)
                .param("goodsid", goodsId)
                .param("type", type)
                .execute();
    }

    public static ApiResult buildSetTradeStatus(String goodsId, int state) {
        return buildTradeStatusRequest(goodsId, state);
    }


    /**
     * Outcomes map to different events. A null result posts an empty event and a failure posts its
     * message. On success the result message is copied onto the RoleInfo before it is posted, and
     * if the cast or setMessage throws, an error event is posted instead.
     */
    public static void requestRoleInfo(final int cmd, final String event, final String goodsId) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = fetchTypedGoods(cmd, goodsId, RoleInfo.class);
                if (result == null) {
                    EventBus.postEmpty(event);
                    return;
                }
                if (result.isSuccess()) {
                    try {
                        RoleInfo roleInfo = (RoleInfo) result.getData();
                        roleInfo.setMessage(result.getMessage());
                        EventBus.postData(event, roleInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.postError(event);
                    }
                } else {
                    EventBus.postFailure(event, result.getMessage());
                }
            }
        });
    }

    /**
     * True only when the remote flag isOriginalRecycle is 1 and the caller's flag is 0. For
     * example, remote 1 with flag 0 gives true, and remote 1 with flag 1 gives false.
     */
    public static boolean isLegacyTrade(int originalRecycleFlag) {
        return RemoteConfig.isOriginalRecycle == 1 && originalRecycleFlag == 0;
    }

    public static ApiResult fetchAppInfoRequest(int page, int pageSize, String dataId, int type, String searchText) {
        return buildAppInfoRequest(page, pageSize, dataId, type, searchText);
    }

    public static ApiResult buildAppInfoRequest(int page, int pageSize, String dataId, int type, String searchText) {
        // Command 12104 is paged with searchText, filtered by dataid and type, and each list item
        // is parsed as AppInfo.
        return new app.request.RequestBuilder(12104)
                .resultClass(AppInfo.class)
                .page(12104, page, pageSize, searchText)
                .param("dataid", dataId)
                .param("type", type)
                .execute();
    }

    public static boolean checkLegacyTrade(int originalRecycleFlag) {
        return isLegacyTrade(originalRecycleFlag);
    }

    public static ApiResult buildGoodsListRequest(String searchAppId, String searchType, int priceMin, int priceMax, int stype, String keystr, int state, int originalRecycleFlag) {
        return buildGoodsList(searchAppId, searchType, priceMin, priceMax, stype, keystr, state, originalRecycleFlag);
    }

    public static ApiResult buildGoodsList(String searchAppId, String searchType,
                                           int priceMin, int priceMax, int stype,
                                           String keystr, int state, int originalRecycleFlag) {

        // isLegacyTrade picks the list command, 19103 or 12115, which becomes a paged command with
        // GoodsInfo items in one multi-command request.
        boolean isBgOriginal = isLegacyTrade(originalRecycleFlag);
        int cmd = isBgOriginal ? 19103 : 12115;

        MultiRequestBuilder reqMgr = new MultiRequestBuilder();
        reqMgr.addPageCmd(cmd, GoodsInfo.class);
        reqMgr.setPage(cmd, stype, state, keystr);

        // A negative bound means no filter: -1 omits the parameter, while 0 or more is sent. For
        // example, priceMin -1 with priceMax 500 sends only maxgoodsprice 500.
        if (priceMin > -1) {
            reqMgr.param(cmd, "mingoodsprice", priceMin);
        }

        if (priceMax > -1) {
            reqMgr.param(cmd, "maxgoodsprice", priceMax);
        }

        if (!TextUtils.isEmpty(searchType)) {
            reqMgr.param(cmd, "searchtype", searchType);
        }

        if (!TextUtils.isEmpty(searchAppId)) {
            reqMgr.param(cmd, "searchappid", searchAppId);
        }

        // The value sent is the inverse of the caller's flag: 0 sends 1, and any other value sends
        // 0.
        reqMgr.param(cmd, "is_original_recycle", originalRecycleFlag == 0 ? 1 : 0);

        // 同时请求分类列表
        if (stype == 1) {
            // Command 10214 is sent with from 2 and parsed as ArrayList<ClassInfo>. loadGoodsRule
            // posts that list beside the goods page.
            reqMgr.addCmd(10214);
            reqMgr.setType(10214, new TypeToken<ArrayList<ClassInfo>>() {
            }.getType());
            reqMgr.param(10214, "from", 2);
        }

        return reqMgr.execute();
    }


}
