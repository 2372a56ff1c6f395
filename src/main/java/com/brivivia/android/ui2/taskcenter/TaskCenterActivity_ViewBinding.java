/*
 * Binds eight clickable views of the task center screen by id and routes every click to the
 * activity's single onClick handler, with debouncing so fast repeat taps are dropped. The
 * constructor looks up each view in source, keeps it in a field and attaches a listener. unbind
 * later detaches each listener and clears the fields, so it must run once, after the constructor
 * has finished.
 */
package com.brivivia.android.ui2.taskcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  public TaskCenterActivity target;

  /**
   * Each bound view is kept only so unbind can detach its listener; no field of the activity
   * itself is assigned by this binding.
   */
  public View viewGetIntegralRewards;

  public View viewMyIntegral;

  public View viewTabTaskToday;

  public View viewNewUserTask;

  public View viewTabTaskAchievement;

  public View viewReturnTask;

  public View viewEntranceTrial;

  public View viewEntranceSeizeTreasure;

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_integral_rewards, "method 'onClick'");
    viewGetIntegralRewards = view;
    // All eight listeners forward to the same onClick and pass the clicked view p0, which is the
    // only thing that tells the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_integral, "method 'onClick'");
    viewMyIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_user_task, "method 'onClick'");
    viewNewUserTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return_task, "method 'onClick'");
    viewReturnTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_entrance_trial, "method 'onClick'");
    viewEntranceTrial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_entrance_seize_treasure, "method 'onClick'");
    viewEntranceSeizeTreasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_task_today, "method 'onClick'");
    viewTabTaskToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_task_achievement, "method 'onClick'");
    viewTabTaskAchievement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call hits this check because the first one nulled target; the view fields are not
    // null-checked, so unbind must only follow a completed constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewGetIntegralRewards.setOnClickListener(null);
    viewGetIntegralRewards = null;
    viewMyIntegral.setOnClickListener(null);
    viewMyIntegral = null;
    viewNewUserTask.setOnClickListener(null);
    viewNewUserTask = null;
    viewReturnTask.setOnClickListener(null);
    viewReturnTask = null;
    viewEntranceTrial.setOnClickListener(null);
    viewEntranceTrial = null;
    viewEntranceSeizeTreasure.setOnClickListener(null);
    viewEntranceSeizeTreasure = null;
    viewTabTaskToday.setOnClickListener(null);
    viewTabTaskToday = null;
    viewTabTaskAchievement.setOnClickListener(null);
    viewTabTaskAchievement = null;
  }
}
