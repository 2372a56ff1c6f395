/*
 * Arranges a RecyclerView's items as a stack and turns horizontal scroll deltas into a drag of the
 * top card. onLayoutChildren rebuilds the stack from topPosition on every layout pass,
 * scrollHorizontallyBy adds each delta to dragX and moves the top card at once, and
 * onScrollStateChanged chooses between swipe and spring-back when scrolling goes idle. dragX,
 * topPosition and appeared are shared by these methods: a swipe advances topPosition and requests
 * a layout, and that later layout fires onCardAppeared because appeared was cleared. The setters
 * only store values, which are read at the next layout or drag.
 */
package com.brivivia.android.ui2.home.widget.stackview;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cardstack.CardStackListener;

/**
 * Lays the adapter's items out as a stack of cards: the top card full size, the next
 * (visibleCount - 1) behind it, each scaled by scaleInterval and shifted translationInterval dp
 * toward the stackFrom side. Dragging sideways moves (and tilts by up to maxDegree) the top card;
 * let go beyond swipeThreshold of the width it is swiped away and the next card comes on top,
 * otherwise it springs back. The listener hears of each step.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final Context context;
    private final CardStackListener listener;
    private StackFrom stackFrom = StackFrom.None;
    /**
     * Number of cards laid out at once, counting the top one; fewer when the adapter runs short.
     */
    private int visibleCount = 3;
    /**
     * In dp; multiplied by the display density at layout time.
     */
    private float translationInterval = 8f;
    /**
     * Per-level factor: a card at depth d is scaled scaleInterval^d, e.g. 0.95^2 ≈ 0.90 for the
     * third card.
     */
    private float scaleInterval = 0.95f;
    /**
     * Compared with the absolute value of dragRatio(), so it is a fraction of the width.
     */
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.Manual;
    private Interpolator overlayInterpolator;

    /**
     * Adapter position of the top card; clamped down into range at each layout.
     */
    private int topPosition;
    /**
     * Horizontal drag of the top card in pixels, positive to the right; put back to 0 once
     * scrolling goes idle.
     */
    private int dragX;
    /**
     * Whether onCardAppeared has fired for the current topPosition.
     */
    private boolean appeared;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The whole stack is rebuilt on each pass, so it always matches topPosition and dragX as
        // they stand.
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            return;
        }
        // When the adapter has shrunk, the last item becomes the top, e.g. 5 items with
        // topPosition 7 gives 4.
        if (topPosition >= state.getItemCount()) {
            topPosition = state.getItemCount() - 1;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // E.g. topPosition 4, visibleCount 3, 6 items: min(7, 6) - 1 = 5, so positions 5 and 4 are
        // laid out.
        int last = Math.min(topPosition + visibleCount, state.getItemCount()) - 1;
        // Added deepest first so the top card is added last and drawn above the rest.
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + getDecoratedMeasuredWidth(view), getPaddingTop() + getDecoratedMeasuredHeight(view));
            int depth = position - topPosition;
            float scale = (float) Math.pow(scaleInterval, depth);
            view.setScaleX(scale);
            view.setScaleY(scale);
            // With StackFrom.None the lower cards are only scaled; with Right, depth 2 at 8 dp and
            // density 2 shifts 32 px.
            float shift = stackFrom == StackFrom.Right ? depth * translationInterval * density : 0;
            if (stackFrom == StackFrom.Right) {
                // Scaling about the right edge keeps that edge fixed, so the shift makes the lower
                // card's edge show past the one above.
                view.setPivotX(view.getWidth());
            }
            // Re-applying dragX keeps a drag in progress through a relayout.
            view.setTranslationX(depth == 0 ? dragX : shift);
            view.setRotation(depth == 0 ? maxDegree * dragRatio() : 0);
        }
        if (!appeared && getTopView() != null) {
            appeared = true;
            listener.onCardAppeared(getTopView(), topPosition);
        }
    }

    /**
     * dragX as a fraction of the width, clamped to [-1, 1], and 0 before the width is known; e.g.
     * width 1000 and dragX -450 give -0.45, a tilt of -9 degrees at maxDegree 20.
     */
    private float dragRatio() {
        return getWidth() == 0 ? 0 : Math.max(-1f, Math.min(1f, (float) dragX / getWidth()));
    }

    private Direction dragDirection() {
        // Zero counts as Right, but onScrollStateChanged returns before using it when dragX is 0.
        return dragX < 0 ? Direction.Left : Direction.Right;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Horizontal scrolling is the drag gesture, so SwipeableMethod.None turns dragging off.
        return canScrollHorizontal && swipeableMethod == SwipeableMethod.Manual;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (topPosition >= state.getItemCount()) {
            return 0;
        }
        // Subtracting makes dragX follow the finger: a finger moving right gives a negative dx and
        // a growing dragX.
        dragX -= dx;
        View top = getTopView();
        if (top != null) {
            top.setTranslationX(dragX);
            top.setRotation(maxDegree * dragRatio());
        }
        listener.onCardDragging(dragDirection(), Math.abs(dragRatio()));
        // All of dx is reported as consumed, so dragX itself has no bound; only the tilt is
        // clamped through dragRatio().
        return dx;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || dragX == 0) {
            return;
        }
        View top = getTopView();
        Direction direction = dragDirection();
        // A swipe needs the threshold reached, an allowed direction and a card left below; e.g.
        // width 1000, threshold 0.3: dragX 320 swipes Right, 250 springs back, and the last item
        // never goes.
        boolean swiped = Math.abs(dragRatio()) >= swipeThreshold && directions.contains(direction)
                && topPosition < getItemCount() - 1;
        // Reset before the relayout so the new top card starts untranslated.
        dragX = 0;
        if (swiped) {
            listener.onCardSwiped(direction);
            // Gets the old top view and position, before topPosition advances.
            listener.onCardDisappeared(top, topPosition);
            topPosition++;
            requestLayout();
            // requestLayout only schedules a pass, so clearing this here still lets that pass
            // report the new top card.
            appeared = false;
        } else {
            if (top != null) {
                top.animate().translationX(0).rotation(0).setInterpolator(overlayInterpolator).start();
            }
            listener.onCardCanceled();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Not range-checked here; a position past the end is clamped to the last item at the next
        // layout.
        topPosition = position;
        appeared = false;
        requestLayout();
    }

    /** The card on top, or null when the stack is empty. */
    public View getTopView() {
        // findViewByPosition gives null when that position is not attached.
        return findViewByPosition(topPosition);
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    /** Cards are only swiped sideways here; kept for the callers' set-up. */
    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }
}
