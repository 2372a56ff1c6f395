/*
 * Configures PagedPresenter with a fixed first page number and the CouponInfo entity type, leaving
 * fetching and paging to the base class.
 */
package app.member;

import com.brivivia.sdk.common.base.PagedPresenter;
import com.brivivia.sdk.common.entity.CouponInfo;

public class CouponListPresenter extends PagedPresenter<CouponListPresenter.CouponView, CouponInfo> {

    public CouponListPresenter(CouponView view) {
        super(view);
    }

    @Override
    public int getStartPage() {
        return 305;
    }

    @Override
    public Class getModelClass() {
        return CouponInfo.class;
    }

    public interface CouponView extends PagedPresenter.PagedView<CouponInfo> {
    }
}
