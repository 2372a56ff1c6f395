/*
 * Binds the app_dialog_coupons_available layout to its LinearLayout root and one RecyclerView
 * under the ID rv_game. Both inflate overloads end in bind. bind finds rv_game and either
 * constructs the binding or throws a NullPointerException whose message ends with rv_game's full
 * resource name.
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

public final class AppDialogCouponsAvailableBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvGame;

    public AppDialogCouponsAvailableBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvGame) {
        this.rootView = rootView;
        this.rvGame = rvGame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppDialogCouponsAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned detached and without layout
        // params from a parent, and the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogCouponsAvailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_dialog_coupons_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogCouponsAvailableBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_game;
            // A view under rv_game that is not a RecyclerView fails here with a ClassCastException
            // rather than with the missing-view message.
            RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
            if (rvGame == null) {
                break missingId;
            }

            return new AppDialogCouponsAvailableBinding((LinearLayout) rootView, rvGame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
