/*
 * Pages through gifts with command 601. fetchGifts adds the static qType and classId, plus lastId
 * under the key id, then always requests page 1.
 */
package api.remote;

import com.brivivia.sdk.common.entity.GiftInfo;

public class GiftList extends PagedList<GiftInfo> {
    public GiftList fetchGifts(int pageSize, String lastId) {
        put("qtype", qType);
        put("classid", classId);
        put("id", lastId);
        return (GiftList) super.request(601, 1, "", pageSize, GiftInfo.class);
    }
    public static int qType = 1;
    public static int classId = 1; // 对应礼包分类ID
    public static int pageLimit = 3;
    public static int totalCount = 0;
}
