package signin;

import com.google.gson.annotations.SerializedName;

/**
 * 签到日历天
 */
public class SignInDay {

    /**
     * Filled only from the JSON keys named by SerializedName; there are no setters.
     */
    @SerializedName("day")
    private int day;

    @SerializedName("label")
    private String label;

    @SerializedName("state")
    private int state;

    public int getDay() {
        return day;
    }

    public String getLabel() {
        return label;
    }

    public int getState() {
        return state;
    }

}
