/*
 * Card list backed by HomeCardRefreshPrimary that replaces the bottom tip with a second, clickable
 * tip that opens a main tab.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.databinding.AppFragmentHomeBaseCardviewBinding;

import app.home.HomeCardRefreshPrimary;

import app.util2.ActivityNavigator;

/**
 * 主页面卡片列表Fragment
 * <p>
 */
public class HomeDiscountFragment extends BaseCardViewFragment<HomeCardRefreshPrimary> {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppFragmentHomeBaseCardviewBinding binding = getBinding();
        // Runs after super, so initView has already run; updateListState toggles the parent
        // bottomTipsLayout, while these lines switch which child tip it shows.
        binding.bottomTips.setVisibility(View.GONE);
        binding.bottomTips2.setVisibility(View.VISIBLE);
        binding.bottomTips2.setOnClickListener(HomeDiscountFragment::onDiscountClick);
    }

    /**
     * Static so it can serve as a method reference; it packs subTabType into a Bundle and opens
     * main tab 2 with it.
     */
    public static void onDiscountClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("subTabType", 6);
        ActivityNavigator.openMainTabWithBundle(2, bundle);
    }

    public static HomeDiscountFragment newInstance() {
        return new HomeDiscountFragment();
    }

    @Override
    public void showEmptyState() {
        // Delegates unchanged to the base empty-state logic.
        super.showEmptyState();
    }

    @Override
    public HomeCardRefreshPrimary createPresenter() {
        return new HomeCardRefreshPrimary(this);
    }

    @Override
    public String getLoadingHint() {
        return "界面搭建中，敬请期待";
    }
}
