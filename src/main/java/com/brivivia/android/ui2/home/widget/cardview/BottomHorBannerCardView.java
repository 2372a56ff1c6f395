/*
 * Shows a titled horizontal banner strip fed from a card item that holds a list of banner entries.
 * bindData pushes the list into the banner view, or hides the view when there is nothing to show.
 * It routes item taps to the base class click report. The scroll and auto scroll hooks are left
 * empty.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import cardmodel.CardItem;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.databinding.AppCardviewBottomHorBannerBinding;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;

import java.util.List;

/**
 * 底部横版轮播
 */

public class BottomHorBannerCardView extends BaseCardView<List<BannerInfo>> {

    public AppCardviewBottomHorBannerBinding binding;

    public BottomHorBannerCardView(Context context) {
        super(context);
    }

    public BottomHorBannerCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomHorBannerCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewBottomHorBannerBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void bindData(CardItem<List<BannerInfo>> cardItem) {
        // A null card item leaves the view as the previous bind left it, including its visibility
        // and listener.
        if (cardItem == null) {
            return;
        }
        List<BannerInfo> data = cardItem.getData();
        if (data != null && data.size() > 0) {
            binding.topicBannerView.setVisibility(View.VISIBLE);
            binding.topicBannerView.setDatas(data);
        } else {
            binding.topicBannerView.setVisibility(View.GONE);
        }

        // The listener is set on every non-null bind, including when the banner was just hidden
        // for an empty list.
        binding.topicBannerView.setOnItemClickListener(this::onItemClicked);
    }

    private void onItemClicked(int position, Object data) {
        reportClick(position, data);

    }

    @Override
    public boolean isDataEmpty(CardItem<List<BannerInfo>> cardItem) {
        if (cardItem != null) {
            try {
                List<BannerInfo> data = cardItem.getData();
                if (data != null && data.size() > 0) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }


    @Override
    public void setScrollable(boolean value) {

    }

    //无需自动轮播
    @Override
    public void setAutoScroll(boolean value) {

    }
}
