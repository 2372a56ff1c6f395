/*
 * A popup window that lists user accounts in a vertical RecyclerView and passes taps on to one
 * AccountSelectListener. The constructor inflates the layout and builds the adapter with the given
 * display type. It registers this popup for both the adapter's item clicks and its account clicks,
 * which are forwarded as onAccountSelect and onAccountClick. The popup is focusable and
 * outside-touchable on a transparent background. setAccounts refills the adapter and chooses the
 * popup height from the list size.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.price.AppResources;
import app.price.SdkUtils;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.adapter.PopLoginAccountsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录账号列表弹窗
 */
public class LoginAccountPopup extends PopupWindow implements  BaseRecyclerAdapter.OnItemClickListener<UserInfo>, PopLoginAccountsAdapter.OnAccountClickListener {

    public interface AccountSelectListener {
        /**
         * From onItemClick, action receives the item's position; from onAccountClick, it receives
         * whatever action value the adapter passes.
         */
        void onAccountSelect(int action, UserInfo account);
        void onAccountClick(int action, UserInfo account);

    }

    public RecyclerView recyclerView;
    public PopLoginAccountsAdapter adapter;
    public List<UserInfo> accounts = new ArrayList<>();
    public Activity activity;
    /**
     * With no listener set, both kinds of tap are dropped.
     */
    public AccountSelectListener listener;

    public LoginAccountPopup(Activity activity, int displayType) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.popLoginAccounts, null, false);
        recyclerView = view.findViewById(AppResources.IdRes.rvAccounts);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PopLoginAccountsAdapter(displayType);
        adapter.setOnItemClickListener(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        setContentView(view);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
    }

    @Override
    public void onItemClick(int position, UserInfo item) {
        if (listener != null) {
            listener.onAccountSelect(position, item);
        }
    }

    public void setAccounts(List<UserInfo> accounts) {
        // A null list keeps the previous accounts, so the old list is shown again rather than
        // cleared. A non-null list is stored as the caller's own object.
        if (accounts != null) {
            this.accounts = accounts;
        }
        adapter.clearItems();
        adapter.addItems(this.accounts);
        // For example, 6 accounts give a fixed 170 dp height so the list scrolls, while 5 or fewer
        // use WRAP_CONTENT.
        int height = this.accounts.size() > 5 ?  SdkUtils.dpToPx(170.0F) : ViewGroup.LayoutParams.WRAP_CONTENT;
        setHeight(height);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onAccountClick(int action, UserInfo account) {
        if (listener != null) {
            listener.onAccountClick(action, account);
        }
    }

    public void setListener(AccountSelectListener listener) {
        this.listener = listener;
    }
}
