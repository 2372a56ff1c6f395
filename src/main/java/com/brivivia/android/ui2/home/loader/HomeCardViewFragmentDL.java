/*
 * Loads home-screen card data on a background task and delivers it to subscribers through EventBus
 * under a key the caller supplies. Each async entry point posts a task that builds a request,
 * checks the ApiResult, turns the response into CardItem lists through HomeCardBuilder, wraps them
 * in a HomeBusCardViewBean and posts the bean. A null or unsuccessful result posts an error
 * message under the same key instead. Part one and part two batch several module requests into one
 * MultiRequestBuilder call, while the page path sends a single paged request for the module id it
 * is given.
 */
package com.brivivia.android.ui2.home.loader;

import android.os.Parcel;
import android.os.Parcelable;

import app.popup.TaskRunner;

import net.ApiResponse;
import net.ApiResult;

import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.data.bean.HomeHotPartOneResp;
import com.brivivia.sdk.common.entity.AppInfo;

import cardmodel.CardItem;

import util.EventBus;
import app.request.MultiRequestBuilder;
import app.request.RequestBuilder;

import com.google.gson.annotations.SerializedName;

import ui.home.card.HomeCardBuilder;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HomeCardViewFragmentDL {

    /**
     * Parcelable carrier for one batch of cards plus paging state; Gson maps the fields from the
     * JSON keys list, hasnext and lastid.
     */
    public static class HomeBusCardViewBean implements Parcelable {
        @SerializedName("list")
        private List<CardItem> list;
        @SerializedName("hasnext")
        private int hasNext;
        @SerializedName("lastid")
        private String lastId;

        public List<CardItem> getList() {
            return list;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public void setLastId(String lastId) {
            this.lastId = lastId;
        }

        public void setList(List<CardItem> list) {
            this.list = list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The write order (list, hasNext, lastId) must match the read order in CREATOR, or the
            // parcel is read back into the wrong fields.
            parcel.writeList(this.list);
            parcel.writeInt(this.hasNext);
            parcel.writeString(this.lastId);
        }

        public static final Creator<HomeBusCardViewBean> CREATOR = new Creator<HomeBusCardViewBean>() {
            @Override
            public HomeBusCardViewBean createFromParcel(Parcel in) {
                HomeBusCardViewBean bean = new HomeBusCardViewBean();
                // CardItem's class loader is passed so the list elements can be rebuilt from the
                // parcel.
                bean.setList(in.readArrayList(CardItem.class.getClassLoader()));
                bean.setHasNext(in.readInt());
                bean.setLastId(in.readString());
                return bean;
            }

            @Override
            public HomeBusCardViewBean[] newArray(int size) {
                return new HomeBusCardViewBean[size];
            }
        };
    }

    public static void loadPartOneAsync(String busKey) {
        // Runs on TaskRunner rather than the caller's thread, so the result arrives later as an
        // EventBus post under busKey, not as a return value.
        TaskRunner.postTask(() -> HomeCardViewFragmentDL.postBusCardsPartOne(busKey));
    }

    public static void loadPartTwoAsync(String busKey) {
        TaskRunner.postTask(() -> HomeCardViewFragmentDL.postBusCardsPartTwo(busKey));
    }

    public static void loadPageAsync(int moduleId, String busKey) {
        TaskRunner.postTask(() -> HomeCardViewFragmentDL.postBusCardsPage(moduleId, busKey));
    }

    public static void postBusCardsPartOne(String busKey) {
        ApiResult apiResult = buildPartOneRequest();
        if (apiResult == null || !apiResult.isSuccess()) {
            try {
                // A null result sends an empty message. An exception thrown while posting the
                // error is printed, and the task still returns.
                postError(busKey, apiResult == null ? "" : apiResult.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        HomeCardViewFragmentDL.HomeBusCardViewBean bean = new HomeCardViewFragmentDL.HomeBusCardViewBean();
        // Only the list is set, so hasNext stays 0 and lastId stays null in the posted bean.
        bean.setList(HomeCardBuilder.buildHomeCards(apiResult));
        EventBus.post(busKey, bean);
    }

    public static void postBusCardsPartTwo(String busKey) {
        ApiResult apiResult = buildPartTwoRequest();
        if (apiResult == null || !apiResult.isSuccess()) {
            try {
                postError(busKey, apiResult == null ? "" : apiResult.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        HomeCardViewFragmentDL.HomeBusCardViewBean bean = new HomeCardViewFragmentDL.HomeBusCardViewBean();
        bean.setList(HomeCardBuilder.buildRecommendCards(apiResult));
        EventBus.post(busKey, bean);
    }

    public static void postBusCardsPage(int moduleId, String busKey) {
        // pageSize is passed but not used, because modeRange is false: requestPage(moduleId,
        // false, 1, 200, "") calls setPage(moduleId, 1, 50, "").
        int pageSize = 200;
        ApiResult apiResult = requestPage(moduleId, false, 1, pageSize, "");
        if (apiResult == null || !apiResult.isSuccess()) {
            // Unlike the part-one and part-two paths, postError is not wrapped in try/catch here,
            // so an exception from it leaves the task.
            postError(busKey, apiResult == null ? "" : apiResult.getMessage());
            return;
        }

        ApiResponse apiData = apiResult.getData();
        // A successful result can still carry no data; that case is posted as an error with the
        // result's message.
        if (apiData == null) {
            postError(busKey, apiResult.getMessage());
            return;
        }

        List<CardItem> list = HomeCardBuilder.parseCardList(apiData.getJson());
        // lastId "" and hasNext 0 mark this as a single, complete page.
        postBusCards(list, "", 0, busKey);
    }

    public static ApiResult buildPartOneRequest() {
        MultiRequestBuilder builder = new MultiRequestBuilder();

        // Both module requests go out in one batch: 10109 with type 3, and 10231 with modid 22,
        // which is parsed as HomeCommonModInfo.
        builder.request(10109)
                .param(10109, "type", 3);

        builder.requestClass(10231, HomeHotPartOneResp.HomeCommonModInfo.class)
                .param(10231, "modid", 22);

        return builder.build();
    }

    public static ApiResult buildPartTwoRequest() {
        MultiRequestBuilder builder = new MultiRequestBuilder();

        builder.request(10109)
                .param(10109, "type", 2);

        // A TypeToken keeps the generic ArrayList<TopEntranceInfo> type, which a plain Class
        // cannot express, so module 10226 is parsed as that list.
        builder.requestType(10226, new TypeToken<ArrayList<TopEntranceInfo>>() {
        }.getType())
                .param(10226, "type", 2);

        builder.requestClass(10231, HomeHotPartOneResp.HomeCommonModInfo.class)
                .param(10231, "modid", 21);
        // The app list request 10103 asks for items 1 to 500 under the new home layout, and 1 to
        // 200 otherwise.
        if (HomeCardBuilder.useNewHomeLayout()) {
            builder.requestList(10103, AppInfo.class).range(10103, 1, 500);
        } else {
            builder.requestList(10103, AppInfo.class).range(10103, 1, 200);
        }
        return builder.build();
    }

    /**
     * With modeRange true, the caller's page, pageSize and last are sent. With false, page is kept
     * but the size is forced to 50 and the last id to "".
     */
    public static ApiResult requestPage(int moduleId, boolean modeRange, int page, int pageSize, String last) {
        RequestBuilder builder = new RequestBuilder(moduleId);
        if (modeRange) {
            builder.setPage(moduleId, page, pageSize, last);
        } else {
            builder.setPage(moduleId, page, 50, "");
        }
        return builder.build();
    }

    public static void postBusCards(
            List<CardItem> normalBeanList,
            String lastId,
            int hasNext,
            String busKey) {

        HomeCardViewFragmentDL.HomeBusCardViewBean bean = new HomeCardViewFragmentDL.HomeBusCardViewBean();
        bean.setList(normalBeanList);
        bean.setHasNext(hasNext);
        bean.setLastId(lastId);
        EventBus.post(busKey, bean);
    }

    /**
     * Errors use postMessage on the same key as the data beans, so a subscriber to busKey receives
     * both kinds.
     */
    public static void postError(String busKey, String msg) {
        EventBus.postMessage(busKey, msg);
    }


}
