/*
 * Binds the app_cardview_vertical_pic layout to its LinearLayout root and a single
 * HomeTopicGameHView child. The inflate overloads inflate the layout unattached, attach it to a
 * parent only on request, and pass the root to bind. bind finds the one child by ID and either
 * builds the binding or throws, naming the missing ID.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.HomeTopicGameHView;

public final class AppCardviewVerticalPicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HomeTopicGameHView viewCollectionTopicGame;

    public AppCardviewVerticalPicBinding(@NonNull LinearLayout rootView,
            @NonNull HomeTopicGameHView viewCollectionTopicGame) {
        this.rootView = rootView;
        this.viewCollectionTopicGame = viewCollectionTopicGame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCardviewVerticalPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCardviewVerticalPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_cardview_vertical_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCardviewVerticalPicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, the error path can only ever report
            // view_collection_topic_game, whose full resource name is appended to the message.
            id = R.id.view_collection_topic_game;
            HomeTopicGameHView viewCollectionTopicGame = ViewBindings.findChildViewById(rootView, id);
            if (viewCollectionTopicGame == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. Another root type throws a
            // ClassCastException here, after the child was found.
            return new AppCardviewVerticalPicBinding((LinearLayout) rootView,
                    viewCollectionTopicGame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
