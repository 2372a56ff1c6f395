package com.brivivia.android.ui2.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.databinding.AppItemHomeSmallIconGameListBinding;

/**
 * Small-icon game list; the arguments pass straight to BaseGameListAdapter and only the item
 * layout is supplied here.
 */
public class HomeSmallGameListAdapter extends BaseGameListAdapter {

    public HomeSmallGameListAdapter(boolean containLine, RecyclerView recyclerView, boolean isRebate, boolean showRanking) {
        super(containLine, recyclerView, isRebate, showRanking);
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent) {
        // Inflated without attaching to the parent, because RecyclerView adds the view itself.
        return AppItemHomeSmallIconGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
