/*
 * Drives a large button that acts on one app. refreshState turns the state code from
 * BaseMagicButton.getButtonState into a label, a text color and a background. onButtonClicked uses
 * the same code to open a page, reserve, pause, resume, update, install, launch or download.
 * onDraw paints a rounded progress fill and a percentage while the code is 4. All three read the
 * appInfo, parentAppInfo and defaultState fields kept by the base class, so refreshState has to
 * run after appInfo changes for taps and drawing to match the shown label. Download tasks are
 * found by file hash, with the parent app or the quicken hash as fallbacks.
 */
package com.brivivia.android.ui.widget.button;

import app.popup.ChannelPacker;
import app.popup.InstallHelper;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;

import app.download.DownloadHelper;

import account.UserSession;

import app.util2.ActivityNavigator;

import app.ui.AppUtils;

import utils.FileUtils;
import toast.ToastUtils;

import dialog.DownloadChooseDialog;

import app.download.DownloadManager;

import app.ui.AppHelper;

import appstate.InstalledAppsCache;

import stats.Analytics;

import app.download.DownloadTask;

/**
 * 魔术按钮，大按钮
 */
public class BigMagicButton extends BaseMagicButton {

    /**
     * The shorter constructors chain down to the three-argument one, passing a null attribute set
     * and a zero default style where none is given.
     */
    public BigMagicButton(Context context) {
        this(context, null);
    }

    public BigMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigMagicButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the state code cached by the last refreshState call.
     */
    public int getState() {
        return defaultState;
    }


    /**
     * When true, the plain download label gets the app size appended, formatted by
     * AppHelper.formatMegabytes; it takes effect at the next refreshState.
     */
    public boolean showSize;

    /**
     * 是否显示资源大小
     */
    public void setShowSize(boolean showSize) {
        this.showSize = showSize;
    }

    /**
     * Re-evaluates opacity whenever the drawable state changes, so pressing and releasing the
     * button dims and then restores it through updateAlpha.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        updateAlpha();
    }

    /**
     * 刷新按钮状态
     */
    @Override
    public void refreshButtonState() {
        // Always passes true, so the label is rewritten along with the color and background.
        refreshState(true);
    }

    /**
     * Pressed buttons draw at 80% opacity; otherwise they are fully opaque.
     */
    public final void updateAlpha() {
        setAlpha(isPressed() ? 0.8f : 1.0f);
    }


    /**
     * 处理点击事件
     */
    @Override
    public void onButtonClicked() {
        // Early exits come first: with no app info there is nothing to act on, and off-shelf state
        // 12 ignores taps, matching refreshState disabling the button in that state.
        AppInfo appInfo = this.appInfo;
        if (appInfo == null) {
            return;
        }
        if (defaultState == 12) {
            //下架
            return;
        }

        if (defaultState == 14) {
            //秒开
            ActivityNavigator.openWebUrlNoTitle(appInfo.getH5Url());
            return;
        }

        //申请返利
        if (defaultState == 13) {
            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
            return;
        }

        // States 10 and 11 both go to onOrderClick for a logged-in user; otherwise the login
        // screen opens with a toast and no reservation is made.
        if (defaultState == 10 || defaultState == 11) {
            //预约
            if (UserSession.isLogin()) {
                onOrderClick();
            } else {
                ActivityNavigator.openLogin();
                ToastUtils.show("请先登录");
            }
            return;
        }


        // 等待下载时，点击暂停
        String fileHash = appInfo.getFileHash();
        // packageName is read from the button's own app before any parent substitution, so launch
        // and install below use this package even when fileHash and appInfo switch to the parent.
        String packageName = appInfo.getPackageName();
        DownloadTask task = DownloadManager.findTask(fileHash);
        // A task counts as missing when none exists, or when it is finished but its saved file is
        // gone. If the button has a parent app, the parent's task is then tried under the same
        // rule, and appInfo becomes the parent for analytics and downloads whether or not that
        // task was found.
        if (task == null || (task.getStatus() == DownloadManager.STATE_FINISHED && !FileUtils.fileExists(task.getSavePath()))) {//若没下载或下载数据已经清空，则查找原版游戏（看游戏是不是变体）
            if (parentAppInfo != null) {
                fileHash = parentAppInfo.getFileHash();
                task = DownloadManager.findTask(fileHash);//查询版本游戏是是否下载，有则进行处理
                if (task != null && task.getStatus() == DownloadManager.STATE_FINISHED && !FileUtils.fileExists(task.getSavePath())) {//若没下载或下载数据已经清空，则移除任务
                    task = null;
                }
                appInfo = parentAppInfo;
            }
        }
        // While progress (4) or waiting (5) is shown and a task exists, a tap toggles that task by
        // the resolved hash, which may be the parent's, and nothing else runs.
        if (task != null && (defaultState == 4 || defaultState == 5)) {//如果显示进度按钮，则处理点击暂停事件
            DownloadHelper.toggleTask(fileHash);
            Analytics.report("ACTION_DOWNLOAD_PAUSE", appInfo.getAppId(), appInfo.getAppName());
            return;
        }
        // In update state 9 with a parent app, the user picks in a dialog, and the cast requires
        // the view's context to be an Activity. Without a parent, the installed-app record for
        // this app id is downloaded. A cache miss downloads nothing.
        if (defaultState == 9) {
            //更新
            if (parentAppInfo != null) {
                new DownloadChooseDialog((Activity) getContext(), new DownloadChooseDialog.DownloadChooseListener() {
                    @Override
                    public void onSelect(int type) {
                        // Choice type 1 updates the parent app; any other value updates this
                        // button's app, read from the outer field rather than from a local that
                        // may already hold the parent.
                        AppInfo appInfo = InstalledAppsCache.findByAppId(type == 1 ? parentAppInfo.getAppId() : BigMagicButton.this.appInfo.getAppId());
                        if (appInfo != null) {
                            DownloadHelper.downloadWithPrompt(appInfo, null, null);
                        }
                    }
                }).show();
            } else {
                appInfo = InstalledAppsCache.findByAppId(this.appInfo.getAppId());
                if (appInfo != null) {
                    DownloadHelper.downloadWithPrompt(appInfo, null, null);
                }
            }

        } else if (defaultState == 7) {
            //已下载，打开
            AppHelper.launchApp(getContext(), packageName);
        } else if (defaultState == 8) {
            //正在下载完毕，准备安装
            BaseMagicButton.startDownloadOrInstall(fileHash, packageName, true);
        } else if (defaultState == 6 && task != null) {
            //已暂停，继续
            Analytics.report("ACTION_DOWNLOAD_CONTINUE", appInfo.getAppId(), appInfo.getAppName());
            //如果存在父游戏且任务与其加速包一致
            if (parentAppInfo != null && TextUtils.equals(task.getFileHash(), parentAppInfo.getQuickenFileHash())) {
                // A paused task whose hash equals the parent's quicken file hash is resumed
                // through the parent, otherwise through the resolved appInfo; with no task, state
                // 6 falls through to onDownloadClick.
                DownloadHelper.downloadWithPrompt(parentAppInfo, null, null);
            } else {
                DownloadHelper.downloadWithPrompt(appInfo, null, null);
            }
        } else if (defaultState == 15 && task != null) {
            if (parentAppInfo != null && TextUtils.equals(task.getFileHash(), parentAppInfo.getQuickenFileHash())) {
                // State 15 makes the same parent-or-own choice but first marks the chosen app for
                // repacking; with no task it also falls through to onDownloadClick.
                AppUtils.markForRepack(parentAppInfo, true);
                DownloadHelper.downloadWithPrompt(parentAppInfo, null, null);
            } else {
                AppUtils.markForRepack(appInfo, true);
                DownloadHelper.downloadWithPrompt(appInfo, null, null);
            }
        } else {
            //其他都是下载事件，开始下载
            onDownloadClick();
        }
    }


    /**
     * The normal button is drawn first so the progress fill and percentage paint on top of it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    //绘制进度
    public final void drawProgress(Canvas canvas) {
        // Only state 4 draws progress. The task is looked up as in refreshState, and a zero total
        // size returns early, which also keeps the width division below from dividing by zero.
        if ((this.appInfo != null && defaultState == 4)) {
            String fileHash = appInfo.getFileHash();
            DownloadTask task = DownloadManager.findTask(fileHash);
            if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && task == null) {//若按文件哈希找不到任务，则用加速包哈希查找
                task = DownloadManager.findTask(appInfo.getQuickenFileHash());
            }
            if (task == null || task.getTotalSize() == 0L) {
                return;
            }

            String text = DownloadHelper.getProgressText(task) + "%";
            long downloadSize = task.getDownloadedSize();
            long totalSize = task.getTotalSize();

            // A fresh Paint carries the text size for measuring, then is recolored for the fill
            // and later for the text.
            Rect bounds = new Rect();
            Paint paint = new Paint();
            paint.setTextSize(getTextSize());
            int infoBgColor = getResources().getColor(R.color.ppx_view_progress);
            paint.setColor(infoBgColor);
            paint.getTextBounds(text, 0, text.length(), bounds);

            int textWidth = bounds.width();
            int textHeight = bounds.height();

            int paddingOffset = AppHelper.dpToPx(1.0f);
            int height = getHeight();
            // The corner radii are half the inner height, computed with integer division before
            // widening to float: a 36 px tall view with a 1 px inset gives (36 - 2) / 2 = 17, a
            // full pill end.
            float rx = (height - paddingOffset * 2) / 2;
            float ry = (height - paddingOffset * 2) / 2;
            // The fill width scales the downloaded share to the inner width with truncating long
            // arithmetic: 50 of 200 bytes on a 202 px wide view with a 1 px inset gives 50 * 200 /
            // 200 = 50, so the fill ends at x = 51.
            float distance = downloadSize * (getWidth() - paddingOffset * 2) / totalSize;

            RectF progressRect = new RectF();
            progressRect.left = paddingOffset;
            progressRect.right = distance + paddingOffset;
            progressRect.top = paddingOffset;
            progressRect.bottom = getHeight() - paddingOffset;

            // The background rectangle spans the whole inner width, so its rounded corners are
            // those of the full pill.
            RectF bgRect = new RectF();
            bgRect.left = progressRect.left;
            bgRect.right = getWidth() - paddingOffset;
            bgRect.top = progressRect.top;
            bgRect.bottom = progressRect.bottom;

            // 只绘制已下载部分的圆角背景
            canvas.save();
            // Clipping to the progress rectangle and then drawing the full rounded rectangle keeps
            // the left rounded end. The right edge stays cut straight until the fill reaches the
            // far corner.
            canvas.clipRect(progressRect);
            canvas.drawRoundRect(bgRect, rx, ry, paint);
            canvas.restore();

            int textColor = getResources().getColor(R.color.ppx_theme);
            paint.setColor(textColor);
            // The text is centered from its measured bounds, with the baseline at the top of the
            // centered box plus its height: a 36 px view with 12 px tall text gives (36 - 12) / 2
            // + 12 = 24.
            int startX = (getWidth() - textWidth) / 2;
            int startY = (getHeight() - textHeight) / 2 + textHeight;

            canvas.drawText(text, startX, startY, paint);
        }
    }

    /**
     * Recomputes defaultState, then picks text, color and background for each state. It starts
     * from a download label and a selector pair, whose colors only state 8 keeps. With
     * showProgressText false, color and background still change but the current text stays.
     */
    public final void refreshState(boolean showProgressText) {
        AppInfo appInfo = this.appInfo;
        if (appInfo == null) {
            return;
        }
        String packageName = appInfo.getPackageName();
        defaultState = BaseMagicButton.getButtonState(this.appInfo, this.rebateMode);
        // The button is re-enabled on every refresh; only state 12 turns it off again below.
        setEnabled(true);
        String text = "下载";
        int textColor = R.color.app_selector_text_theme_white;
        int resourceId = R.drawable.app_selector_big_magic_install;
        if (defaultState == 14) {
            text = "秒开";
            textColor = R.color.ppx_text_white;
            resourceId = R.drawable.ppx_bg_theme_18;
        } else if (defaultState == 13) {//申请返利
            text = "申请返利";
            textColor = R.color.ppx_text_white;
            resourceId = R.drawable.ppx_bg_theme_18;
        } else if (defaultState == 10) {//预约
            text = "预约";
            textColor = R.color.ppx_text_white;
            resourceId = R.drawable.ppx_bg_theme_18;
        } else if (defaultState == 11) {//已预约
            text = "已预约";
            textColor = R.color.ppx_text_content;
            resourceId = R.drawable.ppx_bg_radius18_lighter_gray;
        } else if (defaultState == 12) {//下架
            text = "已下架";
            textColor = R.color.ppx_text_white;
            resourceId = R.drawable.ppx_bg_radius18_disable;
            setEnabled(false);
        } else if ((defaultState == 4 || defaultState == 5)) {
            if (defaultState == 5) {
                text = "等待中..";
            } else {
                // With the base-class enabled flag false the label reads 暂停. Otherwise the task
                // lookup mirrors drawProgress so both agree on whether a percentage will be
                // painted, and 0% is the fallback text.
                if (!enabled) {
                    text = "暂停";
                } else {
                    String fileHash = appInfo.getFileHash();
                    DownloadTask task = DownloadManager.findTask(fileHash);
                    if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && task == null) {//若按文件哈希找不到任务，则用加速包哈希查找
                        task = DownloadManager.findTask(appInfo.getQuickenFileHash());
                    }
                    // 有任务且总大小已知时进度文字由 drawProgress 绘制
                    text = task != null && task.getTotalSize() != 0L ? "" : "0%";
                }
            }
            textColor = R.color.ppx_theme;
            resourceId = R.drawable.app_bg_big_magic_downloading;
        } else if (defaultState == 6) {
            text = "继续";
            textColor = R.color.ppx_text_white;
            resourceId = R.drawable.ppx_bg_theme_18;
        } else if (defaultState == 15) {
            // State 15 keeps the default 下载 text and only sets colors and background.
            textColor = R.color.ppx_text_white;
            resourceId = R.drawable.ppx_bg_theme_18;
        } else if (defaultState == 7) {
            text = "启动";
            textColor = R.color.ppx_text_white;
            resourceId = R.drawable.ppx_bg_radius18_enable;
        } else if (defaultState == 8) {
            // Install state 8 shows 分包中.. while the channel packer works on this file hash, then
            // 安装中.. while an install of the package is pending, and 安装 otherwise.
            if (ChannelPacker.isPacking(appInfo.getFileHash())) {
                text = "分包中..";
            } else {
                if (InstallHelper.getInstance().isPending(packageName)) {
                    text = "安装中..";
                } else {
                    text = "安装";
                }
            }
        } else if (defaultState == 9) {
            text = "更新";
            textColor = R.color.ppx_text_white;
            resourceId = R.drawable.ppx_bg_theme_18;
        } else {
            // Any other state is a plain download; with showSize the formatted size is added in
            // parentheses.
            if (showSize) {
                text = "下载" + "(" + AppHelper.formatMegabytes(this.appInfo.getSize()) + ")";
            }
            textColor = R.color.ppx_text_white;
            resourceId = R.drawable.ppx_bg_theme_18;
        }
        // The view is made visible on every refresh. The nonzero checks skip setTextColor and
        // setBackgroundResource for a zero resource id.
        setVisibility(View.VISIBLE);
        if (showProgressText) {
            setText(text);
        }
        if (textColor != 0) {
            ColorStateList stateList = getResources().getColorStateList(textColor);
            setTextColor(stateList);
        }
        if (resourceId != 0) {
            setBackgroundResource(resourceId);
        }
    }


}
