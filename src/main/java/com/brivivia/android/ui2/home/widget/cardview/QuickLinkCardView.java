/*
 * Shows a row of quick entrance items in a horizontal scroll view with a scroll indicator and no
 * title bar. bindData hands the entries to the entrance container and ties the indicator to the
 * scroll view. The first time any instance binds data, it schedules a short scroll to the end and
 * back to show that the row scrolls. The first-time check uses a static flag on
 * HomeTopEntranceView, so every instance in the process shares it. Item taps are only reported
 * through the base class.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import cardmodel.CardItem;

import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.databinding.AppCardviewQuickLinkBinding;
import com.brivivia.android.ui.widget.container.HomeTopEntranceView;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;

import java.util.List;

public class QuickLinkCardView extends BaseCardView<List<TopEntranceInfo>> {

    /**
     * Item count of the last bind that made the indicator visible; it starts at 0, so the first
     * non-empty bind always shows the indicator.
     */
    public int lastItemCount = 0;

    public AppCardviewQuickLinkBinding binding;

    public QuickLinkCardView(Context context) {
        super(context);
    }

    public QuickLinkCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickLinkCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewQuickLinkBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindData(CardItem<List<TopEntranceInfo>> cardItem) {
        if (cardItem == null) {
            return;
        }
        List<TopEntranceInfo> data = cardItem.getData();
        if (data != null && data.size() > 0) {
            binding.collectionEntrance.setDatas(data);
            // Visibility is set when the count differs from the previous non-empty bind or the
            // indicator is not visible; an empty bind hides the indicator but keeps lastItemCount.
            if (lastItemCount != data.size() || binding.scrollIndicator.getVisibility() != VISIBLE) {
                binding.scrollIndicator.setVisibility(VISIBLE);
                lastItemCount = data.size();
            }
            // The scroll view link is renewed on every non-empty bind.
            binding.scrollIndicator.setScrollView(binding.scrollviewEntrance);
            // 首次加载时滚动到末尾再回到开头
            if (!HomeTopEntranceView.sLoaded) {
                // Both delays count from this bind: the row reaches its end about 3.5 s later and
                // heads back half a second after that, on the calling thread's looper.
                new Handler().postDelayed(() -> {
                    scrollToEnd();
                }, 3500);
                new Handler().postDelayed(() -> {
                    scrollToStart();
                }, 4000);
                // The flag is set right after scheduling, so later binds in this or any other
                // instance skip the scroll.
                HomeTopEntranceView.sLoaded = true;
            }
            binding.collectionEntrance.setOnItemClickListener(this::onItemClicked);
        } else {
            binding.scrollIndicator.setVisibility(GONE);
        }
    }


    private void onItemClicked(int position, Object data) {
        reportClick(position, data);
    }

    @Override
    public boolean isDataEmpty(CardItem<List<TopEntranceInfo>> cardItem) {
        if (cardItem != null) {
            try {
                List<TopEntranceInfo> data = cardItem.getData();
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
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void setScrollable(boolean value) {

    }

    //无需自动轮播
    @Override
    public void setAutoScroll(boolean value) {

    }

    private void scrollToEnd() {
        if (binding.scrollviewEntrance != null && binding.collectionEntrance != null) {
            // The target is the content width minus the viewport width, e.g. 900px of entries in a
            // 360px scroll view scrolls to 540.
            binding.scrollviewEntrance.smoothScrollTo(binding.collectionEntrance.getWidth() - binding.scrollviewEntrance.getWidth(), 0);

        }
    }

    private void scrollToStart() {
        if (binding.scrollviewEntrance != null) {
            binding.scrollviewEntrance.smoothScrollTo(0, 0);
        }
    }
}
