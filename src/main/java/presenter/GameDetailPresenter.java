/*
 * One presenter serves two views, and the constructor used decides which bus action it listens to.
 * The game data and coupon requests are fired off here and their results come back through the
 * event bus. onBusCallback then picks the branch by action and casts the view to the interface
 * that branch needs. Each branch therefore assumes the constructor that registered its action.
 */
package presenter;

import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;

import java.util.List;

import app.api.CouponApi;
import app.api.GameDataApi;
import app.api.QaListTasks;
import bean.GameDataResp;
import mvp.BasePresenter;
import paging.PageResult;
import result.ParseResult;
import result.ResultHelper2;
import util.EventBus;

/**
 * Presenter of the older game detail page and of its detail tab. The page loads the game's data
 * (command 10106) and its first-charge coupons (11114); the tab loads the two newest questions
 * about the game (15101).
 */
public class GameDetailPresenter extends BasePresenter<Object> {

    public String appId;

    public GameDetailPresenter(GameDetailView view) {
        super(view);
        // Only the coupon action is registered here, so a presenter built for the page hears
        // coupon lists and game data, not questions.
        EventBus.register(this, "BUS_GET_COUPON_LIST");
    }

    public GameDetailPresenter(DetailView view) {
        super(view);
        // Registered for the question list only; the tab's view is a DetailView, which the coupon
        // and game data branches would fail to cast.
        EventBus.register(this, "BUS_GAME_DETAIL_QA_LIST");
    }

    public void loadAppDetail(String appId) {
        // The action carries the game id, e.g. "BUS_GET_GAME_DATA" + "123" gives
        // "BUS_GET_GAME_DATA123". The callback matches it by prefix.
        EventBus.register(this, "BUS_GET_GAME_DATA" + appId);
        GameDataApi.fetchGameDataAsync(appId);
    }

    /** silent: a failure shows nothing. */
    public void loadCoupons(boolean silent, String appId) {
        CouponApi.requestCouponList(silent, appId);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void start() {
        // Reads the appId field, so setAppId has to be called first; otherwise the question list
        // is asked for a null id.
        QaListTasks.loadQaListAsync(appId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBusCallback(String action, Object... args) {
        super.onBusCallback(action, args);
        // Parsed once before the action is checked, so every branch reads the same success flag,
        // data and message.
        ParseResult result = ResultHelper2.parse(args);
        if ("BUS_GAME_DETAIL_QA_LIST".equals(action)) {
            ((DetailView) view).onQuestionsLoaded((PageResult<QaInfo>) result.getData());
        } else if ("BUS_GET_COUPON_LIST".equals(action)) {
            if (result.isSuccess()) {
                ((GameDetailView) view).onCouponsLoaded((List<CouponInfo>) result.getData());
            } else {
                showToast(result.getMessage());
            }
        } else if (action.startsWith("BUS_GET_GAME_DATA")) {
            // The cast holds only for a presenter made with the GameDetailView constructor.
            GameDetailView detailView = (GameDetailView) view;
            if (result.isSuccess()) {
                GameDataResp data = (GameDataResp) result.getData();
                detailView.onAppDetailLoaded(data.getAppInfo(), data.getLikeList(), data.getGiftList(),
                        data.getHasGiftList(), data.getShareInfo(), data.getTimeMillis());
            } else {
                // A failed game load hands the page its retry state rather than a toast.
                detailView.onNetworkRetry();
            }
        }
    }

    /** The game detail page. */
    public interface GameDetailView {
        void onAppDetailLoaded(AppInfo appInfo, List<AppInfo> recommendList, List<GiftInfo> giftList,
                               List<GiftInfo> vipGiftList, ShareInfo shareData, Long serverTimeValue);

        void onCouponsLoaded(List<CouponInfo> couponList);

        void onDownloadCountChanged();

        /** The load failed; the page offers a retry. */
        void onNetworkRetry();

        void refreshAdapter();

        void hideBottomBar();
    }

    /** The detail tab of the page. */
    public interface DetailView {
        /** Null when nothing came back. */
        void onQuestionsLoaded(PageResult<QaInfo> pageData);
    }
}
