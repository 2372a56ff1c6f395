/*
 * Measures how long each gallery image on a game detail page stays in view or zoomed, and reports
 * each span through EventTracker.trackMaterialView. A static registry maps each AppInfo to one
 * tracker; currentApp selects the one getCurrent returns, and refCount decides when the registry
 * is cleared. Each tracker keeps open spans in exposeStartTimes, keyed by position. Swipes begin
 * and end spans, and scrolling out of sight or pausing ends them all and remembers their
 * positions. Coming back reopens those positions with fresh start times, and zoom viewing is timed
 * separately.
 */
package app.analytics;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageExposureTracker {

    // 全局索引
    public static final Map<AppInfo, ImageExposureTracker> trackers = new ArrayMap<>();

    public static AppInfo currentApp = null;

    // 引用计数
    public static int refCount = 0;

    // app 信息
    public AppInfo appInfo = null;

    // 曝露时间池（key 图片position，value 开始曝光时间，单位毫秒）
    public final Map<Integer, Long> exposeStartTimes = new ArrayMap<>();

    // 曝露中的图片索引（临时缓存上次曝光的索引）
    public int[] exposedIndices = null;

    // 为 true 时表示平铺照片区域已滑出可见范围
    public boolean visible = false;

    // RV 所在位置临时缓存区（减少创建）
    public final int[] locationBuffer = new int[2];

    // 放大图片状态
    public long zoomStartTime = 0; // 放大开始查看时间（单位毫秒）
    public int zoomIndex = -1; // 当前查看图片 index

    public static synchronized ImageExposureTracker getCurrent() {
        return getTracker(currentApp);
    }

    // 根据 AppInfo 返回（自动创建）对应的出镜轨迹器实例
    public static synchronized ImageExposureTracker getTracker(AppInfo app) {
        // A null app gets a fresh, unregistered tracker with no appInfo, so its end methods report
        // nothing.
        if (app == null) return new ImageExposureTracker();

        // The first request for an app creates and registers its tracker; later requests return
        // the same instance until reset or release removes it.
        if (trackers.containsKey(app)) {
            return trackers.get(app);
        } else {
            ImageExposureTracker tracker = new ImageExposureTracker();
            tracker.appInfo = app;
            trackers.put(app, tracker);
            return tracker;
        }
    }

    // 引用计数 +1
    public static void retain() {
        refCount++;
    }

    // 引用计数 -1
    public static void release(AppInfo app) {
        refCount--;
        // Resets the released app's tracker, which also unregisters it. When the count reaches
        // zero or below, all trackers and the current app are dropped and the count is clamped
        // back to 0.
        getTracker(app).reset();
        if (refCount <= 0) {
            setCurrent(null);
            trackers.clear();
            refCount = 0;
        }
    }

    // 重置当前出镜轨迹器实例
    public void reset() {
        trackers.remove(appInfo);
        appInfo = null;
        exposeStartTimes.clear();
        exposedIndices = null;
        visible = false;
        zoomStartTime = 0;
    }

    public static void setCurrent(AppInfo app) {
        currentApp = app;
    }

    /**
     * 出镜结束并上报事件
     */
    public void endExposure(int index, List<ImageInfo> images) {
        if (appInfo == null ||
                index < 0 ||
                images == null ||
                index >= images.size()) return;
        Long startTime = exposeStartTimes.get(index);
        // Only positions with an open span are reported, and the entry is removed first so the
        // same span cannot be sent twice. A span opened at 1,000 ms and ended at 3,500 ms gives 2
        // seconds; a span under 1,000 ms gives 0, which trackMaterialView drops.
        if (startTime != null && startTime > 0) {
            // 清除记录
            exposeStartTimes.remove(index);
            // 上报
            long distTime = System.currentTimeMillis() - startTime; // 时差
            int seconds = (int) (distTime / 1000);
            EventTracker.trackMaterialView(appInfo, images.get(index), index, seconds, "详情页顶部");
        }
    }

    /**
     * 出镜开始
     */
    public void beginExposure(int index) {
        Long startTime = exposeStartTimes.get(index);
        // An open span keeps its original start, so beginning an already visible position again
        // does not restart its timer.
        if (startTime != null && startTime > 0) return; // 已有开始曝光记录
        long nowTime = System.currentTimeMillis();
        exposeStartTimes.put(index, nowTime);
    }

    /**
     * 出镜暂停
     */
    public final void pauseExposures(List<ImageInfo> images) {
        List<ImageInfo> list = images != null ? new ArrayList<>(images) : null; // 创建临时 images 缓存
        // 缓存临时 key
        exposedIndices = new int[exposeStartTimes.size()];
        int i = 0;
        for (int index : exposeStartTimes.keySet()) {
            exposedIndices[i] = index;
            i++;
        }
        // 上报所有 key
        for (int index : exposedIndices) {
            endExposure(index, list);
        }
    }

    /**
     * 出镜恢复
     */
    public final void resumeExposures() {
        if (exposedIndices == null ||
                exposedIndices.length == 0)
            return;

        for (int index : exposedIndices) {
            beginExposure(index);
        }
        exposedIndices = null;
    }

    /**
     * 暂停曝光统计
     */
    public void onPause(List<ImageInfo> images) {
        // visible being true means the gallery is already out of sight and onScrolled has paused
        // its spans, so pausing again is skipped.
        if (!visible) pauseExposures(images);
    }

    /**
     * 恢复曝光统计
     */
    public void onResume() {
        if (!visible) resumeExposures();
    }

    /**
     * 切换图片
     */
    public void onItemMoved(int oldPosition, int newPosition, List<ImageInfo> images) {
        List<ImageInfo> list = images != null ? new ArrayList<>(images) : null; // 创建临时 images 缓存
        if (appInfo != null &&
                oldPosition != newPosition &&
                oldPosition >= 0 &&
                newPosition >= 0 &&
                list != null &&
                oldPosition < list.size() &&
                newPosition < list.size()) {
            // Moving to a lower position ends the new position's span and opens the one after the
            // old position, if any; for example 3 to 2 in a list of 5 ends 2 and begins 4.
            if (oldPosition > newPosition) { // 向左滑
                endExposure(newPosition, list);
                if (oldPosition < list.size() - 1) {
                    beginExposure(oldPosition + 1);
                }
                if (newPosition == 0 && list.get(newPosition).hasMediaSource()) {
                    beginExposure(oldPosition);
                }
            } else { // 向右滑
                // Moving to a higher position opens the old position and ends the one after the
                // new position, if any.
                beginExposure(oldPosition);
                if (newPosition + 1 < list.size()) {
                    endExposure(newPosition + 1, list);
                }
                if (oldPosition == 0 && list.get(oldPosition).hasMediaSource()) {
                    endExposure(newPosition, list);
                }
            }
        }
    }

    /**
     * RV 滑动
     */
    public void onScrolled(View parent, View child, List<ImageInfo> images) {
        // 拿父亲位置
        parent.getLocationOnScreen(locationBuffer);
        int parentY = locationBuffer[1];
        // 拿子位置
        child.getLocationOnScreen(locationBuffer);
        int childY = locationBuffer[1];
        // The child counts as out of sight once its bottom edge is at or above the parent's top.
        // With parentY 300, childY -100 and height 400, the bottom is at 300, so spans pause. Only
        // transitions change state, so repeated scroll callbacks do not pause or resume twice.
        if (childY + child.getHeight() <= parentY) {
            if (!visible) { // 从可见到不可见
                visible = true;
                pauseExposures(images);
            }
        } else {
            if (visible) { // 从不可见到可见
                visible = false;
                resumeExposures();
            }
        }
    }

    /**
     * 放大查看开始
     */
    public void onZoomChanged(int index, List<ImageInfo> images) {
        // Repeating the same index keeps the running zoom timer; a new index first reports the
        // previous zoom, then starts timing the new one.
        if (index == zoomIndex) return; // 防止重复触发

        // 上报上次的放大
        if (zoomIndex >= 0 && zoomStartTime > 0) {
            endZoom(images);
        }

        zoomIndex = index;
        zoomStartTime = System.currentTimeMillis();
    }

    /**
     * 放大查看结束并上报
     */
    public void endZoom(List<ImageInfo> images) {
        List<ImageInfo> list = images != null ? new ArrayList<>(images) : null; // 创建临时 images 缓存
        if (zoomIndex >= 0 &&
                zoomStartTime > 0 &&
                appInfo != null &&
                list != null &&
                zoomIndex < list.size()) {
            long distTime = System.currentTimeMillis() - zoomStartTime; // 时差（毫秒）
            // A zoom under one second yields 0 seconds, which trackMaterialView drops, but the
            // zoom state is still cleared below.
            int seconds = (int) (distTime / 1000);
            // 上报
            if (!TextUtils.isEmpty(appInfo.getMediaThumbH())) {
                // 存在 mediaThumbH 时序号 +1
                EventTracker.trackMaterialView(appInfo, list.get(zoomIndex), zoomIndex + 1, seconds, "放大查看");
            } else {
                EventTracker.trackMaterialView(appInfo, list.get(zoomIndex), zoomIndex, seconds, "放大查看");
            }
            // 清除
            zoomIndex = -1;
            zoomStartTime = 0;
        }
    }
}
