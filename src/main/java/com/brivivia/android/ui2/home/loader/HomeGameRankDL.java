package com.brivivia.android.ui2.home.loader;

import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.popup.TaskRunner;
import app.request.RequestBuilder;
import net.ApiResult;
import paging.PageResult;
import util.EventBus;

/**
 * Loads the home rank tab on a background task: the rank classes (cmd 10242) and one rank's games
 * (cmd 10243, the same list {@code HomeRankGameListFragment} pages). Results go out on the bus keys
 * {@code HomeRankPresenter} listens to, as (success, message, data).
 */
public class HomeGameRankDL {

    /** One rank's games, with the class and rank they were asked for. */
    public static class HomeRankListInfo {
        private final List<AppInfo> appList;
        private final int classId;
        private final int rankId;

        public HomeRankListInfo(List<AppInfo> appList, int classId, int rankId) {
            this.appList = appList;
            this.classId = classId;
            this.rankId = rankId;
        }

        public List<AppInfo> getAppList() {
            return appList;
        }

        public int getClassId() {
            return classId;
        }

        public int getRankId() {
            return rankId;
        }
    }

    public static void requestRankClasses() {
        TaskRunner.postTask(() -> {
            ApiResult result = new RequestBuilder(10242, new TypeToken<ArrayList<HomeRankClassBean>>() {
            }.getType()).build();
            EventBus.post("BUS_LOAD_HOME_GAME_RANK_CLASS", result.isSuccess(), result.getMessage(), result.getData());
        });
    }

    /** The rank's first page of games; classId and rankId go out as the list's id and type. */
    public static void requestRankApps(int classId, int rankId) {
        TaskRunner.postTask(() -> {
            ApiResult result = new RequestBuilder(10243, RequestBuilder.parameterizedType(PageResult.class, AppInfo.class))
                    .param("id", classId)
                    .param("type", rankId)
                    .setPage(10243, 1, 20, "")
                    .build();
            PageResult<AppInfo> page = result.getData();
            EventBus.post("BUS_LOAD_HOME_GAME_RANK_APP_LIST", result.isSuccess(), result.getMessage(),
                    new HomeRankListInfo(page == null ? null : page.getList(), classId, rankId));
        });
    }
}
