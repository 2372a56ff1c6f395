/*
 * Turns the download and install state of an AppInfo into a button's label, text colour,
 * background, optional left icon and a drawn progress bar, and sends clicks to the action that
 * fits that state. updateButton works out defaultState and styles the view. onButtonClicked and
 * drawProgress only read the stored defaultState, so a click or a redraw acts on the state from
 * the last update. Download tasks come from DownloadManager by file hash. Drawing falls back to
 * the quicken hash, and clicks fall back to parentAppInfo's task. The states are plain ints,
 * declared again as local constants in each method.
 */
package com.brivivia.android.ui.widget.button;

import app.popup.ChannelPacker;
import app.popup.InstallHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.brivivia.android.R;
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
 * 自定义按钮，根据软件记录的状态进行按钮状态变换
 */
public class MagicButton extends BaseMagicButton {

    /**
     * Only when true does updateButton call setLeftDrawable, so with false any compound drawable
     * already on the view is left as it is.
     */
    public boolean showLeftDrawable;
    /**
     * Loaded once in the constructor and used as the left icon for state 10.
     */
    public Drawable canOrderIcon;
    /**
     * Used as the left icon for state 11. Every other state passes null, which clears the icon.
     */
    public Drawable hasOrderedIcon;
    /**
     * When true, updateButton sets defaultState to 14 without asking getButtonState, so clicks
     * open the H5 URL.
     */
    public boolean ifFixedH5State;

    public MagicButton(Context context) {
        this(context, null);
    }

    public MagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicButton(Context context, AttributeSet attrs, int defStyleAtr) {
        super(context, attrs, defStyleAtr);

        // Both icons are resolved at construction so updateButton can swap them on every refresh
        // without loading resources again.
        canOrderIcon = getResources().getDrawable(R.drawable.app_ic_can_order);
        hasOrderedIcon = getResources().getDrawable(R.drawable.app_ic_has_ordered);
    }

    /**
     * Returns the value stored by the last updateButton call. Until then it is whatever
     * BaseMagicButton left in defaultState.
     */
    public int getState() {
        return defaultState;
    }

    public void setIfFixedH5State(boolean ifFixedH5State) {
        this.ifFixedH5State = ifFixedH5State;
    }

    public void setShowLeftDrawable(boolean showLeftDrawable) {
        this.showLeftDrawable = showLeftDrawable;
    }

    @Override
    public void refreshButtonState() {
        // A refresh always rewrites the text as well as the colour, background and icon.
        updateButton(true);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        refreshPressedState();
    }

    public final void refreshPressedState() {
    }

    @Override
    public void onButtonClicked() {
        // With no app bound there is no state to act on, so the click is ignored.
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
        // In state 14 the click only opens the app's H5 URL. No download lookup happens.
        if (buttonState == 14) {
            ActivityNavigator.openWebUrlNoTitle(appInfo.getH5Url());
            return;
        }
        // State 13 opens the detail page. The analytics event is sent only when comeFrom is 1.
        if (buttonState == 13) {
            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
            if (comeFrom == 1) {
                Analytics.onEvent("ACTION_CLICK_GAME_ITEM_BTN", appInfo.getAppId(), appInfo.getAppName());
            }
            return;
        }
        // States 10 and 11 both go to onOrderClick, but a logged-out user is sent to the login
        // screen with a toast instead.
        if (buttonState == DEFAULT_STATE_PRE_DOWNLOAD || buttonState == DEFAULT_STATE_DOWNLOADED_PRE_DOWNLOAD) {
            if (!UserSession.isLogin()) {
                ActivityNavigator.openLogin();
                ToastUtils.show("请先登录");
                return;
            }
            onOrderClick();
            return;
        }

        // info and fileHash start as this app's values and may switch to the parent's below.
        // pkgName is never reassigned, so launch always uses this app's package.
        AppInfo info = appInfo;
        String fileHash = info.getFileHash();
        String pkgName = info.getPackageName();
        DownloadTask downloadTask = DownloadManager.getTask(fileHash);
        // Falls back to the parent when this app has no task, or when its task has error code 5
        // and FileUtils reports its file as missing. For example, no own task and a parent with a
        // running task means fileHash and info both become the parent's.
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
                    // A parent task in the same error-5, missing-file condition counts as absent,
                    // so the pause toggle and the continue branches below skip it.
                    downloadTask = null;
                }

                // info becomes parentAppInfo even when the parent has no task, so later analytics
                // and downloads use the parent's ids.
                info = parentAppInfo;
            }
        }
        // In states 4 and 5 with a task found, the click toggles that task by the resolved
        // fileHash and returns. Without a task, these states fall through to onDownloadClick.
        if (downloadTask != null) {
            if (buttonState == DEFAULT_STATE_DOWNLOADING || buttonState == DEFAULT_STATE_WAIT) {
                DownloadHelper.toggleTask(fileHash);
                Analytics.onEvent("ACTION_DOWNLOAD_PAUSE", info.getAppId(), info.getAppName());
                return;
            }
        }
        // The update branch looks apps up in InstalledAppsCache by id, not through the resolved
        // info. A null result does nothing.
        if (buttonState == DEFAULT_STATE_UPDATE_INSTALL) {
            if (parentAppInfo != null) {
                // When there is a parent, the user picks in a dialog whether to update the parent
                // or this app. The cast needs the view's context to be an Activity.
                new DownloadChooseDialog((Activity) getContext(),
                        new DownloadChooseDialog.DownloadChooseListener() {
                            @Override
                            public void onSelect(int which) {
                                // which == 1 selects the parent's app id. Any other value selects
                                // this app's id.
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
            // Launches by this app's package name, even if info was switched to the parent.
            AppHelper.launchApp(getContext(), pkgName);

        } else if (buttonState == DEFAULT_STATE_DOWNLOADED) {
            // Uses the resolved fileHash, which may be the parent's, with this app's package name.
            BaseMagicButton.startDownloadOrInstall(fileHash, pkgName, true);

        } else if (buttonState == DEFAULT_STATE_CONTINUE && downloadTask != null) {
            // Continue only runs with a task. If the task's hash equals the parent's quicken file
            // hash, the parent download is resumed instead of info.
            Analytics.onEvent("ACTION_DOWNLOAD_CONTINUE", info.getAppId(), info.getAppName());
            if (parentAppInfo != null && TextUtils.equals(downloadTask.getTaskHash(), parentAppInfo.getQuickenFileHash())) {
                DownloadHelper.downloadWithPrompt(parentAppInfo, null, null);
            } else {
                DownloadHelper.downloadWithPrompt(info, null, null);
            }
        } else if (buttonState == 15 && downloadTask != null) {
            // State 15 follows the same parent-or-info choice as continue, but sets the update
            // flag on the chosen AppInfo before starting the download.
            if (parentAppInfo != null && TextUtils.equals(downloadTask.getTaskHash(), parentAppInfo.getQuickenFileHash())) {
                AppUtils.setUpdateFlag(parentAppInfo, true);
                DownloadHelper.downloadWithPrompt(parentAppInfo, null, null);
            } else {
                AppUtils.setUpdateFlag(info, true);
                DownloadHelper.downloadWithPrompt(info, null, null);
            }
        } else {
            // Reached by every state not handled above, including 4, 5, 6 and 15 when no task was
            // found.
            onDownloadClick();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw so the bar and percentage are painted over the button's
        // background and text.
        drawProgress(canvas);
    }

    /**
     * Draws only in state 4 with a task of known total size. In those cases updateButton set the
     * label to an empty string, so this percentage is the only text shown.
     */
    public final void drawProgress(Canvas canvas) {
        if (appInfo == null) {
            return;
        }
        int buttonState = defaultState;
        final int DEFAULT_STATE_DOWNLOADING = 4;
        if (buttonState != DEFAULT_STATE_DOWNLOADING) {
            return;
        }
        // Looks up the task by file hash first and by quicken hash only when that finds nothing.
        // This is the same lookup updateButton uses, so the two agree on which task is shown.
        DownloadTask downloadTask = DownloadManager.getTask(appInfo.getFileHash());
        if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadTask == null) {
            downloadTask = DownloadManager.getTask(appInfo.getQuickenFileHash());
        }
        if (downloadTask == null) {
            return;
        }
        long total = downloadTask.getTotalSize();
        // A zero total would divide by zero in progressWidth. It is the case where updateButton
        // shows the 0% label instead.
        if (total == 0) {
            return;
        }
        String percentStr = DownloadHelper.getProgressText(downloadTask) + "%";
        long progress = downloadTask.getDownloadedSize();
        // 获取文本高度
        Rect rect = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(getTextSize());
        paint.setColor(getResources().getColor(R.color.ppx_view_bg));
        paint.getTextBounds(percentStr, 0, percentStr.length(), rect);
        int textWidth = rect.width();
        int textHeight = rect.height();

        int border = AppHelper.dpToPx(1.0F);
        // The radius is half the inner height, taken with int division, so the bar ends are
        // semicircles. Example: height 40 and border 2 give (40 - 4) / 2 = 18.
        float rx = (getHeight() - 2 * border) / 2;    //圆角弧度
        // progress is a long, so this is long arithmetic truncated before the float conversion.
        // Example: width 200, border 2, 50 of 100 bytes gives 50 * 196 / 100 = 98 pixels.
        float progressWidth = ((progress * (getWidth() - 2 * border)) / total);
        RectF progressRect = new RectF();
        progressRect.left = border;
        progressRect.right = border + progressWidth;
        progressRect.top = border;
        progressRect.bottom = getHeight() - border;
        // The rounded rect spans the full inner width and is then clipped to the progress width.
        // The left end stays rounded while the leading edge is a straight cut.
        RectF background = new RectF();
        background.left = progressRect.left;
        background.right = getWidth() - border;
        background.top = progressRect.top;
        background.bottom = progressRect.bottom;
        // save and restore keep the clip limited to the bar, so the percentage text below is drawn
        // over the whole button.
        canvas.save();
        canvas.clipRect(progressRect);
        canvas.drawRoundRect(background, rx, rx, paint);
        canvas.restore();
        // The same Paint is reused with a new colour for the text, so the bar and text colours are
        // taken from different resources.
        paint.setColor(getResources().getColor(R.color.ppx_text_hint));
        // The x position centres the measured text. The y position puts the baseline at the bottom
        // of a vertically centred text box: height 40 and text height 14 give 13 + 14 = 27.
        canvas.drawText(percentStr, (getWidth() - textWidth) / 2,
                ((getHeight() - textHeight) / 2) + textHeight, paint);
    }

    /**
     * 更新按钮状态
     *
     * @param updateText true-更新文本，false-不更新文本
     */
    public final void updateButton(boolean updateText) {
        // Without an app nothing changes: text, colours and enabled state stay as they were.
        if (appInfo == null) {
            return;
        }

        // 左侧图标
        Drawable drawable = null;

        String pkgName = appInfo.getPackageName();
        // Re-enables first, so a button disabled for state 12 becomes clickable again once a later
        // refresh finds another state.
        setEnabled(true);

        final int DEFAULT_STATE_DOWNLOADING = 4;
        final int DEFAULT_STATE_WAIT = 5;
        final int DEFAULT_STATE_CONTINUE = 6;
        final int DEFAULT_STATE_LAUNCH = 7;
        final int DEFAULT_STATE_DOWNLOADED = 8;
        final int DEFAULT_STATE_UPDATE_INSTALL = 9;
        final int DEFAULT_STATE_PRE_DOWNLOAD = 10;
        final int DEFAULT_STATE_DOWNLOADED_PRE_DOWNLOAD = 11;

        // Only here is defaultState written in this class. getState, onButtonClicked and
        // drawProgress read what this line stores.
        if (ifFixedH5State) {
            defaultState = 14;
        } else {
            defaultState = BaseMagicButton.getButtonState(appInfo, rebateMode);
        }
        int buttonState = defaultState;
        String ownText;
        // Defaults used by any branch that sets no colour or background of its own, for example
        // the wait and paused labels in states 4 and 5.
        int ownTextColor = R.color.ppx_text_hint;
        int ownBackground = R.drawable.ppx_bg_radius14_bgcolor;

        if (buttonState == 14) {
            ownText = "秒开";
            ownTextColor = R.color.ppx_text_link;
        } else if (buttonState == 13) {
            ownText = "申请返利";
            ownTextColor = R.color.ppx_text_link;
        } else if (buttonState == DEFAULT_STATE_PRE_DOWNLOAD) {
            // 预约
            ownText = "预约";
            ownTextColor = R.color.ppx_text_link;
            drawable = canOrderIcon;
        } else if (buttonState == DEFAULT_STATE_DOWNLOADED_PRE_DOWNLOAD) {
            // 已预约
            ownText = "已预约";
            drawable = hasOrderedIcon;
        } else if (buttonState == DEFAULT_STATE_CONTINUE) {
            // 继续
            ownText = "继续";
            ownTextColor = R.color.ppx_text_link;
        } else if (buttonState == DEFAULT_STATE_DOWNLOADING || buttonState == DEFAULT_STATE_WAIT) {
            if (buttonState == DEFAULT_STATE_WAIT) {
                ownText = "等待中..";
            } else if (!enabled) {
                ownText = "暂停";
            } else {
                DownloadTask downloadTask = DownloadManager.getTask(appInfo.getFileHash());
                if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadTask == null) {
                    downloadTask = DownloadManager.getTask(appInfo.getQuickenFileHash());
                }
                // With a task of known total size the text is left empty because drawProgress
                // paints the percentage. Otherwise, 0% is shown instead.
                if (downloadTask == null || downloadTask.getTotalSize() == 0) {
                    String percent = "0%";
                    ownText = percent;
                } else {
                    ownText = "";
                }
            }
            // States 4 and 5 both get the downloading background, whatever label they show.
            ownBackground = R.drawable.app_bg_downloading_btn;
        } else if (buttonState == DEFAULT_STATE_LAUNCH) {
            ownText = "启动";
            ownTextColor = R.color.ppx_text_link;
        } else if (buttonState == DEFAULT_STATE_DOWNLOADED) {
            // Packing is checked before a pending install, so a file still being packed never
            // shows the installing label.
            if (ChannelPacker.isPacking(appInfo.getFileHash())) {
                ownText = "分包中";
            } else if (InstallHelper.getInstance().isPending(pkgName)) {
                ownText = "安装中";
            } else {
                ownText = "安装";
                ownTextColor = R.color.ppx_text_link;
            }
        } else if (buttonState == DEFAULT_STATE_UPDATE_INSTALL) {
            // 更新
            ownText = "更新";
            ownTextColor = R.color.ppx_text_link;
        } else if (buttonState == 12) {
            // 已下架，不可点击
            ownText = "已下架";
            ownBackground = R.drawable.ppx_bg_radius14_disable;
            ownTextColor = R.color.ppx_text_white;

            // State 12 is the only branch that disables the button. It also switches to the
            // disabled background and white text.
            setEnabled(false);
        } else {
            ownText = "下载";
            ownTextColor = R.color.ppx_text_link;
        }
        // 显示当前按钮
        setVisibility(VISIBLE);

        // With updateText false, the text is kept but colour, background and icon are still
        // applied for the new state.
        if (updateText) {
            setText(ownText);
        }
        if (ownTextColor != 0) {
            setTextColor(getResources().getColorStateList(ownTextColor));
        }
        if (ownBackground != 0) {
            setBackgroundResource(ownBackground);
        }
        // The icon is only touched when showLeftDrawable is set. A null drawable here clears the
        // compound drawables.
        if (showLeftDrawable) {
            setLeftDrawable(drawable);
        }
    }

    /**
     * A null drawable is cleared at once. A non-null one is placed later, once the view can report
     * its width and current text.
     */
    private void setLeftDrawable(final Drawable drawable) {
        if (drawable == null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // Posting defers the measuring to the view's message queue. By then the text set in
            // updateButton is in place and a laid-out width is available.
            this.post(new Runnable() {
                @Override
                public void run() {
                    //计算文字宽度
                    String buttonText = getText().toString();

                    Rect rect = new Rect();
                    Paint paint = new Paint();
                    paint.setTextSize(getTextSize());
                    paint.getTextBounds(buttonText, 0, buttonText.length(), rect);
                    int textWidth = rect.width(); //获得文字宽度
                    //计算文字高度
                    int textHeight = (int) getTextSize() + AppHelper.dpToPx(2.0F); //获得文字高度，可直接使用

                    // The icon is scaled to the text size plus 2dp, keeping its aspect ratio.
                    // Example: a 30x20 drawable with an icon height of 16 gets width 30 * 16 / 20
                    // = 24.
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();
                    int iconHeight = textHeight;
                    int iconWidth = width * iconHeight / height;

                    // This is half the space left after the text and icon. Example: width 120,
                    // text 40 and icon 24 give (120 - 40 - 24) / 2 = 28.
                    int translationX = (getWidth() - textWidth - iconWidth) / 2;
                    int iconOffset = AppHelper.dpToPx(3.0F);
                    // The bounds start at the computed offset less 3dp, with the top at 0 and the
                    // height equal to the icon height.
                    drawable.setBounds(translationX - iconOffset, 0, translationX + iconWidth
                            - iconOffset, iconHeight);
                    setCompoundDrawables(drawable, null, null, null);
                }
            });
        }
    }

}
