/*
 * Shows the 648 gift collection inside the welfare center's gift pager. The list arrives as the
 * "648List" parcelable argument, is read in onViewCreated before initViews binds it, and is later
 * replaced through updateGifts. Gift taps and the more button open the same 648 gift list screen.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ActivityNavigator;

import com.brivivia.android.databinding.AppFragmentWelfareCenterGift648Binding;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class WelfareCenterGift648Fragment extends BaseFragment  {

    public AppFragmentWelfareCenterGift648Binding binding;

    public LoadingDialog loadingDialog;

    /**
     * Null until parseArguments reads the arguments; updateGifts replaces it afterwards.
     */
    public List<AppInfo> giftList = null;

    public static WelfareCenterGift648Fragment newInstance(ArrayList<AppInfo> gift648List) {
        WelfareCenterGift648Fragment fragment = new WelfareCenterGift648Fragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("648List", gift648List);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView() {
        binding = AppFragmentWelfareCenterGift648Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Dismissed here so the dialog does not outlive the fragment.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are parsed first because initViews decides visibility from giftList.
        parseArguments();
        initViews();
    }

    public final void parseArguments() {
        if (getArguments() != null) {
            giftList = getArguments().getParcelableArrayList("648List");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initViews() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // The indicator is attached to the collection only when there are items; with none, both
        // views are hidden.
        if (giftList != null && giftList.size() > 0) {
            binding.viewIndicator.setVisibility(View.VISIBLE);
            binding.viewCollection.setVisibility(View.VISIBLE);
            binding.viewCollection.setDatas(giftList);
            binding.viewIndicator.setRecyclerView(binding.viewCollection);
        } else {
            binding.viewIndicator.setVisibility(View.GONE);
            binding.viewCollection.setVisibility(View.GONE);
        }

        binding.viewCollection.setOnGiftClickListener(WelfareCenterGift648Fragment::onGiftItemClick);
        binding.tvGiftMore.setOnClickListener(WelfareCenterGift648Fragment::onRechargeClick);
    }
    /**
     * Ignored once the fragment is detached. The new list goes to the collection, while the
     * visibility set in initViews stays as it was.
     */
    public void updateGifts(List<AppInfo> giftList) {
        if (isDetached()) {
            return;
        }
        this.giftList = giftList;
        binding.viewCollection.setDatas(giftList);
    }

    /**
     * The tapped view is not used; every gift tap leads to the same list screen.
     */
    public static void onGiftItemClick(View view) {
        ActivityNavigator.openGift648List();
    }

    public static void onRechargeClick(View view) {
        ActivityNavigator.openGift648List();
    }
}
