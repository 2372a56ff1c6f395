/*
 * Shows games, each with an icon, a name, an action button and an inner list of its alt accounts.
 * The inner list opens collapsed to two entries with an expand control. Both the button label and
 * the jump type it fires depend on mode, which setMode sets. The click handler reads mode when
 * tapped, so a later setMode changes what an already bound button does. Expansion is stored on
 * each OpAltAccountInfo as its expand state, so a rebound row stays expanded once the user has
 * opened it.
 */
package com.brivivia.sdk.ui.adapter;

import app.popup.SdkNavigator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OpAltAccountInfo;
import com.brivivia.sdk.ui.widget.container.SdkSubAccountInerListView;

import java.util.ArrayList;
import java.util.List;

import app.price.AppResources;

import app.price.ImageLoader;

import app.context.SdkContext;

import app.stats.EventReporter;

public class SdkSubAccountCommonAdapter extends BaseRecyclerAdapter<OpAltAccountInfo, SdkSubAccountCommonAdapter.AppViewHolder> {
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the application context from SdkContext rather than the parent's
        // context.
        return new AppViewHolder(LayoutInflater.from(SdkContext.getAppContext()).inflate(AppResources.LayoutRes.sdk_item_sub_account_common, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        OpAltAccountInfo data = getItem(position);

        imageLoader.loadImage(holder.iconView, AppResources.DrawableIds.ic_placeholder_game, AppResources.DrawableIds.ic_placeholder_game, data.getIcon());
        holder.titleText.setText(data.getAppName());
        // Mode 0 gets the first label, and any other mode gets the second.
        holder.actionButton.setText(mode == 0 ? "前往出售" : "前往回收");

        List accounts = data.getAltAccountList();
        // With null or empty accounts, the inner list is cleared and the expand control is hidden
        // on this bind.
        if (accounts != null && accounts.size() > 0) {
            // Collapsed items show at most the first two accounts
            List simpleAccounts = new ArrayList<>(accounts.size() > 2 ? accounts.subList(0, 2) : accounts);
            // Expand state 0 means collapsed, and any other value shows the whole list. For
            // example, five accounts in state 0 show the first two plus the expand control. Two
            // accounts keep the control hidden because nothing is cut off.
            if (data.getExpandState() == 0) {
                holder.innerListView.setDatas(simpleAccounts);
                holder.expandLayout.setVisibility(accounts.size() > 2 ? View.VISIBLE : View.GONE);
            } else {
                holder.innerListView.setDatas(accounts);
                holder.expandLayout.setVisibility(View.GONE);
            }
            // Tapping expand fills the list with every account and stores state 1 on the data
            // item, so the next bind of that item takes the expanded branch. The listener is
            // attached in the expanded branch too, where the control is hidden.
            holder.expandLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.innerListView.setDatas(accounts);
                    data.setExpandState(1);
                    holder.expandLayout.setVisibility(View.GONE);
                }
            });
        } else {
            // An empty list replaces any accounts left from a recycled holder. The listener is
            // removed so an earlier item's handler does not remain on this row.
            holder.innerListView.setDatas(new ArrayList<>());
            holder.expandLayout.setVisibility(View.GONE);
            holder.expandLayout.setOnClickListener(null);
        }

        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo jump = new JumpInfo();
                // Mode 0 requests jump type 42 and any other mode requests 63. The same JumpInfo
                // then goes to SdkNavigator and to EventReporter.
                jump.setType(mode == 0 ? 42 : 63);
                SdkNavigator.handleJump(jump);
                EventReporter.report(jump);
            }
        });
    }

    /**
     * There is one ImageLoader per adapter, created with the instance and shared by every bind.
     */
    public ImageLoader imageLoader = new ImageLoader();

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout expandLayout;
        public RelativeLayout containerLayout;
        public ImageView iconView;
        public TextView titleText;
        public Button actionButton;
        public SdkSubAccountInerListView innerListView;

        public AppViewHolder(View itemView) {
            super(itemView);

            containerLayout = itemView.findViewById(AppResources.IdRes.layout_container);
            iconView = itemView.findViewById(AppResources.IdRes.iv_game_icon);
            titleText = itemView.findViewById(AppResources.IdRes.tv_game_name);
            actionButton = itemView.findViewById(AppResources.IdRes.btn_go);
            innerListView = itemView.findViewById(AppResources.IdRes.list_sub_account);
            expandLayout = itemView.findViewById(AppResources.IdRes.layout_expand);
        }
    }

    /**
     * Defaults to 0, so without setMode the rows show the first label and jump with type 42.
     */
    public int mode = 0;

    /**
     * Taps on already bound buttons read the new mode at once. Their labels keep the old text
     * until those rows are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
