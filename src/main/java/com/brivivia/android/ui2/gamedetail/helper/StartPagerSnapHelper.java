/*
 * Overrides both snap hooks of PagerSnapHelper so that they measure from the start edge:
 * findSnapView picks the child whose left edge is nearest the padded start, and
 * calculateDistanceToFinalSnap returns the horizontal scroll that moves that edge there.
 * attachToRecyclerView also adds a scroll listener that runs findSnapView again whenever scrolling
 * goes idle and reports that child's adapter position.
 */
package com.brivivia.android.ui2.gamedetail.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages a horizontal list one item per fling with the item's left edge at the list's left edge,
 * and tells the listener the position of the item it settled on.
 */
public class StartPagerSnapHelper extends PagerSnapHelper {

    /** Told of the item position a scroll settled on. */
    public interface OnPageChangeListener {
        void onPageChanged(int position);
    }

    /**
     * Null until set; idle events are ignored while it is null.
     */
    private OnPageChangeListener listener;

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // super runs first so that snapping is attached, or detached for null; with null there is
        // no list to listen to, so the method returns.
        super.attachToRecyclerView(recyclerView);
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                View snap = lm != null ? findSnapView(lm) : null;
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snap != null && listener != null) {
                    // Fires on every idle state, so the same position can be reported again after
                    // a drag that settles back.
                    listener.onPageChanged(lm.getPosition(snap));
                }
            }
        });
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View target) {
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(lm);
        // Example: target start at 130 px with 16 px start padding gives {114, 0}, a 114 px scroll
        // to the right; y is always 0.
        return new int[]{helper.getDecoratedStart(target) - helper.getStartAfterPadding(), 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(lm);
        View closest = null;
        // Starting from MAX_VALUE lets the first child always win the first comparison.
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            // abs makes items partly scrolled off the left count too: starts at -40 and 300 with
            // no padding give distances 40 and 300, so the first is chosen.
            int distance = Math.abs(helper.getDecoratedStart(child) - helper.getStartAfterPadding());
            // Strict less-than keeps the earlier child in layout order when two distances tie.
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        // Null when the layout manager has no children; the scroll listener then reports nothing.
        return closest;
    }
}
