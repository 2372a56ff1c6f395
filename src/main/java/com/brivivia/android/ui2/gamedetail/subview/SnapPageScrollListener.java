package com.brivivia.android.ui2.gamedetail.subview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For a RecyclerView that snaps one page at a time: when scrolling stops on another page than
 * before, {@link #onPageSelected} gets its position.
 */
public class SnapPageScrollListener extends RecyclerView.OnScrollListener {

    private int selected = RecyclerView.NO_POSITION;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = lm.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = lm.findFirstVisibleItemPosition();
        }
        if (position != RecyclerView.NO_POSITION && position != selected) {
            selected = position;
            onPageSelected(position);
        }
    }

    public void onPageSelected(int position) {
    }
}
