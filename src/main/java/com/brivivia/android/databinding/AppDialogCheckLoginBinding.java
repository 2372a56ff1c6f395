/*
 * Binds the app_dialog_check_login layout to a RelativeLayout root, the project's SDK button class
 * AlphaButton and four TextViews. Callers inflate through either inflate overload or pass an
 * inflated root to bind, and every path ends in bind. bind looks up the five children by ID in a
 * fixed order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppDialogCheckLoginBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AlphaButton btLogin;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the root and the five child views as given, without any check; bind is the path that
     * guarantees they are non-null.
     */
    public AppDialogCheckLoginBinding(@NonNull RelativeLayout rootView,
            @NonNull AlphaButton btLogin, @NonNull TextView tvAccount, @NonNull TextView tvContent,
            @NonNull TextView tvExit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btLogin = btLogin;
        this.tvAccount = tvAccount;
        this.tvContent = tvContent;
        this.tvExit = tvExit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppDialogCheckLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogCheckLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_dialog_check_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogCheckLoginBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is bt_login, tv_account, tv_content, tv_exit, tv_title. If, say, tv_account
        // and tv_exit are both missing, the check stops at tv_account and the message names only
        // that ID.
        missingId: {
            id = R.id.bt_login;
            // This assignment fixes the AlphaButton type, so a view of another class under
            // bt_login raises a ClassCastException instead of the missing-view error.
            AlphaButton btLogin = ViewBindings.findChildViewById(rootView, id);
            if (btLogin == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AppDialogCheckLoginBinding((RelativeLayout) rootView, btLogin, tvAccount,
                    tvContent, tvExit, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
