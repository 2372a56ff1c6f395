/*
 * Holds direct references to the views of the personal-center layout, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates
 * R.layout.app_activity_personal_center_new and hands the result to bind, or by calling bind on a
 * view that is already inflated. bind resolves twenty-four child ids in a fixed order and wraps
 * the two included sub-layouts in their own binding types. Only after all of that does it call the
 * constructor, so every field of an instance bind returns refers to a view found in that tree. The
 * first id that cannot be found ends the lookup with a NullPointerException naming that id.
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
import com.brivivia.android.ui.widget.FitSysRelativeLayout;
import com.brivivia.android.ui.widget.GameHubViewPagerIndicator;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppActivityPersonalCenterNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned unchanged by getRoot; bind fills it by casting the view it
   * was given, so the top-level element of the layout must be a FitSysRelativeLayout.
   */
  @NonNull
  public final FitSysRelativeLayout rootView;

  @NonNull
  public final GameHubViewPagerIndicator indicator;

  @NonNull
  public final LinearLayout stickyTopLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView gradeIcon;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final ImageView commentMedalIcon;

  @NonNull
  public final ImageView gameMedalIcon;

  @NonNull
  public final ImageView richMedalIcon;

  @NonNull
  public final ImageView signMedalIcon;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView ralnoRioSignIcon;

  /**
   * Holds the binding built from the view found under id layout_ipaddress rather than that view
   * itself, so its content is reached through AppViewIpaddressBinding.
   */
  @NonNull
  public final AppViewIpaddressBinding ipaddressLayout;

  /**
   * Likewise a nested binding, built from the view under id layout_official_certification.
   */
  @NonNull
  public final AppViewOfficialCertificationBigBinding officialCertificationLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout userCountLayout;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final LinearLayout medalLayout;

  @NonNull
  public final StickyNavLayout stickyNavLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView activityDaysText;

  @NonNull
  public final TextView playedGameText;

  @NonNull
  public final TextView praiseText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View statusBarView;

  public AppActivityPersonalCenterNewBinding(@NonNull FitSysRelativeLayout rootView,
      @NonNull GameHubViewPagerIndicator indicator, @NonNull LinearLayout stickyTopLayout,
      @NonNull ViewPager viewPager, @NonNull ImageView gradeIcon,
      @NonNull RoundedImageView headImage, @NonNull ImageView commentMedalIcon,
      @NonNull ImageView gameMedalIcon, @NonNull ImageView richMedalIcon,
      @NonNull ImageView signMedalIcon, @NonNull ImageView backgroundImage,
      @NonNull ImageView ralnoRioSignIcon, @NonNull AppViewIpaddressBinding ipaddressLayout,
      @NonNull AppViewOfficialCertificationBigBinding officialCertificationLayout,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout userCountLayout,
      @NonNull RelativeLayout userInfoLayout, @NonNull LinearLayout medalLayout,
      @NonNull StickyNavLayout stickyNavLayout, @NonNull TextView nicknameText,
      @NonNull TextView activityDaysText, @NonNull TextView playedGameText,
      @NonNull TextView praiseText, @NonNull View dividerView, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.stickyTopLayout = stickyTopLayout;
    this.viewPager = viewPager;
    this.gradeIcon = gradeIcon;
    this.headImage = headImage;
    this.commentMedalIcon = commentMedalIcon;
    this.gameMedalIcon = gameMedalIcon;
    this.richMedalIcon = richMedalIcon;
    this.signMedalIcon = signMedalIcon;
    this.backgroundImage = backgroundImage;
    this.ralnoRioSignIcon = ralnoRioSignIcon;
    this.ipaddressLayout = ipaddressLayout;
    this.officialCertificationLayout = officialCertificationLayout;
    this.topLayout = topLayout;
    this.userCountLayout = userCountLayout;
    this.userInfoLayout = userInfoLayout;
    this.medalLayout = medalLayout;
    this.stickyNavLayout = stickyNavLayout;
    this.nicknameText = nicknameText;
    this.activityDaysText = activityDaysText;
    this.playedGameText = playedGameText;
    this.praiseText = praiseText;
    this.dividerView = dividerView;
    this.statusBarView = statusBarView;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to FitSysRelativeLayout, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public FitSysRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the root, so the root element's
   * layout_ attributes from the XML are ignored at inflation.
   */
  @NonNull
  public static AppActivityPersonalCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static AppActivityPersonalCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root; the parent is still passed so the
    // root gets LayoutParams generated from it.
    View root = inflater.inflate(R.layout.app_activity_personal_center_new, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FitSysRelativeLayout at the top of this layout, whether it was inflated
   * here or elsewhere.
   */
  @NonNull
  public static AppActivityPersonalCenterNewBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, when a check breaks out of the labelled block, it
    // still holds the id that failed.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path below; the return is reached only when all twenty-four lookups succeed.
    missingId: {
      id = R.id.id_stickynavlayout_indicator;
      // findChildViewById looks for the id under rootView and yields null when nothing matches;
      // its generic result is cast to the declared type here, so a match of another view class
      // fails with ClassCastException rather than null.
      GameHubViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_topview;
      LinearLayout stickyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyTopLayout == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_viewgroup;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.iv_grade;
      ImageView gradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (gradeIcon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_medal_comment;
      ImageView commentMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentMedalIcon == null) {
        break missingId;
      }

      id = R.id.iv_medal_game;
      ImageView gameMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameMedalIcon == null) {
        break missingId;
      }

      id = R.id.iv_medal_rich;
      ImageView richMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (richMedalIcon == null) {
        break missingId;
      }

      id = R.id.iv_medal_sign;
      ImageView signMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (signMedalIcon == null) {
        break missingId;
      }

      id = R.id.iv_personal_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_super_card_sign;
      ImageView ralnoRioSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (ralnoRioSignIcon == null) {
        break missingId;
      }

      id = R.id.layout_ipaddress;
      // The included layout is looked up as a plain View, because here only its presence is
      // checked before it is wrapped.
      View layoutIpaddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutIpaddress == null) {
        break missingId;
      }
      // Wrapping happens at once, so any exception from AppViewIpaddressBinding.bind surfaces
      // before the later ids are looked up.
      AppViewIpaddressBinding ipaddressLayout = AppViewIpaddressBinding.bind(layoutIpaddress);

      id = R.id.layout_official_certification;
      View layoutOfficialCertification = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficialCertification == null) {
        break missingId;
      }
      AppViewOfficialCertificationBigBinding officialCertificationLayout = AppViewOfficialCertificationBigBinding.bind(layoutOfficialCertification);

      id = R.id.layout_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.layout_user_count;
      LinearLayout userCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCountLayout == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      RelativeLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout medalLayout = ViewBindings.findChildViewById(rootView, id);
      if (medalLayout == null) {
        break missingId;
      }

      id = R.id.stickynavlayout;
      StickyNavLayout stickyNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavLayout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_personal_count_activities_days;
      TextView activityDaysText = ViewBindings.findChildViewById(rootView, id);
      if (activityDaysText == null) {
        break missingId;
      }

      id = R.id.tv_personal_count_played_game;
      TextView playedGameText = ViewBindings.findChildViewById(rootView, id);
      if (playedGameText == null) {
        break missingId;
      }

      id = R.id.tv_personal_count_praise;
      TextView praiseText = ViewBindings.findChildViewById(rootView, id);
      if (praiseText == null) {
        break missingId;
      }

      id = R.id.view_divider_title_bar;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.view_status;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException.
      // Several neighbouring parameters share a type, so arguments in the wrong order would still
      // compile but bind the wrong views.
      return new AppActivityPersonalCenterNewBinding((FitSysRelativeLayout) rootView,
          indicator, stickyTopLayout, viewPager, gradeIcon, headImage, commentMedalIcon,
          gameMedalIcon, richMedalIcon, signMedalIcon, backgroundImage, ralnoRioSignIcon,
          ipaddressLayout, officialCertificationLayout, topLayout, userCountLayout,
          userInfoLayout, medalLayout, stickyNavLayout, nicknameText, activityDaysText,
          playedGameText, praiseText, dividerView, statusBarView);
    }
    // Turns the last id tried into its resource name; for example, if tv_nickname were absent, the
    // eighteen lookups before it succeed, id is left at R.id.tv_nickname, and the message ends
    // with a name of the form package:id/tv_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never hands out a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
