/*
 * Shows one of two gift lists in a single fragment, chosen by which list its factory method put in
 * the arguments: a 648 list of AppInfo items or a VIP list of GiftVipAppEntity items. onCreate
 * reads the arguments, and once the view exists initViews picks the adapter, tip texts and click
 * handlers for that mode. Clicks lead to gift list screens through ActivityNavigator. Every
 * handler except the 648 "more" text first sends a logged-out user to login with a toast. The last
 * VIP gift ID travels in the arguments and is handed to GiftVipManager before the VIP list opens.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.databinding.AppFragmentWelfareCenterGiftBinding;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterGift648Adapter;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterGiftVipAdapter;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.LoadingDialog;

import presenter.WelfareCenterGiftPresenter;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;

import helper.GiftVipManager;
import app.util2.ActivityNavigator;

import toast.ToastUtils;

public class WelfareCenterGiftFragment extends BaseMvpFragment<WelfareCenterGiftPresenter>
        implements WelfareCenterGiftPresenter.View {
    public AppFragmentWelfareCenterGiftBinding binding;
    public LoadingDialog loadingDialog;

    /**
     * Both lists start null so initViews can tell which factory built the fragment from which one
     * readArguments filled.
     */
    public List<AppInfo> list648 = null;
    public List<GiftVipAppEntity> vipList = null;
    /**
     * Stays empty when the argument is absent, so the VIP handlers see a non-null value unless
     * setLastVipGiftId passes null.
     */
    public String lastVipGiftId = "";

    public WelfareCenterGift648Adapter adapter648;
    public WelfareCenterGiftVipAdapter adapterVip;

    public static WelfareCenterGiftFragment newInstance648(ArrayList<AppInfo> list648) {
        WelfareCenterGiftFragment fragment = new WelfareCenterGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("648List", list648);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null lastVipGiftId stored here comes back as empty from readArguments, because getString
     * with a default also replaces a null value.
     */
    public static WelfareCenterGiftFragment newInstanceVip(ArrayList<GiftVipAppEntity> vipList, String lastVipGiftId) {
        WelfareCenterGiftFragment fragment = new WelfareCenterGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("vipList", vipList);
        bundle.putString("lastVipGiftId", lastVipGiftId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public WelfareCenterGiftPresenter createPresenter() {
        return new WelfareCenterGiftPresenter(this);
    }

    @Override
    public View createContentView() {
        // initViews reads the binding field set here, so this must run before onViewCreated.
        binding = AppFragmentWelfareCenterGiftBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here means the lists are ready before onViewCreated calls
        // initViews.
        readArguments();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroy() {
        // The dialog exists only after initViews has run, hence the null check.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public final void readArguments() {
        if (getArguments() != null) {
            list648 = getArguments().getParcelableArrayList("648List");
            vipList = getArguments().getParcelableArrayList("vipList");
            lastVipGiftId = getArguments().getString("lastVipGiftId", "");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initViews() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        binding.rcvView.setHasFixedSize(true);
        binding.rcvView.setNestedScrollingEnabled(false);
        binding.rcvView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The 648 mode wins when both lists are present. When neither is present, no adapter is
        // set and the texts keep their layout values, so both list setters below do nothing.
        if (list648 != null) {
            adapter648 = new WelfareCenterGift648Adapter();
            adapter648.setData(list648);
            binding.rcvView.setAdapter(adapter648);

            binding.tvWelfareGiftTips.setText("每周免费提供限量福利！");

            binding.tvWelfareGiftMore.setText("领取更多648福利");
            binding.tvWelfareGiftMore.setOnClickListener(WelfareCenterGiftFragment::onGiftClick);

            adapter648.setOnItemClickListener(WelfareCenterGiftFragment::onLoggedInGiftClick);
        } else if (vipList != null) {
            adapterVip = new WelfareCenterGiftVipAdapter();
            adapterVip.setData(vipList);
            binding.rcvView.setAdapter(adapterVip);

            binding.tvWelfareGiftTips.setText("省钱卡用户、黑金会员用户可领取更多福利！");

            binding.tvWelfareGiftMore.setText("查看完整礼包列表");
            binding.tvWelfareGiftMore.setOnClickListener(this::onVipMoreClick);

            // The position and item are ignored, so every item opens the same VIP list. null is
            // passed because onVipClick does not read its view.
            adapterVip.setOnItemClickListener((position, item) -> onVipClick(null));
        }


    }

    /**
     * Before initViews creates the 648 adapter, or in VIP mode, the call returns early and the
     * list is not stored.
     */
    public void setList648(List<AppInfo> list) {
        if (adapter648 == null) {
            return;
        }
        list648 = list;
        adapter648.setDatas(list648);
    }

    public void setVipList(List<GiftVipAppEntity> list) {
        if (adapterVip == null) {
            return;
        }
        vipList = list;
        adapterVip.setDatas(list);
    }

    public static void onGiftClick(View view) {
        ActivityNavigator.openGiftList();
    }

    /**
     * Unlike onGiftClick, this checks login first. A logged-out user gets the login screen and a
     * toast, and the gift list is not opened.
     */
    public static void onLoggedInGiftClick(View view) {
        if (!UserSession.isLogin()) {
            ActivityNavigator.openLogin();
            ToastUtils.show("请先登录");
            return;
        }
        ActivityNavigator.openGiftList();
    }

    private void onVipMoreClick(View view) {
        if (!UserSession.isLogin()) {
            ActivityNavigator.openLogin();
            ToastUtils.show("请先登录");
            return;
        }
        // Saves the ID as it is, including when it is empty.
        GiftVipManager.getInstance().saveLastVipGiftId(lastVipGiftId);
        ActivityNavigator.openGiftVipList();
    }

    private void onVipClick(View view) {
        if (!UserSession.isLogin()) {
            ActivityNavigator.openLogin();
            ToastUtils.show("请先登录");
            return;
        }
        // Only a non-empty ID is saved, so when this fragment has none, this call leaves whatever
        // GiftVipManager holds unchanged.
        if (!TextUtils.isEmpty(lastVipGiftId)) {
            GiftVipManager.getInstance().saveLastVipGiftId(lastVipGiftId);
        }
        ActivityNavigator.openGiftVipList();
    }

    /**
     * Only updates the field. It changes what the VIP click handlers save, but no view is
     * refreshed.
     */
    public void setLastVipGiftId(String lastVipGiftId) {
        this.lastVipGiftId = lastVipGiftId;
    }

    public String getLastVipGiftId() {
        return lastVipGiftId;
    }
}
