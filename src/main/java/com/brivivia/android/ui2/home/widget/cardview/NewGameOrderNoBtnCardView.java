/*
 * Home card that shows a horizontally swiped stack of app entries, with a progress bar marking
 * which entry is on top. createContentView inflates the binding, initView then builds the adapter
 * and the stack layout manager on it, and bindData fills the adapter from a card item, so the
 * calls must come in that order. The layout manager's card-appeared callback moves the progress
 * bar, and it posts a switch event through EventBus for every appearance except the first one
 * after each bind. Playback and text scrolling are handed to the adapter, and touch interception
 * is decided by CardDataCache.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppCardviewNewGameOrderBinding;
import com.brivivia.android.ui2.home.adapter.CardStackAdapter;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.android.ui2.home.widget.stackview.CardStackLayoutManager;
import com.brivivia.android.ui2.home.widget.stackview.Direction;
import com.brivivia.android.ui2.home.widget.stackview.StackFrom;
import com.brivivia.android.ui2.home.widget.stackview.SwipeableMethod;
import com.brivivia.sdk.common.entity.AppInfo;

import util.EventBus;

import com.brivivia.sdk.common.utils.DisplayUtil;

import java.util.List;

import cardmodel.CardItem;

import cache.CardDataCache;

public class NewGameOrderNoBtnCardView extends BaseCardView<List<AppInfo>>
{
    public AppCardviewNewGameOrderBinding binding;

    public CardStackAdapter adapter;
    public CardStackLayoutManager layoutManager;
    /**
     * True until the first onCardAppeared after a bind; bindData sets it back to true each time.
     */
    public boolean isFirstSwipe = true;

    public NewGameOrderNoBtnCardView(Context context)
    {
        super(context);
    }

    public NewGameOrderNoBtnCardView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NewGameOrderNoBtnCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContentView(Context context)
    {
        // Inflated with no parent, so the returned root is placed by whoever calls this method.
        binding = AppCardviewNewGameOrderBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void bindData(CardItem<List<AppInfo>> cardItem)
    {
        List<AppInfo> appInfoList = cardItem.getData();
        isFirstSwipe = true;
        // A null or empty list leaves the adapter contents as they were and only hides the
        // progress bar.
        if (appInfoList != null && appInfoList.size() > 0)
        {
            adapter.clear();
            adapter.addAll(cardItem.getData());
            adapter.notifyDataSetChanged();
            // A single app cannot be swiped, so horizontal scrolling is turned off and the bar is
            // hidden.
            if (appInfoList.size() < 2)
            {
                layoutManager.setCanScrollHorizontal(false);
                binding.progressBar.setVisibility(GONE);
            } else
            {
                layoutManager.setCanScrollHorizontal(true);
                binding.progressBar.setVisibility(VISIBLE);
                // One bar step per app index: with 5 apps the max is 4, and onCardAppeared sets
                // values from 0 to 4.
                binding.progressBar.setMax(appInfoList.size() - 1);
                binding.progressBar.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Moving to 1 and back to 0, 200 ms after binding, leaves the bar at the
                        // first card and makes sure the value changes at least once.
                        binding.progressBar.setProgress(1);
                        binding.progressBar.setProgress(0);
                    }
                }, 200);
            }
        } else
        {
            binding.progressBar.setVisibility(GONE);
        }
    }

    @Override
    public boolean hasTitleBar()
    {
        return true;
    }

    @Override
    public void initView()
    {
        // 数据源卡片
        adapter = new CardStackAdapter(binding.recyclerView, false);
        // Item clicks go through dispatchItemClick to reportClick with the adapter position and
        // the item.
        adapter.setItemClickListener((position, data) -> dispatchItemClick(position, data));
        // Posted so that the height is read after the top layout has been measured; see
        // adjustCardHeight.
        adjustHeightLater();
        // 设置卡片布局管理器
        layoutManager = new CardStackLayoutManager(getContext(), new cardstack.CardStackListener()
        {
            @Override
            public void onCardAppeared(View view, int cardPosition)
            {
                // Guards the modulo below against a null or empty list, which would otherwise
                // divide by zero.
                if (adapter != null && adapter.getDataList() != null && adapter.getDataList().size() > 0)
                {
                    // The modulo keeps the index inside the data size. For example, cardPosition=7
                    // with 5 apps shows position 2.
                    int position = cardPosition % adapter.getDataList().size();
                    binding.progressBar.setProgress(position);
                }
                // The first appearance after a bind is the initial card, so only later appearances
                // count as a switch.
                if (isFirstSwipe)
                {
                    isFirstSwipe = false;
                } else
                {
                    // 切换卡片时发送事件
                    EventBus.post("BUS_NEW_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE", NewGameOrderNoBtnCardView.this);
                }
            }

            @Override
            public void onCardRewound()
            {

            }

            @Override
            public void onCardDragging(Direction direction, float ratio)
            {

            }

            @Override
            public void onCardSwiped(Direction direction)
            {

            }

            @Override
            public void onCardDisappeared(View view, int position)
            {

            }

            @Override
            public void onCardCanceled()
            {

            }
        });
        // Two cards are visible, stacked from the right, and each card further back is offset by
        // 12 and scaled by 0.9. Swipes use a 0.1 threshold, no rotation (max degree 0) and
        // horizontal directions only.
        layoutManager.setStackFrom(StackFrom.Right);
        layoutManager.setVisibleCount(2);
        layoutManager.setTranslationInterval(12.0f);
        layoutManager.setScaleInterval(0.9f);
        layoutManager.setSwipeThreshold(0.1f);
        layoutManager.setMaxDegree(0.0f);
        layoutManager.setDirections(Direction.HORIZONTAL);
        // Starts scrollable; bindData turns this off when fewer than two apps are bound.
        layoutManager.setCanScrollHorizontal(true);
        layoutManager.setCanScrollVertical(false);
        layoutManager.setSwipeableMethod(SwipeableMethod.Manual);
        layoutManager.setOverlayInterpolator(new LinearInterpolator());
        // recyclerview三件套
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);// 禁止此recyclerview嵌套滑动
    }

    /**
     * 是否空数据
     */
    @Override
    public boolean isDataEmpty(CardItem<List<AppInfo>> data)
    {
        // A null card, a null or empty list, or an exception from getData all count as empty.
        if (data == null)
        {
            return true;
        }
        try
        {
            List<AppInfo> list = data.getData();
            if (list != null && list.size() > 0)
            {
                return false;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 调整卡片高度
     */
    public final void adjustHeightLater()
    {
        binding.topLayout.getRoot().post(() -> adjustCardHeight());
    }

    private void adjustCardHeight()
    {
        // 调整卡片容器高度
        int topViewHeight = binding.topLayout.getRoot().getHeight();
        ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
        // The stack is made 20 dp shorter than the top layout. For example, a 300 px top layout on
        // a screen where 20 dp is 60 px gives the list 240 px.
        layoutParams.height = topViewHeight - DisplayUtil.dpToPx(20);
        binding.recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Adapter click hook; it forwards the position and data unchanged to reportClick.
     */
    private void dispatchItemClick(int position, Object object)
    {
        reportClick(position, object);
    }

    public RecyclerView getRecyclerView()
    {
        // Null until createContentView has run.
        if (binding != null)
        {
            return binding.recyclerView;
        }
        return null;
    }

    @Override
    public void setAutoScroll(boolean autoScroll)
    {
        // Does nothing until initView has created the adapter.
        if (adapter != null)
        {
            if (autoScroll)
            {
                adapter.startAllTextScroll();
            } else
            {
                adapter.stopAllTextScroll();
            }
        }
    }

    @Override
    public void setPlaying(boolean play)
    {
        // Calls the adapter directly, so initView must have run before this method.
        if (play)
        {
            adapter.startAutoPlay();
        } else
        {
            adapter.stopAllVideos();
        }
    }

    public boolean canSwipeCards()
    {
        return true;
    }

    @Override
    public boolean shouldIntercept(ViewGroup dispatchLayout, ViewGroup rlContent)
    {
        // Decided by CardDataCache from this card and the content layout.
        return CardDataCache.shouldIntercept(this, rlContent);
    }

}
