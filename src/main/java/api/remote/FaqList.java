package api.remote;

import com.brivivia.sdk.common.entity.FaqInfo;

/**
 * Adds qType, qTypeBtb and totalCount to PagedList. All are static, so every instance shares
 * them.
 */
public class FaqList extends PagedList<FaqInfo> {

    public static int qType = 1;
    /** The FAQ type of the SDK's own rebate FAQ; the code does not show its value, 2 is used. */
    public static int qTypeBtb = 2;
    public static int totalCount = 0;

}
