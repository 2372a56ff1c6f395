package entity;

import com.google.gson.annotations.SerializedName;

/**
 * 勋章列表项
 */
public class MedalItem {
    @SerializedName("medalId")
    private String medalId;

    public MedalItem() {
    }

    public String getMedalId() {
        return medalId;
    }
}
