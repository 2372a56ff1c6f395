/*
 * Gift pages come through the loader's VIP variant into ListPresenter, like the 648 list but with
 * GiftVipAppEntity items. A claim runs on a background task and returns to the UI thread through
 * postToUi. Unlike the 648 page, a failure is not toasted here: the code and message go to the
 * view, which decides what to show.
 */
package presenter;

import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.GiftInfo;

import api.remote.GiftDetail;
import app.popup.TaskRunner;

/** The VIP gift games (command 10506, page by page) and claiming a gift code (602). */
public class GiftVipPresenter extends ListPresenter<GiftVipPresenter.GiftVipView, GiftVipAppEntity> {

    public GiftVipPresenter(GiftVipView view) {
        super(view);
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        // Same loader as the 648 page, but its gift method, whose pages hold GiftVipAppEntity
        // items.
        Gift648VipDL.loadGift648VipGiftsAsync(action, page, lastId);
    }

    public void requestGift(final String giftId) {
        TaskRunner.postTask(() -> {
            GiftDetail result = new GiftDetail().request(giftId);
            postToUi(() -> {
                if (result.isSuccess()) {
                    view.onGiftReceived(result.getGift());
                } else {
                    // No toast here; the server's code lets the view offer a purchase for 300041
                    // or 300042.
                    view.onGiftError(result.getCode(), result.getMessage());
                }
            });
        });
    }

    public interface GiftVipView extends ListPresenter.ListDataView<GiftVipAppEntity> {
        void onGiftReceived(GiftInfo gift);

        /** code is the server's error code (300041/300042 offer a purchase). */
        void onGiftError(int code, String data);
    }
}
