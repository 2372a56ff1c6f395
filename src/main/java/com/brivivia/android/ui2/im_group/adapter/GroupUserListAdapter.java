/*
 * Binds group members into rows showing each member's nickname, hiding the role title on every row
 * and drawing the divider under all rows but the last.
 */
package com.brivivia.android.ui2.im_group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemGroupUserListBinding;
import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.brivivia.android.ui2.im_group.bean.GroupUserBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/** The members of a group, one name per row; a tap goes to the item click listener. */
public class GroupUserListAdapter extends BaseRecyclerAdapter<GroupUserBean, GroupUserListAdapter.Holder> {

    /**
     * Hands the listener to the base adapter's click handling.
     */
    public void setItemClickListener(OnItemClickListener<GroupUserBean> listener) {
        setOnItemClickListener(listener);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(AppItemGroupUserListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        IMUserInfo user = getItem(position).getUserInfo();
        // A member with no user info gets an empty name.
        holder.binding.userNameView.setText(user != null ? user.getNickName() : "");
        holder.binding.roleTitleLayout.setVisibility(View.GONE);
        // Only the last row hides the divider, e.g. with 5 items, position 4.
        holder.binding.lineView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final AppItemGroupUserListBinding binding;

        Holder(AppItemGroupUserListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
