/*
 * Decides the button's state from the app info and shows a label for it. The state comes from
 * BaseMagicButton.getButtonState, or is forced to 14 when the fixed-H5 flag is set. updateState
 * writes defaultState and the text, and onButtonClicked reads that cached defaultState, so
 * refreshButtonState must run after appInfo changes for the label and the click action to agree.
 * In state 4 with a sized task, updateState leaves the text empty and onDraw paints the percentage
 * over the button instead. Task lookups fall back from the app's fileHash to the parent app's hash
 * or to the quicken hash.
 */
package com.brivivia.android.ui.widget.button;

import app.download.DownloadHelper;
import appstate.InstalledAppsCache;
import app.popup.ChannelPacker;
import app.popup.InstallHelper;
import app.ui.AppHelper;
import app.ui.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.brivivia.sdk.common.entity.AppInfo;

import dialog.DownloadChooseDialog;

import account.UserSession;

import app.util2.ActivityNavigator;

import stats.Analytics;

import app.download.DownloadTask;

import utils.FileUtils;
import toast.ToastUtils;

import app.download.DownloadManager;

/**
 * 带百分比的魔法按钮, 下载状态时显示百分比进度
 */
public class PercentMagicButton2 extends BaseMagicButton {
  /**
   * When true, updateState skips getButtonState and always sets state 14, so a click opens the H5
   * url.
   */
  public boolean ifFixedH5State;
  /**
   * Set true by every updateState that has an appInfo, and reset to false only in the fallback
   * branch for states with no fixed label.
   */
  public boolean textApplied = false;

  /**
   * Runs first in onClick, before super.onClick, so setting it adds behaviour rather than
   * replacing the base click handling.
   */
  public View.OnClickListener otherClickListener = null;

  public PercentMagicButton2(Context context) {
    this(context, null);
  }

  public PercentMagicButton2(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PercentMagicButton2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * 获取按钮状态
   * @return  对应的状态
   */
  public int getState() {
    // Returns the value cached by the last updateState, not a fresh computation, so it can lag
    // behind appInfo until the next refresh.
    return defaultState;
  }

  public void setIfFixedH5State(boolean ifFixedH5State) {
    this.ifFixedH5State = ifFixedH5State;
  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();
    // Reapplied on every drawable state change, so the button dims to 0.6 while pressed and goes
    // back to 1.0 on release.
    updateAlpha();
  }

  public void setOnOtherClickListener(View.OnClickListener otherClickListener) {
    this.otherClickListener = otherClickListener;
  }

  @Override
  public void refreshButtonState() {
    // Always passes true, so the label is rewritten together with defaultState.
    updateState(true);
  }

  @Override
  public void onButtonClicked() {
    // 12: 已下架
    if (appInfo == null || defaultState == 12) {
      return;
    }
    // States 14, 13, 10 and 11 all return before any download task lookup, so they never touch
    // DownloadManager.
    if (defaultState == 14) {
      // 前往H5网页游戏
      ActivityNavigator.openWebUrlNoTitle(appInfo.getH5Url());
      return;
    } else if (defaultState == 13) {
      // 跳转详情页去领取返利
      ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
      // The click is reported only when comeFrom is 1.
      if (comeFrom == 1){
        Analytics.report("ACTION_CLICK_GAME_ITEM_BTN", appInfo.getAppId(), appInfo.getAppName());
      }
      return;
    } else if (defaultState == 10 || defaultState == 11) {
      // 用户未登录就拉起登录
      if (!UserSession.isLoggedIn()) {
        ActivityNavigator.openLogin();
        ToastUtils.show("请先登录");
      } else { // 用户已登录则处理预约
        onOrderClick();
      }
      return;
    }

    // 正常逻辑
    String url = appInfo.getFileHash();
    String packageName = appInfo.getPackageName();
    AppInfo targetAppInfo = appInfo;
    // If the parent fallback runs, targetAppInfo switches to the parent even when the parent
    // lookup also returns no task.
    DownloadTask task = DownloadManager.getTask(url);
    // 查找可用的任务 (状态5且文件不存在的任务不可用)
    if (task == null || task.getStatus() == 5 && !FileUtils.exists(task.getFilePath())) {
      // 使用 parentAppInfo fileHash 找任务
      if (parentAppInfo != null) {
        url = parentAppInfo.getFileHash();
        task = DownloadManager.getTask(url);
        // Applies the same missing-file test to the parent's task, so a stale task becomes null
        // and the later branches that need a task fall through.
        if (task != null && task.getStatus() == 5 && !FileUtils.exists(task.getFilePath())) {
          task = null;
        }
        targetAppInfo = parentAppInfo;
      }
    }
    // 4: 下载中, 5: 等待中
    if (task != null && (defaultState == 4 || defaultState == 5)) {
      // Toggles the task by the resolved url, which may be the parent's hash, and reports the
      // click as a pause.
      DownloadHelper.toggleTask(url);
      Analytics.report("ACTION_DOWNLOAD_PAUSE", targetAppInfo.getAppId(), targetAppInfo.getAppName());
      return;
    }
    if (defaultState == 9) {
      // 更新(多版本)
      if (parentAppInfo != null) {
        // Position 1 picks the parent's appId and any other position picks the app's own. The
        // chosen id is looked up in InstalledAppsCache, and nothing happens if it is not found.
        new DownloadChooseDialog((Activity) getContext(), new DownloadChooseDialog.DownloadChooseListener() {
          @Override
          public void onSelect(int pos) {
            String appId = pos == 1 ? parentAppInfo.getAppId() : appInfo.getAppId();
            AppInfo appInfo = InstalledAppsCache.findByAppId(appId);
            if (appInfo != null) {
              DownloadHelper.downloadWithPrompt(appInfo, null, null);
            }
          }
        }).show();
      } else {
        // Without a parent, the app's own id is looked up directly and no dialog is shown.
        AppInfo appInfo = InstalledAppsCache.findByAppId(this.appInfo.getAppId());
        if (appInfo != null) {
          DownloadHelper.downloadWithPrompt(appInfo, null, null);
        }
      }
    } else if (defaultState == 7) {
      // 启动
      AppHelper.launchApp(getContext(), packageName);
    } else if (defaultState == 8) {
      // 安装
      BaseMagicButton.startDownloadOrInstall(url, packageName, true);
    } else if (defaultState == 6 && task != null) {
      // 继续下载
      Analytics.report("ACTION_DOWNLOAD_CONTINUE", targetAppInfo.getAppId(), targetAppInfo.getAppName());
      // If the task's hash equals the parent's quicken hash, the parent is downloaded. Otherwise
      // targetAppInfo is used, which is the parent only when the app's own hash lookup failed.
      if (parentAppInfo != null && TextUtils.equals(task.getFileHash(), parentAppInfo.getQuickenFileHash())) {
        DownloadHelper.downloadWithPrompt(parentAppInfo, null, null);
      } else {
        DownloadHelper.downloadWithPrompt(targetAppInfo, null, null);
      }
    } else if (defaultState == 15 && task != null) {
      // 快装
      if (parentAppInfo != null && TextUtils.equals(task.getFileHash(), parentAppInfo.getQuickenFileHash())) {
        // Marks quick install on the same app that is downloaded next, chosen by the same
        // quicken-hash test as state 6.
        AppUtils.markQuickInstall(parentAppInfo, true);
        DownloadHelper.downloadWithPrompt(parentAppInfo, null, null);
      } else {
        AppUtils.markQuickInstall(targetAppInfo, true);
        DownloadHelper.downloadWithPrompt(targetAppInfo, null, null);
      }
    } else {
      // 下载
      onDownloadClick();
    }
  }

  @Override
  public void onClick(View view) {
    if (otherClickListener != null) {
      otherClickListener.onClick(view);
    }
    super.onClick(view);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Drawn after super.onDraw so the percentage sits on top of the normal button content.
    drawDownloadProgress(canvas);
  }

  public final void drawDownloadProgress(Canvas canvas) {
    if (appInfo == null || defaultState != 4) {
      return;
    }
    String url = appInfo.getFileHash();
    DownloadTask task = DownloadManager.getTask(url);
    // Uses the same fallback lookup as the state 4 branch of updateState; the two must stay in
    // step, or the label and the drawn text could overlap or both be blank.
    if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && task == null) {
      String qfHash = appInfo.getQuickenFileHash();
      task = DownloadManager.getTask(qfHash);
    }

    // No task or a zero total size draws nothing; updateState shows a fixed 0% text for exactly
    // this case.
    if (task == null || task.getTotalSize() == 0L) return;
    int per = DownloadHelper.getProgressPercent(task);
    String percent = "下载中(" + per + "%)";
    Rect targetRect = new Rect();
    Paint paint =  getPaint();
    paint.getTextBounds(percent, 0, percent.length(), targetRect);
    int textWidth = targetRect.width();
    // The text is centred horizontally, and vertically after shrinking the bounds height by 4dp.
    // For example, a height of 100 and bounds height 40 at density 2 give textHeight 32 and
    // baseline (100-32)/2+32 = 66.
    int textHeight = targetRect.height() - dpToPx(4);
    canvas.drawText(percent, (getWidth()-textWidth)/2, (getHeight()-textHeight)/2 + textHeight, paint);
  }

  public final void updateAlpha() {
    setAlpha(isPressed() ? 0.6f : 1.0f);
  }

  public final void updateState(boolean updateText) {
    if (appInfo == null) {
      return;
    }
    textApplied = true;
    // The current label is kept as the default, so the fallback branch can preserve text already
    // shown.
    String text = getText().toString();
    String packageName = appInfo.getPackageName();
    // Re-enabled on every refresh; only state 12 disables it again below.
    setEnabled(true);
    if (ifFixedH5State){
      defaultState = 14;
    } else {
      defaultState = BaseMagicButton.getButtonState(appInfo, rebateMode);
    }
    if (defaultState == 14) {
      text = "秒开";
    } else if (defaultState == 13) {
      text = "申请返利";
    } else if (defaultState == 10) {
      text = "预约";
    } else if (defaultState == 11) {// 已预约
      text = "已预约";
    } else if (defaultState == 12) {// 已下架
      setEnabled(false);
      text = "已下架";
    } else if (defaultState == 4 || defaultState == 5) {// 下载中
      if (defaultState == 5) {
        text = "等待中..";
      } else if (!enabled) {
        text = "暂停";
      } else {
        String url = appInfo.getFileHash();
        DownloadTask task = DownloadManager.getTask(url);
        if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && task == null) {
          String qfHash = appInfo.getQuickenFileHash();
          task = DownloadManager.getTask(qfHash);
        }
        // Without a task or a known total size, onDraw draws nothing, so a fixed 0% text is shown.
        text = task != null && task.getTotalSize() != 0L ? "" : "下载中(0%)";// 有下载任务时由 onDraw 绘制百分比
      }
    } else if (defaultState == 6) {// 继续下载
      text = "继续下载";
    } else if (defaultState == 15) {
      // 快装
      text = "下载";
    } else if (defaultState == 7) {// 启动
      text = "启动";
    } else if (defaultState == 8) {// 安装
      // Channel packing is checked before a pending install, so an app in both situations shows
      // the packing text.
      if (ChannelPacker.isPacking(appInfo.getFileHash())) {
        text = "分包中..";
      } else if (InstallHelper.getInstance().isPending(packageName)) {
        text = "安装中..";
      } else {
        text = "安装";
      }
    } else if (defaultState == 9) {// 更新多版本
      text = "更新";
    } else {
      if (TextUtils.isEmpty(text)) {
        text = "下载";
      }
      textApplied = false;
    }
    // Runs even when updateText is false, so every refresh with an appInfo makes the button
    // visible.
    setVisibility(View.VISIBLE);
    if (updateText) {
      setText(text);
    }
  }

  /**
   *  dp 转 px
   * @param px  dp 值
   * @return  像素
   */
  public int dpToPx(float px) {
    float scale = getResources().getDisplayMetrics().density;
    // Adds 0.5 before truncating to round to the nearest pixel; for example, 3 at density 1.5
    // gives 4.5+0.5 = 5.0, which becomes 5.
    return (int)(px * scale + 0.5f);
  }

}
