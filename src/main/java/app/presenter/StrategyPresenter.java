/*
 * Loads one strategy's details by id off the UI thread. loadStrategy tells the view loading has
 * started and builds the response in a TaskRunner background job. The result callback then reports
 * success or failure to the view, skipping the view when it is no longer alive.
 */
package app.presenter;

import mvp.BasePresenter;
import app.popup.TaskRunner;
import response.StrategyResponse;
import app.price.ActivityUtils;

import com.brivivia.android.common.entity.StrategyInfo;

/**
 * 攻略详情
 */
public class StrategyPresenter extends BasePresenter<StrategyPresenter.StrategyView>
{
    public interface StrategyView
    {
        void onStrategyLoaded(StrategyInfo strategy);

        void onStrategyFailed();

        void onStrategyStart();
    }

    public String strategyId;

    public StrategyPresenter(StrategyView view, String strategyId)
    {
        super(view);
        this.strategyId = strategyId;
    }

    public void loadStrategy()
    {
        view.onStrategyStart();
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<StrategyResponse>()
        {
            @Override
            public StrategyResponse call()
            {
                // strategyId is read when the job runs, so a change to the public field before
                // then changes which strategy is requested.
                return new StrategyResponse().withStrategyId(strategyId);
            }
        }, new TaskRunner.ResultCallback<StrategyResponse>()
        {
            @Override
            public void onResult(StrategyResponse result)
            {
                // A result for a closed screen is dropped before any view call.
                if (!ActivityUtils.isAlive(view))
                {
                    return;
                }

                if (result.isSuccess())
                {
                    view.onStrategyLoaded(result.getStrategy());
                } else
                {
                    view.onStrategyFailed();
                }
            }
        });
    }
}
