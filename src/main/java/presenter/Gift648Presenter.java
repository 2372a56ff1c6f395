/*
 * Game pages are asked for through the loader, whose result reaches the list machinery of
 * ListPresenter under the given action. Each claim runs its blocking request on a background task
 * and switches back with postToUi before touching the view. A failed claim shows the server's
 * message as a toast and then calls the matching failure method, so the view can restore its
 * button.
 */
package presenter;

import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import org.json.JSONArray;

import api.remote.GiftDetail;
import app.api.NewbieWelfareApi;
import app.popup.TaskRunner;
import net.ApiResult;

/**
 * The "648" games (command 10505, page by page) and claiming their gift codes (602) and coupons
 * (11116, by coupon rule). Failures show the server's message.
 */
public class Gift648Presenter extends ListPresenter<Gift648Presenter.Gift648View, AppInfo> {

    public Gift648Presenter(Gift648View view) {
        super(view);
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        // Fills the list with AppInfo games for this page; lastId is passed on unchanged.
        Gift648VipDL.loadGift648VipAppsAsync(action, page, lastId);
    }

    public void requestGift(final String giftId) {
        TaskRunner.postTask(() -> {
            // Blocking request for the gift code, made off the UI thread.
            GiftDetail result = new GiftDetail().request(giftId);
            postToUi(() -> {
                if (result.isSuccess()) {
                    view.onGiftReceived(result.getGift());
                } else {
                    showToast(result.getMessage());
                    view.onGiftRequestFailed();
                }
            });
        });
    }

    /** On success the same coupon goes back to the view. */
    public void requestCoupon(final CouponInfo coupon) {
        TaskRunner.postTask(() -> {
            // The coupon's rule id is sent as a one-element JSON array, e.g. rule 7 becomes [7].
            ApiResult result = NewbieWelfareApi.fetchCoupons(new JSONArray().put(coupon.getRuleId()));
            postToUi(() -> {
                if (result.isSuccess()) {
                    // The view gets back the coupon object it passed in, not data from the server.
                    view.onCouponReceived(coupon);
                } else {
                    showToast(result.getMessage());
                    view.onCouponRequestFailed();
                }
            });
        });
    }

    public interface Gift648View extends ListPresenter.ListDataView<AppInfo> {
        void onGiftReceived(GiftInfo gift);

        void onGiftRequestFailed();

        void onCouponReceived(CouponInfo coupon);

        void onCouponRequestFailed();
    }
}
