/*
 * Shows an exit-retention dialog built from the remote exit window list. showOncePerDay decides
 * whether to open it on the top activity. onCreate inflates and binds the layout and then fills it
 * through updateContent. onViewClicked dismisses the dialog and either notifies the ExitListener
 * or jumps to an entry's target. The first list entry fills the activities row and the second
 * fills the game row, and each display and click is reported through EventTracker.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.EventTracker;
import app.common.RemoteConfig;
import app.base.PresenterDialog;
import app.ui.AppHelper;
import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import com.brivivia.android.R;
import com.brivivia.android.common.entity.ExitWindowInfo;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.List;

import core.AppContext;
import lifecycle.ActivityStack;

public class AppExitDialog extends PresenterDialog {
  public interface ExitListener {
    void onConfirm();

    void onCancel();
  }

  /**
   * Read from RemoteConfig at construction; entry 0 drives the activities row and entry 1 the game
   * row.
   */
  public List<ExitWindowInfo> infoList;

  public ExitListener listener;

  @BindView(R.id.ll_activities) public LinearLayout mLlActivities;

  @BindView(R.id.iv_activities_icon) public ImageView mIvActivitiesIcon;

  @BindView(R.id.tv_activities_tips) public TextView mTvActivitiesTips;

  @BindView(R.id.tv_activities_btn) public TextView mTvActivitiesBtn;

  @BindView(R.id.ll_game) public LinearLayout mLlGame;

  @BindView(R.id.iv_app_icon) public ImageView mIvAppIcon;

  @BindView(R.id.tv_app_tips) public TextView mTvAppTips;

  @BindView(R.id.tv_app_btn) public TextView mTvAppBtn;

  public AppExitDialog(Activity activity, ExitListener listener) {
    super(activity, R.style.PpxAppTheme_Dialog);
    this.listener = listener;
    this.infoList = RemoteConfig.exitWindowList;
  }

  /**
   * Shows the dialog at most once per calendar day by formatting the stored last-display time and
   * the current time as year-month-day and comparing the strings. If it was shown at 23:50 and is
   * retried at 00:10 the next day, the strings differ and it opens again; a retry at 08:00 on the
   * same day returns false. The stored time is written only when a top activity exists and the
   * dialog was shown.
   */
  public static boolean showOncePerDay(ExitListener listener) {
    boolean canShow = false;
    if (hasItems(RemoteConfig.exitWindowList)) {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      long newTime = System.currentTimeMillis();
      long oldTime = AppPreferences.getInstance().getExitAppDialogTime();
      if (!TextUtils.equals(sdf.format(oldTime), sdf.format(newTime))) {
        Activity curActivity = ActivityStack.getInstance().getTopActivity();
        if (curActivity != null) {
          canShow = true;
          AppExitDialog exitDialog = new AppExitDialog(curActivity, listener);
          exitDialog.show();
          AppPreferences.getInstance().setExitAppDialogTime(newTime);
        }
      }
    }
    return canShow;
  }

  public final void updateContent() {
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    // Sizes the window to 80% of the screen width, e.g. 864 px on a 1080 px wide screen, with the
    // height wrapping the content.
    lp.width = (int) (AppHelper.getScreenSize()[0] * 0.8f);
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getWindow().setAttributes(lp);

    // For a null or empty list, neither row's visibility is touched, so the layout's own defaults
    // apply.
    if (hasItems(infoList)) {
      if (infoList.size() > 0) {
        mLlActivities.setVisibility(View.VISIBLE);
        ExitWindowInfo info = infoList.get(0);
        String title = info.getTitle();
        if (!TextUtils.isEmpty(title)) {
          mTvActivitiesTips.setText(title);
        }

        String btnTitle = info.getBtnTitle();
        if (!TextUtils.isEmpty(btnTitle)) {
          mTvActivitiesBtn.setText(btnTitle);
        }

        Glide.with(AppContext.getContext())
            .load(info.getIcon())
            .placeholder(R.drawable.app_img_default_icon)
            .into(mIvActivitiesIcon);
      } else {
        mLlActivities.setVisibility(View.GONE);
      }

      // The game row appears only when a second entry exists; with a single entry it is hidden,
      // which also keeps its click handler from reading entry 1.
      if (infoList.size() > 1) {
        mLlGame.setVisibility(View.VISIBLE);
        ExitWindowInfo info = infoList.get(1);
        String title = info.getTitle();
        if (!TextUtils.isEmpty(title)) {
          mTvAppTips.setText(title);
        }

        String btnTitle = info.getBtnTitle();
        if (!TextUtils.isEmpty(btnTitle)) {
          mTvAppBtn.setText(btnTitle);
        }

        Glide.with(AppContext.getContext())
            .load(info.getIcon())
            .placeholder(R.drawable.app_img_default_icon)
            .into(mIvAppIcon);
      } else {
        mLlGame.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Binding must come after setContentView and before updateContent, because updateContent writes
   * to the bound views.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.app_dialog_exit_window);
    ButterKnife.bind(this);
    updateContent();
    // 统计
    EventTracker.trackExitDetain("弹窗显示");
  }

  /**
   * True only for a non-null list with at least one entry.
   */
  public static boolean hasItems(List<ExitWindowInfo> list) {
    return list != null && list.size() > 0;
  }

  @OnClick({
    R.id.btn_cancel,
    R.id.btn_confirm,
    R.id.ll_activities,
    R.id.ll_game,
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_cancel:
        dismiss();
        if (listener != null) {
          listener.onConfirm();
        }
        // 统计
        EventTracker.trackExitDetain("放弃福利");
        break;
      case R.id.btn_confirm:
        dismiss();
        if (listener != null) {
          listener.onCancel();
        }
        // 统计
        EventTracker.trackExitDetain("继续逛逛");
        break;
      // Tapping a row dismisses first, then jumps to that entry's target only if the entry is
      // non-null.
      case R.id.ll_activities:
        dismiss();
        if (hasItems(infoList)) {
          ExitWindowInfo info = infoList.get(0);
          if (info != null) {
            ActivityNavigator.handleJump(info.getJumpInfo());
          }
        }
        // 统计
        EventTracker.trackExitDetain("图标跳转");
        break;
      case R.id.ll_game:
        dismiss();
        if (hasItems(infoList)) {
          ExitWindowInfo info = infoList.get(1);
          if (info != null) {
            ActivityNavigator.handleJump(info.getJumpInfo());
          }
        }
        // 统计
        EventTracker.trackExitDetain("图标跳转");
        break;
    }
  }
}
