/*
 * Shows an AppInfo's download and install state as text on a button, dims the button while
 * pressed, and sends clicks to the action for that state. updateButton stores defaultState and
 * sets only the text. onButtonClicked and drawProgress read that stored value. The view's own
 * colours and background are never changed, and the progress percentage is drawn in the current
 * text colour, with no bar. An optional outside click listener is told about each click before the
 * base handling runs.
 */
package com.brivivia.android.ui.widget.button;

import app.popup.ChannelPacker;
import app.popup.InstallHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.brivivia.sdk.common.entity.AppInfo;

import account.UserSession;

import app.util2.ActivityNavigator;

import stats.Analytics;

import app.ui.AppHelper;
import app.ui.AppUtils;

import utils.FileUtils;
import toast.ToastUtils;

import dialog.DownloadChooseDialog;

import app.download.DownloadManager;

import appstate.InstalledAppsCache;

import app.download.DownloadHelper;

import app.download.DownloadTask;

/**
 * 自定义按钮，根据软件记录的状态进行文字提示
 */
public class PercentMagicButton extends BaseMagicButton {

    /**
     * When set, this is called with the clicked view before BaseMagicButton's own onClick.
     */
    public View.OnClickListener otherClickListener = null;
    /**
     * When true, updateButton stores state 14 instead of asking getButtonState, so the label and
     * click follow the H5 branch.
     */
    public boolean fixedH5State;

    public PercentMagicButton(Context context) {
        this(context, null);
    }

    public PercentMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentMagicButton(Context context, AttributeSet attrs, int defStyleAtr) {
        super(context, attrs, defStyleAtr);
    }

    public int getState() {
        return defaultState;
    }

    public void setIfFixedH5State(boolean ifFixedH5State) {
        this.fixedH5State = ifFixedH5State;
    }

    public void setOnOtherClickListener(View.OnClickListener listener) {
        this.otherClickListener = listener;
    }

    /**
     * 为 false 时按钮沿用原有文本
     */
    public boolean keepsCurrentText = false;

    @Override
    public void refreshButtonState() {
        // A refresh always rewrites the label. updateButton(false) would only recompute the state
        // and enabled flag.
        updateButton(true);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        refreshPressedState();
    }

    public final void refreshPressedState() {
        // Gives press feedback by alpha alone: 0.6 while pressed and 1.0 otherwise. It runs on
        // every drawable state change.
        setAlpha(isPressed() ? 0.6f : 1.0f);
    }

    @Override
    public void onButtonClicked() {
        // Clicks before an app is bound do nothing.
        if (appInfo == null) {
            return;
        }

        int buttonState = defaultState;
        final int DEFAULT_STATE_DOWNLOADING = 4;
        final int DEFAULT_STATE_WAIT = 5;
        final int DEFAULT_STATE_CONTINUE = 6;
        final int DEFAULT_STATE_LAUNCH = 7;
        final int DEFAULT_STATE_DOWNLOADED = 8;
        final int DEFAULT_STATE_UPDATE_INSTALL = 9;
        final int DEFAULT_STATE_PRE_DOWNLOAD = 10;
        final int DEFAULT_STATE_DOWNLOADED_PRE_DOWNLOAD = 11;
        // 状态判断
        if (buttonState == 12) {
            /**
             *已下架的游戏无论何时点击都不作反应
             **/
            return;
        }
        // State 14 opens the H5 URL and returns before any download lookup.
        if (buttonState == 14) {
            ActivityNavigator.openWebUrlNoTitle(appInfo.getH5Url());
            return;
        }
        // State 13 opens the detail page. The analytics event is sent only when comeFrom equals 1.
        if (buttonState == 13) {
            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
            if (comeFrom == 1) {
                Analytics.onEvent("ACTION_CLICK_GAME_ITEM_BTN", appInfo.getAppId(), appInfo.getAppName());
            }
            return;
        }
        // Booking states need a login. A logged-out user gets the login screen and a toast instead
        // of onOrderClick.
        if (buttonState == DEFAULT_STATE_PRE_DOWNLOAD || buttonState == DEFAULT_STATE_DOWNLOADED_PRE_DOWNLOAD) {
            if (!UserSession.isLogin()) {
                ActivityNavigator.openLogin();
                ToastUtils.show("请先登录");
                return;
            }
            onOrderClick();
            return;
        }

        // pkgName is taken from appInfo and never reassigned. fileHash and info can move to the
        // parent below.
        AppInfo info = appInfo;
        String fileHash = info.getFileHash();
        String pkgName = info.getPackageName();
        DownloadTask downloadTask = DownloadManager.getTask(fileHash);
        // The parent's task is used when this app has none, or when its task shows error code 5
        // and its file is reported missing.
        if ((downloadTask == null)
                || ((downloadTask != null)
                && (downloadTask.getErrorCode() == 5)
                && (!FileUtils.isFileExists(downloadTask.getFileHash())))) {
            if (parentAppInfo != null) {
                fileHash = parentAppInfo.getFileHash();
                downloadTask = DownloadManager.getTask(fileHash);
                if ((downloadTask != null)
                        && (downloadTask.getErrorCode() == 5)
                        && (!FileUtils.isFileExists(downloadTask.getFileHash()))) {
                    // A parent task in that same error state is dropped, so only the fallback
                    // branches below can run.
                    downloadTask = null;
                }

                // info points at the parent even if the parent has no task.
                info = parentAppInfo;
            }
        }
        // A click in states 4 or 5 toggles the found task and logs a pause event. With no task
        // found, it reaches onDownloadClick.
        if (downloadTask != null) {
            if (buttonState == DEFAULT_STATE_DOWNLOADING || buttonState == DEFAULT_STATE_WAIT) {
                DownloadHelper.toggleTask(fileHash);
                Analytics.onEvent("ACTION_DOWNLOAD_PAUSE", info.getAppId(), info.getAppName());
                return;
            }
        }
        // The update targets are looked up in InstalledAppsCache by app id. Nothing happens when
        // the lookup returns null.
        if (buttonState == DEFAULT_STATE_UPDATE_INSTALL) {
            if (parentAppInfo != null) {
                new DownloadChooseDialog((Activity) getContext(),
                        new DownloadChooseDialog.DownloadChooseListener() {
                            @Override
                            public void onSelect(int which) {
                                // Choice 1 picks the parent's id. Any other choice picks this
                                // app's id.
                                AppInfo download = InstalledAppsCache.findByAppId(which == 1 ?
                                        parentAppInfo.getAppId() : appInfo.getAppId());
                                if (download != null) {
                                    DownloadHelper.downloadWithPrompt(download, null, null);
                                }
                            }
                        }).show();
            } else {
                AppInfo download = InstalledAppsCache.findByAppId(appInfo.getAppId());
                if (download != null) {
                    DownloadHelper.downloadWithPrompt(download, null, null);
                }
            }

        } else if (buttonState == DEFAULT_STATE_LAUNCH) {
            AppHelper.launchApp(getContext(), pkgName);

        } else if (buttonState == DEFAULT_STATE_DOWNLOADED) {
            // The file hash may belong to the parent, but the package name is always this app's.
            BaseMagicButton.startDownloadOrInstall(fileHash, pkgName, true);

        } else if (buttonState == DEFAULT_STATE_CONTINUE && downloadTask != null) {
            // If the task hash matches the parent's quicken file hash, the parent is downloaded.
            // Otherwise the resolved info is.
            Analytics.onEvent("ACTION_DOWNLOAD_CONTINUE", info.getAppId(), info.getAppName());
            if (parentAppInfo != null && TextUtils.equals(downloadTask.getTaskHash(), parentAppInfo.getQuickenFileHash())) {
                DownloadHelper.downloadWithPrompt(parentAppInfo, null, null);
            } else {
                DownloadHelper.downloadWithPrompt(info, null, null);
            }
        } else if (buttonState == 15 && downloadTask != null) {
            // The same parent-or-info choice as continue, with the update flag set on the chosen
            // AppInfo first.
            if (parentAppInfo != null && TextUtils.equals(downloadTask.getTaskHash(), parentAppInfo.getQuickenFileHash())) {
                AppUtils.setUpdateFlag(parentAppInfo, true);
                DownloadHelper.downloadWithPrompt(parentAppInfo, null, null);
            } else {
                AppUtils.setUpdateFlag(info, true);
                DownloadHelper.downloadWithPrompt(info, null, null);
            }
        } else {
            // Covers the remaining states, and states 4, 5, 6 and 15 when no task was found.
            onDownloadClick();
        }
    }

    @Override
    public void onClick(View v) {
        // 先通知外部监听
        if (otherClickListener != null) {
            // The outside listener runs first, so it sees the state from the last update before
            // the base click handling acts.
            otherClickListener.onClick(v);
        }
        super.onClick(v);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The percentage is painted over the normal text after the base drawing.
        drawProgress(canvas);
    }

    public final void drawProgress(Canvas canvas) {
        if (appInfo == null) {
            return;
        }
        int buttonState = defaultState;
        final int DEFAULT_STATE_DOWNLOADING = 4;
        if (buttonState != DEFAULT_STATE_DOWNLOADING) {
            return;
        }
        DownloadTask downloadTask = DownloadManager.getTask(appInfo.getFileHash());
        if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadTask == null) {
            downloadTask = DownloadManager.getTask(appInfo.getQuickenFileHash());
        }
        if (downloadTask == null) {
            return;
        }
        long total = downloadTask.getTotalSize();
        if (total == 0) {
            return;
        }
        // Text is drawn only in state 4 with a task of known total size. These are the cases where
        // updateButton left the label empty.
        String percentStr = DownloadHelper.getProgressText(downloadTask) + "%";
        // 获取文本高度
        Rect rect = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(getTextSize());
        // Uses the default colour of the current text colours, so the percentage matches the label
        // colour set elsewhere.
        paint.setColor(getTextColors().getDefaultColor());
        paint.getTextBounds(percentStr, 0, percentStr.length(), rect);
        int textWidth = rect.width();
        int textHeight = rect.height();
        // Centred horizontally. The baseline sits at the bottom of a vertically centred box the
        // height of the measured text.
        canvas.drawText(percentStr, (getWidth() - textWidth) / 2,
                ((getHeight() - textHeight) / 2) + textHeight, paint);
    }

    /**
     * 更新按钮状态
     *
     * @param updateText true-更新文本，false-不更新文本
     */
    public final void updateButton(boolean updateText) {
        if (appInfo == null) {
            return;
        }

        // The flag is set true at the start of every update with an app bound. It ends false only
        // when the fallback branch below reuses the existing text.
        keepsCurrentText = true;
        // The text is read before any change, so the fallback branch can keep a caller-supplied
        // label.
        String currentText = getText().toString();

        String pkgName = appInfo.getPackageName();

        // Re-enables so that an earlier state 12 does not leave the button disabled.
        setEnabled(true);

        final int DEFAULT_STATE_DOWNLOADING = 4;
        final int DEFAULT_STATE_WAIT = 5;
        final int DEFAULT_STATE_CONTINUE = 6;
        final int DEFAULT_STATE_LAUNCH = 7;
        final int DEFAULT_STATE_DOWNLOADED = 8;
        final int DEFAULT_STATE_UPDATE_INSTALL = 9;
        final int DEFAULT_STATE_PRE_DOWNLOAD = 10;
        final int DEFAULT_STATE_DOWNLOADED_PRE_DOWNLOAD = 11;

        // The state stored here is the one later clicks and draws act on.
        if (fixedH5State) {
            defaultState = 14;
        } else {
            defaultState = BaseMagicButton.getButtonState(appInfo, rebateMode);
        }
        int buttonState = defaultState;
        String ownText;

        if (buttonState == 14) {
            ownText = "秒开";
        } else if (buttonState == 13) {
            ownText = "申请返利";
        } else if (buttonState == 15) {
            // State 15 gets a fixed download label here instead of reaching the fallback that may
            // keep the current text.
            ownText = "下载";
        } else if (buttonState == DEFAULT_STATE_CONTINUE) {
            // 继续
            ownText = "继续";
        } else if (buttonState == DEFAULT_STATE_PRE_DOWNLOAD) {
            // 预约
            ownText = "预约";
        } else if (buttonState == DEFAULT_STATE_DOWNLOADED_PRE_DOWNLOAD) {
            // 已预约
            ownText = "已预约";
        } else if (buttonState == DEFAULT_STATE_DOWNLOADING || buttonState == DEFAULT_STATE_WAIT) {
            if (buttonState == DEFAULT_STATE_WAIT) {
                ownText = "等待中..";
            } else if (!enabled) {
                // Uses the inherited enabled field to show the paused label instead of a progress
                // value.
                ownText = "暂停";
            } else {
                DownloadTask downloadTask = DownloadManager.getTask(appInfo.getFileHash());
                if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadTask == null) {
                    downloadTask = DownloadManager.getTask(appInfo.getQuickenFileHash());
                }
                // With a task of known total size the label is empty and drawProgress supplies the
                // percentage. Otherwise, 0% is shown.
                if (downloadTask == null || downloadTask.getTotalSize() == 0) {
                    String percent = "0%";
                    ownText = percent;
                } else {
                    ownText = "";
                }
            }
        } else if (buttonState == DEFAULT_STATE_LAUNCH) {
            ownText = "启动";
        } else if (buttonState == DEFAULT_STATE_DOWNLOADED) {
            // Packing is checked before a pending install, and both labels end in two dots.
            if (ChannelPacker.isPacking(appInfo.getFileHash())) {
                ownText = "分包中..";
            } else if (InstallHelper.getInstance().isPending(pkgName)) {
                ownText = "安装中..";
            } else {
                ownText = "安装";
            }
        } else if (buttonState == DEFAULT_STATE_UPDATE_INSTALL) {
            // 更新
            ownText = "更新";
        } else if (buttonState == 12) {
            // 已下架，不可点击
            ownText = "已下架";
            // Only state 12 disables the button. No colour or background change goes with it.
            setEnabled(false);
        } else {
            // For unhandled states, any non-empty existing text is kept. An empty button gets the
            // download label.
            if (TextUtils.isEmpty(currentText))
                ownText = "下载";
            else {
                ownText = currentText;
            }
            keepsCurrentText = false;
        }
        // 显示当前按钮
        setVisibility(VISIBLE);

        // With updateText false, the state and enabled flag still change but the label stays as it
        // was.
        if (updateText) {
            setText(ownText);
        }
    }

}
