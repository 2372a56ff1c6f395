/*
 * Lists saved accounts in a login popup, one row per UserInfo. Each row shows either the bound
 * phone number or the user name, depending on displayType. A row's delete icon reports its
 * position and account to the single OnAccountClickListener set through setListener, and the
 * adapter itself removes nothing.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;

import app.price.AppResources;

public class PopLoginAccountsAdapter extends BaseRecyclerAdapter<UserInfo, PopLoginAccountsAdapter.ViewHolder> {

    /**
     * May be null; taps on a delete icon are ignored until setListener supplies one.
     */
    public OnAccountClickListener listener;

    /**
     * 显示的账号类型
     */
    public int displayType;

    public PopLoginAccountsAdapter(int displayType) {
        this.displayType = displayType;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView accountName;
        public ImageView deleteIcon;
        public View selectedMark;

        public ViewHolder(View itemView) {
            super(itemView);
            accountName = itemView.findViewById(AppResources.IdRes.accountName);
            deleteIcon = itemView.findViewById(AppResources.IdRes.deleteIcon);
            selectedMark = itemView.findViewById(AppResources.IdRes.selectedMark);
        }
    }

    @Override
    public PopLoginAccountsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.popAccountItem, parent, false));
    }

    @Override
    public void onBindViewHolder(PopLoginAccountsAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        UserInfo item = getItem(position);

        if (item == null) {
            return;
        }

        // A displayType of 1 shows the bound phone, and any other value shows the user name. The
        // empty-string prefix turns the getter's result into a String for setText.
        holder.accountName.setText("" + (displayType == 1 ? item.getBindPhoneNum() : item.getUserName()));

        // The position is stored as the tag at bind time and read back on click. The callback gets
        // the index the row had when last bound, and getItem looks the account up again by that
        // index.
        holder.deleteIcon.setTag(position);
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int boundPosition = (int) v.getTag();
                if (listener != null) {
                    listener.onAccountClick(boundPosition, getItem(boundPosition));
                }
            }
        });
    }

    public interface OnAccountClickListener {

        void onAccountClick(int position, UserInfo accountInfo);
    }

    public void setListener(OnAccountClickListener listener) {
        this.listener = listener;
    }
}
