/*
 * Shows content in a horizontal slide-out panel. The panel's open or closed state is mirrored in
 * the static SdkContext.sdkEnabled flag, so every side activity follows the same state. initViews
 * picks one of four layouts from isTablet and DeviceUtil.isLargeScreen, inflates the subclass
 * layout into the content container and wires up the switch and close buttons. Switching sets the
 * flag, hides the root layouts of other live side activities in the stack and slides the panel
 * along translationX. onCreate and onResume call syncSideState to jump to the flag's state, and
 * onResume makes the root layout visible again.
 */
package com.brivivia.sdk.common.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.price.DeviceUtil;

import com.brivivia.framework.base.BaseMvpActivity;

import mvp.BasePresenter;

import app.price.AppResources;
import app.price.SdkUtils;
import toast.ToastUtils;

import app.ui.dialog.SharedDialogHolder;

import lifecycle.ActivityStack;

import app.context.DialogManager;
import app.context.SdkContext;

public abstract class BaseSideActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    public RelativeLayout rootLayout;
    public FrameLayout contentContainer;
    public ImageView leftSwitch;
    public ImageView rightSwitch;
    /**
     * Starts as true, which matches the panel's untranslated position; syncSideState corrects it
     * against SdkContext.sdkEnabled.
     */
    public boolean sidePanelOpen = true;
    public ViewGroup slidePanel;
    public View closeButton;

    /**
     * Read once when the instance is constructed; later changes to the user state do not affect
     * this activity.
     */
    public final boolean isTablet = SdkContext.isUserStateDefault();
    /**
     * One listener serves the two switches, the close button and the panel. The panel's id matches
     * no branch, so its clicks do nothing, but having a listener makes the panel clickable.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.getId() == AppResources.ViewIds.slide_switch_to_right) {
                sidePanelOpen = true;
                SdkContext.sdkEnabled = true;
                // The shared flag is updated before other side activities are hidden, and then
                // this panel slides over 300 ms.
                closeOtherSideActivities();
                animateSlide(true, true);
            } else if (view.getId() == AppResources.ViewIds.slide_switch_to_left) {
                sidePanelOpen = false;
                SdkContext.sdkEnabled = false;
                closeOtherSideActivities();
                animateSlide(false, true);
            } else if (view.getId() == AppResources.ViewIds.slide_panel_close) {
                finish();
            }
        }
    };

    public final void updateStatusBar(boolean isPanelOpen) {
        setHandleBackground(isPanelOpen);
        SharedDialogHolder.refresh();
    }

    private void setHandleBackground(boolean isPanelOpen) {
        // Only non-tablet layouts swap the panel background between the open and closed drawables.
        if (!isTablet) {
            int background = isPanelOpen ? AppResources.DrawableIds.slide_handle_open_bg : AppResources.DrawableIds.slide_handle_closed_bg;
            slidePanel.setBackgroundResource(background);
        }
    }


    public final void animateSlide(final boolean panelOpen, boolean animate) {
        // Guards against calls made before initViews has found the panel.
        if (slidePanel == null) {
            return;
        }
        slidePanel.clearAnimation();
        rightSwitch.setVisibility(panelOpen ? View.INVISIBLE : View.VISIBLE);
        leftSwitch.setVisibility(panelOpen ? View.VISIBLE : View.INVISIBLE);

        // The panel width is 350 dp on large screens and 290 dp otherwise. The closed offset is
        // the first getScreenPixels value minus that width in px. For example, 1920 minus 290 dp
        // at density 3 (870 px) gives translationX 1050.
        int panelWidth = DeviceUtil.isLargeScreen() ? 350 : 290;
        int marginLeft = SdkUtils.getScreenPixels()[0] - SdkUtils.dpToPx(panelWidth);
        // Opening passes one value, so the animator starts from the current translation and ends
        // at 0; closing runs explicitly from 0 to the offset.
        float[] translationValues = panelOpen ? new float[]{0} : new float[]{0, marginLeft};

        ObjectAnimator objectAnimator;

        // Without animation the duration is 0, so the panel jumps straight to its end position.
        if (animate) {
            objectAnimator = ObjectAnimator.ofFloat(slidePanel, "translationX", translationValues).setDuration(300);
            objectAnimator.start();
        } else {
            objectAnimator = ObjectAnimator.ofFloat(slidePanel, "translationX", translationValues).setDuration(0);
            objectAnimator.start();
        }
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // When the slide ends, the subclass hook runs first. Then the handle background
                // and shared dialogs are refreshed and the content bounds are recorded again.
                onSideAnimationEnd(isTablet, panelOpen);
                updateStatusBar(panelOpen);
                SdkContext.captureWindowBounds(contentContainer);
            }
        });
    }



    public void onSideAnimationEnd(boolean isTablet, boolean isPanelOpen) {
    }



    /**
     * The radius is given in dp and the fill colour comes from the round_bg resource.
     */
    public GradientDrawable createSolidRoundDrawable(float radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(SdkUtils.dpToPx(radius));
        bg.setColor(getResources().getColor(AppResources.ColorRes.round_bg));
        return bg;
    }

    /**
     * Builds a left-to-right gradient from the gradient_start resource colour to a fixed second
     * colour.
     */
    public GradientDrawable createDefaultGradient(float cornerRadius) {
        return createGradientDrawable(cornerRadius, new int[]{
                getResources().getColor(AppResources.ColorRes.gradient_start),
                Color.parseColor("#05EDFF")
        });
    }

    public GradientDrawable createGradientDrawable(float cornerRadius, int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(SdkUtils.dpToPx(cornerRadius));
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setColors(colors);
        return gradientDrawable;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard(this);
        finish();
    }

    public final void closeOtherSideActivities() {
        // Checks stack positions 1 to 10 and stops at the first empty one. Finishing or destroyed
        // activities are skipped. Side activities found are made INVISIBLE, which keeps their
        // layout until their own onResume shows them again.
        for (int i = 1; i <= 10; i++) {
            Activity activityInStack = ActivityStack.getInstance().getActivityAt(i);
            if (activityInStack == null) {
                break;
            }
            if (activityInStack.isFinishing() || activityInStack.isDestroyed()) {
                // Do nothing.
            } else if (activityInStack instanceof BaseSideActivity<?>) {
                RelativeLayout otherRootLayout = ((BaseSideActivity<?>) activityInStack).rootLayout;
                if (otherRootLayout != null) {
                    otherRootLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
        releaseResources();
    }

    public final void releaseResources() {
        SharedDialogHolder.refresh();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Off by default; a subclass that returns true makes DialogManager show its current dialog
        // on creation.
        if (shouldInitSdk()) {
            DialogManager.getInstance().showCurrent();
        }
        initViews();
        // initViews runs first so that syncSideState and setHandleBackground find the panel and
        // switches.
        syncSideState();
        setHandleBackground(sidePanelOpen);
    }

    public final void initViews() {
        if (isTablet) {
            if (DeviceUtil.isLargeScreen()) {
                setContentView(AppResources.LayoutIds.activity_side_enter_other);
            } else {
                setContentView(AppResources.LayoutIds.activity_side_enter_land);
            }
        } else {
            if (DeviceUtil.isLargeScreen()) {
                setContentView(AppResources.LayoutIds.activity_side_enter_game);
            } else {
                setContentView(AppResources.LayoutIds.activity_side_enter_game_other);
            }
        }
        leftSwitch = findViewById(AppResources.ViewIds.slide_switch_to_left);
        rightSwitch = findViewById(AppResources.ViewIds.slide_switch_to_right);
        closeButton = findViewById(AppResources.ViewIds.slide_panel_close);
        slidePanel = findViewById(AppResources.ViewIds.slide_panel_container);
        rootLayout = findViewById(AppResources.ViewIds.slide_root_layout);

        contentContainer = findViewById(AppResources.ViewIds.slide_content_stub);
        int sideLayoutId = getSideLayoutId();
        // An id of 0 or below keeps the layout's own content; otherwise the container's children
        // are replaced by the inflated view.
        if (sideLayoutId > 0) {
            View contentView = View.inflate(this, sideLayoutId, null);
            contentContainer.removeAllViews();
            contentContainer.addView(contentView);
        }
        slidePanel.setOnClickListener(clickListener);
        leftSwitch.setOnClickListener(clickListener);
        rightSwitch.setOnClickListener(clickListener);

        // When sliding is disabled the close button gets no listener, so tapping it does not
        // finish the activity.
        if (isSlideEnabled()) {
            closeButton.setOnClickListener(clickListener);
        } else {
            closeButton.setOnClickListener(null);
        }
        // Records the content bounds after every layout pass; the anonymous listener is never
        // removed.
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        SdkContext.captureWindowBounds(contentContainer);
                    }
                });
    }

    public abstract int getSideLayoutId();

    public boolean isSlideEnabled() {
        return true;
    }

    public boolean shouldInitSdk() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after finish so that the side_enter and side_exit animations apply to this
        // close.
        overridePendingTransition(AppResources.AnimRes.side_enter, AppResources.AnimRes.side_exit);
        releaseResources2();
    }


    @Override
    public void onResume() {
        super.onResume();
        syncSideState();
        // Reverses the INVISIBLE state that closeOtherSideActivities in another side activity may
        // have set.
        rootLayout.setVisibility(View.VISIBLE);
    }

    public boolean isPanelOpen() {
        return sidePanelOpen;
    }

    public boolean isTablet() {
        return isTablet;
    }

    /**
     * Shows content through ToastUtils, placed according to whether the panel is open and given
     * the negation of isTablet.
     */
    public void playSound(String content) {
        if (isPanelOpen()) {
            ToastUtils.getInstance().showInPanel(content, !isTablet());
        } else {
            ToastUtils.getInstance().showOutsidePanel(content, !isTablet());
        }
    }

    /**
     * Resolves the string resource id, then shows it the same way as the String version.
     */
    public void playSound(int content) {
        playSound(getResources().getString(content));
    }


    public final void syncSideState() {
        // Example: this panel is open while another side activity has closed it (flag false). That
        // gives animateSlide(false, false), an instant jump to the closed offset, and
        // sidePanelOpen becomes false.
        if (SdkContext.sdkEnabled != sidePanelOpen) {
            animateSlide(!sidePanelOpen, false);
            sidePanelOpen = !sidePanelOpen;
        }
    }

    public final void releaseResources2() {
        SharedDialogHolder.refresh();
    }
}
