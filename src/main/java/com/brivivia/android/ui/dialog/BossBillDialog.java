/*
 * Shows an HTML snippet in a transparent WebView inside a dialog that outside taps do not cancel.
 * The close icon records a statistics event, dismisses and schedules a game recommendation.
 * Tapping the content area opens the bill screen and dismisses. Both views get this dialog as
 * their click listener in onCreate.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.util2.ActivityNavigator;
import app.util2.GameRecommendScheduler;

import stats.StatisticsAgent;

public class BossBillDialog extends Dialog implements View.OnClickListener {

  public final String html;

  @BindView(R.id.iv_close) public View mIvClose;

  @BindView(R.id.tv_msg) public WebView mWebView;

  @BindView(R.id.layout_content) public View mLayoutContent;

  public BossBillDialog(Context context, String html) {
    super(context, R.style.PpxAppTheme_Dialog);
    this.html = html;
  }

  @Override
  public void onClick(View view) {
    // Views are matched by identity, so clicks from any other view do nothing.
    if (view == mIvClose) {
      StatisticsAgent.trackEvent("NEW_ACTION_CLICK_GAME_REC_DIALOG_CLOSE");
      dismiss();

      // 调度游戏推荐
      GameRecommendScheduler.scheduleShow();

    } else if (view == mLayoutContent) {
      ActivityNavigator.openBossBill();
      dismiss();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.app_dialog_boss_bill);
    setCanceledOnTouchOutside(false);
    ButterKnife.bind(this);
    mIvClose.setOnClickListener(this);
    mLayoutContent.setOnClickListener(this);
    mWebView.setBackgroundColor(Color.TRANSPARENT);
    // An empty or null html leaves the WebView blank.
    if (!TextUtils.isEmpty(html)) {
      mWebView.loadData(html, "text/html; charset=UTF-8", null);
    }
  }
}
