/*
 * Gson target for the "medals" array; getMedals returns null when the response lacks that key.
 */
package model;

import com.brivivia.sdk.common.entity.MedalInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 勋章详情列表
 */
public class MedalListData {
    @SerializedName("medals")
    private List<MedalInfo> medals;

    public MedalListData() {
    }

    public List<MedalInfo> getMedals() {
        return medals;
    }
}
