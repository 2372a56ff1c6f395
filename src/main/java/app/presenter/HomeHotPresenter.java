/*
 * Loads the two parts of the weekly hot page through HomeHotGameLoader and receives each part on
 * its own bus event, registered in the constructor. Each handler stores a successful response in
 * KvStore under a key for its part and then shows it. On failure it falls back to the last stored
 * copy, and it reports the error only when no copy can be rebuilt. reloadHome starts part one
 * only; part two is requested separately through loadPartTwo. Login and logout both call
 * reloadHome.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.text.TextUtils;

import app.api.HomeHotGameLoader;
import mvp.BasePresenter;
import util.EventBus;
import app.context.SdkContext;
import log.Logger;
import app.price.ActivityUtils;
import app.price.KvStore;
import result.ParseResult;
import result.ResultHelper2;
import com.brivivia.android.data.bean.HomeHotPartOneResp;
import com.brivivia.android.data.bean.HomeHotPartTwoResp;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

/**
 * 功能：本周热门
 */
public class HomeHotPresenter extends BasePresenter<HomeHotPresenter.HomeView> {

    public interface HomeView {
        void onHomeLoading();
        void onPartTwoLoaded(HomeHotPartTwoResp hotPartTwoResp);
        void onPartOneCacheMiss();
        void onPartOneLoaded(HomeHotPartOneResp hotPartOneResp);
    }

    public HomeHotPresenter(HomeView homeView) {
        super(homeView);
        EventBus.register(this, "BUS_HOME_HOT_GAME_PART_ONE");
        EventBus.register(this, "BUS_HOME_HOT_GAME_PART_TWO");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            reloadHome();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            reloadHome();
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(SDKActions.LOGOUT_SUCCESS);
    }

    public void reloadHome() {
        // The loading state is set before the request is published, so the view is already loading
        // when the part-one event comes back.
        this.view.onHomeLoading();
        HomeHotGameLoader.publishHomeHotPartOne();
    }

    @Override
    public void onBusEvent(String event, Object... args) {
        super.onBusEvent(event, args);
        if ("BUS_HOME_HOT_GAME_PART_ONE".equals(event)) {
            handlePartOne(args);
        } else if ("BUS_HOME_HOT_GAME_PART_TWO".equals(event)) {
            handlePartTwo(args);
        }
    }

    public final void handlePartOne(Object[] args) {
        // A result that arrives after the view's activity is gone is dropped completely, and is
        // not cached either.
        if (!ActivityUtils.isActivityAlive(this.view)) {
            return;
        }
        ParseResult parseResult = ResultHelper2.parse(args);
        if (parseResult.isSuccess()) {
            HomeHotPartOneResp hotPartOneResp = (HomeHotPartOneResp) parseResult.getData();
            // The fresh response is stored before the view sees it, so a later failure can replay
            // this copy.
            KvStore.getInstance(SdkContext.getAppContext()).put("KEY_HOME_HOT_FRAGMENT_PART_ONE", hotPartOneResp);
            this.view.onPartOneLoaded(hotPartOneResp);
            return;
        }
        Logger.info("=== 本周热门part1使用缓存");
        // The stored entry is read back as a Parcel and rebuilt through the response's CREATOR. A
        // missing entry or a null rebuild falls through to the miss path.
        Parcel parcel = KvStore.getInstance(SdkContext.getAppContext()).getParcel("KEY_HOME_HOT_FRAGMENT_PART_ONE");
        if (parcel != null) {
            HomeHotPartOneResp cachedResp = HomeHotPartOneResp.CREATOR.createFromParcel(parcel);
            if (cachedResp != null) {
                Logger.info("=== 本周热门part1使用缓存成功。===");
                this.view.onPartOneLoaded(cachedResp);
                return;
            }
        }
        // On a miss the view is told first and the error is reported after it.
        this.view.onPartOneCacheMiss();
        reportError(parseResult.getErrorMessage());
    }

    public final void handlePartTwo(Object[] args) {
        if (!ActivityUtils.isActivityAlive(this.view)) {
            return;
        }
        ParseResult parseResult = ResultHelper2.parse(args);
        if (parseResult.isSuccess()) {
            HomeHotPartTwoResp hotPartTwoResp = (HomeHotPartTwoResp) parseResult.getData();
            KvStore.getInstance(SdkContext.getAppContext()).put("KEY_HOME_HOT_FRAGMENT_PART_TWO", hotPartTwoResp);
            this.view.onPartTwoLoaded(hotPartTwoResp);
            return;
        }
        Logger.info("=== 本周热门part2使用缓存");
        Parcel parcel = KvStore.getInstance(SdkContext.getAppContext()).getParcel("KEY_HOME_HOT_FRAGMENT_PART_TWO");
        if (parcel != null) {
            HomeHotPartTwoResp cachedResp = HomeHotPartTwoResp.CREATOR.createFromParcel(parcel);
            if (cachedResp != null) {
                Logger.info("=== 本周热门part2使用缓存成功。===");
                this.view.onPartTwoLoaded(cachedResp);
                return;
            }
        }
        // Part two has no cache-miss callback. When neither the network nor the cache gives data,
        // the error is only reported.
        reportError(parseResult.getErrorMessage());
    }

    public void loadPartTwo() {
        HomeHotGameLoader.publishHomeHotPartTwo();
    }
}
