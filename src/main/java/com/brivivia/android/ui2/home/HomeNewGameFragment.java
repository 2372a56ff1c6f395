/*
 * Card-view fragment for a home tab that uses HomeCardRefreshSecondary as its presenter and gives
 * a fixed placeholder text as its loading hint.
 */
package com.brivivia.android.ui2.home;

import app.home.HomeCardRefreshSecondary;

public class HomeNewGameFragment extends BaseCardViewFragment<HomeCardRefreshSecondary> {

    public static HomeNewGameFragment newInstance() {
        return new HomeNewGameFragment();
    }

    @Override
    public HomeCardRefreshSecondary createPresenter() {
        return new HomeCardRefreshSecondary(this);
    }

    @Override
    public String getLoadingHint() {
        return "界面搭建中，敬请期待";
    }
}
