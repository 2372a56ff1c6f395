/*
 * Turns the task-center activity layout into one object holding typed references to its views.
 * Either inflate method inflates the layout resource and hands the root to bind, and bind can also
 * be called directly on a root inflated elsewhere. bind searches for forty-six child ids in a
 * fixed order and calls the constructor only after every search has succeeded, so a returned
 * binding has no null field. The first absent view instead ends the search and raises an exception
 * naming its id. The object keeps no state beyond these final view references.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Fields are final and set once in the constructor, and nothing here looks at the view tree again,
 * so a fresh inflation of the layout needs a fresh binding.
 */
public final class AppActivityTaskcenterBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind casts the view it is given to that class; getRoot
   * hands back this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appContentLayout;

  @NonNull
  public final AlphaButton btnGetIntegralRewards;

  @NonNull
  public final FrameLayout idStickynavlayoutViewgroup;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivNewUserTask;

  @NonNull
  public final ImageView ivReturnTask;

  @NonNull
  public final ImageView ivTopVip;

  @NonNull
  public final ImageView ivTopVipRightArrow;

  @NonNull
  public final RelativeLayout layoutEntranceSeizeTreasure;

  @NonNull
  public final RelativeLayout layoutEntranceTrial;

  @NonNull
  public final LinearLayout layoutIntegral;

  @NonNull
  public final RelativeLayout layoutMyIntegral;

  @NonNull
  public final CardView layoutNewUserTask;

  @NonNull
  public final LinearLayout layoutOtherTask;

  @NonNull
  public final CardView layoutReturnTask;

  @NonNull
  public final FrameLayout layoutSignIn;

  @NonNull
  public final LinearLayout layoutTaskTab;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutVip;

  /**
   * The view under swipe_refresh_layout must be the app's CanControlScrollSwipeRefreshLayout or a
   * subclass. A plain swipe-refresh view with that id makes bind fail with a ClassCastException,
   * not with the missing-view message.
   */
  @NonNull
  public final CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvMyIntegral;

  @NonNull
  public final TextView tvTabTaskAchievement;

  @NonNull
  public final TextView tvTabTaskToday;

  /**
   * tvTimer and timerText are both TimerTextView fields but come from separate ids, tv_timer and
   * timer_text, so the layout needs both views for bind to succeed.
   */
  @NonNull
  public final TimerTextView tvTimer;

  @NonNull
  public final TextView tvTimerDes;

  @NonNull
  public final TextView tvTopIntegralDesc;

  @NonNull
  public final TextView tvTreasureName;

  @NonNull
  public final TextView tvTrialName;

  /**
   * viewScroll and scrollView are likewise two NestedScrollView fields, from the ids view_scroll
   * and scroll_view, and neither lookup falls back to the other.
   */
  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final TextView myIntegralText;

  @NonNull
  public final LinearLayout newUserTaskCard;

  @NonNull
  public final ImageView newUserTaskImage;

  @NonNull
  public final LinearLayout returnTaskCard;

  @NonNull
  public final ImageView returnTaskImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView taskAchievementTab;

  @NonNull
  public final LinearLayout taskTabLayout;

  @NonNull
  public final TextView taskTodayTab;

  @NonNull
  public final TimerTextView timerText;

  @NonNull
  public final LinearLayout titleLayout;

  public AppActivityTaskcenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appContentLayout, @NonNull AlphaButton btnGetIntegralRewards,
      @NonNull FrameLayout idStickynavlayoutViewgroup, @NonNull ImageView imageView9,
      @NonNull ImageView ivBg, @NonNull ImageView ivNewUserTask, @NonNull ImageView ivReturnTask,
      @NonNull ImageView ivTopVip, @NonNull ImageView ivTopVipRightArrow,
      @NonNull RelativeLayout layoutEntranceSeizeTreasure,
      @NonNull RelativeLayout layoutEntranceTrial, @NonNull LinearLayout layoutIntegral,
      @NonNull RelativeLayout layoutMyIntegral, @NonNull CardView layoutNewUserTask,
      @NonNull LinearLayout layoutOtherTask, @NonNull CardView layoutReturnTask,
      @NonNull FrameLayout layoutSignIn, @NonNull LinearLayout layoutTaskTab,
      @NonNull LinearLayout layoutTitle, @NonNull RelativeLayout layoutVip,
      @NonNull CanControlScrollSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView21, @NonNull TextView tvMyIntegral,
      @NonNull TextView tvTabTaskAchievement, @NonNull TextView tvTabTaskToday,
      @NonNull TimerTextView tvTimer, @NonNull TextView tvTimerDes,
      @NonNull TextView tvTopIntegralDesc, @NonNull TextView tvTreasureName,
      @NonNull TextView tvTrialName, @NonNull NestedScrollView viewScroll,
      @NonNull View viewStatus,
      @NonNull TextView myIntegralText, @NonNull LinearLayout newUserTaskCard,
      @NonNull ImageView newUserTaskImage, @NonNull LinearLayout returnTaskCard,
      @NonNull ImageView returnTaskImage, @NonNull NestedScrollView scrollView,
      @NonNull View statusView, @NonNull TextView taskAchievementTab,
      @NonNull LinearLayout taskTabLayout, @NonNull TextView taskTodayTab,
      @NonNull TimerTextView timerText, @NonNull LinearLayout titleLayout) {
    // Each field holds the same object that lives in the view hierarchy, so changes made through a
    // field act on the displayed view.
    this.rootView = rootView;
    this.appContentLayout = appContentLayout;
    this.btnGetIntegralRewards = btnGetIntegralRewards;
    this.idStickynavlayoutViewgroup = idStickynavlayoutViewgroup;
    this.imageView9 = imageView9;
    this.ivBg = ivBg;
    this.ivNewUserTask = ivNewUserTask;
    this.ivReturnTask = ivReturnTask;
    this.ivTopVip = ivTopVip;
    this.ivTopVipRightArrow = ivTopVipRightArrow;
    this.layoutEntranceSeizeTreasure = layoutEntranceSeizeTreasure;
    this.layoutEntranceTrial = layoutEntranceTrial;
    this.layoutIntegral = layoutIntegral;
    this.layoutMyIntegral = layoutMyIntegral;
    this.layoutNewUserTask = layoutNewUserTask;
    this.layoutOtherTask = layoutOtherTask;
    this.layoutReturnTask = layoutReturnTask;
    this.layoutSignIn = layoutSignIn;
    this.layoutTaskTab = layoutTaskTab;
    this.layoutTitle = layoutTitle;
    this.layoutVip = layoutVip;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView21 = textView21;
    this.tvMyIntegral = tvMyIntegral;
    this.tvTabTaskAchievement = tvTabTaskAchievement;
    this.tvTabTaskToday = tvTabTaskToday;
    this.tvTimer = tvTimer;
    this.tvTimerDes = tvTimerDes;
    this.tvTopIntegralDesc = tvTopIntegralDesc;
    this.tvTreasureName = tvTreasureName;
    this.tvTrialName = tvTrialName;
    this.viewScroll = viewScroll;
    this.viewStatus = viewStatus;
    this.myIntegralText = myIntegralText;
    this.newUserTaskCard = newUserTaskCard;
    this.newUserTaskImage = newUserTaskImage;
    this.returnTaskCard = returnTaskCard;
    this.returnTaskImage = returnTaskImage;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.taskAchievementTab = taskAchievementTab;
    this.taskTabLayout = taskTabLayout;
    this.taskTodayTab = taskTodayTab;
    this.timerText = timerText;
    this.titleLayout = titleLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root with its
   * concrete class and need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. The root gets no LayoutParams
   * from a container, and the caller must place getRoot in the window or a parent itself.
   */
  @NonNull
  public static AppActivityTaskcenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout_ attributes can become LayoutParams
   * of the parent's type. attachToRoot is always false because with true the inflater returns the
   * parent, and bind would then search the wrong root.
   */
  @NonNull
  public static AppActivityTaskcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_taskcenter, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView; with false the root
    // is left unattached for the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true and a view is missing, the exception
    // comes after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids. The ids are searched among the root's
   * descendants, and the root itself must be a RelativeLayout because of the cast in the final
   * return.
   */
  @NonNull
  public static AppActivityTaskcenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block and falls through to the throw, with id still holding the
    // failing lookup's id. Reaching the block's end always returns, so the code after it runs only
    // for a missing view.
    missingId: {
      // Example: with app_content_layout present and btn_get_integral_rewards absent, the second
      // check breaks while id equals R.id.btn_get_integral_rewards. Later ids are never searched,
      // so only the first missing view in this order is named.
      id = R.id.app_content_layout;
      // findChildViewById is generic, so this assignment casts the found view to LinearLayout. A
      // view of another class under this id throws ClassCastException here rather than the
      // missing-view exception.
      LinearLayout appContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appContentLayout == null) {
        break missingId;
      }

      id = R.id.btn_get_integral_rewards;
      // The button must be the SDK's AlphaButton class or a subclass for this assignment to
      // succeed.
      AlphaButton btnGetIntegralRewards = ViewBindings.findChildViewById(rootView, id);
      if (btnGetIntegralRewards == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_viewgroup;
      FrameLayout idStickynavlayoutViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutViewgroup == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_new_user_task;
      ImageView ivNewUserTask = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserTask == null) {
        break missingId;
      }

      id = R.id.iv_return_task;
      ImageView ivReturnTask = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTask == null) {
        break missingId;
      }

      id = R.id.iv_top_vip;
      ImageView ivTopVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTopVip == null) {
        break missingId;
      }

      id = R.id.iv_top_vip_right_arrow;
      ImageView ivTopVipRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopVipRightArrow == null) {
        break missingId;
      }

      id = R.id.layout_entrance_seize_treasure;
      RelativeLayout layoutEntranceSeizeTreasure = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntranceSeizeTreasure == null) {
        break missingId;
      }

      id = R.id.layout_entrance_trial;
      RelativeLayout layoutEntranceTrial = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntranceTrial == null) {
        break missingId;
      }

      id = R.id.layout_integral;
      LinearLayout layoutIntegral = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntegral == null) {
        break missingId;
      }

      id = R.id.layout_my_integral;
      RelativeLayout layoutMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyIntegral == null) {
        break missingId;
      }

      id = R.id.layout_new_user_task;
      // layout_new_user_task must be a CardView, while new_user_task_card, searched much later,
      // must be a LinearLayout; the two ids are distinct and both required.
      CardView layoutNewUserTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewUserTask == null) {
        break missingId;
      }

      id = R.id.layout_other_task;
      LinearLayout layoutOtherTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherTask == null) {
        break missingId;
      }

      id = R.id.layout_return_task;
      // The same CardView versus LinearLayout split applies to layout_return_task here and
      // return_task_card near the end.
      CardView layoutReturnTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnTask == null) {
        break missingId;
      }

      id = R.id.layout_sign_in;
      FrameLayout layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.layout_task_tab;
      LinearLayout layoutTaskTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskTab == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      RelativeLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Cast to the app's own swipe-refresh class; a different class under this id stops bind with
      // a ClassCastException before any later id is searched.
      CanControlScrollSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tv_my_integral;
      TextView tvMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIntegral == null) {
        break missingId;
      }

      id = R.id.tv_tab_task_achievement;
      TextView tvTabTaskAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTaskAchievement == null) {
        break missingId;
      }

      id = R.id.tv_tab_task_today;
      TextView tvTabTaskToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTaskToday == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      // Its partner timer_text is searched near the end, and finding tv_timer here does not
      // satisfy that later lookup.
      TimerTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_timer_des;
      TextView tvTimerDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerDes == null) {
        break missingId;
      }

      id = R.id.tv_top_integral_desc;
      TextView tvTopIntegralDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopIntegralDesc == null) {
        break missingId;
      }

      id = R.id.tv_treasure_name;
      TextView tvTreasureName = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureName == null) {
        break missingId;
      }

      id = R.id.tv_trial_name;
      TextView tvTrialName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialName == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      // Must be a NestedScrollView or subclass; scroll_view is checked separately later on.
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.view_status;
      // Any View passes the type check here, so only absence can fail this step; the same holds
      // for status_view below.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.my_integral_text;
      // First of the ids searched after view_status, so a missing view from here on is reported
      // only after the thirty-four lookups above have succeeded.
      TextView myIntegralText = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralText == null) {
        break missingId;
      }

      id = R.id.new_user_task_card;
      LinearLayout newUserTaskCard = ViewBindings.findChildViewById(rootView, id);
      if (newUserTaskCard == null) {
        break missingId;
      }

      id = R.id.new_user_task_image;
      ImageView newUserTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (newUserTaskImage == null) {
        break missingId;
      }

      id = R.id.return_task_card;
      LinearLayout returnTaskCard = ViewBindings.findChildViewById(rootView, id);
      if (returnTaskCard == null) {
        break missingId;
      }

      id = R.id.return_task_image;
      ImageView returnTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (returnTaskImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Second NestedScrollView lookup, independent of view_scroll above, so both ids must be in
      // the layout.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.task_achievement_tab;
      TextView taskAchievementTab = ViewBindings.findChildViewById(rootView, id);
      if (taskAchievementTab == null) {
        break missingId;
      }

      id = R.id.task_tab_layout;
      LinearLayout taskTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskTabLayout == null) {
        break missingId;
      }

      id = R.id.task_today_tab;
      TextView taskTodayTab = ViewBindings.findChildViewById(rootView, id);
      if (taskTodayTab == null) {
        break missingId;
      }

      id = R.id.timer_text;
      // Second TimerTextView lookup after tv_timer; both views must be present.
      TimerTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, every one of the forty-six ids has been found and the return
      // below runs.
      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; exchanging two of the same type, such as
      // textView11 and textView12, still compiles but binds each field to the other view. The
      // (RelativeLayout) cast throws ClassCastException for a root of another class, and it runs
      // only after all lookups have succeeded.
      return new AppActivityTaskcenterBinding((RelativeLayout) rootView, appContentLayout,
          btnGetIntegralRewards, idStickynavlayoutViewgroup, imageView9, ivBg, ivNewUserTask,
          ivReturnTask, ivTopVip, ivTopVipRightArrow, layoutEntranceSeizeTreasure,
          layoutEntranceTrial, layoutIntegral, layoutMyIntegral, layoutNewUserTask,
          layoutOtherTask, layoutReturnTask, layoutSignIn, layoutTaskTab, layoutTitle, layoutVip,
          swipeRefreshLayout, textView11, textView12, textView21, tvMyIntegral,
          tvTabTaskAchievement, tvTabTaskToday, tvTimer, tvTimerDes, tvTopIntegralDesc,
          tvTreasureName, tvTrialName, viewScroll, viewStatus,
          myIntegralText, newUserTaskCard, newUserTaskImage, returnTaskCard, returnTaskImage,
          scrollView, statusView, taskAchievementTab, taskTabLayout, taskTodayTab, timerText,
          titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tv_timer
    // yields a message ending in id/tv_timer. The resources come from the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no binding with a null field is ever produced; the
    // exception propagates out of bind and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
