package signin;

import java.util.List;

import serialization.JsonName;

/**
 * 签到页面信息
 */
public class SignInPage {

    /**
     * Shares signinlist, signintip and today keys with SignInResponse. Getters return stored
     * references with no copy or null check.
     */
    @JsonName("banner")
    private String banner;

    @JsonName("desc")
    private String desc;

    @JsonName("rule")
    private String rule;

    @JsonName("signinlist")
    private List<SignInDay> signinList;

    @JsonName("signintip")
    private String signinTip;

    @JsonName("today")
    private int today;

    @JsonName("todaystate")
    private int todayState;

    @JsonName("award_list")
    private List<String> awardList;

    public String getBanner() {
        return banner;
    }

    public String getDesc() {
        return desc;
    }

    public String getRule() {
        return rule;
    }

    public String getSignInTip() {
        return signinTip;
    }

    public List<SignInDay> getSignInList() {
        return signinList;
    }

    public int getToday() {
        return today;
    }

    public int getTodayState() {
        return todayState;
    }

    public List<String> getAwardList() {
        return awardList;
    }

}
