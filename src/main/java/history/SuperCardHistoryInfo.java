/*
 * Filled by Gson from the title, desc and money keys, with no setters; money stays the server's
 * text, and a missing key makes its getter return null.
 */
package history;

import com.google.gson.annotations.SerializedName;

/**
 * 超级会员卡购买记录
 */
public class SuperCardHistoryInfo {
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("money")
    private String money;

    public SuperCardHistoryInfo() {
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }
}
