package model;

import com.google.gson.annotations.SerializedName;

/**
 * 赚金任务列表
 */
public class TaskListResult {
    @SerializedName("totalIntegral")
    private long totalIntegral;

    public TaskListResult() {
    }

    public long getTotalIntegral() {
        return totalIntegral;
    }
}
