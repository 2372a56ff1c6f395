/*
 * Runs a ranked list of users and the setting that controls how the user's name is shown in it.
 * List pages come back on the base class's refresh and load-more keys; when the second payload
 * entry is an Integer of 0 or more, it goes to the view as the user's rank. submitRank sends the
 * display choice and blocks repeat taps through isSubmitting until the result arrives on the
 * rank-name bus key. A String result is an error message; an Integer is the new rank, after which
 * the list is refreshed.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;

import app.api.InviteRank;
import util.EventBus;

public class RankNamePresenter extends ListPresenter<RankNamePresenter.RankNameView, UserInfo> {
    /**
     * Set by submitRank and cleared at the start of handleRankNameResult, before any view check,
     * so a result that arrives after the screen closes still unblocks later submits.
     */
    public boolean isSubmitting = false;

    public interface RankNameView extends ListView<UserInfo> {
        void onRankChanged(int rank);
        void onRankNameError();
        void logout();
    }

    public RankNamePresenter(RankNameView view) {
        super(view);
        EventBus.register(this, "BUS_RECHARGE_RANKINGS_SET_RANK_NAME");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction()) && this.view != null) {
            this.view.logout();
        }
    }

    @Override
    public void registerActions(ArrayList<String> arrayList) {
        super.registerActions(arrayList);
        arrayList.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onBusEvent(String event, Object... args) {
        super.onBusEvent(event, args);
        if ("BUS_RECHARGE_RANKINGS_SET_RANK_NAME".equals(event)) {
            handleRankNameResult(args);
        }
        if (busKeyRefresh.equals(event) || busKeyLoadMore.equals(event)) {
            handleRankChanged(args);
        }
    }

    public final void handleRankChanged(Object... args) {
        Object obj;
        if (args != null) {
            if (args.length > 1) {
                obj = args[1];
            } else {
                obj = null;
            }
            if (obj instanceof Integer) {
                Integer rank = (Integer) obj;
                // Negative ranks are skipped. For example, [x, 5] calls onRankChanged(5), while
                // [x, -1] and [x] call nothing.
                if (rank.intValue() > -1 && this.view != null) {
                    this.view.onRankChanged(rank.intValue());
                }
            }
        }
    }

    public final void handleRankNameResult(Object... args) {
        Object obj;
        this.isSubmitting = false;
        // The view must be an Activity that is not finishing; otherwise the result is dropped,
        // with only the flag reset done above.
        if (this.view != null && (this.view instanceof Activity) && !((Activity) this.view).isFinishing() && args != null) {
            if (args.length > 0) {
                obj = args[0];
            } else {
                obj = null;
            }
            if (obj instanceof String) {
                showToast((String) obj);
                this.view.onRankNameError();
            } else if (obj instanceof Integer) {
                showToast("设置完成");
                this.view.onRankChanged(((Integer) obj).intValue());
                refresh();
            }
        }
    }

    public void submitRank(int nameDisplayMode) {
        if (this.isSubmitting) {
            showToast("正在请求服务器，请勿点击太频繁...");
            return;
        }
        this.isSubmitting = true;
        InviteRank.setRankNameAsync(nameDisplayMode);
    }

    @Override
    public void loadPage(String event, int pageIndex, String cursor) {
        // pageIndex == FIRST_PAGE is passed as a flag that is true only for the first page.
        InviteRank.loadInviteRankAsync(event, pageIndex == FIRST_PAGE, 0, 0, 0, pageIndex, cursor, 10);
    }
}
