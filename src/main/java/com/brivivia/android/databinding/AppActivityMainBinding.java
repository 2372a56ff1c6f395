/*
 * Wraps the view tree inflated from R.layout.app_activity_main, whose root must be a
 * RelativeLayout, in one object that exposes fifteen child views as final fields. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing root to bind. Both
 * paths end in bind, which looks up each child by id in a fixed order and builds the instance only
 * when all are found. The first id that cannot be found stops the lookups and is reported by
 * resource name in a NullPointerException, so bind never returns a binding with a null field.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.AppBottomBar;

public final class AppActivityMainBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView floatViewActivityIcon;

  @NonNull
  public final ImageView floatViewActivityCloseIcon;

  @NonNull
  public final ImageView floatViewNewbieWelfareIcon;

  @NonNull
  public final ImageView floatViewNewbieWelfareCloseIcon;

  @NonNull
  public final ImageView floatViewVideoIcon;

  @NonNull
  public final ImageView floatViewVideoCloseIcon;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final RelativeLayout splashLayout;

  @NonNull
  public final LinearLayout floatLayout;

  @NonNull
  public final ViewPager mainPager;

  @NonNull
  public final RelativeLayout floatViewActivityLayout;

  @NonNull
  public final RelativeLayout floatViewNewbieWelfareLayout;

  @NonNull
  public final RelativeLayout floatViewVideoLayout;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final AppBottomBar bottomBar;

  public AppActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView floatViewActivityIcon, @NonNull ImageView floatViewActivityCloseIcon,
      @NonNull ImageView floatViewNewbieWelfareIcon,
      @NonNull ImageView floatViewNewbieWelfareCloseIcon, @NonNull ImageView floatViewVideoIcon,
      @NonNull ImageView floatViewVideoCloseIcon, @NonNull ImageView splashImage,
      @NonNull RelativeLayout splashLayout, @NonNull LinearLayout floatLayout,
      @NonNull ViewPager mainPager, @NonNull RelativeLayout floatViewActivityLayout,
      @NonNull RelativeLayout floatViewNewbieWelfareLayout,
      @NonNull RelativeLayout floatViewVideoLayout, @NonNull TextView countDownText,
      @NonNull AppBottomBar bottomBar) {
    this.rootView = rootView;
    this.floatViewActivityIcon = floatViewActivityIcon;
    this.floatViewActivityCloseIcon = floatViewActivityCloseIcon;
    this.floatViewNewbieWelfareIcon = floatViewNewbieWelfareIcon;
    this.floatViewNewbieWelfareCloseIcon = floatViewNewbieWelfareCloseIcon;
    this.floatViewVideoIcon = floatViewVideoIcon;
    this.floatViewVideoCloseIcon = floatViewVideoCloseIcon;
    this.splashImage = splashImage;
    this.splashLayout = splashLayout;
    this.floatLayout = floatLayout;
    this.mainPager = mainPager;
    this.floatViewActivityLayout = floatViewActivityLayout;
    this.floatViewNewbieWelfareLayout = floatViewNewbieWelfareLayout;
    this.floatViewVideoLayout = floatViewVideoLayout;
    this.countDownText = countDownText;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when false, parent may be null and only supplies layout params during inflation.
   */
  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and the view is added in a separate step, so the returned
    // view is always the layout's own root rather than the parent, which is what bind needs to
    // cast and search.
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the ids below, whether it came from inflate or from
   * elsewhere. Each id is looked up among rootView's descendants with
   * ViewBindings.findChildViewById, which returns null when nothing matches.
   */
  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Every lookup breaks out of this labelled block on a miss; the block ends normally only
    // through the return, so the lines after it run only for a missing view.
    missingId: {
      id = R.id.iv_float_view_activity;
      ImageView floatViewActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewActivityIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_view_activity_close;
      ImageView floatViewActivityCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewActivityCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_view_newbie_welfare;
      ImageView floatViewNewbieWelfareIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNewbieWelfareIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_view_newbie_welfare_close;
      ImageView floatViewNewbieWelfareCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNewbieWelfareCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_view_video;
      ImageView floatViewVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewVideoIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_view_video_close;
      ImageView floatViewVideoCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewVideoCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.layout_splash;
      RelativeLayout splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }

      id = R.id.ll_float;
      LinearLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      id = R.id.main_pager;
      ViewPager mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.rl_float_view_activity;
      RelativeLayout floatViewActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewActivityLayout == null) {
        break missingId;
      }

      id = R.id.rl_float_view_newbie_welfare;
      RelativeLayout floatViewNewbieWelfareLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNewbieWelfareLayout == null) {
        break missingId;
      }

      id = R.id.rl_float_view_video;
      RelativeLayout floatViewVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewVideoLayout == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.view_bottombar;
      AppBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException after all lookups have passed.
      return new AppActivityMainBinding((RelativeLayout) rootView, floatViewActivityIcon,
          floatViewActivityCloseIcon, floatViewNewbieWelfareIcon, floatViewNewbieWelfareCloseIcon,
          floatViewVideoIcon, floatViewVideoCloseIcon, splashImage, splashLayout, floatLayout,
          mainPager, floatViewActivityLayout, floatViewNewbieWelfareLayout, floatViewVideoLayout,
          countDownText, bottomBar);
    }
    // Example: if the first nine lookups succeed but R.id.main_pager is absent, id still holds
    // R.id.main_pager here, and getResourceName turns it into a name in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers never need to
    // null-check the binding itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
