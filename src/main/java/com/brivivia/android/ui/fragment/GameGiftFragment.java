/*
 * Shows a game's gift bags, split into a free list and a recharge list that the user switches
 * between with two tab labels. The host passes data in through `setGiftData`. `refreshGifts`
 * redraws the tabs and list when data arrives, when the view is created and when a tab is tapped.
 * It does nothing until both `appInfo` and the bound views exist. `freeSelected` keeps the chosen
 * tab between redraws. Presenter callbacks `onGiftChanged` and `onGiftFetched` write updated gifts
 * into both the adapter and the matching backing list, so a later redraw keeps the change.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.adapter.GameDetailGiftListAdapter;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;

import toast.ToastUtils;

import app.ui.dialog.CopyDialog;

import app.presenter.GiftBagReceiver;

import account.UserSession;

/**
 * 游戏详情--礼包 Fragment
 */
public class GameGiftFragment extends BaseMvpFragment<GiftBagReceiver> implements GiftBagReceiver.GiftListener, View.OnClickListener {

    /**
     * The fields below are filled by GameGiftFragment_ViewBinding.
     */
    @BindView(R.id.recycler_view_gift)
    public RecyclerView mRecyclerViewGift;
    @BindView(R.id.ll_gift)
    public LinearLayout mLlGift;
    @BindView(R.id.tv_free_gift)
    public TextView mTvFreeGift;
    @BindView(R.id.view_gift_title_dot)
    public View mViewGiftTitleDot;
    @BindView(R.id.tv_recharge_gift)
    public TextView mTvRechargeGift;
    @BindView(R.id.view_indicator_free)
    public View mViewIndicatorFree;
    @BindView(R.id.view_indicator_recharge)
    public View mViewIndicatorRecharge;

    /**
     * Created in initRecycler during onViewCreated. refreshGifts checks mLlGift rather than this
     * field, because both are set on the same path.
     */
    public GameDetailGiftListAdapter adapter;
    /**
     * 礼包信息
     */
    public List<GiftInfo> freeGifts;
    /**
     * Both lists are held by reference, and replaceGift writes into them, so the caller's lists
     * change too.
     */
    public List<GiftInfo> rechargeGifts;
    public AppInfo appInfo;
    public boolean freeSelected = true; // 是否选中“免费礼包”

    public static GameGiftFragment newInstance() {
        return new GameGiftFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_gift;
    }

    /**
     * Can be called before the view exists; refreshGifts then returns early, and onViewCreated
     * redraws with the stored data.
     */
    public void setGiftData(AppInfo appInfo, List<GiftInfo> freeGifts, List<GiftInfo> rechargeGifts) {
        this.appInfo = appInfo;
        this.freeGifts = freeGifts;
        this.rechargeGifts = rechargeGifts;
        // 刷新礼包列表
        refreshGifts();
    }

    public final void refreshGifts() {
        if (appInfo == null) {
            return;
        }

        if (!ActivityUtils.isFragmentAlive(this)) {
            return;
        }
        // Views are not bound yet, so this returns and the redraw is left to onViewCreated.
        if (mLlGift == null) {
            return;
        }

        // While MockActivity.isActive is set, only free gifts are shown, whatever the selected
        // tab.
        if (MockActivity.isActive) {
            refreshMockGifts();
            return;
        }

        boolean hasFreeGift = freeGifts != null && freeGifts.size() > 0;
        boolean hasRechargeGift = rechargeGifts != null && rechargeGifts.size() > 0;
        // Reports the combined size of both lists, for example 2 free plus 3 recharge gives 5. It
        // runs before the empty check, so an empty state reports 0.
        onGiftCountChanged((hasFreeGift ? freeGifts.size() : 0) + (hasRechargeGift ? rechargeGifts.size() : 0));
        if (!hasFreeGift && !hasRechargeGift) {
            mLlGift.setVisibility(View.GONE);
            return;
        }

        mLlGift.setVisibility(View.VISIBLE);
        // 两类礼包都有时才显示标题点
        mViewGiftTitleDot.setVisibility(!(hasFreeGift && hasRechargeGift) ? View.GONE : View.VISIBLE);
        mTvFreeGift.setVisibility(hasFreeGift ? View.VISIBLE : View.GONE);
        mTvRechargeGift.setVisibility(hasRechargeGift ? View.VISIBLE : View.GONE);
        // 没有免费礼包时选中充值礼包
        freeSelected = hasFreeGift ? freeSelected : false;
        // Replaces the adapter's contents with whichever list is selected.
        adapter.getDataList().clear();
        if (freeSelected) {
            adapter.addItems(freeGifts);
        } else {
            adapter.addItems(rechargeGifts);
        }
        adapter.notifyDataSetChanged();
        // The selected tab gets the title color and bold type, and the other gets the content
        // color and normal type.
        mTvFreeGift.setTextColor(getResources().getColor(freeSelected ? R.color.ppx_text_title : R.color.ppx_text_content));
        mTvRechargeGift.setTextColor(getResources().getColor(freeSelected ? R.color.ppx_text_content : R.color.ppx_text_title));
        mTvFreeGift.setTypeface(Typeface.defaultFromStyle(freeSelected ? Typeface.BOLD : Typeface.NORMAL));
        mTvRechargeGift.setTypeface(Typeface.defaultFromStyle(freeSelected ? Typeface.NORMAL : Typeface.BOLD));
    }


    /**
     * Hook that receives the total gift count on each normal redraw; it does nothing here.
     */
    public void onGiftCountChanged(int count) {
        // NOOP
    }

    /**
     * Free-only redraw. It skips onGiftCountChanged and does not restyle the tab labels.
     */
    public final void refreshMockGifts() {
        boolean hasFreeGift = freeGifts != null && freeGifts.size() > 0;
        if (!hasFreeGift) {
            mLlGift.setVisibility(View.GONE);
            return;
        }

        mLlGift.setVisibility(View.VISIBLE);
        // 只显示免费礼包
        mViewGiftTitleDot.setVisibility(View.GONE);
        mTvFreeGift.setVisibility(View.VISIBLE);
        mTvRechargeGift.setVisibility(View.GONE);
        adapter.getDataList().clear();
        adapter.addItems(freeGifts);
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter receives appInfo and the presenter as they are at view creation.
     */
    public final void initRecycler() {
        mRecyclerViewGift.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GameDetailGiftListAdapter(appInfo, presenter);
        mRecyclerViewGift.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onGiftItemClick);
    }

    private void onGiftItemClick(int position, GiftInfo giftInfo) {
        if (giftInfo != null) {
            ActivityNavigator.openGiftBagDetail(giftInfo, appInfo);
        }
    }

    @Override
    public GiftBagReceiver createPresenter() {
        return new GiftBagReceiver(this);
    }

    /**
     * Replaces the row with the same gift id, then updates the backing list chosen by gift type.
     * Type 3 goes to the recharge list and all others to the free list, so switching tabs does not
     * bring back the old entry.
     */
    @Override
    public void onGiftChanged(GiftInfo giftInfo) {
        if (giftInfo != null) {
            int index = adapter.findPositionById(giftInfo.getGiftId());
            adapter.updateItem(index, giftInfo);
            adapter.notifyDataSetChanged();
            if (giftInfo.getGiftType() == 3) {
                replaceGift(giftInfo, rechargeGifts);
            } else {
                replaceGift(giftInfo, freeGifts);
            }
        }
    }


    /**
     * Updates the gift, then shows a dialog with its code and usage tip.
     */
    @Override
    public void onGiftFetched(GiftInfo giftInfo) {
        if (giftInfo != null) {
            onGiftChanged(giftInfo);
            CopyDialog copyDialog = new CopyDialog(getActivity(), giftInfo.getCode(), giftInfo.getUsageTip());
            copyDialog.show();
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // The click listeners are set by the binding class for these three ids.
        switch (v.getId()) {
            case R.id.tv_free_gift: // 免费礼包
                // Selecting a tab only sets the flag; refreshGifts redraws the list and styles.
                freeSelected = true;
                refreshGifts();
                break;
            case R.id.tv_recharge_gift: // 充值礼包
                freeSelected = false;
                refreshGifts();
                break;
            case R.id.layout_my_gift_bag: // 访问我的礼包
                // Users who are not logged in are sent to login with a toast, and the gift list is
                // not opened.
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    ToastUtils.show("请先登录");
                    return;
                }
                // 打开我的礼包列表
                ActivityNavigator.openMyGiftList();
                break;

        }
    }

    /**
     * Replaces every entry whose id matches, not only the first; a null gift or a null or empty
     * list is left unchanged.
     */
    public final void replaceGift(GiftInfo giftInfo, List<GiftInfo> giftList) {
        if (giftInfo == null || giftList == null || giftList.size() == 0) {
            return;
        }
        int giftSize = giftList.size();
        for (int i = 0; i < giftSize; i++) {
            if (TextUtils.equals(giftList.get(i).getGiftId(), giftInfo.getGiftId())) {
                giftList.set(i, giftInfo);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs the base setup first, then builds the adapter, because refreshGifts fills it right
        // after.
        super.onViewCreated(view, savedInstanceState);
        initRecycler();
        refreshGifts();
    }

}
