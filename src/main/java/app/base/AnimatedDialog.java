/*
 * Shows a dialog whose panel slides horizontally between translationX 0 (open) and a position
 * shifted right by the screen width minus the panel width (collapsed). The constructor picks one
 * of four layouts, binds the views and puts the subclass layout into the container. syncState then
 * aligns the panel with the shared SdkContext.sdkEnabled flag, and onExpandedChanged reports the
 * starting state. Arrow clicks flip both expanded and that flag, then call animatePanel, whose end
 * listener calls onSlideEnd and records the container's window bounds.
 */
package app.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.price.DeviceUtil;

import app.price.AppResources;
import app.price.SdkUtils;

import mvp.BasePresenter;

import app.context.DialogManager;
import app.context.SdkContext;

public abstract class AnimatedDialog<P extends BasePresenter> extends PresenterDialog<P> {
    public ImageView collapseArrow;
    public ImageView expandArrow;
    public View maskView;
    public ViewGroup panel;
    public RelativeLayout contentLayout;
    public FrameLayout contentContainer;
    /**
     * Starts true, and syncState flips it during construction when SdkContext.sdkEnabled is false,
     * so it mirrors that flag once the constructor ends.
     */
    public boolean expanded = true;
    public final boolean useAltLayout = SdkContext.isUserStateDefault();
    public AnimatedDialog(@NonNull Context context) {
        this(context, AppResources.StyleRes.panelDialog);
    }

    public AnimatedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // needsSdkInit, getLayoutRes and onExpandedChanged are called from this constructor before
        // a subclass's own field initializers run, so overrides must not depend on subclass
        // fields.
        if (needsSdkInit()) {
            DialogManager.getInstance().show(context);
        }
        initViews(context);
        syncState();
        onExpandedChanged(expanded);
    }

    public ViewGroup getPanel() {
        return panel;
    }

    public boolean isCancelableOnTouchOutside() {
        return true;
    }
    public boolean needsSdkInit() {
        return false;
    }
    public final void initViews(Context context) {
        if (useAltLayout) {
            if (DeviceUtil.isLargeScreen()) {
                setContentView(AppResources.LayoutRes.dialogPanelAltLarge);
            } else {
                setContentView(AppResources.LayoutRes.dialogPanelAlt);
            }
        } else {
            if (DeviceUtil.isLargeScreen()) {
                setContentView(AppResources.LayoutRes.dialogPanelLarge);
            } else {
                setContentView(AppResources.LayoutRes.dialogPanel);
            }
        }
        expandArrow = findViewById(AppResources.IdRes.ivExpand);
        collapseArrow = findViewById(AppResources.IdRes.ivCollapse);
        maskView = findViewById(AppResources.IdRes.viewMask);
        panel = findViewById(AppResources.IdRes.layoutPanel);
        contentLayout = findViewById(AppResources.IdRes.layoutContent);
        contentContainer = findViewById(AppResources.IdRes.layoutContainer);
        // Disabled views deliver no clicks, so the arrow branches of the listener below run only
        // once something enables these arrows.
        collapseArrow.setEnabled(false);
        expandArrow.setEnabled(false);
        // A value of 0 or less keeps whatever the layout file already put in the container.
        if (getLayoutRes() > 0) {
            View contentView = View.inflate(context, getLayoutRes(), null);
            contentContainer.removeAllViews();
            contentContainer.addView(contentView);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collapse arrow opens the panel and the expand arrow slides it away. Each
                // writes the new state to SdkContext.sdkEnabled, which syncState reads when a
                // dialog is constructed.
                if (v.getId() == AppResources.IdRes.ivCollapse) {
                    expanded = true;
                    SdkContext.sdkEnabled = true;
                    animatePanel(true, true);
                } else if (v.getId() == AppResources.IdRes.ivExpand) {
                    expanded = false;
                    SdkContext.sdkEnabled = false;
                    animatePanel(false, true);
                } else if (v.getId() == AppResources.IdRes.viewMask) {
                    dismiss();
                }
            }
        };

        // The panel's id matches no branch, so a click on it does nothing. Having a listener does
        // make it clickable, so taps on it are consumed.
        panel.setOnClickListener(listener);
        expandArrow.setOnClickListener(listener);
        collapseArrow.setOnClickListener(listener);

        if (isCancelableOnTouchOutside()) {
            maskView.setOnClickListener(listener);
            setCanceledOnTouchOutside(true);
        } else {
            maskView.setOnClickListener(null);
            setCanceledOnTouchOutside(false);
        }

        // The listener is never removed, so the bounds are recaptured on every layout pass of the
        // container.
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SdkContext.captureWindowBounds(contentContainer);
            }
        });
    }

    public final void onSlideEnd(boolean expanded) {
        onExpandedChanged(expanded);
    }

    public void syncState() {
        // Example: with the flag false and expanded true, the panel is moved to the collapsed
        // position without animation and expanded becomes false. When the two already match,
        // nothing happens.
        boolean baseChanged = SdkContext.sdkEnabled != expanded;
        if (baseChanged) {
            animatePanel(!expanded, false);
            expanded = !expanded;
        }
    }

    public abstract void onExpandedChanged(boolean expanded);
    public abstract int getLayoutRes();

    public final void animatePanel(final boolean expanded, boolean animate) {
        if (panel == null) {
            return;
        }
        panel.clearAnimation();
        collapseArrow.setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);
        expandArrow.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);

        int panelWidth = DeviceUtil.isLargeScreen() ? 350 : 290;
        // Example: a 1080 px wide screen at density 3 with the 290 dp panel gives 1080 - 870 = 210
        // px of shift.
        int maxSlideDistance = SdkUtils.getScreenPixels()[0] - SdkUtils.dpToPx(panelWidth);

        float[] values;
        // A single value animates from the current translationX back to 0. Two values always start
        // the collapse from 0, wherever the panel was.
        if (expanded) {
            values = new float[]{0f};
        } else {
            values = new float[]{0f, maxSlideDistance};
        }

        ObjectAnimator objectAnimator;
        if (animate) {
            objectAnimator = ObjectAnimator.ofFloat(panel, "translationX", values).setDuration(300);
            objectAnimator.start();
        } else {
            objectAnimator = ObjectAnimator.ofFloat(panel, "translationX", values).setDuration(0);
            objectAnimator.start();
        }
        // The end callback reports the requested state from the parameter, not the field, and
        // records the bounds again once the panel has stopped moving.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onSlideEnd(expanded);
                SdkContext.captureWindowBounds(contentContainer);
            }
        });
    }
}
