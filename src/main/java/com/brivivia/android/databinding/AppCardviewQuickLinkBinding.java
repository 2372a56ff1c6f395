/*
 * Binds the app_cardview_quick_link layout to typed, final references for its LinearLayout root
 * and three required child views. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each child by ID and builds the object only when every one is present. Otherwise it throws
 * before any instance exists, so a constructed binding never holds a missing view.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ScrollIndicator;
import com.brivivia.android.ui.widget.container.HomeTopEntranceView;

public final class AppCardviewQuickLinkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HomeTopEntranceView collectionEntrance;

    @NonNull
    public final HorizontalScrollView scrollviewEntrance;

    /**
     * Bound from the ID view_scroll_indicator, not from an ID that matches the field name, so a
     * layout edit must keep that ID.
     */
    @NonNull
    public final ScrollIndicator scrollIndicator;

    public AppCardviewQuickLinkBinding(@NonNull LinearLayout rootView,
            @NonNull HomeTopEntranceView collectionEntrance,
            @NonNull HorizontalScrollView scrollviewEntrance,
            @NonNull ScrollIndicator scrollIndicator) {
        this.rootView = rootView;
        this.collectionEntrance = collectionEntrance;
        this.scrollviewEntrance = scrollviewEntrance;
        this.scrollIndicator = scrollIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCardviewQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCardviewQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout params for the root,
        // and attaching is done by the explicit addView below. A true attachToParent with a null
        // parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.app_cardview_quick_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCardviewQuickLinkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.collection_entrance;
            HomeTopEntranceView collectionEntrance = ViewBindings.findChildViewById(rootView, id);
            if (collectionEntrance == null) {
                break missingId;
            }

            id = R.id.scrollview_entrance;
            HorizontalScrollView scrollviewEntrance = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewEntrance == null) {
                break missingId;
            }

            id = R.id.view_scroll_indicator;
            ScrollIndicator scrollIndicator = ViewBindings.findChildViewById(rootView, id);
            if (scrollIndicator == null) {
                break missingId;
            }

            return new AppCardviewQuickLinkBinding((LinearLayout) rootView, collectionEntrance,
                    scrollviewEntrance, scrollIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
