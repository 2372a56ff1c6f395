/*
 * Holds the points a sale price is worth and an error flag, both read by Gson from the named keys,
 * plus a display flag the caller sets.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

/**
 * 出售价格对应的积分（命令 12105）
 */
public class PointInfo {
    @SerializedName("point")
    private int point;
    @SerializedName("error")
    private boolean error;
    // 是否提示结果, 由调用方填入
    private boolean showResult;

    public PointInfo() {
    }

    /**
     * Zero when the answer had no point key, since Gson leaves the int at its default.
     */
    public int getPoint() {
        return point;
    }

    public boolean isError() {
        return error;
    }

    public boolean isShowResult() {
        return showResult;
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }
}
