/*
 * Carries one loaded transfer order detail. The field is public, so getInfo and setDetailInfo are
 * optional routes to it.
 */
package model;

import com.brivivia.android.common.entity.TransferHistoryDetailInfo;

/** A transfer order's details loaded (data of BUS_GET_TRANSFER_HISTORY_DETAIL). */
public class TransferDetailEvent {

    public TransferHistoryDetailInfo detailInfo;

    public TransferHistoryDetailInfo getInfo() {
        return detailInfo;
    }

    public void setDetailInfo(TransferHistoryDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }
}
