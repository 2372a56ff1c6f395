/*
 * Feeds the home screen from three sources. Broadcasts cover login, logout, profile changes, phone
 * binding, game activities and config refresh. Bus events carry the app config and the top tab
 * list, which clearTabCache and refreshData request under the two actions registered in the
 * constructor. A UI-handler countdown shares countdown, canJump and tickQueued between
 * startCountdown, stopCountdown and handleUiMessage, which keeps at most one tick message pending.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import api.remote.UserProfile;
import app.api.SplashConfigTasks;
import app.common.RemoteConfig;
import util.EventBus;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import tab.TabStatsReporter;
import app.util2.ActivityNavigator;
import app.util2.RedDotManager;

/**
 * 首页 Presenter
 */
public class MainConfigPresenter extends BasePresenter<MainConfigPresenter.MainView> {

    /**
     * Used both as the bus action and as the target handed to the config loader, so the loaded
     * config comes back to onBusEvent as onAppConfigLoaded.
     */
    private static final String TARGET_MAIN_PRESENTER = "AppConfigDL_MAIN_PRESENTER";
    private static final String BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT = "BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT";
    private static final int MSG_COUNTDOWN = 32;

    public MainConfigPresenter(MainView view) {
        super(view);
        EventBus.register(this, TARGET_MAIN_PRESENTER);
        EventBus.register(this, BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT);
    }

    public void clearTabCache() {
        // The cached shareInfo is dropped before the app config is requested again for this
        // presenter's target.
        RemoteConfig.shareInfo = null;
        SplashConfigTasks.loadAppConfigForTarget(TARGET_MAIN_PRESENTER);
    }

    /**
     * countdown is the next value to show, canJump decides whether ticks reach the view, and
     * tickQueued is true while a MSG_COUNTDOWN message is pending.
     */
    public int countdown;
    public boolean canJump;
    private boolean tickQueued;

    /**
     * The first tick shows 5 at once, or at the tick already queued, then one tick every 1000 ms
     * down to 0: six ticks over about five seconds.
     */
    public void startCountdown() {
        countdown = 5;
        canJump = true;
        // When a tick is already pending, only the values are reset. This avoids a second message
        // chain that would tick twice per second.
        if (!tickQueued) {
            tickQueued = true;
            sendEmptyUiMessage(MSG_COUNTDOWN);
        }
    }

    public void stopCountdown() {
        // A pending tick is not removed. The next tick skips the view, drops countdown to -1 and
        // ends the chain.
        countdown = 0;
        canJump = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            view.onLoginSuccess();
        } else if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            view.onUserInfoChanged();
        } else if (TextUtils.equals(SDKActions.BIND_PHONE_SUCCESS, intent.getAction())) {
            view.onBindPhoneSuccess();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            view.onLogout();
        } else if (TextUtils.equals(SDKActions.OPEN_GAME_ACTIVITY, intent.getAction())) {
            // 跳转游戏活动列表
            String appId = intent.getStringExtra("appId");
            // The game id comes from the "appId" extra, and the activity list opens directly
            // without going through the view.
            ActivityNavigator.openActivityListV2(appId);
        }else if (TextUtils.equals(Actions.REFRESH_APP_GLOBAL_CONFIG, intent.getAction())) {
            // A global config refresh reuses clearTabCache, so it also ends in onAppConfigLoaded.
            clearTabCache();
        }
    }

    @Override
    public void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        if (msg.what == MSG_COUNTDOWN) {
            tickQueued = false;
            if (canJump) {
                view.onCountdownTick(countdown);
            }
            // Trace from 5: the view sees 5, 4, 3, 2, 1, 0. After 0 is shown, countdown becomes -1
            // and no further message is sent.
            countdown--;
            if (countdown >= 0) {
                tickQueued = true;
                sendEmptyUiMessageDelayed(MSG_COUNTDOWN, 1000);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 刷新红点
        RedDotManager.getInstance().fetchRedDots();
    }

    @Override
    public void addReceiverActions(ArrayList<String> actions) {
        super.addReceiverActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
        actions.add(SDKActions.USER_INFO_CHANGED);
        actions.add(SDKActions.BIND_PHONE_SUCCESS);
        actions.add(SDKActions.OPEN_GAME_ACTIVITY);
        actions.add(Actions.REFRESH_APP_GLOBAL_CONFIG);
    }

    @Override
    public void onBusEvent(String action, Object... params) {
        super.onBusEvent(action, params);

        if (TARGET_MAIN_PRESENTER.equals(action)) {
            view.onAppConfigLoaded();
        } else if (BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT.equals(action)) {
            // Tab results are dropped once the view is no longer alive.
            if (!ActivityUtils.isAlive(view)) {
                return;
            }
            ParseResult result = ResultHelper2.parse(params);
            if (result.isSuccess()) {
                // Failed results are ignored, and the data is cast unchecked to a tab list.
                view.showTopTabs((ArrayList<HomeTabInfo>) result.getData());
            }
        }
    }

    public void loadTopTabs() {
        // The profile is fetched through a background job, and the callback then calls onTabsReady
        // without passing the profile on.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<UserProfile>() {
            @Override
            public UserProfile call() {
                return new UserProfile().request();
            }
        }, new TaskRunner.ResultCallback<UserProfile>() {
            @Override
            public void onResult(UserProfile profile) {
                view.onTabsReady();
            }
        });

    }

    /**
     * Requests the top tab list; the answer comes back under the same action and goes to showTopTabs.
     */
    public void refreshData() {
        TabStatsReporter.load(BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT);
    }

    public void cancelTabRequest() {
        // Cancels the request keyed by the same action that refreshData passes to the loader.
        TabStatsReporter.cancelRequest(BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT);
    }

    public interface MainView {
        void showTopTabs(ArrayList<HomeTabInfo> topList);

        void onCountdownTick(int countdown);

        void onLogout();

        void onAppConfigLoaded();

        void onLoginSuccess();

        void onTabsReady();

        void onUserInfoChanged();

        void onBindPhoneSuccess();
    }
}
