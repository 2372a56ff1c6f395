/*
 * Presenter for the splash screen: it requests splash data, spreads the response into shared
 * home-screen state and persistent caches, and starts background image caching and profile
 * requests. resetState registers for "BUS_APP_SPLASH_RESULT" and calls SplashApi.requestSplash,
 * and onBusEvent handles that result. On success it fills the static HomeDataHolder fields, writes
 * three cache objects to KvStore under fixed keys and then tells the view; on failure it only
 * tells the view. cacheSplashImages and both agreement-state methods run their work through
 * TaskRunner, off the calling thread.
 */
package app.presenter;

import api.remote.UserProfile;
import app.api.SplashApi;
import app.context.SdkContext;
import app.popup.TaskRunner;
import app.price.KvStore;
import app.ui.ImageCacheConfig;
import home.HomeDataHolder;
import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.android.ui2.home.bean.HomeADSplashCache;
import com.brivivia.android.ui2.home.bean.HomeBottomTabCache;
import com.brivivia.android.ui2.home.bean.HomeTopTabCache;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;
import result.ParseResult;
import result.ResultHelper2;
import mvp.BasePresenter;
import log.Logger;
import util.EventBus;
import core.HashUtil;
import utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：启动页面 Presenter
 */
public class SplashPresenter extends BasePresenter<SplashPresenter.SplashView> {

    /**
     * 初始化，请求启动页数据
     */
    public void resetState() {
        // Registration comes before the request so the result action is already subscribed when
        // the response is posted.
        EventBus.register(this, "BUS_APP_SPLASH_RESULT");

        SplashApi.requestSplash();
    }

    /**
     * 获取用户的登录状态
     */
    public void loadAgreementState() {
        // Runs the profile request off the calling thread. The callback passes only whether the
        // server answered it (the splash's config check) to the view.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<UserProfile>() {
            @Override
            public UserProfile call() {
                return new UserProfile().request();
            }
        }, new TaskRunner.ResultCallback<UserProfile>() {
            @Override
            public void onResult(UserProfile data) {
                view.onAgreementStateLoaded(data.isSuccess());
            }
        });
    }

    /**
     * 预加载协议状态
     */
    public void preloadAgreementState() {
        // Same request as loadAgreementState, but the callback is empty, so the response is
        // discarded and the view is not notified.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<UserProfile>() {
            @Override
            public UserProfile call() {
                return new UserProfile().request();
            }
        }, new TaskRunner.ResultCallback<UserProfile>() {
            @Override
            public void onResult(UserProfile data) {

            }
        });
    }

    public SplashPresenter(SplashView view) {
        super(view);
        EventBus.register(this, "BUS_APP_SPLASH_RESULT");
    }

    @Override
    public void onBusEvent(String action, Object... data) {
        super.onBusEvent(action, data);
        // 数据加载结果返回
        if ("BUS_APP_SPLASH_RESULT".equals(action)) {
            ParseResult result = ResultHelper2.parse(data);
            if (result.isSuccess()) {
                // Unchecked cast: the parsed data for this action is taken to be a
                // SplashAppDataResp.
                SplashAppDataResp resp = (SplashAppDataResp) result.getData();

                // 启动广告
                if (resp.getSplashInfos() != null && resp.getSplashInfos().size() > 0) {
                    // A new list is filled with the response items rather than keeping the
                    // response's own list object.
                    HomeDataHolder.splashInfos = new ArrayList<>();
                    HomeDataHolder.splashInfos.addAll(resp.getSplashInfos());
                    // 缓存启动广告图片
                    cacheSplashImages(resp.getSplashInfos());

                    HomeADSplashCache homeADSplashCache = new HomeADSplashCache();
                    homeADSplashCache.setSplashInfos(resp.getSplashInfos());
                    KvStore.getInstance(SdkContext.getAppContext()).put("KEY_SPLASH_PREPARE_LOAD_HOME_AD_SPLASH_DATA", homeADSplashCache);

                } else {
                    // With no splash ads the holder is cleared, and a cache object with no list
                    // set is stored under the same key, so the in-memory state and the stored
                    // entry both hold no ads.
                    HomeDataHolder.splashInfos = null;
                    HomeADSplashCache homeADSplashCache = new HomeADSplashCache();
                    KvStore.getInstance(SdkContext.getAppContext()).put("KEY_SPLASH_PREPARE_LOAD_HOME_AD_SPLASH_DATA", homeADSplashCache);
                }

                // 首页数据赋值
                HomeDataHolder.popAppInfo = resp.getAppInfo();

                // 首页顶部tab
                if (resp.getTabInfos() != null && resp.getTabInfos().size() > 0) {
                    HomeDataHolder.homeTabInfos = new ArrayList<>();
                    HomeDataHolder.homeTabInfos.addAll(resp.getTabInfos());
                    Logger.info("首页顶部tab ==>SplashPresenter HomeDataReady.sHomeTabInfos 赋值 + 缓存");
                    HomeTopTabCache homeTopTabCache = new HomeTopTabCache();
                    homeTopTabCache.setHomeTabInfos(resp.getTabInfos());
                    KvStore.getInstance(SdkContext.getAppContext()).put("KEY_SPLASH_PREPARE_LOAD_HOME_TOP_TAB_DATA", homeTopTabCache);

                } else {
                    // Same pattern as the splash ads: a null or empty tab list clears the holder
                    // and stores a cache object with no tabs.
                    HomeDataHolder.homeTabInfos = null;
                    HomeTopTabCache homeTopTabCache = new HomeTopTabCache();
                    KvStore.getInstance(SdkContext.getAppContext()).put("KEY_SPLASH_PREPARE_LOAD_HOME_TOP_TAB_DATA", homeTopTabCache);
                }


                // 首页底部 tab
                if (resp.getBottomBarInfos() != null && resp.getBottomBarInfos().size() > 0) {
                    HomeDataHolder.bottomBarInfos = new ArrayList<>();
                    HomeDataHolder.bottomBarInfos.addAll(resp.getBottomBarInfos());
                    HomeBottomTabCache homeBottomTabCache = new HomeBottomTabCache();
                    homeBottomTabCache.setHomeBottomBarInfos(resp.getBottomBarInfos());
                    KvStore.getInstance(SdkContext.getAppContext()).put("KEY_SPLASH_PREPARE_LOAD_HOME_BOTTOM_TAB_DATA", homeBottomTabCache);

                } else {
                    // Bottom bar follows the same rule: no items means a null holder and an empty
                    // cache object under its key.
                    HomeDataHolder.bottomBarInfos = null;
                    HomeBottomTabCache homeBottomTabCache = new HomeBottomTabCache();
                    KvStore.getInstance(SdkContext.getAppContext()).put("KEY_SPLASH_PREPARE_LOAD_HOME_BOTTOM_TAB_DATA", homeBottomTabCache);

                }

                // The view hears of success only after every holder and cache is written, so it
                // can read HomeDataHolder at once.
                if (view != null) {
                    view.onSplashDataLoaded(resp);
                }

            } else {
                if (view != null) {
                    view.onSplashDataFailed();
                }
            }
        }
    }


    /**
     * Downloads each splash image that is not yet in the image cache directory. A file's name is
     * the cache directory plus HashUtil.hash of its URL, so the same URL always maps to the same
     * file and existing files are skipped. Any exception stops the loop, leaving later images
     * uncached, and the job returns false; the result callback is empty.
     */
    public final void cacheSplashImages(List<SplashInfo> splashInfos) {
        if (splashInfos == null || splashInfos.size() == 0) {
            return;
        }
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    for (int i = 0; i < splashInfos.size(); i++) {
                        SplashInfo splashInfo = splashInfos.get(i);
                        String fileName = ImageCacheConfig.imageCacheDir + HashUtil.hash(splashInfo.getImageUrl());
                        File imageCache = new File(fileName);
                        if (!imageCache.exists()) {
                            // Integer.MIN_VALUE for both sizes is Glide's original-size value;
                            // get() blocks until the download finishes, which is acceptable
                            // because this runs inside the background job.
                            File file = Glide.with(BaseApplication.getContext()).download(splashInfo.getImageUrl()).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                            // Existence is checked again after the download so a file written in
                            // the meantime is not copied over.
                            if (file != null && !imageCache.exists()) {
                                FileUtils.copyFile(file.getPath(), fileName);
                            }
                        }
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        }, new TaskRunner.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {

            }
        });
    }

    public interface SplashView {

        /**
         * 启动页数据加载成功
         */
        void onSplashDataLoaded(SplashAppDataResp resp);

        /**
         * 启动页数据加载失败
         */
        void onSplashDataFailed();
        /**
         * 更新状态返回结果
         */
        void onAgreementStateLoaded(boolean isLogin);
    }


}
