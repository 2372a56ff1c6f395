/*
 * A popup window that lists saved UserInfo accounts in a vertical RecyclerView. The adapter, built
 * with the given type, reports item taps and delete taps to this popup. The popup passes each one,
 * with its position, to the AccountActionListener if one is set. setAccounts replaces the list,
 * rebuilds the adapter data and caps the popup height once there are more than five accounts. The
 * popup is focusable, and touches outside it can close it.
 */
package dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.adapter.PopLoginAccountsAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import com.quwan.android.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.AppHelper;

public class LoginAccountsPopup extends PopupWindow implements BaseRecyclerAdapter.OnItemActionListener<UserInfo>, PopLoginAccountsAdapter.OnDeleteListener {
    public AccountActionListener listener;
    public RecyclerView recyclerView;
    public PopLoginAccountsAdapter adapter;
    /**
     * Starts empty and never becomes null, because setAccounts ignores a null list.
     */
    public List<UserInfo> accounts = new ArrayList<>();
    public Activity activity;

    public LoginAccountsPopup(Activity activity, int type) {
        this.activity = activity;
        View rootView = LayoutInflater.from(activity).inflate(R.layout.app_view_pop_login_accounts, null, false);
        recyclerView = rootView.findViewById(com.brivivia.sdk.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PopLoginAccountsAdapter(type);
        adapter.setOnItemActionListener(this);
        adapter.setOnDeleteListener(this);
        recyclerView.setAdapter(adapter);
        setContentView(rootView);
        setFocusable(true);
        // A background drawable, even a transparent one, is what lets outside touches close a
        // PopupWindow on older platform versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
    }

    @Override
    public void onItemAction(int position, UserInfo data) {
        if (null != listener) {
            listener.onAccountClick(position, data);
        }
    }

    public void setAccounts(List<UserInfo> accounts) {
        // A null argument keeps the previous list, which is then reloaded into the adapter.
        if (accounts != null) {
            this.accounts = accounts;
        }
        adapter.clearData();
        adapter.setData(this.accounts);
        // Example: 6 accounts fix the height at 230dp converted to pixels and the list scrolls; 5
        // or fewer wrap to their content.
        setHeight(this.accounts.size() > 5 ? AppHelper.dpToPx(230.0F) : ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete(int position, UserInfo data) {
        if (null != listener) {
            listener.onAccountRemove(position, data);
        }
    }

    public void setListener(AccountActionListener listener) {
        this.listener = listener;
    }

    public interface AccountActionListener {
        void onAccountClick(int position, UserInfo data);

        void onAccountRemove(int position, UserInfo data);
    }
}
