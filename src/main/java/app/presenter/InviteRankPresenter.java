/*
 * Pages the invite-rewards ranking and lets the user set the name shown on it. loadData requests a
 * page for the current rankType, and each page reply may carry the user's own rank in args[1] for
 * the view. requestRank sends a set-name request, guarded by the loading flag. Its reply either
 * shows a message or shows the new rank and reloads. A login reloads the list, and a logout is
 * forwarded to the view.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.InviteRank;
import util.EventBus;

import com.brivivia.android.common.entity.InviteRankInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请有礼排行
 */
public class InviteRankPresenter extends ListPresenter<InviteRankPresenter.InviteRankView, InviteRankInfo>
{
    public interface InviteRankView extends ListView<InviteRankInfo>
    {
        void showRankPosition(int rank);

        void onRankNameSet();

        void logout();
    }

    /**
     * Set by requestRank and cleared when the set-name reply arrives, so a second tap in between
     * only shows a message.
     */
    public boolean loading = false;

    /**
     * Selects which ranking loadData requests. setRankType does not reload, so a new value takes
     * effect on the next load.
     */
    public int rankType = 0;

    public InviteRankPresenter(InviteRankView view)
    {
        super(view);
        EventBus.register(this, "BUS_RECHARGE_RANKINGS_SET_RANK_NAME");
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction()) && view != null)
        {
            reload();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction()))
        {
            if (view != null)
            {
                view.logout();
            }
        }
    }

    @Override
    public void registerActions(ArrayList<String> actions)
    {
        super.registerActions(actions);
        actions.add(SDKActions.LOGOUT_SUCCESS);
        actions.add(SDKActions.LOGIN_SUCCESS);
    }

    @Override
    public void onBusCallback(String busEvent, Object... args)
    {
        super.onBusCallback(busEvent, args);
        if ("BUS_RECHARGE_RANKINGS_SET_RANK_NAME".equals(busEvent))
        {
            handleSetRankName(args);
        }

        //刷新显示自己的排名
        if (refreshEvent.equals(busEvent) || loadMoreEvent.equals(busEvent))
        {
            dispatchRankPosition(args);
        }
    }

    /**
     * 分发排名
     */
    public final void dispatchRankPosition(Object... args)
    {
        Object obj = args != null && args.length > 1 ? args[1] : null;
        // Only a non-negative Integer counts as a rank; for example, -1 or a missing args[1]
        // leaves the shown position unchanged.
        if (obj instanceof Integer && (int) obj > -1 && view != null)
        {
            view.showRankPosition((int) obj);
        }
    }

    public final void handleSetRankName(Object... args)
    {
        // The flag is cleared before the finishing check, so a reply that arrives after the screen
        // closed still unlocks requestRank.
        loading = false;
        if (view == null || !(view instanceof Activity)
                || ((Activity) view).isFinishing())
        {
            return;
        }
        Object obj = args != null && args.length > 0 ? args[0] : null;
        // The reply type decides the outcome. A String is a server message that is shown; an
        // Integer is the new rank, which is shown and followed by a list reload.
        if (obj instanceof String)
        {
            showMessage((String) obj);
            view.onRankNameSet();
        } else if (obj instanceof Integer)
        {
            showMessage("设置完成");
            view.showRankPosition((int) obj);
            reload();
        }
    }

    /**
     * 请求设置排名名称
     */
    public void requestRank(int type)
    {
        //快速点击？
        if (loading)
        {
            showMessage("正在请求服务器，请勿点击太频繁...");
            return;
        }
        loading = true;
        InviteRank.setRankNameAsync(type);
    }

    public void setRankType(int rankType)
    {
        this.rankType = rankType;
    }

    public void saveRankList(List<InviteRankInfo> list)
    {
        // Only delegates to InviteRank.sortByScore; nothing else is done with the list here.
        InviteRank.sortByScore(list);
    }

    public void publishRankList(List<InviteRankInfo> list)
    {
        // Only delegates to InviteRank.sortByCount.
        InviteRank.sortByCount(list);
    }

    @Override
    public void loadData(String busEvent, int pageIndex, String extra)
    {
        // The page size is 10.
        InviteRank.loadInviteRankAsync(busEvent, pageIndex == FIRST_PAGE, 0, 1, rankType, pageIndex, extra, 10);
    }
}
