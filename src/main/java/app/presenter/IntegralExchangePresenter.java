/*
 * Pages the goods that can be bought with points and performs point exchanges. loadData requests
 * pages, which come back on the list events. There onBusCallback rewrites the end times and picks
 * up the current score before the base class shows the items. exchangeGoods fires an exchange
 * whose reply arrives on its own bus event and goes to handleExchangeResult. Login and logout
 * broadcasts trigger a reload, and user-info broadcasts push the current score to the view.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import account.UserSession;
import app.model.IntegralExchangeResp;
import paging.PageResult;
import result.ParseResult;
import result.ResultHelper2;
import app.api.IntegralExchange;
import app.price.ActivityUtils;
import util.EventBus;
import util.LocalBroadcaster;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分兑换
 */
public class IntegralExchangePresenter extends ListPresenter<IntegralExchangePresenter.IntegralExchangeView, IntegralGoodsInfo>
{
    public interface IntegralExchangeView extends ListPresenter.ListView<IntegralGoodsInfo>
    {
        void onExchangeStart();

        void onExchangeSuccess(int exchangeType, String exchangeTypeText, long currentIntegral, IntegralGoodsInfo goodsInfo);

        void onExchangeError();

        void onScoreUpdated(long score);
    }

    public IntegralExchangePresenter(IntegralExchangeView view)
    {
        super(view);
        EventBus.register(this, "BUS_INTEGRAL_EXCHANGE_GOODS");
    }

    public void exchangeGoods(int goodId, String password)
    {
        view.onExchangeStart();
        IntegralExchange.exchangeIntegralGoodsAsync(goodId, password);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction()) ||
                TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction()))
        {
            // The goods list is requested again whenever the account logs in or out.
            reload();
        } else if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction()))
        {
            // The score falls back to 0 when nobody is logged in, so the view shows 0 rather than
            // the previous user's points.
            long score = 0;
            if (UserSession.isLogin())
            {
                score = UserSession.getUserInfo().getScore();
            }
            view.onScoreUpdated(score);
        }
    }

    @Override
    public void registerActions(ArrayList<String> actions)
    {
        super.registerActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onBusCallback(String busEvent, Object... args)
    {
        // Page events are adjusted before super handles them, so the list already carries the
        // rewritten end times.
        // A failed page (args[0] null, not a PageResult) goes straight to super, which shows the
        // retry view.
        if ((refreshEvent.equals(busEvent) || loadMoreEvent.equals(busEvent)) && args != null
                && args.length > 0 && args[0] instanceof PageResult)
        {
            PageResult pageResult = (PageResult) args[0];

            // 原结束时间为0时置为-1
            if (pageResult.getList() != null && pageResult.getList().size() > 0)
            {
                for (IntegralGoodsInfo info : (List<IntegralGoodsInfo>) pageResult.getList())
                {
                    // For example, an origin end time of 0 becomes -1, while 500 stays 500.
                    info.setEndTime(info.getOriginEndTime() == 0 ? -1 : info.getOriginEndTime());
                }
            }

            // 刷新后更新积分
            if (!TextUtils.isEmpty(pageResult.getExtra()))
            {
                try
                {
                    // The page extra must be a JSON object with a numeric "score". Any other text
                    // raises JSONException, which is only logged, and the page itself still goes
                    // on to super.
                    final long score = new JSONObject(pageResult.getExtra()).getLong("score");
                    // The work that touches the session and the view is posted to the UI thread
                    // rather than run inside the bus callback.
                    postToUi(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (UserSession.isLogin())
                            {
                                // The (int) cast keeps only the low 32 bits, so 4294967301 (2^32 +
                                // 5) would become 5. This presenter also registers
                                // USER_INFO_CHANGED, so the broadcast makes its own onReceive call
                                // onScoreUpdated a second time.
                                UserSession.getUserInfo().setScore((int) score);
                                LocalBroadcaster.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                            }
                            if (view instanceof Activity && !ActivityUtils.isAlive((Activity) view))
                            {
                                return;
                            }
                            view.onScoreUpdated(score);
                        }
                    });
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
        super.onBusCallback(busEvent, args);

        // This check runs after super has seen the event, so an exchange reply gets the base
        // handling before it is processed here.
        if ("BUS_INTEGRAL_EXCHANGE_GOODS".equals(busEvent))
        {
            handleExchangeResult(args);
        }
    }

    public final void handleExchangeResult(Object[] args)
    {

        // Only views that are Activities are checked for liveness; any other view type always gets
        // the callbacks.
        if (view != null && view instanceof Activity)
        {
            if (!ActivityUtils.isAlive((Activity) view))
            {
                return;
            }
        }

        ParseResult result = ResultHelper2.parse(args);
        if (result.isSuccess())
        {
            IntegralExchangeResp exchangeResult = (IntegralExchangeResp) result.getData();
            // A successful reply without goods is ignored: neither view callback runs and no
            // refresh is broadcast.
            if (exchangeResult != null && exchangeResult.getGoods() != null)
            {
                if (view != null)
                {
                    // The view receives the response code as exchangeType, the response message as
                    // the type text, and the new point balance.
                    view.onExchangeSuccess(exchangeResult.getCode(),
                            exchangeResult.getMessage(),
                            exchangeResult.getScore(),
                            exchangeResult.getGoods());
                }

                // 刷新我的信息
                if (UserSession.isLogin())
                {
                    // GET_MINE_INFO is broadcast only for a logged-in user, so the user's own info
                    // can be fetched again after points are spent.
                    LocalBroadcaster.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
                }
            }

        } else
        {
            showMessage(result.getMessage());
            view.onExchangeError();
        }
    }

    @Override
    public void loadData(String busEvent, int pageIndex, String extra)
    {
        IntegralExchange.loadIntegralGoods(busEvent, pageIndex, extra, 10);
    }
}
