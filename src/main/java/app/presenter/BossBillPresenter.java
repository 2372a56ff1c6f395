/*
 * Requests the boss bill data asynchronously and receives the result on the TARGET_BOSS_BILL_INFO
 * bus event, which the constructor registers for. A parsed success hands the view the rule text
 * plus the online and subscribe app lists. A failure reports the parse error message.
 */
package app.presenter;

import app.api.BossBillApi;
import mvp.BasePresenter;
import util.EventBus;
import result.ParseResult;
import result.ResultHelper2;
import com.brivivia.android.common.entity.BossBillInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 功能：总冠名
 */
public class BossBillPresenter extends BasePresenter<BossBillPresenter.BossBillView> {

    public interface BossBillView {
        void onBossBillLoaded(String rule, List<AppInfo> onlineList, List<AppInfo> subscribeList);
    }

    public BossBillPresenter(BossBillView bossBillView) {
        super(bossBillView);
        EventBus.register(this, "TARGET_BOSS_BILL_INFO");
    }

    @Override
    public void onBusEvent(String event, Object... args) {
        if ("TARGET_BOSS_BILL_INFO".equals(event)) {
            ParseResult parseResult = ResultHelper2.parse(args);
            if (parseResult.isSuccess()) {
                // A successful payload is cast straight to BossBillInfo. No liveness check is made
                // before the view is called.
                BossBillInfo bossBillInfo = (BossBillInfo) parseResult.getData();
                this.view.onBossBillLoaded(bossBillInfo.getRule(), bossBillInfo.getOnline(), bossBillInfo.getSubscribe());
                return;
            }
            reportError(parseResult.getErrorMessage());
        }
    }

    public void refreshBossBill() {
        BossBillApi.requestBossBillAsync();
    }
}
