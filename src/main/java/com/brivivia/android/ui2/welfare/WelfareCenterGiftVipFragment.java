/*
 * Shows a fragment with a list of VIP gift entries, a tips line and a "view full gift list" link.
 * newInstance packs the list and a last gift id into the arguments. onViewCreated unpacks them
 * with loadArguments before initViews builds the loading dialog, the RecyclerView and the adapter,
 * and that order matters because initViews reads the unpacked list. Both click paths require a
 * logged-in user, save the last gift id to AppPreferences and open the full gift list screen.
 * updateVipList and the id accessors let the owning screen refresh the data afterwards.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppFragmentWelfareCenterGiftVipBinding;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterGiftVipAdapter;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;

import app.util2.AppPreferences;
import app.util2.ActivityNavigator;

import toast.ToastUtils;

public class WelfareCenterGiftVipFragment extends BaseFragment {

    public com.brivivia.sdk.ui.widget.LoadingDialog mLoadingDialog;
    public WelfareCenterGiftVipAdapter mAdapter;

    public AppFragmentWelfareCenterGiftVipBinding mViewBinding;

    /**
     * Null until loadArguments finds the "vipList" argument. While it stays null, initViews
     * creates no adapter and leaves the texts and click handlers unset.
     */
    public List<GiftVipAppEntity> mVipList = null;
    /**
     * Starts empty and is replaced by the "lastVipGiftId" argument, where an absent value yields
     * the "" default, and by setLastVipGiftId. The click handlers store it in AppPreferences
     * before opening the list.
     */
    public String mLastGiftVipId = "";


    /**
     * Guests are sent to login with a "please log in first" toast. Otherwise the id is saved even
     * when it is empty, unlike onGiftListClick, so an empty id here overwrites any stored one.
     */
    private void onViewAllGiftClick(View v) {
        if (!UserSession.isLoggedIn()) {
            ActivityNavigator.openLogin();
            ToastUtils.show("请先登录");
            return;
        }
        AppPreferences.getInstance().setMainTabWelfareCenterGiftVipId(mLastGiftVipId);
        ActivityNavigator.openGiftVipList();
    }

    private void onGiftListClick(View v) {
        if (!UserSession.isLoggedIn()) {
            ActivityNavigator.openLogin();
            ToastUtils.show("请先登录");
            return;
        }
        // Only a non-empty id is saved, so a click with no id keeps whatever id AppPreferences
        // already holds.
        if (!TextUtils.isEmpty(mLastGiftVipId)) {
            AppPreferences.getInstance().setMainTabWelfareCenterGiftVipId(mLastGiftVipId);
        }
        ActivityNavigator.openGiftVipList();
    }


    /**
     * These argument keys must match the ones read in loadArguments.
     */
    public static WelfareCenterGiftVipFragment newInstance(ArrayList<GiftVipAppEntity> vipList, String giftVipId) {
        WelfareCenterGiftVipFragment fragment = new WelfareCenterGiftVipFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("vipList", vipList);
        args.putString("lastVipGiftId", giftVipId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView() {
        mViewBinding = AppFragmentWelfareCenterGiftVipBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    /**
     * Dismisses the dialog opened in initViews. The null check covers a fragment destroyed before
     * its view was ever created.
     */
    @Override
    public void onDestroy() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadArguments();
        initViews();
    }

    public final void loadArguments() {
        if (getArguments() != null) {
            mVipList = getArguments().getParcelableArrayList("vipList");
            mLastGiftVipId = getArguments().getString("lastVipGiftId", "");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initViews() {
        mLoadingDialog = new com.brivivia.sdk.ui.widget.LoadingDialog(getContext());
        mLoadingDialog.show("正在请求服务器...");
        // The dialog cannot be cancelled by the user, so it stays up until dismiss is called;
        // within this class only onDestroy calls it.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);

        RecyclerView recyclerView = mViewBinding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        if (mVipList != null) {
            mAdapter = new WelfareCenterGiftVipAdapter();
            mAdapter.addItems(mVipList);
            recyclerView.setAdapter(mAdapter);

            mViewBinding.tvGiftTips.setText("每周免费提供限量福利！");
            mViewBinding.tvGiftMore.setText("查看完整礼包列表");
            // 点击事件
            mViewBinding.tvGiftMore.setOnClickListener(v -> onViewAllGiftClick(v));

            mAdapter.setClickListener(v -> onGiftListClick(v));
        }
    }


    // 更新VIP数据列表
    public void updateVipList(List<GiftVipAppEntity> dataList) {
        // Returns without storing the data when initViews made no adapter, so a fragment created
        // with a null list ignores later updates. Otherwise the field and the adapter both switch
        // to the new list.
        if (mAdapter == null) {
            return;
        }
        mVipList = dataList;
        mAdapter.setItems(dataList);
    }


    // 设置VIP福利id
    public void setLastVipGiftId(String giftId) {
        mLastGiftVipId = giftId;
    }

    // 获取VIP礼包id
    public String getLastVipGiftId() {
        return mLastGiftVipId;
    }
}
