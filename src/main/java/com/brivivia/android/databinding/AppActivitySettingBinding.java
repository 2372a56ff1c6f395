/*
 * Maps the views of one inflated layout onto typed, final fields so callers can reach each child
 * without their own lookups. A caller either goes through inflate, which builds the tree from
 * R.layout.app_activity_setting and hands its root to bind, or passes an existing tree straight to
 * bind. bind looks up every child id in a fixed order, stops at the first absent one and throws
 * with that id's resource name; otherwise it passes all found views to the constructor, which only
 * stores them. One child is an included layout, wrapped in its own AppItemSettingVideoBinding
 * rather than held as a raw view.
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

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

/**
 * Holds no state beyond the view references fixed at construction and never re-queries the tree,
 * so a view later removed or replaced in the hierarchy stays referenced here as it was at bind
 * time.
 */
public final class AppActivitySettingBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the given root to that class; getRoot returns this
     * same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AlphaLinearLaoyut appLayoutFeedback;

    @NonNull
    public final AlphaLinearLaoyut appLayoutGamePreferences;

    @NonNull
    public final AlphaLinearLaoyut appLayoutGuide;

    @NonNull
    public final AlphaLinearLaoyut appLayoutIdentity;

    @NonNull
    public final AlphaLinearLaoyut appLayoutIntroduction;

    @NonNull
    public final AlphaLinearLaoyut appLayoutPermissions;

    @NonNull
    public final AlphaLinearLaoyut appLayoutPlatRule;

    @NonNull
    public final AlphaLinearLaoyut appLayoutPrivacyPolicy;

    @NonNull
    public final AlphaLinearLaoyut appLayoutReportComplaints;

    @NonNull
    public final AlphaLinearLaoyut appLayoutSdk;

    @NonNull
    public final AlphaLinearLaoyut appLayoutStatement;

    @NonNull
    public final AlphaLinearLaoyut appLayoutTeens;

    @NonNull
    public final AlphaLinearLaoyut appLayoutUserLicense;

    /**
     * A nested binding object rather than a View, obtained by passing the view found under
     * R.id.inclue_item_setting_video to AppItemSettingVideoBinding.bind; the views inside that
     * include are reached through its fields.
     */
    @NonNull
    public final AppItemSettingVideoBinding incluieItemSettingVideo;

    @NonNull
    public final ImageView ivIconDel;

    @NonNull
    public final ImageView ivIconDown;

    @NonNull
    public final ImageView ivIconGameRecommend;

    @NonNull
    public final ImageView ivIconWifi;

    @NonNull
    public final ImageView ivPrefer;

    @NonNull
    public final AlphaLinearLaoyut layoutAccountSecurity;

    /**
     * A plain LinearLayout, unlike the AlphaLinearLaoyut rows; if a layout change gives this id
     * another class, the field type must change with it or bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutDownload;

    @NonNull
    public final LinearLayout layoutPlatform;

    @NonNull
    public final AlphaLinearLaoyut llCheckUpdate;

    @NonNull
    public final LinearLayout llClearCache;

    @NonNull
    public final AlphaLinearLaoyut llLogout;

    @NonNull
    public final LinearLayout llVideoSetting;

    @NonNull
    public final RelativeLayout rlAutoDeleteApk;

    @NonNull
    public final RelativeLayout rlAutoInstallApk;

    @NonNull
    public final RelativeLayout rlGameRecommend;

    @NonNull
    public final RelativeLayout rlOnlyUseWifi;

    @NonNull
    public final SwitchButton switchButtonAutoDeleteApk;

    @NonNull
    public final SwitchButton switchButtonAutoInstallApk;

    @NonNull
    public final SwitchButton switchButtonGameRecommend;

    @NonNull
    public final SwitchButton switchButtonSaveFlow;

    @NonNull
    public final TextView tvAutoDeleteApk;

    @NonNull
    public final TextView tvAutoInstallApk;

    @NonNull
    public final TextView tvBottomTips;

    @NonNull
    public final TextView tvCacheSize;

    @NonNull
    public final TextView tvCheckUpdate;

    @NonNull
    public final TextView tvClearCache;

    @NonNull
    public final TextView tvGameRecommend;

    @NonNull
    public final TextView tvIdentityState;

    @NonNull
    public final TextView tvSaveFlow;

    @NonNull
    public final TextView tvTeensState;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVideoSetting;

    /**
     * Typed as plain View, so bind accepts any view class under this id and callers get only View
     * methods without a cast.
     */
    @NonNull
    public final View viewPreferencesRedPoint;

    public AppActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull AlphaLinearLaoyut appLayoutFeedback,
            @NonNull AlphaLinearLaoyut appLayoutGamePreferences, @NonNull AlphaLinearLaoyut appLayoutGuide,
            @NonNull AlphaLinearLaoyut appLayoutIdentity, @NonNull AlphaLinearLaoyut appLayoutIntroduction,
            @NonNull AlphaLinearLaoyut appLayoutPermissions, @NonNull AlphaLinearLaoyut appLayoutPlatRule,
            @NonNull AlphaLinearLaoyut appLayoutPrivacyPolicy,
            @NonNull AlphaLinearLaoyut appLayoutReportComplaints, @NonNull AlphaLinearLaoyut appLayoutSdk,
            @NonNull AlphaLinearLaoyut appLayoutStatement, @NonNull AlphaLinearLaoyut appLayoutTeens,
            @NonNull AlphaLinearLaoyut appLayoutUserLicense,
            @NonNull AppItemSettingVideoBinding incluieItemSettingVideo, @NonNull ImageView ivIconDel,
            @NonNull ImageView ivIconDown, @NonNull ImageView ivIconGameRecommend,
            @NonNull ImageView ivIconWifi, @NonNull ImageView ivPrefer,
            @NonNull AlphaLinearLaoyut layoutAccountSecurity, @NonNull LinearLayout layoutDownload,
            @NonNull LinearLayout layoutPlatform, @NonNull AlphaLinearLaoyut llCheckUpdate,
            @NonNull LinearLayout llClearCache, @NonNull AlphaLinearLaoyut llLogout,
            @NonNull LinearLayout llVideoSetting, @NonNull RelativeLayout rlAutoDeleteApk,
            @NonNull RelativeLayout rlAutoInstallApk, @NonNull RelativeLayout rlGameRecommend,
            @NonNull RelativeLayout rlOnlyUseWifi, @NonNull SwitchButton switchButtonAutoDeleteApk,
            @NonNull SwitchButton switchButtonAutoInstallApk,
            @NonNull SwitchButton switchButtonGameRecommend, @NonNull SwitchButton switchButtonSaveFlow,
            @NonNull TextView tvAutoDeleteApk, @NonNull TextView tvAutoInstallApk,
            @NonNull TextView tvBottomTips, @NonNull TextView tvCacheSize,
            @NonNull TextView tvCheckUpdate, @NonNull TextView tvClearCache,
            @NonNull TextView tvGameRecommend, @NonNull TextView tvIdentityState,
            @NonNull TextView tvSaveFlow, @NonNull TextView tvTeensState, @NonNull TextView tvVersion,
            @NonNull TextView tvVideoSetting, @NonNull View viewPreferencesRedPoint) {
        this.rootView = rootView;
        this.appLayoutFeedback = appLayoutFeedback;
        this.appLayoutGamePreferences = appLayoutGamePreferences;
        this.appLayoutGuide = appLayoutGuide;
        this.appLayoutIdentity = appLayoutIdentity;
        this.appLayoutIntroduction = appLayoutIntroduction;
        this.appLayoutPermissions = appLayoutPermissions;
        this.appLayoutPlatRule = appLayoutPlatRule;
        this.appLayoutPrivacyPolicy = appLayoutPrivacyPolicy;
        this.appLayoutReportComplaints = appLayoutReportComplaints;
        this.appLayoutSdk = appLayoutSdk;
        this.appLayoutStatement = appLayoutStatement;
        this.appLayoutTeens = appLayoutTeens;
        this.appLayoutUserLicense = appLayoutUserLicense;
        this.incluieItemSettingVideo = incluieItemSettingVideo;
        this.ivIconDel = ivIconDel;
        this.ivIconDown = ivIconDown;
        this.ivIconGameRecommend = ivIconGameRecommend;
        this.ivIconWifi = ivIconWifi;
        this.ivPrefer = ivPrefer;
        this.layoutAccountSecurity = layoutAccountSecurity;
        this.layoutDownload = layoutDownload;
        this.layoutPlatform = layoutPlatform;
        this.llCheckUpdate = llCheckUpdate;
        this.llClearCache = llClearCache;
        this.llLogout = llLogout;
        this.llVideoSetting = llVideoSetting;
        this.rlAutoDeleteApk = rlAutoDeleteApk;
        this.rlAutoInstallApk = rlAutoInstallApk;
        this.rlGameRecommend = rlGameRecommend;
        this.rlOnlyUseWifi = rlOnlyUseWifi;
        this.switchButtonAutoDeleteApk = switchButtonAutoDeleteApk;
        this.switchButtonAutoInstallApk = switchButtonAutoInstallApk;
        this.switchButtonGameRecommend = switchButtonGameRecommend;
        this.switchButtonSaveFlow = switchButtonSaveFlow;
        this.tvAutoDeleteApk = tvAutoDeleteApk;
        this.tvAutoInstallApk = tvAutoInstallApk;
        this.tvBottomTips = tvBottomTips;
        this.tvCacheSize = tvCacheSize;
        this.tvCheckUpdate = tvCheckUpdate;
        this.tvClearCache = tvClearCache;
        this.tvGameRecommend = tvGameRecommend;
        this.tvIdentityState = tvIdentityState;
        this.tvSaveFlow = tvSaveFlow;
        this.tvTeensState = tvTeensState;
        this.tvVersion = tvVersion;
        this.tvVideoSetting = tvVideoSetting;
        this.viewPreferencesRedPoint = viewPreferencesRedPoint;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
     * LinearLayout methods on the root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach; with a null parent
     * LayoutInflater has nothing to build layout params from, so the root's layout_ attributes are
     * not applied until the caller adds it to a container.
     */
    @NonNull
    public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when the caller asks to attach, because
        // LayoutInflater returns the parent rather than the new view when it attaches, and bind
        // needs the new view; the parent is still passed so the root gets layout params that fit
        // it.
        View root = inflater.inflate(R.layout.app_activity_setting, parent, false);
        // Attaching is done by hand instead; parent must be non-null whenever attachToParent is
        // true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child id still throws even though the root
        // has already been added to the parent.
        return bind(root);
    }

    /**
     * Works on any existing tree, not only one from inflate, as long as its root is a LinearLayout
     * and every id looked up below can be found in it.
     */
    @NonNull
    public static AppActivitySettingBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by its resource name.
        int id;
        // Labeled block used as the single failure exit: an absent view breaks out to the throw
        // after the block, while full success returns from inside it, so the code after the block
        // runs only when a lookup failed. Lookups stop at the first null; if the tree has
        // app_layout_feedback and app_layout_game_preferences but lacks app_layout_guide, the
        // break happens with id set to R.id.app_layout_guide and later ids are never checked.
        missingId: {
            id = R.id.app_layout_feedback;
            // findChildViewById returns null when no view with this id is found; the result is
            // cast to the declared type, so a view of another class under this id throws
            // ClassCastException here instead of reaching the missing-id report.
            AlphaLinearLaoyut appLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
            if (appLayoutFeedback == null) {
                break missingId;
            }

            id = R.id.app_layout_game_preferences;
            AlphaLinearLaoyut appLayoutGamePreferences = ViewBindings.findChildViewById(rootView, id);
            if (appLayoutGamePreferences == null) {
                break missingId;
            }

            id = R.id.app_layout_guide;
            AlphaLinearLaoyut appLayoutGuide = ViewBindings.findChildViewById(rootView, id);
            if (appLayoutGuide == null) {
                break missingId;
            }

            id = R.id.app_layout_identity;
            AlphaLinearLaoyut appLayoutIdentity = ViewBindings.findChildViewById(rootView, id);
            if (appLayoutIdentity == null) {
                break missingId;
            }

            id = R.id.app_layout_introduction;
            AlphaLinearLaoyut appLayoutIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (appLayoutIntroduction == null) {
                break missingId;
            }

            id = R.id.app_layout_permissions;
            AlphaLinearLaoyut appLayoutPermissions = ViewBindings.findChildViewById(rootView, id);
            if (appLayoutPermissions == null) {
                break missingId;
            }

            id = R.id.app_layout_plat_rule;
            AlphaLinearLaoyut appLayoutPlatRule = ViewBindings.findChildViewById(rootView, id);
            if (appLayoutPlatRule == null) {
                break missingId;
            }

            id = R.id.app_layout_privacy_policy;
            AlphaLinearLaoyut appLayoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (appLayoutPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.app_layout_report_complaints;
            AlphaLinearLaoyut appLayoutReportComplaints = ViewBindings.findChildViewById(rootView, id);
            if (appLayoutReportComplaints == null) {
                break missingId;
            }

            id = R.id.app_layout_sdk;
            AlphaLinearLaoyut appLayoutSdk = ViewBindings.findChildViewById(rootView, id);
            if (appLayoutSdk == null) {
                break missingId;
            }

            id = R.id.app_layout_statement;
            AlphaLinearLaoyut appLayoutStatement = ViewBindings.findChildViewById(rootView, id);
            if (appLayoutStatement == null) {
                break missingId;
            }

            id = R.id.app_layout_teens;
            AlphaLinearLaoyut appLayoutTeens = ViewBindings.findChildViewById(rootView, id);
            if (appLayoutTeens == null) {
                break missingId;
            }

            id = R.id.app_layout_user_license;
            AlphaLinearLaoyut appLayoutUserLicense = ViewBindings.findChildViewById(rootView, id);
            if (appLayoutUserLicense == null) {
                break missingId;
            }

            // The included layout is found like the others but typed as plain View, since only its
            // presence is checked before its contents are bound.
            id = R.id.inclue_item_setting_video;
            View incluieItemSettingVideo = ViewBindings.findChildViewById(rootView, id);
            if (incluieItemSettingVideo == null) {
                break missingId;
            }
            // Runs right after the null check, before any later lookup; anything
            // AppItemSettingVideoBinding.bind throws for its own contents leaves this method
            // directly rather than through the missing-id path.
            AppItemSettingVideoBinding binding_incluieItemSettingVideo = AppItemSettingVideoBinding.bind(incluieItemSettingVideo);

            id = R.id.iv_icon_del;
            ImageView ivIconDel = ViewBindings.findChildViewById(rootView, id);
            if (ivIconDel == null) {
                break missingId;
            }

            id = R.id.iv_icon_down;
            ImageView ivIconDown = ViewBindings.findChildViewById(rootView, id);
            if (ivIconDown == null) {
                break missingId;
            }

            id = R.id.iv_icon_game_recommend;
            ImageView ivIconGameRecommend = ViewBindings.findChildViewById(rootView, id);
            if (ivIconGameRecommend == null) {
                break missingId;
            }

            id = R.id.iv_icon_wifi;
            ImageView ivIconWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivIconWifi == null) {
                break missingId;
            }

            id = R.id.iv_prefer;
            ImageView ivPrefer = ViewBindings.findChildViewById(rootView, id);
            if (ivPrefer == null) {
                break missingId;
            }

            // Lookups follow alphabetical order of id name rather than field grouping, so when
            // several ids are missing the alphabetically first is the one reported.
            id = R.id.layout_account_security;
            AlphaLinearLaoyut layoutAccountSecurity = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccountSecurity == null) {
                break missingId;
            }

            id = R.id.layout_download;
            LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownload == null) {
                break missingId;
            }

            id = R.id.layout_platform;
            LinearLayout layoutPlatform = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlatform == null) {
                break missingId;
            }

            id = R.id.ll_check_update;
            AlphaLinearLaoyut llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llCheckUpdate == null) {
                break missingId;
            }

            id = R.id.ll_clear_cache;
            LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
            if (llClearCache == null) {
                break missingId;
            }

            id = R.id.ll_logout;
            AlphaLinearLaoyut llLogout = ViewBindings.findChildViewById(rootView, id);
            if (llLogout == null) {
                break missingId;
            }

            id = R.id.ll_video_setting;
            LinearLayout llVideoSetting = ViewBindings.findChildViewById(rootView, id);
            if (llVideoSetting == null) {
                break missingId;
            }

            // Each rl_, switch_button_ and tv_ id is looked up against rootView on its own; no
            // parent-child relation between a container and its switch or text is checked, only
            // that each id exists somewhere in the tree.
            id = R.id.rl_auto_delete_apk;
            RelativeLayout rlAutoDeleteApk = ViewBindings.findChildViewById(rootView, id);
            if (rlAutoDeleteApk == null) {
                break missingId;
            }

            id = R.id.rl_auto_install_apk;
            RelativeLayout rlAutoInstallApk = ViewBindings.findChildViewById(rootView, id);
            if (rlAutoInstallApk == null) {
                break missingId;
            }

            id = R.id.rl_game_recommend;
            RelativeLayout rlGameRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rlGameRecommend == null) {
                break missingId;
            }

            id = R.id.rl_only_use_wifi;
            RelativeLayout rlOnlyUseWifi = ViewBindings.findChildViewById(rootView, id);
            if (rlOnlyUseWifi == null) {
                break missingId;
            }

            id = R.id.switch_button_auto_delete_apk;
            SwitchButton switchButtonAutoDeleteApk = ViewBindings.findChildViewById(rootView, id);
            if (switchButtonAutoDeleteApk == null) {
                break missingId;
            }

            id = R.id.switch_button_auto_install_apk;
            SwitchButton switchButtonAutoInstallApk = ViewBindings.findChildViewById(rootView, id);
            if (switchButtonAutoInstallApk == null) {
                break missingId;
            }

            id = R.id.switch_button_game_recommend;
            SwitchButton switchButtonGameRecommend = ViewBindings.findChildViewById(rootView, id);
            if (switchButtonGameRecommend == null) {
                break missingId;
            }

            id = R.id.switch_button_save_flow;
            SwitchButton switchButtonSaveFlow = ViewBindings.findChildViewById(rootView, id);
            if (switchButtonSaveFlow == null) {
                break missingId;
            }

            id = R.id.tv_auto_delete_apk;
            TextView tvAutoDeleteApk = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoDeleteApk == null) {
                break missingId;
            }

            id = R.id.tv_auto_install_apk;
            TextView tvAutoInstallApk = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoInstallApk == null) {
                break missingId;
            }

            id = R.id.tv_bottom_tips;
            TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTips == null) {
                break missingId;
            }

            id = R.id.tv_cache_size;
            TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCacheSize == null) {
                break missingId;
            }

            id = R.id.tv_check_update;
            TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckUpdate == null) {
                break missingId;
            }

            id = R.id.tv_clear_cache;
            TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
            if (tvClearCache == null) {
                break missingId;
            }

            id = R.id.tv_game_recommend;
            TextView tvGameRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvGameRecommend == null) {
                break missingId;
            }

            id = R.id.tv_identity_state;
            TextView tvIdentityState = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentityState == null) {
                break missingId;
            }

            id = R.id.tv_save_flow;
            TextView tvSaveFlow = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveFlow == null) {
                break missingId;
            }

            id = R.id.tv_teens_state;
            TextView tvTeensState = ViewBindings.findChildViewById(rootView, id);
            if (tvTeensState == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_video_setting;
            TextView tvVideoSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoSetting == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every id above resolved to a non-null
            // view.
            id = R.id.view_preferences_red_point;
            View viewPreferencesRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewPreferencesRedPoint == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; many neighbours share a
            // type, such as the run of TextViews, so a swapped pair would still compile and store
            // the wrong view in a field. The LinearLayout cast happens only after all lookups
            // succeed and throws ClassCastException for any other root class.
            return new AppActivitySettingBinding((LinearLayout) rootView, appLayoutFeedback,
                    appLayoutGamePreferences, appLayoutGuide, appLayoutIdentity,
                    appLayoutIntroduction, appLayoutPermissions, appLayoutPlatRule,
                    appLayoutPrivacyPolicy, appLayoutReportComplaints, appLayoutSdk,
                    appLayoutStatement, appLayoutTeens, appLayoutUserLicense,
                    binding_incluieItemSettingVideo, ivIconDel, ivIconDown, ivIconGameRecommend,
                    ivIconWifi, ivPrefer, layoutAccountSecurity, layoutDownload, layoutPlatform,
                    llCheckUpdate, llClearCache, llLogout, llVideoSetting, rlAutoDeleteApk,
                    rlAutoInstallApk, rlGameRecommend, rlOnlyUseWifi, switchButtonAutoDeleteApk,
                    switchButtonAutoInstallApk, switchButtonGameRecommend, switchButtonSaveFlow,
                    tvAutoDeleteApk, tvAutoInstallApk, tvBottomTips, tvCacheSize, tvCheckUpdate,
                    tvClearCache, tvGameRecommend, tvIdentityState, tvSaveFlow, tvTeensState,
                    tvVersion, tvVideoSetting, viewPreferencesRedPoint);
        }
        // Reached only through a break, with id holding the first lookup that returned null;
        // getResourceName turns it into the full resource name, for example one ending in
        // id/tv_version when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of bind and inflate are not forced to
        // catch it; the message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
