package api.remote;

import com.brivivia.sdk.common.entity.FaqInfo;

/**
 * Adds qType and totalCount to PagedList. Both are static, so every instance shares them.
 */
public class FaqList extends PagedList<FaqInfo> {

    public static int qType = 1;
    public static int totalCount = 0;

}
