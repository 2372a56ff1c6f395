/*
 * Loads the user's collected games and strategies through a round trip over the event bus. The
 * constructor subscribes to the collect event. loadCollectStrategy tells the view loading has
 * begun and fires the API call. The reply arrives in onBusCallback, which parses the bus arguments
 * and either passes both lists to the view or reports failure.
 */
package app.presenter;

import mvp.BasePresenter;
import model.CollectStrategyResult;
import result.ParseResult;
import result.ResultHelper2;
import app.api.StrategyApi;
import app.price.ActivityUtils;
import util.EventBus;

import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 收藏的游戏或者攻略
 */
public class CollectStrategyPresenter extends BasePresenter<CollectStrategyPresenter.CollectStrategyView>
{
    public interface CollectStrategyView
    {
        void onCollectStart();

        void onCollectFailed();

        void onCollectLoaded(List<AppInfo> apps, List<StrategyAppInfo> strategyAppInfos);
    }

    public CollectStrategyPresenter(CollectStrategyView view)
    {
        super(view);
        EventBus.register(this, "BUS_GET_COLLECT_STRATEGY");
    }

    @Override
    public void onBusCallback(String busEvent, Object... args)
    {
        super.onBusCallback(busEvent, args);
        if ("BUS_GET_COLLECT_STRATEGY".equals(busEvent))
        {
            // A reply that arrives after the view is no longer alive is dropped, so no view
            // callback runs on a closed screen.
            if (!ActivityUtils.isAlive(view))
            {
                return;
            }

            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess())
            {
                // The cast relies on a successful parse for this event carrying a
                // CollectStrategyResult; any other data type would throw ClassCastException here.
                CollectStrategyResult strategieyResult = (CollectStrategyResult) result.getData();
                view.onCollectLoaded(strategieyResult.getApps(), strategieyResult.getStrategies());
            } else
            {
                view.onCollectFailed();
            }
        }
    }

    public void loadCollectStrategy()
    {
        view.onCollectStart();
        StrategyApi.loadCollectStrategy();
    }
}
