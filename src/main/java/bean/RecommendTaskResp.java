package bean;

import com.brivivia.android.common.entity.MakeMoneyOptionInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 赚金中心的推荐任务（命令 11101）: the score and the task entries.
 *
 * The task center reads them as getScore and getOptionList, the older make-money screen as
 * getUserScore and getTaskList; both pairs return the same fields.
 */
public class RecommendTaskResp {
    @SerializedName("score")
    private int score;
    @SerializedName("optionList")
    private List<MakeMoneyOptionInfo> optionList;

    public RecommendTaskResp() {
    }

    public int getScore() {
        return score;
    }

    public int getUserScore() {
        return score;
    }

    public List<MakeMoneyOptionInfo> getOptionList() {
        return optionList;
    }

    public List<MakeMoneyOptionInfo> getTaskList() {
        return optionList;
    }
}
