/*
 * Loads the home recommendation feed from module 10240 on background tasks and posts the results
 * through EventBus under fixed keys. Three flows share requestRecommendPage. A refresh fetches one
 * page and caches its JSON in KvStore. A first load fetches five items, caches them under a
 * separate key and reads the paging cursor from the payload. A follow-up load walks pages from 2
 * onward with that cursor until a page is empty or hasNext is 0, then posts all the gathered cards
 * at once. Each flow posts its failures as messages under the key it uses for data.
 */
package com.brivivia.android.ui2.home.loader;

import android.os.Parcel;
import android.os.Parcelable;

import app.popup.TaskRunner;

import net.ApiResponse;
import net.ApiResult;

import cardmodel.CardItem;

import util.EventBus;
import app.request.RequestBuilder;

import com.google.gson.annotations.SerializedName;

import ui.home.card.HomeCardBuilder;

import app.price.KvStore;

import app.context.SdkContext;

import paging.PageResult;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendDL {
    /**
     * Same JSON keys and parcel layout as the bean in HomeCardViewFragmentDL; the Parcel
     * constructor reads list, hasNext and lastId in the order writeToParcel writes them.
     */
    public static class HomeRecommendBean implements Parcelable {
        @SerializedName("list")
        private List<CardItem> list;
        @SerializedName("hasnext")
        private int hasNext;
        @SerializedName("lastid")
        private String lastId;

        public String getLastId() {
            return lastId;
        }

        public List<CardItem> getList() {
            return list;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public void setLastId(String lastId) {
            this.lastId = lastId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeList(this.list);
            parcel.writeInt(this.hasNext);
            parcel.writeString(this.lastId);
        }

        public void setList(List<CardItem> list) {
            this.list = list;
        }

        public static final Creator<HomeRecommendDL.HomeRecommendBean> CREATOR = new Creator<HomeRecommendDL.HomeRecommendBean>() {
            @Override
            public HomeRecommendDL.HomeRecommendBean createFromParcel(Parcel in) {
                return new HomeRecommendDL.HomeRecommendBean(in);
            }

            @Override
            public HomeRecommendDL.HomeRecommendBean[] newArray(int size) {
                return new HomeRecommendDL.HomeRecommendBean[size];
            }
        };

        public HomeRecommendBean() {
        }

        public HomeRecommendBean(Parcel in) {
            // readList fills an existing list, so a new ArrayList has to be created first.
            list = new ArrayList<>();
            in.readList(list, CardItem.class.getClassLoader());
            hasNext = in.readInt();
            lastId = in.readString();
        }
    }

    public static void loadRefreshAsync() {
        // Each async entry runs its flow on TaskRunner; results come back only through EventBus.
        TaskRunner.postTask(() -> refreshRecommend());
    }

    public static void loadFirstAsync() {
        TaskRunner.postTask(() -> loadFirstRecommend());
    }

    public static void loadOtherAsync(String lastId) {
        TaskRunner.postTask(() -> loadOtherRecommend(lastId));
    }

    public static void refreshRecommend() {
        int page = 1;
        String lastId = "";
        int pageSize = 200;
        // modeRange is false, so page 1 is requested with size 50 and no cursor; pageSize 200 is
        // not sent.
        ApiResult apiResult = requestRecommendPage(false, page, pageSize, lastId);
        if (apiResult == null || !apiResult.isSuccess()) {
            postError("BUS_REFRESH_HOME_RECOMMEND_RESULT", apiResult != null ? apiResult.getMessage() : "");
            return;
        }

        ApiResponse apiData = apiResult.getData();
        if (apiData == null) {
            postError("BUS_REFRESH_HOME_RECOMMEND_RESULT", apiResult.getMessage());
            return;
        }

        String json = apiData.getJson();
        // The raw JSON is stored before it is parsed, under a key that only this refresh flow
        // writes.
        KvStore.getInstance(SdkContext.getAppContext()).putString("KEY_HOME_LOAD_HOME_RECOMMEND_REFRESH_ALL_DATA", json);


        List<CardItem> items = HomeCardBuilder.parseCardList(json);
        // lastId "" and hasNext 0 tell the subscriber that the refresh is the whole list.
        postRecommend(items, "", 0, "BUS_REFRESH_HOME_RECOMMEND_RESULT");
    }

    public static void loadFirstRecommend() {
        // 主页推荐-首次5条
        String lastId = "";
        int page = 1;
        int pageSize = 5;
        ApiResult apiResult = requestRecommendPage(true, page, pageSize, lastId);
        if (apiResult == null || !apiResult.isSuccess()) {
            // For a null result the message is lastId, which is still "" at this point.
            postError("BUS_LOAD_FIRST_HOME_RECOMMEND_RESULT", apiResult != null ? apiResult.getMessage() : lastId);
            return;
        }

        int hasNext = 0;
        try {
            // If the payload is null or not a PageResult, the cast or the getter throws and the
            // exception is printed. Whatever was not read keeps its default: lastId "" and hasNext
            // 0.
            PageResult pageResult = (PageResult) apiResult.getPayload();
            lastId = pageResult.getLastId();
            hasNext = pageResult.getHasNext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiResponse apiData = apiResult.getData();
        // The cursor is read before the data check, so a result without data posts an error and
        // the cursor is not passed on.
        if (apiData == null) {
            postError("BUS_LOAD_FIRST_HOME_RECOMMEND_RESULT", apiResult.getMessage());
            return;
        }
        String json = apiData.getJson();
        // Cached under its own key, so it does not overwrite the refresh cache.
        KvStore.getInstance(SdkContext.getAppContext()).putString("KEY_HOME_LOAD_HOME_RECOMMEND_PART_ONE_DATA", json);


        List<CardItem> items = HomeCardBuilder.parseCardList(json);
        // The cursor and hasNext are posted so the subscriber can decide whether to call
        // loadOtherAsync with that lastId.
        postRecommend(items, lastId, hasNext, "BUS_LOAD_FIRST_HOME_RECOMMEND_RESULT");
    }

    /**
     * Starts at page 2 because page 1 comes from loadFirstRecommend. The same lastId is sent with
     * every page; it is not updated from later payloads.
     */
    public static void loadOtherRecommend(String lastId) {
        // 剩余部分推荐
        List<CardItem> allItems = new ArrayList<>();

        boolean hasNext = true;
        int page = 2;
        int pageSize = 5;
        while (hasNext) {
            ApiResult apiResult = requestRecommendPage(true, page, pageSize, lastId);
            // On a null or failed result the error is posted and the loop breaks. Any items
            // gathered so far are still posted after the loop, so a subscriber can get an error
            // followed by a partial list.
            if (apiResult == null) {
                postError("BUS_LOAD_OTHER_HOME_RECOMMEND_RESULT", "");
                break;
            }
            if (!apiResult.isSuccess()) {
                postError("BUS_LOAD_OTHER_HOME_RECOMMEND_RESULT", apiResult.getMessage());
                break;
            }
            ApiResponse apiData = apiResult.getData();
            if (apiData == null) {
                // A page without data ends the list as an empty page does.
                postRecommend(allItems, "", 0, "BUS_LOAD_OTHER_HOME_RECOMMEND_RESULT");
                return;
            }
            List<CardItem> items = HomeCardBuilder.parseCardList(apiData.getJson());
            // A non-empty page is appended and the page number moves on. A null or empty list ends
            // the flow at once, posting everything gathered so far with hasNext 0.
            if (items != null && items.size() > 0) {
                allItems.addAll(items);
                page++;
            } else {
                postRecommend(allItems, "", 0, "BUS_LOAD_OTHER_HOME_RECOMMEND_RESULT");
                return;
            }

            boolean finished = true;
            if (items.size() == 0) {
                finished = true;
            } else {
                // The loop goes on only when the payload is a PageResult with non-zero hasNext.
                // Example: pages 2 and 3 return 5 items with hasNext 1 and page 4 returns 3 items
                // with hasNext 0, so the loop stops after page 4 with 13 items.
                Object object = apiResult.getPayload();
                if (!(object instanceof PageResult)) {
                    finished = true;
                } else {
                    PageResult pageResult = (PageResult) object;
                    if (pageResult == null) {
                        finished = true;
                    } else if (pageResult.getHasNext() == 0) {
                        finished = true;
                    } else {
                        finished = false;
                    }
                }
            }

            if (finished) {
                break;
            }
        }

        // Posts only when something was collected. An error on page 2 therefore posts only the
        // error message.
        if (allItems.size() > 0) {
            postRecommend(allItems, "", 0, "BUS_LOAD_OTHER_HOME_RECOMMEND_RESULT");
        }
    }

    public static ApiResult requestRecommendPage(boolean modeRange, int page, int pageSize, String last) {
        // Follows the same paging rule as HomeCardViewFragmentDL.requestPage, with module 10240
        // fixed; modeRange false forces size 50 and an empty cursor.
        int moduleId = 10240;
        RequestBuilder builder = new RequestBuilder(moduleId);
        if (modeRange) {
            builder.setPage(moduleId, page, pageSize, last);
        } else {
            builder.setPage(moduleId, page, 50, "");
        }

        return builder.build();
    }

    public static void postRecommend(List<CardItem> items, String lastId, int hasNext, String busKey) {
        // The list is stored as passed, so the caller's allItems list becomes the bean's list.
        HomeRecommendDL.HomeRecommendBean bean = new HomeRecommendDL.HomeRecommendBean();
        bean.setList(items);
        bean.setHasNext(hasNext);
        bean.setLastId(lastId);
        EventBus.post(busKey, bean);
    }

    public static void postError(String busKey, String msg) {
        EventBus.postMessage(busKey, msg);
    }
}
