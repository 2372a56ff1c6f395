package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * The games of a home topic in a sideways row that, between startAutoScroll and stopAutoScroll,
 * moves on by one game every 3 seconds and starts again at the first after the last. A tap
 * opens the game and is also told to the OnItemClickListener.
 */
public class HomeTopicGameHView extends AppGameHView {

    private static final long AUTO_SCROLL_DELAY = 3000;

    private BaseRecyclerAdapter.OnItemClickListener<AppInfo> itemClickListener;
    private int autoScrollPosition;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getItemCount();
            if (count > 1) {
                autoScrollPosition = (autoScrollPosition + 1) % count;
                smoothScrollToPosition(autoScrollPosition);
            }
            postDelayed(this, AUTO_SCROLL_DELAY);
        }
    };

    public HomeTopicGameHView(Context context) {
        super(context);
    }

    public HomeTopicGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<AppInfo> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        super.onItemClick(position, appInfo);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, appInfo);
        }
    }

    public void startAutoScroll() {
        removeCallbacks(autoScroll);
        postDelayed(autoScroll, AUTO_SCROLL_DELAY);
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoScroll);
    }
}
