package com.brivivia.android.ui.adapter;

/** Games related to the one shown, at most maxCount of them (one grid row). */
public class GameDetailRelativeListAdapter extends CommonAppRebateAdapter {

    private final int maxCount;

    public GameDetailRelativeListAdapter(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        return Math.min(super.getItemCount(), maxCount);
    }

    /** Redraws the list after its items changed. */
    public void i() {
        notifyDataSetChanged();
    }
}
