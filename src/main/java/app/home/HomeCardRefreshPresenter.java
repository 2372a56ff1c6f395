/*
 * Shared base for home card presenters. Each subclass supplies a suffix, and the constructor
 * builds a bus action from it and subscribes to that action. A subclass's refreshCard starts a
 * load that later posts to the same action. onBusEvent parses that result and either shows the
 * card list or reports a failure. Login and logout broadcasts, added in addActions, reach the view
 * as onLoginChanged.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivivia.android.ui2.home.loader.HomeCardViewFragmentDL;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;
import util.EventBus;
import cardmodel.CardItem;
import result.ParseResult;
import result.ResultHelper2;

/**
 * 首页：卡片BUS
 */
public abstract class HomeCardRefreshPresenter extends BasePresenter<HomeCardRefreshPresenter.CardCallback> {

    /**
     * Unique to each subclass: the fixed prefix followed by that subclass's suffix. A subclass
     * must build the identical string when it starts a load.
     */
    public final String refreshAction;

    public HomeCardRefreshPresenter(CardCallback cardCallback) {
        super(cardCallback);
        // getSuffix is an abstract call made from the constructor, so an override must not rely on
        // its own subclass's fields, which are not yet set at this point.
        refreshAction = "BUS_REFRESH_HOME_CARD_RESULT_PRE" + getSuffix();
        EventBus.register(this, refreshAction);
    }

    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        super.onReceiveBroadcast(context, intent);

        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            if (view != null) {
                view.onLoginChanged();
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> arrayList) {
        super.addActions(arrayList);
        arrayList.add(SDKActions.LOGIN_SUCCESS);
        arrayList.add(SDKActions.LOGOUT_SUCCESS);
    }

    public abstract void refreshCard();

    @Override
    public void onBusEvent(String action, Object... args) {
        super.onBusEvent(action, args);

        // Only this instance's own action is handled, so the primary and secondary presenters
        // never consume each other's results.
        if (refreshAction.equals(action)) {
            ParseResult parseResult = ResultHelper2.parse(args);
            if (parseResult.isSuccess()) {
                HomeCardViewFragmentDL.HomeBusCardViewBean busRelatedViewBean = (HomeCardViewFragmentDL.HomeBusCardViewBean) parseResult.getData();
                // A successful parse that carries null data is treated like a failure.
                if (busRelatedViewBean != null) {
                    view.showCards(busRelatedViewBean.getList());
                } else {
                    view.onLoadFailed();
                }
            } else {
                view.onLoadFailed();
            }
        }
    }

    @NonNull
    public abstract String getSuffix();

    public interface CardCallback {
        void showCards(List<CardItem> cardItemList);

        void onLoadFailed();

        void onLoginChanged();
    }
}
