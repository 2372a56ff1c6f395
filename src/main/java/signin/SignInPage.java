/*
 * Gson model of the sign-in page: each field is filled from the JSON key named by its
 * SerializedName and read through a getter, and keys absent from the JSON leave null or 0.
 */
package signin;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 签到页面信息
 */
public class SignInPage {

    @SerializedName("banner")
    private String banner;

    @SerializedName("desc")
    private String desc;

    @SerializedName("rule")
    private String rule;

    /**
     * Each element of the signinlist array is parsed as a SignInDay.
     */
    @SerializedName("signinlist")
    private List<SignInDay> signinList;

    @SerializedName("signintip")
    private String signinTip;

    @SerializedName("today")
    private int today;

    /**
     * Kept as a plain int; this class gives its values no meaning.
     */
    @SerializedName("todaystate")
    private int todayState;

    @SerializedName("award_list")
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
