/*
 * Shows a titled, swipeable stack of game cards with a progress indicator that tracks the front
 * card. initView builds the adapter and sizes the stack from a placeholder view after layout. It
 * also configures a stack layout manager whose appear callback moves the indicator and posts a
 * switch event on the event bus. bindData refills the adapter, enables or disables horizontal
 * swiping by item count, and re-arms suppressSwitchEvent so the appearance caused by the refresh
 * posts no event. bindData and setAutoScroll use the adapter and layout manager from initView
 * directly, so initView must run first.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;

import cardmodel.CardItem;

import com.brivivia.android.databinding.AppCardviewNewGameOrderBinding;
import com.brivivia.android.ui2.home.adapter.CardStackAdapter;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.android.ui2.home.widget.stackview.CardStackLayoutManager;
import com.brivivia.sdk.common.entity.AppInfo;

import cache.CardDataCache;

import cardstack.CardStackListener;
import com.brivivia.android.ui2.home.widget.stackview.Direction;
import com.brivivia.android.ui2.home.widget.stackview.StackFrom;
import com.brivivia.android.ui2.home.widget.stackview.SwipeableMethod;

import java.util.List;

import app.ui.AppHelper;

import util.EventBus;

public class NewGameOrderCardView extends BaseCardView<List<AppInfo>> {

    public CardStackAdapter cardAdapter;
    public CardStackLayoutManager layoutManager;
    /**
     * Set by bindData and cleared by onCardAppeared on the first appearance after it; the switch
     * event is posted only for later appearances.
     */
    public boolean suppressSwitchEvent = true; // 抑制切换事件

    public AppCardviewNewGameOrderBinding binding;

    public NewGameOrderCardView(Context context) {
        super(context);

    }

    public NewGameOrderCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public NewGameOrderCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean shouldIntercept(ViewGroup parent, ViewGroup child) {
        // Delegates the intercept decision for this card and the given child to CardDataCache.
        return CardDataCache.shouldIntercept(this, child);
    }

    // 卡片区域高度 = 占位区域高度 - 20dp
    private void adjustStackHeight() {
        // Worked example: a placeholder 300px high with dpToPx(20) returning 60 gives the stack a
        // height of 240px.
        int heightPx = binding.spaceBinding.getRoot().getHeight();
        ViewGroup.LayoutParams params = binding.cardStackView.getLayoutParams();
        int topSpaceHeight = AppHelper.dpToPx(20.0F);
        params.height = heightPx - topSpaceHeight;
        binding.cardStackView.setLayoutParams(params);
    }

    public final void scheduleHeightUpdate() {
        // Posting defers the measurement; read synchronously during setup, getHeight would still
        // be 0 before the first layout pass, and the stack height would come out negative.
        binding.spaceBinding.getRoot().post(this::adjustStackHeight);
    }


    @Override
    public void setScrollable(boolean value) {
        // The null check covers calls arriving before initView has created the adapter.
        if (cardAdapter != null) {
            if (value) {
                cardAdapter.startAllTextScroll();
            } else {
                cardAdapter.stopAllTextScroll();
            }
        }
    }

    @Override
    public void setAutoScroll(boolean value) {
        if (value) {
            cardAdapter.pauseVideo();

        } else {

            cardAdapter.stopAllVideos();
        }


    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewNewGameOrderBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }


    @Override
    public void initView() {
        cardAdapter = new CardStackAdapter(binding.cardStackView);
        // Card clicks are only reported here; no navigation happens in this view.
        cardAdapter.setItemClickListener(this::onItemClicked);

        scheduleHeightUpdate();

        layoutManager = new CardStackLayoutManager(getContext(), new CardStackListener() {
            @Override
            public void onCardDisappeared(View view, int direction) {

            }

            @Override
            public void onCardRewound() {

            }

            @Override
            public void onCardSwiped(Direction direction) {

            }

            @Override
            public void onCardDragging(Direction direction, float ratio) {

            }

            @Override
            public void onCardAppeared(View view, int position) {
                if (cardAdapter != null && cardAdapter.getDataList() != null && cardAdapter.getDataList().size() > 0) {
                    // The modulo keeps the indicator in range if the stack reports positions past
                    // the list size, e.g. position 7 with 5 items gives progress 2.
                    int index = position % cardAdapter.getDataList().size();
                    binding.scrollIndicator.setProgress(index);
                }
                if (suppressSwitchEvent) {
                    suppressSwitchEvent = false;
                } else {
                    EventBus.post("BUS_NEW_GAME_ORDER_CARD_SWITCH_TYPE", NewGameOrderCardView.this);
                }
            }

            @Override
            public void onCardCanceled() {

            }

        });
        // The stack fans from the right with two cards visible and neighbours offset by 12 and
        // scaled by 0.9. It uses a swipe threshold of 0.1 and no rotation, and allows only
        // horizontal, manually triggered swipes.
        layoutManager.setStackFrom(StackFrom.Right);
        layoutManager.setVisibleCount(2);
        layoutManager.setTranslationInterval(12.0f);
        layoutManager.setScaleInterval(0.9f);
        layoutManager.setSwipeThreshold(0.1f);
        layoutManager.setMaxDegree(0.0f);
        layoutManager.setDirections(Direction.HORIZONTAL);
        layoutManager.setCanScrollHorizontal(true);
        layoutManager.setCanScrollVertical(false);
        layoutManager.setSwipeableMethod(SwipeableMethod.Manual);
        layoutManager.setOverlayInterpolator(new LinearInterpolator());
        binding.cardStackView.setLayoutManager(layoutManager);
        binding.cardStackView.setAdapter(cardAdapter);
        binding.cardStackView.setItemAnimator(new DefaultItemAnimator());
        binding.cardStackView.setHasFixedSize(true);
        binding.cardStackView.setNestedScrollingEnabled(false);
    }


    @Override
    public boolean hasTitleBar() {
        return true;
    }

    private void onItemClicked(int position, Object data) {
        reportClick(position, data);
    }

    @Override
    public boolean isDataEmpty(CardItem<List<AppInfo>> cardItem) {
        if (cardItem != null) {
            try {
                List<AppInfo> data = cardItem.getData();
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
    public void bindData(CardItem<List<AppInfo>> cardItem) {
        List<AppInfo> dataList = cardItem.getData();
        suppressSwitchEvent = true; // true避免数据刷新立即发送事件
        if (dataList != null && dataList.size() > 0) {
            cardAdapter.clear();
            cardAdapter.addAll(cardItem.getData());
            cardAdapter.setButtonText(cardItem.getButtonText());
            cardAdapter.notifyDataSetChanged();
            int dataCount = dataList.size();
            // Fewer than two items cannot be swiped through, so swiping and the indicator are
            // turned off; e.g. 1 item hides the indicator, while 5 items give it a range of 0 to
            // 4.
            if (dataCount < 2) {
                layoutManager.setCanScrollHorizontal(false);
                binding.scrollIndicator.setVisibility(GONE);
            } else {
                layoutManager.setCanScrollHorizontal(true);
                binding.scrollIndicator.setVisibility(VISIBLE);
                binding.scrollIndicator.setMax(dataList.size() - 1);
                binding.scrollIndicator.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Going through 1 before 0 makes the progress change even when it already
                        // stood at 0.
                        binding.scrollIndicator.setProgress(1);
                        binding.scrollIndicator.setProgress(0);
                    }
                }, 200);

            }
        } else {
            // An empty or null list leaves the adapter holding the previous cards; only the
            // indicator is hidden.
            binding.scrollIndicator.setVisibility(GONE);
        }
    }


}
