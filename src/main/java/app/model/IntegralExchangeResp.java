/*
 * Gson target for an integral exchange answer: a result code, a message, the score as a long and
 * the exchanged goods entity. Each field is filled from its annotated key, and a key missing from
 * the JSON leaves its field at 0 or null.
 */
package app.model;

import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 积分兑换结果（命令 11103）
 */
public class IntegralExchangeResp {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("score")
    private long score;
    @SerializedName("goods")
    private IntegralGoodsInfo goods;

    public IntegralExchangeResp() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getScore() {
        return score;
    }

    public IntegralGoodsInfo getGoods() {
        return goods;
    }
}
