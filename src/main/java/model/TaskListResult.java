/*
 * Gson target for a task list reply. "score" lands in totalIntegral and "tasklist" in taskList,
 * while the two rewards-round fields can also be set through their setters.
 */
package model;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;

import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 赚金任务列表
 */
public class TaskListResult {
    /**
     * The key "score" and the field name differ, so search by the key when tracing where the total
     * comes from.
     */
    @SerializedName("score")
    private long totalIntegral;

    @SerializedName("tasklist")
    private List<MakeMoneyTaskInfo> taskList;

    /** Seconds left of the rewards round (type 5 only). */
    @SerializedName("remaining_time")
    private long remainingTime;

    /** The rewards of the round (type 5 only). */
    @SerializedName("rewards")
    private List<RewardsTaskInfo> rewardsList;

    public TaskListResult() {
    }

    public List<MakeMoneyTaskInfo> getTaskList() {
        return taskList;
    }

    public long getTotalIntegral() {
        return totalIntegral;
    }

    /**
     * The round fields have setters but no getters here; they stay 0 or null unless the reply or
     * code fills them.
     */
    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setRewardsList(List<RewardsTaskInfo> rewardsList) {
        this.rewardsList = rewardsList;
    }
}
