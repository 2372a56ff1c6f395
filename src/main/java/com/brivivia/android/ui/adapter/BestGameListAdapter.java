package com.brivivia.android.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The picked-games lists (best, H5, discount): the common game row. The list and its fragment are
 * given by the callers; the rows carry no video, so a scroll stopping starts nothing.
 */
public class BestGameListAdapter extends CommonAppRebateAdapter {

    public BestGameListAdapter(RecyclerView recyclerView, Object fragment, boolean h5) {
        this(recyclerView, fragment, h5, false);
    }

    public BestGameListAdapter(RecyclerView recyclerView, Object fragment, boolean h5, boolean discount) {
    }

    /** Told where the page stopped scrolling. */
    public void onScrollStopped(float scrollY) {
    }
}
