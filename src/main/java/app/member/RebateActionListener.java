package app.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import paging.PageResult;
import request.AppListRequest;

/**
 * Presenter of the list of orders a rebate can be asked for (command 702; the applications are
 * 701, their records 703). A tap on a row's button ({@link #onRebateAction}) asks the view to
 * apply: with action 1 when another order of the same game, sub-account and day is listed, which
 * the server can merge into one application; else with action 0. The first page's "extra" array
 * holds the tips shown above the list.
 */
public class RebateActionListener extends ListPresenter<RebateActionListener.ActionCallback, RebateInfo> {

    /** Every order shown, all pages. */
    public final List<RebateInfo> shown = new ArrayList<>();

    public RebateActionListener(ActionCallback view) {
        super(view);
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        AppListRequest.request(action, page, lastId, 702, 10, RebateInfo.class, true);
    }

    @Override
    public void onPageResult(boolean first, PageResult<RebateInfo> result) {
        if (result != null && result.getList() != null) {
            if (first) {
                shown.clear();
            }
            shown.addAll(result.getList());
        }
        super.onPageResult(first, result);
        if (first && result != null && view != null) {
            ArrayList<String> tips = new ArrayList<>();
            if (result.extra != null && result.extra.isJsonArray()) {
                for (JsonElement tip : result.extra.getAsJsonArray()) {
                    tips.add(tip.getAsString());
                }
            }
            view.updateTips(tips);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // An application went through: the list is asked again, so the order applied for leaves it.
        if (TextUtils.equals(intent.getAction(), SDKActions.APPLY_REBATE_SUCCESS)) {
            refresh();
        }
    }

    @Override
    public void registerActions(ArrayList<String> actionList) {
        super.registerActions(actionList);
        actionList.add(SDKActions.APPLY_REBATE_SUCCESS);
    }

    public void onRebateAction(RebateInfo info) {
        if (view == null) {
            return;
        }
        for (RebateInfo other : shown) {
            if (other != info && TextUtils.equals(other.getAppId(), info.getAppId())
                    && TextUtils.equals(accountOf(other), accountOf(info)) && day(other).equals(day(info))) {
                view.onApplyRebate(1, info, other);
                return;
            }
        }
        view.onApplyRebate(0, info, null);
    }

    public void onRebateClick(RebateInfo info) {
        onRebateAction(info);
    }

    public static String accountOf(RebateInfo info) {
        return info.getSubAccountInfo() == null ? null : info.getSubAccountInfo().getSubAccountId();
    }

    public static String day(RebateInfo info) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(info.getPayTime() * 1000));
    }

    public interface ActionCallback extends ListPresenter.ListDataView<RebateInfo> {

        /** action 1: compareRebate is another order of the same game and day that can be merged. */
        void onApplyRebate(int action, RebateInfo rebateInfo, RebateInfo compareRebate);

        void updateTips(ArrayList<String> tipList);
    }
}
