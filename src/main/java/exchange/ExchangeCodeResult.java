package exchange;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 兑换码兑换结果（命令 603）: the items the code gave. GiftCodeExchanger posts it on
 * "BUS_EXCHANGE_CODE_RESULT"; the SDK screen reads the items as getCodes.
 */
public class ExchangeCodeResult {
    @SerializedName("items")
    private List<ExchangeCodeItem> items;

    public ExchangeCodeResult() {
    }

    public List<ExchangeCodeItem> getItems() {
        return items;
    }

    public List<ExchangeCodeItem> getCodes() {
        return items;
    }
}
