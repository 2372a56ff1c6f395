/*
 * Loads app search results and the hot-search list by queuing work through TaskRunner.postTask,
 * then reports the outcome through EventBus instead of returning it. The queued task runs
 * requestSearch or requestHotList to get an ApiResult. dispatchSearchResult or dispatchHotList
 * then turns that result into a post of the payload or an error post under a fixed event key.
 * Subscribers must register for the exact strings "APP_SEARCH_LOAD_SEARCH_LIST" and
 * "APP_SEARCH_LOAD_HOT_LIST". AppSearchResp is the parsed search response and can also travel
 * through a Parcel.
 */
package com.brivivia.android.ui2.search.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import app.manager.RequestManager;

import app.popup.TaskRunner;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.data.bean.HomeHotPartOneResp;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import util.EventBus;
import app.request.MultiRequestBuilder;

import paging.PageResult;

import net.ApiRequest;
import net.ApiResult;
import net.ApiCall;

/**
 * 应用搜索数据加载模块
 */
public class AppSearchDL {

    // 发送后台线程搜索数据的事件通知
    public static void dispatchSearchResult(String keyword, int nextPage, String tag, int pageSize) {
        // Three outcomes: a successful result with data posts the response, a successful result
        // with null data or a null result posts the generic network error, and a failed result
        // posts its own message.
        ApiResult result = requestSearch(keyword, nextPage, tag, pageSize);
        if (result != null && result.isSuccess()) {
            AppSearchResp resp = (AppSearchResp) result.getData();
            if (resp != null) {
                EventBus.post("APP_SEARCH_LOAD_SEARCH_LIST", resp);
            } else {
                EventBus.postError("APP_SEARCH_LOAD_SEARCH_LIST", "网络请求错误");
            }
        } else {
            if (result != null) {
                // The server-side message is forwarded unchanged as the error text.
                EventBus.postError("APP_SEARCH_LOAD_SEARCH_LIST", result.getMessage());
            } else {
                EventBus.postError("APP_SEARCH_LOAD_SEARCH_LIST", "网络请求错误");
            }
        }
    }

    // 发送后台线程加载热门搜索数据的事件通知
    public static void dispatchHotList() {
        ApiResult result = requestHotList();
        if (result != null && result.isSuccess()) {
            // The cast relies on requestHotList registering HomeModuleWeekHotInfo for code 10209,
            // so the two must be changed together.
            HomeHotPartOneResp.HomeModuleWeekHotInfo resp = (HomeHotPartOneResp.HomeModuleWeekHotInfo) result.getData();
            if (resp != null) {
                // Only the hot app list is posted, not the whole module object, and the presenter
                // casts it back to a List.
                EventBus.post("APP_SEARCH_LOAD_HOT_LIST", resp.getHotAppInfos());
            } else {
                EventBus.postError("APP_SEARCH_LOAD_HOT_LIST", "网络请求错误");
            }

        } else {
            if (result != null) {
                EventBus.postError("APP_SEARCH_LOAD_HOT_LIST", result.getMessage());
            } else {
                EventBus.postError("APP_SEARCH_LOAD_HOT_LIST", "网络请求错误");
            }
        }
    }

    // 请求后台搜索数据
    public static ApiResult requestSearch(String keyWords, int nextPage, String tag, int pageSize) {
        // A null keyword becomes an empty string, so the request always carries a keyword
        // parameter.
        if (keyWords == null) {
            keyWords = "";
        }
        // All three builder calls use code 10105 and must stay in step, since dispatchSearchResult
        // casts the result data to AppSearchResp.
        return new MultiRequestBuilder()
                .addParam(10105, "keyword", keyWords)
                .addPage(10105, nextPage, pageSize, tag)
                .setResponseType(10105, AppSearchResp.class)
                .build();
    }

    // 请求热门搜索数据
    public static ApiResult requestHotList() {
        // Built in two steps: an ApiRequest carrying code 10209, then an ApiCall that maps the
        // same code to HomeModuleWeekHotInfo before execute returns the ApiResult.
        RequestManager.RequestManagerBuilder builder = RequestManager.newBuilder();
        builder.params().addCode(10209);
        ApiRequest request = builder.build();

        ApiCall.ResponseBuilder handlerBuilder = new ApiCall.ResponseBuilder();
        handlerBuilder.setRequest(request)
                .addCode(10209, HomeHotPartOneResp.HomeModuleWeekHotInfo.class);
        ApiCall resultHandler = handlerBuilder.build();

        return resultHandler.execute();
    }

    // 在后台线程搜索数据
    public static void searchInBackground(String keyWords, int nextPage, String tag, int pageSize) {
        // The result is delivered only as an EventBus post from dispatchSearchResult, never as a
        // return value.
        TaskRunner.postTask(() -> dispatchSearchResult(keyWords, nextPage, tag, pageSize));
    }

    // 在后台线程加载热门搜索数据
    public static void loadHotListInBackground() {
        TaskRunner.postTask(() -> dispatchHotList());
    }

    // 搜索接口返回包装
    public static class AppSearchResp extends PageResult<AppInfo> implements Parcelable {

        /**
         * Gson fills this field from the JSON key "hotclass", and recommendList below from
         * "recommend".
         */
        @SerializedName("hotclass")
        private List<ClassInfo> classInfos; // 热门分类

        @SerializedName("recommend")
        private List<AppInfo> recommendList; // 推荐游戏数据


        /**
         * Read order must match writeToParcel: recommendList first, then classInfos, or the lists
         * end up swapped or unreadable.
         */
        public AppSearchResp(Parcel in) {
            recommendList = in.createTypedArrayList(AppInfo.CREATOR);
            classInfos = in.createTypedArrayList(ClassInfo.CREATOR);
        }

        /**
         * Required by Parcelable to rebuild instances; it delegates to the Parcel constructor
         * above.
         */
        public static final Creator<AppSearchResp> CREATOR = new Creator<AppSearchResp>() {
            @Override
            public AppSearchResp createFromParcel(Parcel in) {
                return new AppSearchResp(in);
            }

            @Override
            public AppSearchResp[] newArray(int size) {
                return new AppSearchResp[size];
            }
        };

        public List<ClassInfo> getClassInfos() {
            return classInfos;
        }

        public List<AppInfo> getRecommendList() {
            return recommendList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This method writes only these two lists, in the order the Parcel constructor reads
            // them.
            dest.writeTypedList(recommendList);
            dest.writeTypedList(classInfos);
        }
    }
}
