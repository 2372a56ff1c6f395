/*
 * Card list whose presenter loads the page given by pageType through HomeCardViewFragmentDL,
 * naming the result bus event by appending pageTag to a fixed prefix.
 */
package com.brivivia.android.ui2.home;

import androidx.annotation.NonNull;

import app.home.HomeCardRefreshPresenter;

import com.brivivia.android.ui2.home.loader.HomeCardViewFragmentDL;

/**
 * 通用卡片列表Fragment
 * <p>
 */
public class CommonCardViewFragment extends BaseCardViewFragment<HomeCardRefreshPresenter> {

    /**
     * Read on each refreshCard call, so it must be set before the first load.
     */
    public int pageType;

    public String pageTag;

    @Override
    public HomeCardRefreshPresenter createPresenter() {
        return new HomeCardRefreshPresenter(this) {
            @Override
            public void refreshCard() {
                HomeCardViewFragmentDL.loadPageAsync(
                pageType,
                        "BUS_REFRESH_HOME_CARD_RESULT_PRE" + getSuffix());
            }
            @NonNull
            @Override
            public String getSuffix() {
                return pageTag;
            }
        };
    }

    @Override
    public String getLoadingHint() {
        return "界面搭建中，敬请期待";
    }
}
