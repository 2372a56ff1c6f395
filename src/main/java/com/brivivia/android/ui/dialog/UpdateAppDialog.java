/*
 * Presents an app-update prompt built from an UpdateInfo and carries out the update either through
 * an external browser URL or through the in-app download manager. initView fills in the texts,
 * sizes the window and makes the dialog non-cancelable. The confirm click either installs a
 * package that is already downloaded or starts a download. When the download helper's callback
 * completes, this dialog is registered as a DownloadWatcher listener. Status callbacks then
 * replace the button row with a progress row, and on completion or failure showButtonLayout
 * unregisters the watcher and brings the buttons back. For a forced update (isForce == 1), cancel
 * leads to a follow-up confirm dialog, and both choices are stored in preferences for later
 * reporting.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.download.DownloadHelper;

import app.util2.AppPreferences;

import app.download.DownloadTask;

import app.ui.AppHelper;

import utils.ApkInstaller;
import utils.FileUtils;

import app.base.PresenterDialog;

import app.download.DownloadWatcher;
import app.download.DownloadManager;

import stats.StatisticsAgent;

/**
 * 更新提示对话框
 */

public class UpdateAppDialog extends PresenterDialog implements DownloadWatcher.DownloadListener {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.btn_cancel)
    public AlphaButton mBtnCancel;
    @BindView(R.id.btn_confirm)
    public AlphaButton mBtnConfirm;
    @BindView(R.id.space_bottom)
    public Space mSpaceBottom;
    @BindView(R.id.progressbar)
    public ProgressBar mProgressbar;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R.id.layout_progress)
    public LinearLayout mLayoutProgress;
    @BindView(R.id.layout_btn)
    public LinearLayout mLayoutBtn;

    public UpdateInfo updateInfo;
    /**
     * Taken from updateInfo in initView. The download callbacks compare task hashes against it, so
     * while it is null they do nothing.
     */
    public AppInfo appInfo;
    /**
     * Non-null only while a download started from this dialog is being watched; showButtonLayout
     * unregisters it and clears it.
     */
    public DownloadWatcher downloader;

    public UpdateAppDialog(@NonNull Context context, UpdateInfo updateInfo) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.updateInfo = updateInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_update_app);
        // Binding must follow setContentView, and initView must follow binding because it writes
        // to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    public final void initView() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = AppHelper.getScreenSize()[0];
        int screenHigh = AppHelper.getScreenSize()[1];
        // For a 720-pixel-wide screen, the dialog becomes (int)(720 * 0.8) = 576 pixels wide.
        lp.width = (int) (screenWidth * 0.8F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        if (updateInfo != null) {
            appInfo = updateInfo.getAppInfo();
            // When update info is present, neither a back press nor an outside touch closes the
            // dialog, so the two buttons are the only way out.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            mTvTitle.setText(updateInfo.getTitle());
            mTvContent.setText(updateInfo.getContent());
            // For a forced update, the cancel button is relabelled as a refusal, and its click
            // opens UpdateConfirmDialog instead of dismissing.
            if (updateInfo.getIsForce() == 1) {
                mBtnCancel.setText("拒绝升级");
            }
            // If a finished package is already on disk, the confirm label changes to say the
            // upgrade needs no data traffic.
            if (isFreeFlowUpgrade()) {
                mBtnConfirm.setText("免流量升级");
            }

        }
    }

    /**
     * 判断是否是免流量升级
     */
    public final boolean isFreeFlowUpgrade() {
        // True only when the download manager holds a task for this package's file hash, that task
        // is in the finished state and its file still exists. A null AppInfo or a missing task
        // gives false.
        boolean isFreeFlowUpgrade = false;
        AppInfo appInfo = updateInfo.getAppInfo();
        if (appInfo != null) {
            DownloadTask task = DownloadManager.getTask(appInfo.getFileHash());
            if (task != null && task.getStatus() == DownloadManager.STATE_FINISHED && FileUtils.exists((task.getFilePath()))) {
                isFreeFlowUpgrade = true;
            }
        }
        return isFreeFlowUpgrade;
    }

    @Override
    public void onDownloadFailed(DownloadTask task, int errorCode) {
        // Failures of other downloads are skipped by comparing file hashes. A match brings the
        // buttons back so the user can try again.
        if (appInfo != null && task != null && TextUtils.equals(task.getFileHash(), appInfo.getFileHash())) {
            showButtonLayout();
        }
    }

    @Override
    public void onStatusChanged(DownloadTask task, int status) {
        if (appInfo != null) {
            String fileHash = appInfo.getFileHash();
            // Events with no task, or for a task with a different hash, are dropped.
            if (task == null || !TextUtils.equals(task.getFileHash(), fileHash)) {
                return;
            }
            // On completion, the buttons are restored first, which also unregisters the watcher,
            // and then the installer is launched with the task's file path.
            if (status == DownloadManager.STATE_FINISHED) {
                //下载完成，安装
                showButtonLayout();
                ApkInstaller.install(BaseApplication.getInstance(), task.getFilePath());
                return;
            }
            // Progress is shown only when the button-state helper returns 4 or 5 for this AppInfo;
            // any other state leaves the current layout as it is.
            int btnState = BaseMagicButton.getButtonState(appInfo, false);
            if (btnState == 4 ||
                    btnState == 5) {
                updateProgress(DownloadHelper.getProgressPercent(task),
                        DownloadHelper.getProgressText(task));
            }

        }
    }

    /**
     * Safe to call more than once: the watcher is nulled after it is unregistered, so later calls
     * skip that step and only reset visibility.
     */
    public final void showButtonLayout() {
        if (downloader != null) {
            downloader.unregister();
            downloader = null;
        }
        mLayoutBtn.setVisibility(View.VISIBLE);
        mLayoutProgress.setVisibility(View.GONE);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Forced update: the refusal is logged and saved as action type 1 with the
                // pending-report flag set. A second dialog is then shown while this one stays
                // open.
                if (updateInfo.getIsForce() == 1) {
                    //记录QG行为，拒绝升级
                    StatisticsAgent.onEvent("NEW_ACTION_CLICK_QG_REFUSE_TO_UPDATE");
                    AppPreferences.getInstance().setQgActionType(1);
                    AppPreferences.getInstance().setNeedReportQgAction(true);

                    UpdateConfirmDialog confirmDialog = new UpdateConfirmDialog(getContext());
                    confirmDialog.show();

                } else {
                    // Optional update: reset the layout, which stops watching any download, then
                    // close.
                    showButtonLayout();
                    dismiss();
                }

                break;
            case R.id.btn_confirm:
                // A forced-update confirm saves action type 2 with the pending-report flag before
                // either download path runs.
                if (updateInfo.getIsForce() == 1) {
                    //记录QG行为，立即升级
                    StatisticsAgent.onEvent("NEW_ACTION_CLICK_QG_UPGRADE_IMMEDIATELY");
                    AppPreferences.getInstance().setQgActionType(2);
                    AppPreferences.getInstance().setNeedReportQgAction(true);
                }
                // Download type 1 hands the URL to an external browser and does nothing if the URL
                // is empty. Every other type goes through the in-app download manager.
                if (updateInfo.getDownloadType() == 1) {
                    //使用浏览器下载
                    if (!TextUtils.isEmpty(updateInfo.getDownloadUrl())) {
                        AppHelper.openUrlExternal(updateInfo.getDownloadUrl());
                    }
                } else {
                    AppInfo appInfo = updateInfo.getAppInfo();
                    if (appInfo != null) {
                        DownloadTask task = DownloadManager.getTask(appInfo.getFileHash());
                        // This is the same finished-and-on-disk test as isFreeFlowUpgrade, so when
                        // the label promised a free upgrade, the click goes straight to install.
                        if (task != null && task.getStatus() == DownloadManager.STATE_FINISHED && FileUtils.exists((task.getFilePath()))) {
                            //免流量升级
                            ApkInstaller.install(BaseApplication.getInstance(), task.getFilePath());
                        } else {
                            // The watcher is registered only inside this callback, so status
                            // events sent before it runs never reach this dialog.
                            DownloadHelper.downloadWithPrompt(appInfo, "开始下载更新包，请稍候", new DownloadHelper.DownloadCallback() {
                                @Override
                                public void onComplete() {
                                    downloader = new DownloadWatcher(UpdateAppDialog.this);
                                    downloader.register();
                                }
                            });
                        }
                    }

                }
                break;
        }
    }

    /**
     * 显示进度条布局
     *
     * @param progress 进度 0 ~ 100
     * @param text     进度描述
     */
    public final void updateProgress(int progress, String text) {
        // Every call switches to the progress row, and this is how the buttons get hidden during a
        // download.
        mLayoutBtn.setVisibility(View.GONE);
        mLayoutProgress.setVisibility(View.VISIBLE);
        mProgressbar.setProgress(progress);
        mTvProgress.setText(text);
        if (this.appInfo != null) {
            long totalSize = this.appInfo.getSize();
            // Whenever appInfo is set, the text argument is overwritten. Example: a
            // 50,000,000-byte package at 40 percent gives finishSize = 50,000,000 * 40 / 100 =
            // 20,000,000, shown as formatted done/total sizes.
            int finishSize = (int) (totalSize * progress / 100);
            mTvProgress.setText(String.format("%s/%s", AppHelper.formatFileSize(finishSize),
                    AppHelper.formatFileSize(totalSize)));
        }

    }

}
