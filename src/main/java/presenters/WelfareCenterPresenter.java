/*
 * fetchWelfareCenter only starts the request. The answer comes back on the bus under the tag
 * registered in the constructor, and onBusCallback parses it and shows either the welfare tab or
 * the error view.
 */
package presenters;

import com.brivivia.android.ui2.welfare.model.WelfareCenterEntity;

import app.activity.WelfareApi;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;
import util.EventBus;

/** Loads the welfare tab (command 10236) and shows it, or the error view when it fails. */
public class WelfareCenterPresenter extends BasePresenter<WelfareCenterPresenter.WelfareCenterView> {

    public WelfareCenterPresenter(WelfareCenterView view) {
        super(view);
        // Registering in the constructor means the presenter already listens for this tag before
        // the first fetch can answer.
        EventBus.register(this, "TARGET_WELFARE_CENTER_INFO");
    }

    public void fetchWelfareCenter() {
        WelfareApi.postFetchWelfareCenter();
    }

    @Override
    public void onBusCallback(String action, Object... args) {
        super.onBusCallback(action, args);
        if ("TARGET_WELFARE_CENTER_INFO".equals(action)) {
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess()) {
                view.showWelfareCenter((WelfareCenterEntity) result.getData());
            } else {
                view.showError();
            }
        }
    }

    public interface WelfareCenterView {
        void showWelfareCenter(WelfareCenterEntity entity);

        void showError();
    }
}
