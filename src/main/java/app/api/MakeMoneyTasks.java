/*
 * Fetches task-list data from APIs 11101 and 11109 and delivers it through EventBus from
 * TaskRunner tasks. The paged loader reads the raw JSON of 11109 by hand, builds a PageResult and
 * posts it with rule text, score and time fields on an event name chosen by the caller. Every
 * failure path of that loader posts the same event with no payload. The typed loader lets
 * RequestBuilder map 11109 into TaskListResult and posts it under a fixed name. The request*
 * methods only forward to the fetch* methods.
 */
package app.api;

import model.TaskListResult;
import bean.RecommendTaskResp;
import paging.PageResult;
import net.ApiResult;
import app.popup.TaskRunner;
import util.EventBus;
import app.request.RequestBuilder;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.common.entity.RewardsTaskInfo;

import java.util.List;

import org.json.JSONObject;

public class MakeMoneyTasks {

    public static ApiResult fetchRecommendTasks() {
        return new RequestBuilder(11101, RecommendTaskResp.class).execute();
    }

    public static ApiResult fetchTaskType(int taskType) {
        return new RequestBuilder(11109, TaskListResult.class)
                .addParam("type", taskType)
                .execute();
    }

    /**
     * The page parameters are registered under key 11109 with addPaging, the same key
     * loadMakeMoneyTasksAsync later uses to read the raw reply.
     */
    public static ApiResult fetchMakeMoneyTasks(int type, int pageIndex, String sorts, int pageSize) {
        return new RequestBuilder(11109)
                .addParam("type", type)
                .addPaging(11109, pageIndex, pageSize, sorts)
                .setResponseClass(MakeMoneyTaskInfo.class)
                .execute();
    }

    public static void loadMakeMoneyTasksAsync(final String event, final int type, final int pageIndex, final String sorts, final int pageSize) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult response = requestMakeMoneyTasks(type, pageIndex, sorts, pageSize);
                // A null result, a failed call, a JSON error or a missing score all end in the
                // bare postResult(event), so a payload-less event covers every failure.
                if (response != null && response.isSuccess()) {
                    try {
                        String raw = response.getRawByKey(11109).asString();
                        JSONObject object = new JSONObject(raw);
                        List<MakeMoneyTaskInfo> taskList = MakeMoneyTaskInfo.parseTaskList(object.optString("tasklist"));
                        String rule = object.optString("ruledesc");
                        // getLong throws JSONException when score is absent or not numeric, unlike
                        // the opt* reads around it, so a missing score sends control to the catch
                        // block.
                        long points = object.getLong("score");
                        String rule_time = object.optString("ruletime");
                        long startTime = object.optLong("starttime");
                        long endTime = object.optLong("endtime");
                        long remaining_time = 0;
                        List<RewardsTaskInfo> list = null;
                        // Only type 5 carries rewards and remaining_time; for other types list
                        // stays null and remaining_time stays 0.
                        if (type == 5) {
                            list = RewardsTaskInfo.parseRewardsList(object.optString("rewards"));
                            remaining_time = object.optLong("remaining_time");
                        }
                        PageResult<MakeMoneyTaskInfo> pg = new PageResult<MakeMoneyTaskInfo>();
                        // The page index follows the requested pageIndex.
                        pg.setPageIndex(pageIndex);
                        pg.setList(taskList);
                        // When the task list does not parse, a bare event is posted.
                        if (taskList != null)
                            util.EventBus.postResult(event, pg, rule, points, rule_time, startTime,endTime, remaining_time, list);
                        else
                            util.EventBus.postResult(event);


                    } catch (Exception e) {
                        e.printStackTrace();
                        util.EventBus.postResult(event);
                    }
                } else {
                    util.EventBus.postResult(event);
                }
            }
        });
    }

    public static void loadTaskListByTypeAsync(final int type) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult res = requestTaskType(type);
                if (res.isSuccess()) {
                    TaskListResult data = (TaskListResult) res.getData();
                    // Rewards data is kept only for type 5; other types have it cleared before
                    // posting, matching the paged loader.
                    if (type != 5) {
                        data.setRemainingTime(0L);
                        data.setRewardsList(null);
                    }
                    EventBus.postData("BUS_LOAD_MAKE_MONEY_TASK_LIST_DATA_BY_TYPE", data);
                } else {
                    EventBus.postError("BUS_LOAD_MAKE_MONEY_TASK_LIST_DATA_BY_TYPE", res.getMessage());
                }
            }
        });
    }

    public static void loadRecommendTasksAsync() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult res = requestRecommendTasks();
                // The whole ApiResult is posted, leaving success checks to subscribers.
                EventBus.postResult(res, "BUS_MAKE_MONEY_LOAD_RECOMMEND_TAKS_LIST");
            }
        });
    }

    public static ApiResult requestMakeMoneyTasks(int type, int pageIndex, String sorts, int pageSize) {
        return fetchMakeMoneyTasks(type, pageIndex, sorts, pageSize);
    }

    public static ApiResult requestTaskType(int type) {
        return fetchTaskType(type);
    }

    public static ApiResult requestRecommendTasks() {
        return fetchRecommendTasks();
    }
}
