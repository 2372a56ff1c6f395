/*
 * Shows a game's gifts in a vertical list, with an empty state and an optional footer that opens
 * the game's activity list. setGiftData can run before or after the view exists. It always stores
 * the app, gifts and footer flag, and touches views only once binding is set, while initViews
 * builds the adapter from whatever was stored. Taps go through GiftItemListener, which opens gift
 * details, sends logged-out users to login, copies a claimed code or asks the GiftBagReceiver
 * presenter to claim. onGiftFetched and onGiftChanged swap the updated gift into the stored list
 * and redraw its row.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.EventTracker;
import app.presenter.GiftBagReceiver;
import app.price.ActivityUtils;
import app.util2.ActivityNavigator;
import com.brivivia.android.databinding.AppFragmentGameGiftListBinding;
import com.brivivia.android.ui2.gamedetail.adapter.GameGiftListAdapter;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.lang.ref.WeakReference;
import java.util.List;

import account.UserSession;

import dialog.GiftCodeDialog;

import toast.ToastUtils;

/**
 * Gift list on a game's detail page. Claim results come back from GiftBagReceiver through its
 * GiftListener methods.
 */
public class GameGiftListFragment extends BaseMvpFragment<GiftBagReceiver> implements GiftBagReceiver.GiftListener {

    /**
     * Set in createView and null until then, which is how setGiftData tells whether the views
     * exist yet.
     */
    public AppFragmentGameGiftListBinding binding;
    public AppInfo appInfo;
    public List<GiftInfo> giftList;
    public boolean showEntry = false;

    /**
     * Created in initViews and rebuilt on every view creation, so it is null before the first one.
     */
    public GameGiftListAdapter adapter;

    /**
     * Footer click handler; it does nothing until appInfo has been supplied.
     */
    private void onEntryClick(View view) {
        if (appInfo == null) {
            return;
        }
        ActivityNavigator.openActivityListV2(appInfo.getAppId());
    }


    public void setGiftData(AppInfo appInfo, List<GiftInfo> gifts, boolean showEntry) {
        this.appInfo = appInfo;
        this.giftList = gifts;
        this.showEntry = showEntry;
        // Before createView the data is only stored; initViews applies it when the view is built.
        if (binding == null) {
            return;
        }
        if (gifts == null || gifts.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            // binding is set in createView but the adapter only in initViews, so a call between
            // the two updates visibility only, and initViews then loads the stored list.
            if (adapter != null) {
                adapter.setItems(gifts);
            }
        }
        if (this.showEntry) {
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces in place every entry of the given list whose gift id equals newGift's, using
     * TextUtils.equals so two null ids also match; a null gift or an empty list changes nothing.
     */
    public final void replaceGift(GiftInfo newGift, List<GiftInfo> oldGiftDetailList) {
        if (newGift == null) {
            return;
        }
        if (oldGiftDetailList == null || oldGiftDetailList.size() == 0) {
            return;
        }
        for (int i = 0, len = oldGiftDetailList.size(); i < len; i++) {
            GiftInfo item = oldGiftDetailList.get(i);
            if (TextUtils.equals(item.getGiftId(), newGift.getGiftId())) {
                // 礼包一样
                oldGiftDetailList.set(i, newGift);
            }
        }
    }

    @Override
    public void onGiftChanged(GiftInfo gift) {
        if (gift == null) {
            return;
        }
        // The stored giftList is updated first so a later initViews rebuild shows the new state;
        // the adapter row is then found by gift id, the key GameGiftListAdapter.getItemKey
        // returns.
        replaceGift(gift, giftList);
        // 刷新列表项
        int position = adapter.indexOfKey(gift.getGiftId());
        adapter.setItem(position, gift);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onGiftFetched(GiftInfo gift) {
        if (gift == null) {
            return;
        }
        // The row is refreshed before the code dialog opens, so the list already reflects the
        // claim behind it; the tracking event fires last.
        onGiftChanged(gift);
        // 弹窗
        new GiftCodeDialog(getContext(), appInfo, gift.getCode(), gift.getUsage()).show();
        EventTracker.trackGiftGet();
    }

    /**
     * One instance serves as both the row click listener and the claim button listener. It holds
     * the fragment through a WeakReference, and each callback returns early when the fragment has
     * been collected or ActivityUtils.isAlive rejects it.
     */
    public static class GiftItemListener implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<GiftInfo> {

        public final WeakReference<GameGiftListFragment> fragmentRef;

        public GiftItemListener(GameGiftListFragment activity) {
            super();
            this.fragmentRef = new WeakReference<>(activity);
        }

        @Override
        public void onItemClick(int position, GiftInfo item) {
            if (item == null) {
                return;
            }
            GameGiftListFragment fragment = fragmentRef.get();
            if (!ActivityUtils.isAlive(fragment)) {
                return;
            }
            ActivityNavigator.openGiftBagDetail(item, fragment.appInfo);
        }

        @Override
        public void onClick(View v) {
            GameGiftListFragment fragment = fragmentRef.get();
            if (!ActivityUtils.isAlive(fragment)) {
                return;
            }
            // Login is checked before the item is read, so a logged-out tap on a button in any
            // state goes to login.
            if (!UserSession.isLogin()) {
                // 未登录
                ActivityNavigator.openLogin();
                return;
            }
            // 领取或复制
            GiftInfo item = (GiftInfo) v.getTag();
            if (item == null) {
                return;
            }
            // Status values follow the adapter's button states: 2 has a code to copy, 1 can still
            // be claimed, and any other value is ignored, matching the disabled button.
            if (item.getStatus() == 2) {
                // 复制礼包码
                ActivityUtils.copyToClipboard(item.getCode());
                ToastUtils.show("已复制");
            } else if (item.getStatus() == 1) {
                // Without a presenter the tap is dropped with no feedback.
                if (fragment.presenter != null) {
                    // 领取礼包
                    fragment.presenter.requestGiftBag(fragment.appInfo, item.getGiftId());
                }
            }
        }
    }

    public GameGiftListFragment() {
        super();
    }

    public static GameGiftListFragment newInstance() {
        return new GameGiftListFragment();
    }

    @Override
    public View createView() {
        this.binding = AppFragmentGameGiftListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Runs from onViewCreated after createView has set binding, and reads the fields stored by any
     * earlier setGiftData, so data supplied before the view existed is shown here.
     */
    public final void initViews() {
        if (giftList == null || giftList.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
        // The same listener goes to both adapter hooks: setClickListener for the button and
        // setOnItemClickListener for the whole row.
        GameGiftListFragment.GiftItemListener itemListener = new GameGiftListFragment.GiftItemListener(this);
        adapter = new GameGiftListAdapter();
        adapter.addItems(giftList);
        adapter.setClickListener(itemListener);
        adapter.setOnItemClickListener(itemListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        if (showEntry) {
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }
        binding.footerLayout.setOnClickListener(this::onEntryClick);
    }

    /**
     * Registers this fragment as the listener the presenter reports to.
     */
    @Override
    public GiftBagReceiver createPresenter() {
        return new GiftBagReceiver(this);
    }
}
