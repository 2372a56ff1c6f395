/*
 * Shows a home-feed card whose content is a list of games, rendered by a HomeTopicGameHView.
 * bindData passes a non-empty list to that view, and setPlaying starts or stops its auto-scroll.
 * Item clicks from the view are forwarded to reportClick along with their position.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import cardmodel.CardItem;

import com.brivivia.android.databinding.AppCardviewVerticalPicBinding;
import com.brivivia.android.ui.widget.container.HomeTopicGameHView;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

public class VerticalPicCardView extends BaseCardView<List<AppInfo>> {
    public AppCardviewVerticalPicBinding binding;

    @Override
    public void setPlaying(boolean isPlaying) {
        HomeTopicGameHView topicGameView = binding.viewCollectionTopicGame;
        if (topicGameView != null) {
            if (isPlaying) {
                topicGameView.startAutoScroll();
            } else {
                topicGameView.stopAutoScroll();
            }
        }
    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewVerticalPicBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void bindData(CardItem<List<AppInfo>> cardItem) {
        if (cardItem == null) {
            return;
        }
        List<AppInfo> topicGameList = cardItem.getContent();
        // A null or empty list leaves the view's previous items in place, and isDataEmpty reports
        // such data as empty.
        if (topicGameList != null && topicGameList.size() > 0) {
            binding.viewCollectionTopicGame.setDatas(topicGameList);
        }
    }

    @Override
    public void initView() {
        // Uses the binding, so createContentView must run before this.
        binding.viewCollectionTopicGame.setOnItemClickListener(this::onItemClicked);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean isDataEmpty(CardItem<List<AppInfo>> data) {
        // Data counts as empty when there is no item, no list, or a list of size 0, and an
        // exception from getContent is logged and also counts as empty.
        if (data == null) {
            return true;
        }
        try {
            List<AppInfo> topicGameList = data.getContent();
            if (topicGameList != null && topicGameList.size() > 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onDisplayChanged(boolean isDisplayed) {
    }


    public VerticalPicCardView(Context context) {
        super(context);
    }

    public VerticalPicCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalPicCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Forwards the position and model unchanged to the base class's click report.
     */
    private void onItemClicked(int position, Object model) {
        super.reportClick(position, model);
    }
}
