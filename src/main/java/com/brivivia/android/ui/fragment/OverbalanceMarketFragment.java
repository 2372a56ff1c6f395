/*
 * Displays goods for sale through GoodsSearchPresenter2, with a search bar, a clear icon, a filter
 * dialog, a banner and pull-to-refresh inside a sticky layout. The generated binding class routes
 * clicks on three views to onClick. Search opens another screen, and clearing resets the
 * presenter's search app id. The filter dialog sends price bounds and a class id to the
 * presenter's search. The presenter reports back through onSearchAppFound and onClassListLoaded.
 * typeFilterEnabled, taken from a remote flag, decides whether listType reaches the presenter and
 * adapter or 0 is used instead.
 */
package com.brivivia.android.ui.fragment;

import app.popup.StatusViewHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.android.databinding.AppFragmentOverbalanceMarketBinding;
import com.brivivia.android.ui.activity.OverbalanceMarketActivity;
import com.brivivia.android.ui.activity.SearchSaleAppActivity;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.android.ui.dialog.MarketFilterDialog;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps.ListHeaderFactory;
import com.bumptech.glide.Glide;

import app.common.RemoteConfig;

import java.lang.ref.SoftReference;
import java.util.List;

import listing.BaseEmptyView;

import paging.PageResult;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;

import app.ui.AppHelper;

import app.api.FleaMarketApi;

import app.presenter.GoodsSearchPresenter2;

public class OverbalanceMarketFragment extends BaseListFragment<GoodsSearchPresenter2, GoodsInfo> implements GoodsSearchPresenter2.GoodsSearchView {

    public AppFragmentOverbalanceMarketBinding binding;

    public int listType;
    /**
     * True only when RemoteConfig.isOriginalRecycle is 1; when false, the presenter and adapter
     * receive type 0 whatever the argument was.
     */
    public boolean typeFilterEnabled;
    /**
     * Filled by onClassListLoaded and passed as is to the filter dialog, so it may still be null
     * if the dialog opens first.
     */
    public List<ClassInfo> classInfos;
    public List<PriceRangeInfo> priceRanges;

    public static OverbalanceMarketFragment newInstance(int overbalanceType) {
        OverbalanceMarketFragment fragment = new OverbalanceMarketFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", overbalanceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView() {
        // Every later use of binding relies on this inflation having run.
        binding = AppFragmentOverbalanceMarketBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            listType = bundle.getInt("type", 0);
        }
        // createPresenter and createAdapter both read this flag, so it must be set before they
        // run.
        typeFilterEnabled = RemoteConfig.isOriginalRecycle == 1;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_search:
                Activity activity = getActivity();
                // Starting an activity from a finishing or destroyed host is skipped.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                Intent intent = new Intent(activity, SearchSaleAppActivity.class);
                // Tags the search screen with key 2 and the current list type;
                // overridePendingTransition(0, 0) then turns off the transition animation.
                intent.putExtra("search_for_key", 2);
                intent.putExtra("overbalance_type_key", listType);
                startActivity(intent);
                activity.overridePendingTransition(0, 0);
                break;
            case R.id.iv_delete:
                // Clears the shown keyword and hides the icon, then drops the app id from the
                // presenter's search state.
                binding.keywordText.setText("");
                binding.deleteIcon.setVisibility(View.GONE);
                getPresenter().setSearchAppId(null);
                break;
            case R.id.layout_class_type:
                showFilterDialog();
                break;
        }
    }

    @Override
    public GoodsSearchPresenter2 createPresenter() {
        // With the flag off, every list type searches as type 0.
        return new GoodsSearchPresenter2(this, typeFilterEnabled ? listType : 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onLoadStart() {
        super.onLoadStart();
        // The presenter's own refresh reports its start with a request already out; only a start
        // without one (nothing served yet) asks the presenter to reload.
        if (!getPresenter().loading) {
            getPresenter().reload();
        }
    }

    @Override
    public void onNoMoreData() {
        super.onNoMoreData();
        // Stops the pull-to-refresh spinner once the presenter reports that no more pages exist.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDataLoaded(PageResult<GoodsInfo> result, boolean hasMore) {
        super.onDataLoaded(result, hasMore);
        // bannerVip replaces banner only when isDefaultTypeFilter holds, meaning the flag is on
        // and listType is 0; an empty URL skips loading, and the application context keeps the
        // request independent of this fragment.
        String url = FleaMarketApi.banner;
        if (isDefaultTypeFilter(listType)) {
            url = FleaMarketApi.bannerVip;
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(BaseApplication.getAppContext())
                    .load(url)
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.bannerImage);
        }
        // The rule dialog is requested only from a valid fragment hosted by
        // OverbalanceMarketActivity.
        if (ActivityUtils.isValid(this)) {
            if (getActivity() instanceof OverbalanceMarketActivity) {
                ((OverbalanceMarketActivity) getActivity()).showRuleDialogIfNeeded();
            }
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<GoodsInfo> result, boolean hasMore) {
        super.onMoreDataLoaded(result, hasMore);
        binding.swipeRefreshLayout.setRefreshing(false);
        // The class id fills the keyword slot, so the filter label turns selected when either
        // price bound is positive or a class is chosen.
        updateFilterState(getPresenter().getMinMoney(), getPresenter().getMaxMoney(), getPresenter().getClassId());
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        // Receives the same effective type as the presenter, so item display matches the search
        // type.
        FleaMarketListAdapter adapter = new FleaMarketListAdapter(typeFilterEnabled ? listType : 0);
        adapter.setShowPrice(true);
        return adapter;
    }

    @Override
    public ListHeaderFactory createItemConfig() {
        return new EmptyProvider(this);
    }

    @Override
    public void onItemClick(int position, GoodsInfo goodsInfo) {
        // Opens the detail screen using the item's app id and name.
        ActivityNavigator.openGameDetailByName(goodsInfo.getAppId(), goodsInfo.getAppName());
    }

    @Override
    public void onSearchAppFound(int searchForKey, String searchAppName) {
        // Showing the delete icon lets the user clear this search through iv_delete.
        binding.keywordText.setText(searchAppName);
        binding.deleteIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClassListLoaded(List<ClassInfo> classList) {
        setClassInfos(classList);
    }

    public final void initViews() {
        recyclerView.setBackgroundResource(R.color.ppx_view_bg);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        // A pull asks the presenter to reload; the spinner is stopped later in onNoMoreData or
        // onMoreDataLoaded.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!ActivityUtils.isValid(this)) {
                    return;
                }
                getPresenter().reload();
            }
        });
        binding.stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
            @Override
            public void onStickyStateChanged(boolean isSticky) {

            }

            @Override
            public void onScrollChanged(int distance) {
                // Any positive scroll distance tells the refresh layout that the child can still
                // scroll up, so a pull starts a refresh only when the sticky layout is back at 0.
                binding.swipeRefreshLayout.setCanChildScrollUp(distance > 0);
            }
        });
        binding.stickyNavLayout.setDisableScoll(false);
        binding.stickyNavLayout.setHasSpecifyNestedScrollingChildView(true);
        // The sticky layout coordinates its nested scrolling with the list itself, not with a
        // child it finds.
        binding.stickyNavLayout.setSpecifyNestedScrollingChildView(recyclerView);
        // The filter label starts unselected until a load reports active filters.
        setFilterSelected(false);
    }

    public final boolean isDefaultTypeFilter(int filterType) {
        // For example, with the flag on, type 0 gives true and type 1 gives false; with the flag
        // off it is always false.
        return typeFilterEnabled && filterType == 0;
    }

    /**
     * For example, (0, 0, "") unselects the label, while (50, 0, "") or (0, 0, "3") selects it.
     */
    public final void updateFilterState(int minPrice, int maxPrice, String keyword) {
        //判断是否有筛选
        if (minPrice > 0 || maxPrice > 0 || !TextUtils.isEmpty(keyword)) {
            //有筛选
            setFilterSelected(true);
        } else {
            //无筛选
            setFilterSelected(false);
        }
    }

    public void setFilterSelected(boolean selected) {
        binding.classTypeText.setSelected(selected);
        binding.classTypeImage.setSelected(selected);
    }

    public static class EmptyProvider extends BaseEmptyView<GoodsInfo> {

        public final SoftReference<OverbalanceMarketFragment> fragmentRef;

        public EmptyProvider(OverbalanceMarketFragment fragment) {
            super(fragment.recyclerView, fragment.listener);
            // Text shown in the empty state when the market has no goods.
            setEmptyText("暂无角色出售");
            fragmentRef = new SoftReference<OverbalanceMarketFragment>(fragment);
        }

        @Override
        public View createEmptyView() {
            OverbalanceMarketFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createEmptyView();
            }
            // Builds an empty view of type 1, 400 dp high, inside the list; when the fragment has
            // been collected, the default empty view is used instead.
            return StatusViewHelper.ViewBuilder.forType(1)
                    .setParent(fragment.recyclerView)
                    .setHeight(AppHelper.dpToPx(400.0F))
                    .setText(getEmptyText())
                    .build();
        }
    }

    /**
     * 显示筛选弹窗
     */
    public final void showFilterDialog() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // Created with the class and price lists as they are now, so the options offered depend on
        // what has loaded.
        MarketFilterDialog dialog = new MarketFilterDialog(activity, classInfos, priceRanges);
        // Prefills the dialog with the presenter's current bounds and class id, so reopening it
        // shows the active filter.
        dialog.setFilterValues(getPresenter().getMinMoney(),
                getPresenter().getMaxMoney(), getPresenter().getClassId(), getPresenter().getClassId());
        dialog.setOnFilterChangeListener(this::onFilterApplied);
        dialog.show();
    }

    private void onFilterApplied(int minPrice, int maxPrice, String rangeText, String classId) {
        // The dialog gives the range, its text and the chosen class.
        applyFilter(minPrice, maxPrice, classId);
    }

    public GoodsSearchPresenter2 getPresenter() {
        return presenter;
    }

    public void applyFilter(int minPrice, int maxPrice, String keyword) {
        // Starts a new search with these bounds and class id; updateFilterState later reflects
        // them.
        getPresenter().search(minPrice, maxPrice, keyword);
    }

    public void setClassInfos(List<ClassInfo> classInfos) {
        this.classInfos = classInfos;
    }

}
