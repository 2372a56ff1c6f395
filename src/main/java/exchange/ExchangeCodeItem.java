/*
 * An item a redeemed code gave, filled by Gson from one entry of ExchangeCodeResult's items; it
 * has no setters, and a missing key leaves null or 0.
 */
package exchange;

import com.google.gson.annotations.SerializedName;

/**
 * 兑换码兑换到的物品
 */
public class ExchangeCodeItem {
    @SerializedName("type")
    private int type;
    @SerializedName("name")
    private String name;
    @SerializedName("count")
    private int count;

    public ExchangeCodeItem() {
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
