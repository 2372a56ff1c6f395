/*
 * Forwards the rebate-applied broadcast to the view. addReceiverActions adds the action to the
 * base presenter's filter. onReceiveBroadcast first runs the base handling, then calls
 * onRebateApplied only for that action.
 */
package app.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import mvp.BasePresenter;

public class RebateReceiverPresenter extends BasePresenter<RebateReceiverPresenter.RebateReceiverView> {

    public RebateReceiverPresenter(RebateReceiverView view) {
        super(view);
    }

    @Override
    public void addReceiverActions(ArrayList<String> filter) {
        super.addReceiverActions(filter);
        filter.add(SDKActions.APPLY_REBATE_SUCCESS);
    }

    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        super.onReceiveBroadcast(context, intent);
        // Other actions in the filter are left to the base class.
        if (TextUtils.equals(intent.getAction(), SDKActions.APPLY_REBATE_SUCCESS)) {
            view.onRebateApplied();
        }
    }

    public interface RebateReceiverView {
        void onRebateApplied();
    }
}
