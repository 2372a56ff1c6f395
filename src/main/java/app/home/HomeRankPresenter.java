/*
 * Loads home game rank categories and the apps within one rank, and relays the results to a
 * RankCallback. The constructor subscribes to two bus actions. loadRankClasses and loadRankApps
 * start HomeGameRankDL requests, and their results later arrive in onBusEvent. There each result
 * is parsed and the matching show or failure method is called.
 */
package app.home;

import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.android.ui2.home.loader.HomeGameRankDL;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import mvp.BasePresenter;
import util.EventBus;
import result.ParseResult;
import result.ResultHelper2;

public class HomeRankPresenter extends BasePresenter<HomeRankPresenter.RankCallback> {

    /**
     * Static, so all instances share it. No code here writes it, and it starts at -1.
     */
    public static int rankClassId = -1;
    public static int rankId = -1;

    public HomeRankPresenter(RankCallback rankCallback) {
        super(rankCallback);

        EventBus.register(this, "BUS_LOAD_HOME_GAME_RANK_CLASS");
        EventBus.register(this, "BUS_LOAD_HOME_GAME_RANK_APP_LIST");
    }

    public void loadRankClasses() {
        HomeGameRankDL.requestRankClasses();
    }

    /**
     * The parameter rankId shadows the static field of the same name, and the request receives the
     * argument.
     */
    public void loadRankApps(int classId, int rankId) {
        HomeGameRankDL.requestRankApps(classId, rankId);
    }

    @Override
    public void onBusEvent(String action, Object... args) {
        super.onBusEvent(action, args);

        if ("BUS_LOAD_HOME_GAME_RANK_CLASS".equals(action)) {
            final ParseResult parseResult = ResultHelper2.parse(args);
            if (parseResult.isSuccess()) {
                List<HomeRankClassBean> homeRankClassBeanList = (List<HomeRankClassBean>) parseResult.getData();
                view.showRankClasses(homeRankClassBeanList);
            } else {
                view.onRankClassFailed(parseResult.getMessage());
            }
        } else if ("BUS_LOAD_HOME_GAME_RANK_APP_LIST".equals(action)) {
            final ParseResult parseResult = ResultHelper2.parse(args);
            // The payload is read before the success check, so the failure callback still carries
            // the class and rank ids of the request.
            final HomeGameRankDL.HomeRankListInfo homeRankListInfo = (HomeGameRankDL.HomeRankListInfo) parseResult.getData();
            // A successful response with a null app list also counts as a failure.
            if (!parseResult.isSuccess() || homeRankListInfo.getAppList() == null) {
                view.onRankAppsFailed(parseResult.getMessage(), homeRankListInfo.getClassId(), homeRankListInfo.getRankId());
            } else {
                view.showRankApps(homeRankListInfo.getAppList(), homeRankListInfo.getClassId(), homeRankListInfo.getRankId());
            }
        }
    }

    public interface RankCallback {
        void showRankClasses(List<HomeRankClassBean> classBeans);

        void onRankClassFailed(String errorMsg);

        void showRankApps(List<AppInfo> rankApps, int rankClassId, int rankId);

        void onRankAppsFailed(String errorMsg, int rankClassId, int rankId);
    }
}
