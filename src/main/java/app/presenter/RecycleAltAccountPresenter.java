/*
 * Pages alt accounts for recycling or redemption and submits recycle requests. loadData passes
 * recycleType and the presenter's own pageIndex to the API, and page replies may carry a notice in
 * args[1] for the view. The reply to submitRecycle arrives on its own bus event. Success
 * broadcasts RECYCLE_OR_REDEMPTION_ALT_SUCCESS, which this instance and any other registered one
 * receive and answer with a reload and a refresh of the user's info.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import account.UserSession;
import result.ParseResult;
import result.ResultHelper2;
import app.api.RecycleAltAccount;
import app.price.ActivityUtils;
import util.EventBus;
import util.LocalBroadcaster;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

/**
 * 回收小号
 */
public class RecycleAltAccountPresenter extends ListPresenter<RecycleAltAccountPresenter.RecycleAltAccountView, RecycleAltAccountInfo>
{
    public interface RecycleAltAccountView extends ListView<RecycleAltAccountInfo>
    {
        void onRequestStart();

        void onRequestFailed();

        void onRecycleSuccess(String message);

        void showRecycleMessage(String message);

        void onUserInfoChanged();
    }

    /**
     * Fixed per instance and sent with every page request, so one presenter serves one kind of
     * list.
     */
    public final int recycleType;
    /**
     * Separate from the pageIndex argument of loadData: it is sent alongside that argument and
     * changes only through setPageIndex.
     */
    public int pageIndex = 1;
    /** Set by the redemption tab: only it follows user info changes (its coin balances). */
    public boolean userInfoWanted;

    public RecycleAltAccountPresenter(RecycleAltAccountView view, int recycleType)
    {
        super(view);
        this.recycleType = recycleType;
        EventBus.register(this, "RECYCLE_OR_REDEMPTION_ALT");
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction()))
        {
            if (view != null)
            {
                view.onUserInfoChanged();
            }
        } else if (TextUtils.equals(Actions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS, intent.getAction()))
        {
            // 可能回收了小号，刷新用户信息
            reload();
            refreshMineInfo();
        }
    }

    @Override
    public void registerActions(ArrayList<String> actions)
    {
        super.registerActions(actions);
        // The user-info action is added only if userInfoWanted is already true when the base class
        // collects actions, so registerUserInfoReceiver must be called before that happens.
        if (userInfoWanted) actions.add(SDKActions.USER_INFO_CHANGED);
        actions.add(Actions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS);
    }

    @Override
    public void onBusCallback(String busEvent, Object... args)
    {
        super.onBusCallback(busEvent, args);

        if (refreshEvent.equals(busEvent) || loadMoreEvent.equals(busEvent))
        {
            if (!ActivityUtils.isAlive(view))
            {
                return;
            }

            // Only a String in args[1] of a page reply is shown as the recycle notice; any other
            // type is ignored.
            Object message = args.length > 1 ? args[1] : null;
            if (message instanceof String)
            {
                view.showRecycleMessage((String) message);
            }
        }
        else if ("RECYCLE_OR_REDEMPTION_ALT".equals(busEvent))
        {
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess())
            {
                // The broadcast, not a direct reload, refreshes the lists: this presenter also
                // receives it and reloads in onReceive.
                LocalBroadcaster.sendBroadcast(new Intent(Actions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS));
                view.onRecycleSuccess(result.getMessage());
            } else
            {
                showMessage(result.getMessage());
                view.onRequestFailed();
            }
        }
    }

    /**
     * 提交回收请求
     */
    public void submitRecycle(int appId, int os, int num, int amount, String orderNo, String points, String phoneNo, String captcha)
    {
        view.onRequestStart();
        RecycleAltAccount.redeemAltAccountAsync(appId, os, num, amount, orderNo, points, phoneNo, captcha);
    }

    /** Asks for user info changes; the actions are collected on the next main-loop turn. */
    public void registerUserInfoReceiver()
    {
        userInfoWanted = true;
    }

    public void refreshMineInfo()
    {
        if (UserSession.isLogin())
        {
            LocalBroadcaster.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
        }
    }

    @Override
    public void loadData(String busEvent, int pageIndex, String extra)
    {
        // For example, after setPageIndex(2) a load for list page 3 sends both 3 and 2.
        RecycleAltAccount.recycleAltAccountAsync(busEvent, pageIndex, extra, recycleType, this.pageIndex);
    }

    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }
}
