/*
 * Gson target for a lottery draw answer. The annotated JSON keys fill the prize id, score and
 * message, which are read back through getters only.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * 抽奖结果（命令 10302）
 */
public class DrawLotteryResp {
    @SerializedName("prizeId")
    private int prizeId;
    @SerializedName("score")
    private int score;
    @SerializedName("message")
    private String message;

    public DrawLotteryResp() {
    }

    public int getPrizeId() {
        return prizeId;
    }

    public int getScore() {
        return score;
    }

    public String getMessage() {
        return message;
    }
}
