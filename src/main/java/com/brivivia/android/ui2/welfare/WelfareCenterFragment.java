/*
 * Builds the welfare center page: pull-to-refresh, sign-in and task entrances, and sections for
 * timed items, a banner, sifted items, hot items and a two-tab gift card. refreshData runs on
 * pull, on a tap of the error layout and on every visibility change, and asks
 * WelfareCenterPresenter for the page. The presenter answers with showWelfareCenter or showError.
 * showWelfareCenter sets loaded and passes each list to its bind method, which hides its section
 * when the list is null or empty and otherwise reuses or lazily creates its adapter. The gift tab
 * fragments are kept in tabFragments for the life of this fragment, so later loads update their
 * data instead of creating new pages.
 */
package com.brivivia.android.ui2.welfare;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util2.AppPreferences;
import app.util2.ActivityNavigator;
import app.util2.ChannelUtils;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.databinding.AppFragmentWelfareCenterBinding;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterHotAdapter;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterSiftAdapter;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterTimeAdapter;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.android.ui2.welfare.model.GiftVipEntity;
import com.brivivia.android.ui2.welfare.model.WelfareCenterEntity;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import app.welfare.WelfareItemBinder;

import presenters.WelfareCenterPresenter;

import java.util.ArrayList;
import java.util.List;

public class WelfareCenterFragment extends BaseMvpFragment<WelfareCenterPresenter>
        implements WelfareCenterPresenter.WelfareCenterView, BaseRecyclerAdapter.OnItemClickListener<WelfareCenterItem> {

    public AppFragmentWelfareCenterBinding binding;

    /**
     * Holds the 648 gift tab at index 0 and the VIP gift tab at index 1 once bindGiftTabs first
     * runs; it is never cleared, so the same tab fragments survive a rebuilt view.
     */
    public final ArrayList<Fragment> tabFragments = new ArrayList<>();

    /**
     * Becomes true on the first non-null page and stays true, so later errors leave the loaded
     * content visible instead of showing the error layout.
     */
    public boolean loaded = false;

    @Override
    public View createView() {
        binding = AppFragmentWelfareCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public WelfareCenterPresenter createPresenter() {
        return new WelfareCenterPresenter(this);
    }

    public static WelfareCenterFragment newInstance() {
        return new WelfareCenterFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public final void initViews() {
        // Both cards start hidden and appear only after their lists arrive non-empty.
        binding.welfareTimeCard.setVisibility(View.GONE);
        binding.welfareHotCard.setVisibility(View.GONE);
        binding.refreshLayout.setProgressViewEndTarget(false, 100);
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);

        // The spinner travels from offset 0 to 250 px, and a pull of 100 px starts a refresh.
        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        binding.refreshLayout.setDistanceToTriggerSync(100);
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
        if (ChannelUtils.isBtgo()) {
            binding.signEntranceIcon.setImageResource(R.drawable.app_ic_sign_entrance_btgo);
        }
        // Method references to static handlers capture no fragment instance; each handler only
        // opens a screen.
        binding.signEntranceIcon.setOnClickListener(WelfareCenterFragment::onSignEntranceClick);
        binding.gotoTaskHome.setOnClickListener(WelfareCenterFragment::onTaskEntranceClick);

        // The three fixed hot views read their item from the view tag that bindTopItems sets, so
        // the item they jump to is the one from the latest load.
        binding.hotItem1.setOnClickListener(WelfareCenterFragment::onFirstItemClick);
        binding.hotItem2.setOnClickListener(WelfareCenterFragment::onSecondItemClick);
        binding.hotItem3.setOnClickListener(WelfareCenterFragment::onThirdItemClick);

        // Tapping the error layout shows the spinner and reloads.
        binding.errorLayout.setOnClickListener(this::onRefreshButtonClick);
        binding.errorLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    public void scrollToTop() {
        binding.nestedScrollView.scrollTo(0, 0);
    }

    private void onRefreshButtonClick(View view) {
        binding.refreshLayout.setRefreshing(true);
        refreshData();
    }

    public static void onSignEntranceClick(View view) {
        ActivityNavigator.openSignCenter();
    }

    public static void onTaskEntranceClick(View view) {
        ActivityNavigator.openTaskCenterDefault();
    }

    public static void onFirstItemClick(View view) {
        WelfareCenterItem item = (WelfareCenterItem) view.getTag();
        ActivityNavigator.handleJump(item.getJumpInfo());
    }

    public static void onSecondItemClick(View view) {
        WelfareCenterItem item = (WelfareCenterItem) view.getTag();
        ActivityNavigator.handleJump(item.getJumpInfo());
    }

    public static void onThirdItemClick(View view) {
        WelfareCenterItem item = (WelfareCenterItem) view.getTag();
        ActivityNavigator.handleJump(item.getJumpInfo());
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser, boolean isFragmentVisible) {
        super.onVisibilityChanged(isVisibleToUser, isFragmentVisible);
        refreshData();
    }

    @Override
    public void showWelfareCenter(WelfareCenterEntity entity) {
        // The spinner stops even for a null entity, which otherwise leaves the page as it was.
        binding.refreshLayout.setRefreshing(false);
        if (entity == null) {
            return;
        }
        binding.errorLayout.setVisibility(View.GONE);
        binding.welfareContent.setVisibility(View.VISIBLE);
        loaded = true;

        bindTimeItems(entity.getTimeList());
        bindBanner(entity.getBannerList());
        bindSiftItems(entity.getSiftList());
        bindTopItems(entity.getHotList());
        bindGiftTabs(entity.getGift648V2List(), entity.getGiftVip());
    }

    public final void bindTimeItems(List<WelfareCenterItem> timeItemList) {
        // A null or empty list hides the whole time card but keeps the existing adapter for the
        // next non-empty list.
        if (timeItemList == null || timeItemList.size() == 0) {
            binding.welfareTimeCard.setVisibility(View.GONE);
            return;
        }
        binding.welfareTimeCard.setVisibility(View.VISIBLE);
        // The adapter and layout manager are created on the first non-empty list for each view;
        // later calls just replace the data.
        if (timeAdapter == null || binding.welfareTimeRecycler.getAdapter() == null) {
            timeAdapter = new WelfareCenterTimeAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.welfareTimeRecycler.setLayoutManager(layoutManager);
            binding.welfareTimeRecycler.setAdapter(timeAdapter);
            timeAdapter.setOnItemClickListener(this);
        }
        // Runs on every non-empty load, including the one that created the adapter.
        timeAdapter.setDatas(timeItemList);
    }

    public WelfareCenterTimeAdapter timeAdapter;

    /**
     * Same lazy pattern as bindTimeItems with a two-column grid; here only the recycler itself is
     * hidden when the list is empty.
     */
    public final void bindSiftItems(List<WelfareCenterItem> siftItemList) {
        if (siftItemList == null || siftItemList.size() == 0) {
            binding.welfareSiftRecycler.setVisibility(View.GONE);
            return;
        }
        binding.welfareSiftRecycler.setVisibility(View.VISIBLE);
        if (siftAdapter == null || binding.welfareSiftRecycler.getAdapter() == null) {
            siftAdapter = new WelfareCenterSiftAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            binding.welfareSiftRecycler.setLayoutManager(layoutManager);
            binding.welfareSiftRecycler.setAdapter(siftAdapter);
            siftAdapter.setOnItemClickListener(this);
        }
        siftAdapter.setDatas(siftItemList);
    }

    public WelfareCenterSiftAdapter siftAdapter;

    /**
     * The first three items fill fixed views, each tagged with its item for the click handlers,
     * and only items from index 3 on go to the recycler. For example, 5 items put items 0 to 2 in
     * hotItem1 to hotItem3 and subList(3, 5), the last two, in the recycler; 2 items show hotItem1
     * and hotItem2 and hide hotItem3 and the recycler.
     */
    public final void bindTopItems(List<WelfareCenterItem> hotItem) {
        if (hotItem == null || hotItem.size() == 0) {
            binding.welfareHotCard.setVisibility(View.GONE);
            return;
        }
        binding.welfareHotCard.setVisibility(View.VISIBLE);
        WelfareItemBinder.bind(hotItem.get(0),
                binding.hotItem1,
                binding.hotItem1Title,
                binding.hotItem1TitleSub,
                binding.hotItem1Icon);
        binding.hotItem1.setTag(hotItem.get(0));
        // Each early return hides every view past the last filled slot, so items left from a
        // longer earlier list do not stay visible.
        if (hotItem.size() == 1) {
            binding.welfareHotRecycler.setVisibility(View.GONE);
            binding.hotItem2.setVisibility(View.GONE);
            binding.hotItem3.setVisibility(View.GONE);
            return;
        }
        binding.hotItem2.setVisibility(View.VISIBLE);
        WelfareItemBinder.bind(hotItem.get(1),
                binding.hotItem2,
                binding.hotItem2Title,
                binding.hotItem2TitleSub,
                binding.hotItem2Icon);
        binding.hotItem2.setTag(hotItem.get(1));
        if (hotItem.size() == 2) {
            binding.welfareHotRecycler.setVisibility(View.GONE);
            binding.hotItem3.setVisibility(View.GONE);
            return;
        }
        binding.hotItem3.setVisibility(View.VISIBLE);
        WelfareItemBinder.bind(hotItem.get(2),
                binding.hotItem3,
                binding.hotItem3Title,
                binding.hotItem3TitleSub,
                binding.hotItem3Icon);
        binding.hotItem3.setTag(hotItem.get(2));

        if (hotItem.size() == 3) {
            binding.welfareHotRecycler.setVisibility(View.GONE);
            return;
        }

        binding.welfareHotRecycler.setVisibility(View.VISIBLE);
        // subList returns a view backed by hotItem, not a copy.
        List<WelfareCenterItem> list = hotItem.subList(3, hotItem.size());
        if (hotAdapter == null || binding.welfareHotRecycler.getAdapter() == null) {
            hotAdapter = new WelfareCenterHotAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.welfareHotRecycler.setLayoutManager(layoutManager);
            binding.welfareHotRecycler.setAdapter(hotAdapter);
            hotAdapter.setOnItemClickListener(this);
        }
        hotAdapter.setDatas(list);
    }

    public WelfareCenterHotAdapter hotAdapter;

    /**
     * The click lambda captures this call's list, so the index always refers to the list most
     * recently bound.
     */
    public final void bindBanner(List<RollMsgInfo> rollMsgList) {
        if (rollMsgList == null || rollMsgList.size() == 0) {
            binding.smallBannerLayout.setVisibility(View.GONE);
            return;
        }
        binding.smallBannerLayout.setVisibility(View.VISIBLE);
        binding.smallBannerLayout.setViewBannerInfos(rollMsgList);
        binding.smallBannerLayout.setOnBannerItemClickListener(
                index -> onBannerItemClick(rollMsgList, index));
    }

    /**
     * Entries that are null or have no jump data are ignored; index must lie within bannerInfos.
     */
    public static void onBannerItemClick(List<RollMsgInfo> bannerInfos, int index) {
        RollMsgInfo msgInfo = bannerInfos.get(index);
        if (msgInfo == null || msgInfo.getJumpData() == null) {
            return;
        }
        ActivityNavigator.handleJump(msgInfo.getJumpData());
    }

    /**
     * Null inputs become empty lists, so both tabs always receive a list and the card hides only
     * when both are empty.
     */
    public final void bindGiftTabs(ArrayList<AppInfo> gift648List, GiftVipEntity vipEntity) {
        ArrayList<AppInfo> safeGift648List = (gift648List != null) ? gift648List : new ArrayList<>();
        ArrayList<GiftVipAppEntity> safeVipGiftList = (vipEntity != null && vipEntity.getGiftApps() != null) ? vipEntity.getGiftApps() : new ArrayList<>();

        if (safeGift648List.isEmpty() && safeVipGiftList.isEmpty()) {
            binding.welfareGiftCard.setVisibility(View.GONE); // 两个都空，隐藏
            return;
        }

        // 显示整个礼包卡片
        binding.welfareGiftCard.setVisibility(View.VISIBLE);

        // The tip on the VIP tab title shows whenever the stored last-read id differs from the
        // latest id in vipEntity, which includes the case where vipEntity or its id is null.
        String lastRead = AppPreferences.getInstance().getMainTabWelfareCenterGiftVipId();
        String vipLastId = (vipEntity != null) ? vipEntity.getGiftLastId() : null;

        if (!lastRead.equals(vipLastId)) {
            binding.welfareGiftTitleVipTip.setVisibility(View.VISIBLE);
        } else {
            binding.welfareGiftTitleVipTip.setVisibility(View.GONE);
        }

        // Once both tabs exist, only their data is updated; the pager adapter, page listener and
        // tab clicks are set up once per view.
        if (tabFragments.size() >= 2) {
            Fragment tab1 = tabFragments.get(0);
            if (tab1 instanceof WelfareCenterGift648Fragment) {
                ((WelfareCenterGift648Fragment) tab1).updateGifts(safeGift648List);
            }

            Fragment tab2 = tabFragments.get(1);
            if (tab2 instanceof WelfareCenterGiftVipFragment) {
                WelfareCenterGiftVipFragment vipFragment = (WelfareCenterGiftVipFragment) tab2;
                vipFragment.updateVipList(safeVipGiftList);
                vipFragment.setLastVipGiftId(vipLastId);
            }
            // When the pager already has an adapter, the data update above is enough; a pager
            // without one means the view was recreated, so the setup below runs again with the
            // existing tab fragments.
            if (binding.welfareGiftPager.getAdapter() != null) {
                return;
            }
        } else {
            tabFragments.add(WelfareCenterGift648Fragment.newInstance(safeGift648List));
            tabFragments.add(WelfareCenterGiftVipFragment.newInstance(safeVipGiftList, vipLastId));
        }

        // The adapter gets its own copy of the list, so later changes to tabFragments do not
        // change the pages it holds.
        ArrayList<Fragment> adapterFragments = new ArrayList<>(tabFragments);
        // The child fragment manager makes the tab fragments children of this fragment.
        MainFragmentPagerAdapter pagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), adapterFragments);
        binding.welfareGiftPager.setAdapter(pagerAdapter);
        binding.welfareGiftPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title icons and background in step when the user swipes between pages.
                showTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.welfareGiftTitle648Icon.setOnClickListener(this::onTab648Click);
        binding.welfareGiftTitleVipIcon.setOnClickListener(this::onTabVipClick);
        // Each setup starts on the 648 tab.
        showTab(0);
    }

    /**
     * Index 0 selects the 648 tab; any other index is treated as the VIP tab.
     */
    public final void showTab(int index) {
        binding.welfareGiftPager.setCurrentItem(index);
        if (index == 0) {
            binding.welfareGiftTitle648Icon.setImageResource(R.drawable.app_ic_welfare_center_gift_648_sel);
            binding.welfareGiftTitleVipIcon.setImageResource(R.drawable.app_ic_welfare_center_gift_vip_def);
            binding.welfareGiftTitleLayout.setBackgroundResource(R.drawable.app_ic_welfare_center_gift_bg1);
        } else {
            binding.welfareGiftTitle648Icon.setImageResource(R.drawable.app_ic_welfare_center_gift_648_def);
            binding.welfareGiftTitleVipIcon.setImageResource(R.drawable.app_ic_welfare_center_gift_vip_sel);
            binding.welfareGiftTitleLayout.setBackgroundResource(R.drawable.app_ic_welfare_center_gift_bg2);
        }

        // Re-applying the same layout params forces the pager to lay out again
        binding.welfareGiftPager.setLayoutParams(binding.welfareGiftPager.getLayoutParams());
    }

    private void onTab648Click(View view) {
        showTab(0);
    }

    private void onTabVipClick(View view) {
        showTab(1);
    }

    @Override
    public void showError() {
        // The spinner always stops; the error layout is shown only before any successful load.
        binding.refreshLayout.setRefreshing(false);
        if (!loaded) {
            // The cast requires errorLayout's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.errorLayout.getLayoutParams();
            // The error layout fills the refresh area below the title icon: a 1800 px refresh
            // layout and a 200 px title icon give 1600 px. Heights are read at the moment of the
            // error, so both views must already be laid out.
            layoutParams.height = binding.refreshLayout.getHeight() - binding.titleIcon.getHeight();
            binding.errorLayout.setLayoutParams(layoutParams);
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.welfareContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position, @Nullable WelfareCenterItem data) {
        if (data == null) {
            return;
        }
        JumpInfo jumpInfo = data.getJumpInfo();
        // Jumps of type 97 get the local ext "福利中心" before being passed on; other types go through
        // unchanged.
        if (jumpInfo.getType() == 97) {
            jumpInfo.setLocalExt("福利中心");
        }
        ActivityNavigator.handleJump(jumpInfo);
    }

    /**
     * Starts the spinner and a fetch, then, when the VIP tab exists, recomputes the VIP tip
     * against the id that tab holds, so the tip reflects the stored read id at once rather than
     * after the response.
     */
    public void refreshData() {
        binding.refreshLayout.setRefreshing(true);
        if (presenter != null) {
            presenter.fetchWelfareCenter();
        }
        if (tabFragments.size() >= 2) {
            Fragment tab2 = tabFragments.get(1);
            // Leaves the tip alone when index 1 is not a VIP tab fragment.
            if (!(tab2 instanceof WelfareCenterGiftVipFragment)) {
                return;
            }
            WelfareCenterGiftVipFragment vipFragment = (WelfareCenterGiftVipFragment) (tab2);
            String lastRead = AppPreferences.getInstance().getMainTabWelfareCenterGiftVipId();
            if (!lastRead.equals(vipFragment.getLastVipGiftId())) {
                binding.welfareGiftTitleVipTip.setVisibility(View.VISIBLE);
            } else {
                binding.welfareGiftTitleVipTip.setVisibility(View.GONE);
            }
        }
    }

}
