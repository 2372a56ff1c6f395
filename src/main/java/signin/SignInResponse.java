/*
 * Gson model of a sign-in result: signinlist, signintip and today are parsed, but only the result
 * rewards have a getter.
 */
package signin;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SignInResponse {

    @SerializedName("signinlist")
    private List<SignInDay> signinList;

    @SerializedName("signintip")
    private String signinTip;

    @SerializedName("today")
    private int today;

    @SerializedName("result")
    private List<SignInReward> result;

    public List<SignInReward> getResult() {
        return result;
    }

}
