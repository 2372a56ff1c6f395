/*
 * Keeps red-dot badge data keyed by type and decides which badges are visible by comparing each
 * entry's version code with the version the user last cleared, which is stored in AppPreferences.
 * fetchRedDots loads fresh entries in the background using last-seen times and ids from
 * AppSettings, merges them into the table and notifies listeners. clearRedDot records the current
 * version as seen, drops the entry and also notifies. Listeners are held through soft references
 * and called on the main looper, iterating a copy of the list so a listener may add or remove
 * itself during its callback.
 */
package app.util2;

import app.api.RedDotApi;
import app.popup.TaskRunner;
import app.price.AppSettings;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.common.entity.RedDotInfo;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 红点管理器
 */
public class RedDotManager {

    public static RedDotManager instance;
    /**
     * 红点列表
     */
    public Hashtable<Integer, RedDotInfo> redDotInfos = new Hashtable<>();

    /**
     * 监听器的软引用列表(在ui线程中操作即可)
     */
    public ArrayList<ListenerRef> listeners = new ArrayList<>();

    public static synchronized RedDotManager getInstance() {
        if (instance == null) {
            instance = new RedDotManager();
        }
        return instance;
    }

    /**
     * 更新红点列表
     */
    public void updateRedDots(List<RedDotInfo> redDotInfos) {
        if (redDotInfos != null && redDotInfos.size() > 0) {
            for (RedDotInfo redDotInfo : redDotInfos) {
                updateRedDot(redDotInfo);
            }
        }
    }

    /**
     * 获取指定类型的红点总条目
     */
    public int getRedDotCount(int type) {
        // A type with no entry yields 0.
        if (redDotInfos != null) {
            RedDotInfo redDotInfo = redDotInfos.get(type);
            String versionCode = AppPreferences.getInstance().getRedDotVersionCode(type);
            // A count is returned only while the entry's version differs from the cleared one:
            // entry "v2" with stored "v1" returns its count, and once clearRedDot stores "v2" the
            // result is 0.
            if (redDotInfo != null && !TextUtils.equals(redDotInfo.getVersionCode(), versionCode)) {
                //版本不一致
                return redDotInfo.getCount();
            }
        }
        return 0;
    }

    /**
     * 是否显示指定类型的红点
     */
    public boolean isRedDotVisible(int type) {
        if (redDotInfos != null) {
            RedDotInfo redDotInfo = redDotInfos.get(type);
            String versionCode = AppPreferences.getInstance().getRedDotVersionCode(type);
            // Visibility also needs showFlag 1, so an entry can carry a count without showing a
            // dot.
            return redDotInfo != null && redDotInfo.getShowFlag() == 1 && !TextUtils.equals(redDotInfo.getVersionCode(), versionCode);
        }
        return false;
    }


    /**
     * 更新红点
     */
    public void updateRedDot(RedDotInfo redDotInfo) {
        if (redDotInfos != null && redDotInfo != null) {
            // A newer entry of the same type replaces the old one; types missing from an update
            // keep their previous entry.
            redDotInfos.put(redDotInfo.getType(), redDotInfo);
        }
    }

    /**
     * 添加红点变更监听器
     *
     * @param l 监听器
     */
    public void addListener(RedDotListener l) {
        if (l != null) {
            ListenerRef ref = new ListenerRef(l);
            // Wrappers compare by the listener's hashCode, so a listener already registered is not
            // added twice.
            if (!listeners.contains(ref)) {
                listeners.add(ref);
            }
        }
    }

    /**
     * 清除指定类型红点
     */
    public void clearRedDot(int type) {
        if (redDotInfos != null) {
            RedDotInfo redDotInfo = redDotInfos.get(type);
            if (redDotInfo != null) {
                // Storing the version before removing the entry means a later fetch that returns
                // the same version stays hidden.
                AppPreferences.getInstance().setRedDotVersionCode(type, redDotInfo.getVersionCode());
                redDotInfos.remove(type);
            }
            // Listeners are notified even when no entry of that type existed.
            notifyListeners();
        }
    }

    /**
     * 获取首页红点数据
     */
    public void fetchRedDots() {
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<RedDotApi.RedDotResult>() {
            @Override
            public RedDotApi.RedDotResult call() {
                // These last-seen markers are sent with the request so the server can report what
                // is newer than them.
                String systemLastTime = String.valueOf(AppSettings.getDefault().getSystemMsgLastTime());
                String userLastTime = String.valueOf(AppSettings.getDefault().getPersonalMsgLastTime());
                String rebateLstPayTime = AppSettings.getDefault().getRebateListLastPayTime();
                String lastcommentId = AppSettings.getDefault().getCommentMsgLastId();
                return new RedDotApi().fetchRedDots(systemLastTime, userLastTime, rebateLstPayTime, lastcommentId);
            }
        }, new TaskRunner.ResultCallback<RedDotApi.RedDotResult>() {
            @Override
            public void onResult(RedDotApi.RedDotResult result) {
                // On failure the table and listeners are left unchanged.
                if (result.isSuccess()) {
                    updateRedDots(result.getRedDots());
                    notifyListeners();
                }
            }
        });
    }

    /**
     * 通知监听器
     */
    public void notifyListeners() {
        // Posting to the main looper lets this be called from any thread while listeners still run
        // on the UI thread.
        Handler mHander = new Handler(Looper.getMainLooper());
        mHander.post(new Runnable() {
            @Override
            public void run() {
                for (ListenerRef l : new ArrayList<>(listeners)) {
                    // Listeners whose referent has been reclaimed are skipped but remain in the
                    // list.
                    if (l != null && l.get() != null) {
                        l.get().onRedDotChanged();
                    }
                }
            }
        });

    }

    /**
     * 绑定红点
     */
    public void bindRedDot(int type, View redDot) {
        if (redDot == null) {
            return;
        }

        boolean isVisible = isRedDotVisible(type);
        // GONE rather than INVISIBLE also frees the dot's layout space.
        redDot.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 移除红点变更事件监听器
     *
     * @param l 监听器
     */
    public void removeListener(RedDotListener l) {
        if (l != null) {
            // A fresh wrapper finds the stored one because equality is decided by the captured
            // hash.
            listeners.remove(new ListenerRef(l));
        }
    }


    /**
     * 红点监听器
     */
    public interface RedDotListener {

        void onRedDotChanged();
    }

    /**
     * 监听器引用
     */
    public static class ListenerRef extends SoftReference<RedDotListener> {
        /**
         * Captured at construction so equality keeps working after the soft referent is cleared.
         */
        public final int hash;

        public ListenerRef(RedDotListener referent) {
            super(referent);
            hash = referent.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            // Compares against the other object's hashCode, so two wrappers of listeners with the
            // same hash are equal.
            return hash == obj.hashCode();
        }

        @Override
        public int hashCode() {
            return hash;
        }
    }
}
