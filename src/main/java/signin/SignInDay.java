package signin;

import serialization.JsonName;

/**
 * 签到日历天
 */
public class SignInDay {

    /**
     * Filled only from the JSON keys named by JsonName; there are no setters.
     */
    @JsonName("day")
    private int day;

    @JsonName("label")
    private String label;

    @JsonName("state")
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
