/*
 * Lists saved login accounts in a RecyclerView. Each row shows either the bound phone number or
 * the user name, depending on the display type fixed at construction. A delete icon on each row
 * forwards the clicked position and its UserInfo to an optional OnDeleteListener, and the divider
 * is hidden on the last row.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;

public class PopLoginAccountsAdapter extends BaseRecyclerAdapter<UserInfo, PopLoginAccountsAdapter.ViewHolder> {

    /**
     * Receives the position recorded at bind time and the item fetched again at click time.
     */
    public interface OnDeleteListener {
        void onDelete(int position, UserInfo item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        public TextView mTv;
        @BindView(R.id.iv_delete)
        public ImageView mIvDelete;
        @BindView(R.id.view_divider)
        public View mViewDivider;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public OnDeleteListener onDeleteListener;
    /**
     * A value of 1 selects the bound phone number; any other value selects the user name.
     */
    public int mDisplayType;

    public PopLoginAccountsAdapter(int displayType) {
        mDisplayType = displayType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // With 3 accounts, only position 2 hides its divider.
        holder.mViewDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        UserInfo info = getItem(position);
        if (info != null) {
            String text = "";
            if (mDisplayType == 1) {
                text = info.getBindPhoneNum();
            } else {
                text = info.getUserName();
            }
            // Concatenating with an empty string turns a null value into the text "null".
            holder.mTv.setText(text + "");

            // The position is kept in the view's tag and read back on click, so the handler uses
            // the position from the last bind.
            holder.mIvDelete.setTag(position);
            holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // The listener is checked at click time, so setOnDeleteListener may be called
                    // after rows are bound; without a listener the tap does nothing.
                    if (onDeleteListener != null) {
                        UserInfo item = getItem(position);
                        onDeleteListener.onDelete(position, item);
                    }
                }
            });
        }
    }

    @Override
    public PopLoginAccountsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopLoginAccountsAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_pop_login_accounts, parent, false));
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
}
