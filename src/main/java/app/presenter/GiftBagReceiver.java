/*
 * Presenter that listens for the gift-bag success broadcast and requests gift bags on a background
 * job. requestGiftBag fetches a GiftDetail off the calling thread, hands a successful gift to the
 * view through onGiftFetched, then broadcasts it locally with a data_from tag. onReceive handles
 * the same action, which addActions registers, but drops broadcasts carrying that tag. As a
 * result, gifts fetched here reach the view only once, and onGiftChanged handles broadcasts from
 * other senders. Failed requests are logged, then either shown as a login tip or passed to
 * reportError.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.popup.TaskRunner;
import app.price.ActivityUtils;
import app.util2.GameInstallHelper;
import api.remote.GiftDetail;
import util.LocalBroadcaster;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import log.Logger;
import mvp.BasePresenter;

import java.util.ArrayList;

/**
 * 礼包广播监听
 */
public class GiftBagReceiver extends BasePresenter<GiftBagReceiver.GiftListener> {

    public GiftBagReceiver(GiftListener giftListener) {
        super(giftListener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (TextUtils.equals(SDKActions.GET_GIFTBAG_SUCCESS, intent.getAction())) {
            // 领取到礼包，刷新界面
            String dataFrom = intent.getStringExtra("data_from");
            // An absent or empty data_from, or any other sender tag, passes; only the tag that
            // requestGiftBag attaches is filtered out.
            if (TextUtils.isEmpty(dataFrom) || !dataFrom.equals("GameDetailGiftPresenter")) {
                GiftInfo giftInfo = (GiftInfo) intent.getParcelableExtra("giftInfo");
                // A broadcast without a gift, or one arriving when ActivityUtils.isAlive rejects
                // the view, changes nothing.
                if (giftInfo != null && ActivityUtils.isAlive(view)) {
                    view.onGiftChanged(giftInfo);
                }
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> arrayList) {
        super.addActions(arrayList);

        // Adding the action here is what lets onReceive see the success broadcast; the super call
        // keeps the base class's actions.
        arrayList.add(SDKActions.GET_GIFTBAG_SUCCESS);
    }


    /**
     * 请求礼包领取接口
     */
    public void requestGiftBag(final AppInfo appInfo, final String giftId) {
        // The request runs in call as a background job, and onResult then receives the GiftDetail
        // it returned.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<GiftDetail>() {
            @Override
            public GiftDetail call() {
                return new GiftDetail().request(giftId);
            }
        }, new TaskRunner.ResultCallback<GiftDetail>() {
            @Override
            public void onResult(GiftDetail data) {
                if (view == null) {
                    return;
                }

                // For a Fragment view, a detached fragment or a missing or finishing activity ends
                // the callback, so no UI work runs after the screen is gone.
                if (view instanceof Fragment) {
                    Fragment fragment = (Fragment) view;
                    if (fragment.isDetached() || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                        return;
                    }
                }

                if (data.isSuccess()) {
                    final GiftInfo giftInfo = data.getGift();
                    GiftListener giftListener = view;
                    giftListener.onGiftFetched(giftInfo);
                    // The broadcast carries the tag that onReceive filters, so other listeners
                    // refresh while instances of this class do not handle the gift a second time.
                    Intent intent = new Intent(SDKActions.GET_GIFTBAG_SUCCESS);
                    intent.putExtra("giftInfo", giftInfo);
                    intent.putExtra("data_from", "GameDetailGiftPresenter");
                    LocalBroadcaster.send(intent);
                } else {
                    Logger.log("游戏详情。礼包领取接口回调，code=" + data.getCode() + ",respMsg=" + data.getMessage() + ",appinfo=" + String.valueOf(appInfo));
                    // Code 300043 with a non-null appInfo shows the game login tip; any other
                    // failure, or 300043 without appInfo, goes to reportError with the server
                    // message.
                    if (data.getCode() == 300043 && appInfo != null) {
                        GameInstallHelper.showGameLoginTip(appInfo);
                    } else {
                        reportError(data.getMessage());
                    }
                }
            }
        });
    }


    public interface GiftListener {

        void onGiftChanged(GiftInfo giftInfo);

        void onGiftFetched(GiftInfo giftInfo);
    }
}
