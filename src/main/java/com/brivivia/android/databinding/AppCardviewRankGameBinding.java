/*
 * Binds the app_cardview_rank_game layout to its LinearLayout root and two RecyclerViews,
 * rankTitleRecyclerView and recyclerView. Both inflate overloads inflate without attaching, add
 * the root to a parent only on request, and hand it to bind. bind resolves the two children by ID
 * and throws if either is absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppCardviewRankGameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rankTitleRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    public AppCardviewRankGameBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rankTitleRecyclerView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.rankTitleRecyclerView = rankTitleRecyclerView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCardviewRankGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so LayoutInflater has no parent to build layout params from,
        // and the root's own layout_ attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCardviewRankGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_cardview_rank_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCardviewRankGameBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the ID of the lookup in progress, so breaking out of the labeled block reports
        // exactly that view. rank_title_recycler_view is checked first, so if both views are
        // missing its name is the one in the message.
        missingId: {
            id = R.id.rank_title_recycler_view;
            RecyclerView rankTitleRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (rankTitleRecyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new AppCardviewRankGameBinding((LinearLayout) rootView, rankTitleRecyclerView,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
