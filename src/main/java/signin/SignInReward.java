package signin;

import serialization.JsonName;

/**
 * Fields are public and also have getters; both read the same value.
 */
public class SignInReward {

    @JsonName("flag")
    public int flag;

    @JsonName("coin")
    public String coin;

    @JsonName("name")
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
