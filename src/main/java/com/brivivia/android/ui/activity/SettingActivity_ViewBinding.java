/*
 * Binds the click handling of the settings screen. The constructor finds twenty-five views by
 * resource id inside the given source view, keeps each one in a field, and gives it a debouncing
 * listener that forwards to the activity's single onClick(View). The activity tells the rows apart
 * by the id of the view it receives. unbind() undoes this work by clearing each listener and
 * dropping every reference. It may run only once per binding, because a second call finds target
 * already null and throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity and its clickable views from construction until unbind(). As an Unbinder,
 * this is the object whose unbind() the owner calls when the views should be released.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() uses it to tell whether the bindings are
     * still live.
     */
    public SettingActivity target;
    /**
     * Each view field is kept only so that unbind() can detach its listener later. No other code
     * in this class reads these fields.
     */
    public View accountSecurityView;
    public View permissionsView;
    public View identityView;
    public View teensView;
    public View gamePreferencesView;
    public View guideView;
    public View statementView;
    public View introductionView;
    public View platRuleView;
    public View onlyUseWifiView;
    public View autoInstallApkView;
    public View autoDeleteApkView;
    public View videoSettingView;
    public View item1View;
    public View item2View;
    public View item3View;
    public View clearCacheView;
    public View gameRecommendView;
    public View userLicenseView;
    public View privacyPolicyView;
    public View sdkView;
    public View reportComplaintsView;
    public View feedbackView;
    public View checkUpdateView;
    public View logoutView;

    /**
     * Must run on the main thread, as the annotation marks, because it touches views. Every lookup
     * is required, so a layout missing one of these ids makes findRequiredView throw with the id
     * and the 'onClick' method in its message. Listeners already set on earlier rows stay in place
     * when that happens.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // Stored so that unbind() can tell whether it already ran. The listeners themselves use
        // the captured constructor parameter.
        this.target = target;
        // The lookup, field store and listener setup repeat in the same three steps for every row
        // below. Adding a row means adding a field, a block here and the matching pair of lines in
        // unbind().
        View view = Utils.findRequiredView(source, R.id.layout_account_security, "method 'onClick'");
        this.accountSecurityView = view;
        // The debouncing listener drops a repeated click that arrives before the main thread has
        // re-enabled it after the previous one. A quick double tap therefore reaches the activity
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The target captured here is the constructor parameter, not the field. Clearing
                // the field in unbind() does not stop this call; only removing the listener there
                // does.
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.app_layout_permissions, "method 'onClick'");
        this.permissionsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.app_layout_identity, "method 'onClick'");
        this.identityView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.app_layout_teens, "method 'onClick'");
        this.teensView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.app_layout_game_preferences, "method 'onClick'");
        this.gamePreferencesView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.app_layout_guide, "method 'onClick'");
        this.guideView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.app_layout_statement, "method 'onClick'");
        this.statementView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.app_layout_introduction, "method 'onClick'");
        this.introductionView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.app_layout_plat_rule, "method 'onClick'");
        this.platRuleView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.rl_only_use_wifi, "method 'onClick'");
        this.onlyUseWifiView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.rl_auto_install_apk, "method 'onClick'");
        this.autoInstallApkView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.rl_auto_delete_apk, "method 'onClick'");
        this.autoDeleteApkView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.ll_video_setting, "method 'onClick'");
        this.videoSettingView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three numbered item rows are handled like every other row: only their view id
        // reaches the activity's onClick.
        View view14 = Utils.findRequiredView(source, R.id.ll_item_1, "method 'onClick'");
        this.item1View = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.ll_item_2, "method 'onClick'");
        this.item2View = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.ll_item_3, "method 'onClick'");
        this.item3View = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view17 = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
        this.clearCacheView = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view18 = Utils.findRequiredView(source, R.id.rl_game_recommend, "method 'onClick'");
        this.gameRecommendView = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view19 = Utils.findRequiredView(source, R.id.app_layout_user_license, "method 'onClick'");
        this.userLicenseView = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view20 = Utils.findRequiredView(source, R.id.app_layout_privacy_policy, "method 'onClick'");
        this.privacyPolicyView = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view21 = Utils.findRequiredView(source, R.id.app_layout_sdk, "method 'onClick'");
        this.sdkView = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view22 = Utils.findRequiredView(source, R.id.app_layout_report_complaints, "method 'onClick'");
        this.reportComplaintsView = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view23 = Utils.findRequiredView(source, R.id.app_layout_feedback, "method 'onClick'");
        this.feedbackView = view23;
        view23.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like the others, this row only forwards the clicked view to target.onClick and does no
        // work of its own here.
        View view24 = Utils.findRequiredView(source, R.id.ll_check_update, "method 'onClick'");
        this.checkUpdateView = view24;
        view24.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last binding. Its position matches the order of clearing in unbind(), though no step
        // depends on that order.
        View view25 = Utils.findRequiredView(source, R.id.ll_logout, "method 'onClick'");
        this.logoutView = view25;
        view25.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check makes the method one-shot. The first call clears target and every view
        // field, and any later call falls through to the exception.
        if (this.target != null) {
            this.target = null;
            // Each listener is removed before its field is nulled, so the views, which may outlive
            // the binding, no longer hold a listener that calls back into the activity.
            this.accountSecurityView.setOnClickListener(null);
            this.accountSecurityView = null;
            this.permissionsView.setOnClickListener(null);
            this.permissionsView = null;
            this.identityView.setOnClickListener(null);
            this.identityView = null;
            this.teensView.setOnClickListener(null);
            this.teensView = null;
            this.gamePreferencesView.setOnClickListener(null);
            this.gamePreferencesView = null;
            this.guideView.setOnClickListener(null);
            this.guideView = null;
            this.statementView.setOnClickListener(null);
            this.statementView = null;
            this.introductionView.setOnClickListener(null);
            this.introductionView = null;
            this.platRuleView.setOnClickListener(null);
            this.platRuleView = null;
            this.onlyUseWifiView.setOnClickListener(null);
            this.onlyUseWifiView = null;
            this.autoInstallApkView.setOnClickListener(null);
            this.autoInstallApkView = null;
            this.autoDeleteApkView.setOnClickListener(null);
            this.autoDeleteApkView = null;
            this.videoSettingView.setOnClickListener(null);
            this.videoSettingView = null;
            this.item1View.setOnClickListener(null);
            this.item1View = null;
            this.item2View.setOnClickListener(null);
            this.item2View = null;
            this.item3View.setOnClickListener(null);
            this.item3View = null;
            this.clearCacheView.setOnClickListener(null);
            this.clearCacheView = null;
            this.gameRecommendView.setOnClickListener(null);
            this.gameRecommendView = null;
            this.userLicenseView.setOnClickListener(null);
            this.userLicenseView = null;
            this.privacyPolicyView.setOnClickListener(null);
            this.privacyPolicyView = null;
            this.sdkView.setOnClickListener(null);
            this.sdkView = null;
            this.reportComplaintsView.setOnClickListener(null);
            this.reportComplaintsView = null;
            this.feedbackView.setOnClickListener(null);
            this.feedbackView = null;
            this.checkUpdateView.setOnClickListener(null);
            this.checkUpdateView = null;
            // After this line no field of the binding refers to a view or to the activity.
            this.logoutView.setOnClickListener(null);
            this.logoutView = null;
            // Returning here keeps a successful unbind from reaching the throw below.
            return;
        }
        // Reached when unbind() is called a second time, or when target was set to null from
        // outside, since the field is public.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
