/*
 * Plugs the home game-list row layout into BaseGameListAdapter. The constructor passes the rebate
 * flag and RecyclerView through unchanged, and createBinding inflates one row with attachToRoot
 * false, leaving attachment to RecyclerView.
 */
package com.brivivia.android.ui2.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.databinding.AppItemHomeGameListBinding;

public class HomeGameListAdapter extends BaseGameListAdapter {

    public HomeGameListAdapter(boolean isRebate, RecyclerView recyclerView) {
        super(isRebate, recyclerView);
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent) {
        return AppItemHomeGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
