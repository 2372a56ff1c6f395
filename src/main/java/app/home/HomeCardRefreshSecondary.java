/*
 * Card presenter that refreshes through loadPartTwoAsync and receives the result under a bus
 * action keyed by this class's full name.
 */
package app.home;

import androidx.annotation.NonNull;

import com.brivivia.android.ui2.home.loader.HomeCardViewFragmentDL;

/**
 * 首页：卡片BUS - 刷新用
 */
public class HomeCardRefreshSecondary extends HomeCardRefreshPresenter {

    public HomeCardRefreshSecondary(CardCallback cardCallback) {
        super(cardCallback);
    }

    @Override
    public void refreshCard() {
        // This string equals refreshAction from the superclass, so the result of this load arrives
        // in onBusEvent.
        HomeCardViewFragmentDL.loadPartTwoAsync("BUS_REFRESH_HOME_CARD_RESULT_PRE" + getSuffix());
    }

    @NonNull
    @Override
    public String getSuffix() {
        return HomeCardRefreshSecondary.class.getName();
    }
}
