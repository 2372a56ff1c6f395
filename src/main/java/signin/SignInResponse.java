package signin;

import java.util.List;

import serialization.JsonName;

/**
 * Only result has a getter; the other parsed fields are not exposed.
 */
public class SignInResponse {

    @JsonName("signinlist")
    private List<SignInDay> signinList;

    @JsonName("signintip")
    private String signinTip;

    @JsonName("today")
    private int today;

    @JsonName("result")
    private List<SignInReward> result;

    public List<SignInReward> getResult() {
        return result;
    }

}
