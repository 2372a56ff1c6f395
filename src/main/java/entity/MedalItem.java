/*
 * Gson fills the fields from the JSON keys medalId, title and icon; there are no setters.
 */
package entity;

import com.google.gson.annotations.SerializedName;

/**
 * 勋章列表项
 */
public class MedalItem {
    @SerializedName("medalId")
    private String medalId;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    public MedalItem() {
    }

    public String getMedalId() {
        return medalId;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
