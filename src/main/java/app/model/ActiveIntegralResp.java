package app.model;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 激活积分任务的结果（命令 11110）。
 *
 * The result is posted on "BUS_GET_ACTIVE_INTEGRAL" and read by four presenters under different
 * accessor names: the new balance as integral, totalIntegral, coin or score; the text as eventId,
 * taskName or message; the task as taskInfo or task; its list position as type, position or
 * completeCount; the state as status or code (1 = done). The aliases return the same fields.
 */
public class ActiveIntegralResp {
    // 1 成功
    @SerializedName("status")
    private int status;
    // 当前积分
    @SerializedName("integral")
    private long integral;
    @SerializedName("message")
    private String message;
    @SerializedName("coinUnit")
    private String coinUnit;
    @SerializedName("taskInfo")
    private MakeMoneyTaskInfo taskInfo;
    @SerializedName("position")
    private int position;
    // 调用方传入, 不发给服务器
    private int skip;

    public ActiveIntegralResp() {
    }

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return status;
    }

    public long getIntegral() {
        return integral;
    }

    public long getTotalIntegral() {
        return integral;
    }

    public long getCoin() {
        return integral;
    }

    public long getScore() {
        return integral;
    }

    public String getEventId() {
        return message;
    }

    public String getTaskName() {
        return message;
    }

    public String getMessage() {
        return message;
    }

    public String getCoinUnit() {
        return coinUnit;
    }

    public MakeMoneyTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public MakeMoneyTaskInfo getTask() {
        return taskInfo;
    }

    public int getType() {
        return position;
    }

    public int getPosition() {
        return position;
    }

    public int getCompleteCount() {
        return position;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }
}
