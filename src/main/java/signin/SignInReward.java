/*
 * Gson model of one reward, with flag as an int and coin and name as strings, exposed both as
 * public fields and through getters.
 */
package signin;

import com.google.gson.annotations.SerializedName;

public class SignInReward {

    @SerializedName("flag")
    public int flag;

    @SerializedName("coin")
    public String coin;

    @SerializedName("name")
    public String name;

    public String getCoin() {
        return coin;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }
}
