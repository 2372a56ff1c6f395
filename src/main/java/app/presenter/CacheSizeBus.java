/*
 * Feeds its view with the cache size and a remote configuration. calculateCacheSize posts a
 * message that carries the path; handleMessage measures the folder and sends the size back through
 * runOnUiThread. onStart loads the config in the background through MineConfigApi. Login, logout
 * and user-info broadcasts ask the view to refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import app.api.MineConfigApi;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.sdk.common.core.SDKActions;
import app.ui.AppHelper;
import mvp.BasePresenter;
import app.popup.TaskRunner;
import utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 计算缓存大小并获取配置
 *
 */
public class CacheSizeBus extends BasePresenter<CacheSizeBus.CacheSizeView> {

    public interface CacheSizeView {
        void refresh();
        void showCacheSize(long cacheSize);
        void showConfig(MineConfigResp config);
    }

    public CacheSizeBus(CacheSizeBus.CacheSizeView view) {
        super(view);
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // Keeps the base actions before adding the three account broadcasts.
        super.addActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);//1、登陆成功
        actions.add(SDKActions.LOGOUT_SUCCESS);//2、登出成功
        actions.add(SDKActions.USER_INFO_CHANGED);//资料变化
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction()) ||
                TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction()) ||
                TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            if(view != null) {
                view.refresh();
            }
            return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        loadConfig();
    }

    /**
     * Tag for the cache-size message. handleMessage matches on it and reads msg.obj as the folder
     * path.
     */
    public final int CLEAR_CACHE_SIZE_WHAT = 0x00010001;
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == CLEAR_CACHE_SIZE_WHAT) {
            final long folderSize = AppHelper.getFolderSize(new File((String)msg.obj));
            if(view != null) {
                // Negative sizes are clamped to zero, so -1 is shown as 0.
                final long cacheSize = folderSize > 0 ? folderSize : 0;
                // The size reaches the view through runOnUiThread rather than straight from
                // handleMessage.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.showCacheSize(cacheSize);
                    }
                });
            }
        }
    }

    /**
     * 计算缓存大小
     */
    public void calculateCacheSize(String path) {
        // A missing path reports 0 at once, synchronously, without posting a message.
        if(!FileUtils.exists(path)) {
            if(view != null) {
                view.showCacheSize(0);
            }
            return;
        }

        Message msg = new Message();
        msg.what = CLEAR_CACHE_SIZE_WHAT;
        msg.obj = path;
        sendMessage(msg);
    }

    /**
     * 获取配置
     */
    public void loadConfig() {
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<MineConfigApi.MineConfigResult>() {
            @Override
            public MineConfigApi.MineConfigResult call() {
                return new MineConfigApi().fetchMineConfig();
            }
        }, new TaskRunner.ResultCallback<MineConfigApi.MineConfigResult>() {
            @Override
            public void onResult(MineConfigApi.MineConfigResult r) {
                // The view gets whatever config the result holds; no success check is made here.
                view.showConfig(r.getConfig());
            }
        });
    }
}
