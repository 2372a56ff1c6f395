/*
 * Gson model of one sign-in record with date, desc and label strings, plus a parser for a JSON
 * array of them.
 */
package signin;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;

public class SignInRecord {

    @SerializedName("date")
    private String date;

    @SerializedName("desc")
    private String desc;

    @SerializedName("label")
    private String label;

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getLabel() {
        return label;
    }

    public static List<SignInRecord> parseList(String json) {
        // The anonymous TypeToken subclass keeps the ArrayList<SignInRecord> type at runtime, so
        // Gson builds SignInRecord elements; a null json gives null.
        Type type = new TypeToken<ArrayList<SignInRecord>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

}
