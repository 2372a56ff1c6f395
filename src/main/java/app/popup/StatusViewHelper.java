/*
 * Builds placeholder views and swaps them into a host view through a ContentSwitcher; dismiss()
 * restores the original content. ViewBuilder inflates one of three layouts by type: 0 for the text
 * layout with a LoadingView, 1 for the image layout and 2 for the retry layout; any other type
 * yields null, which the show*View methods ignore. showLoading and showLoadingWithText build type
 * 1, showEmpty and showEmptyWithText build type 0, and showError builds type 2 with its click
 * listener.
 */
package app.popup;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.ui.widget.LoadingView;

import app.price.ActivityUtils;
import app.price.AppResources.DrawableIds;
import app.price.AppResources.IdRes;
import app.price.AppResources.LayoutIds;
import app.price.SdkUtils;
import core.AppContext;
import ui.view.ContentSwitcher;
import ui.view.ViewReplacer;

/**
 * description: 加载、错误显示
 */
public class StatusViewHelper {
    public ContentSwitcher provider;
    /**
     * -1 means unset; only other values are applied to the status container's background.
     */
    public int backgroundColor = -1;

    /**
     * Wraps the view in a ViewReplacer, which performs the swap.
     */
    public StatusViewHelper(View view) {
        this(new ViewReplacer(view));
    }

    public StatusViewHelper(View view, int backgroundColor) {
        this(new ViewReplacer(view));
        this.backgroundColor = backgroundColor;
    }

    /**
     * A null provider turns every show and dismiss call into a no-op.
     */
    public StatusViewHelper(ContentSwitcher provider) {
        this.provider = provider;
    }

    public void dismiss() {
        if (this.provider != null) {
            this.provider.restore();
        }

    }

    public void showLoading() {
        View view = StatusViewHelper.ViewBuilder.forTypeWithColor(1, this.backgroundColor).build();
        this.showLoadingView(view);
    }

    public void showEmpty() {
        View view = StatusViewHelper.ViewBuilder.forTypeWithColor(0, this.backgroundColor).build();
        this.showEmptyView(view);
    }

    public void showEmptyWithText(String text) {
        View view = StatusViewHelper.ViewBuilder.forTypeWithColor(0, this.backgroundColor).setText(text).build();
        this.showEmptyView(view);
    }

    public void showLoadingWithText(String text) {
        View view = StatusViewHelper.ViewBuilder.forTypeWithColor(1, this.backgroundColor).setText(text).build();
        this.showLoadingView(view);
    }

    public void showError(View.OnClickListener listener) {
        View view = StatusViewHelper.ViewBuilder.forTypeWithColor(2, this.backgroundColor).setClickListener(listener).build();
        this.showErrorView(view);
    }

    /**
     * Each show*View method replaces the content only when both the provider and the view are
     * non-null.
     */
    public void showLoadingView(View view) {
        if (this.provider != null && view != null) {
            this.provider.replace(view);
        }

    }

    public void showEmptyView(View view) {
        if (this.provider != null && view != null) {
            this.provider.replace(view);
        }

    }

    public void showErrorView(View view) {
        if (this.provider != null && view != null) {
            this.provider.replace(view);
        }

    }

    /**
     * Mutable builder: setters return this for chaining, and build() reads the fields at the time
     * it is called. Fields left at 0 or null keep the layout's defaults.
     */
    public static class ViewBuilder {
        public int type = 0;
        /**
         * Optional inflation parent; it also decides whether layout params exist for setHeight.
         */
        public ViewGroup parent;
        public int paddingDp;
        /**
         * Height in pixels, applied by types 0 and 1 only, and only when positive.
         */
        public int height;
        public int backgroundColor = -1;
        public String text;
        /**
         * A non-zero drawable replaces the layout's icon; 0 keeps it.
         */
        public int iconRes;
        public View.OnClickListener clickListener;

        public ViewBuilder(int type) {
            this.type = type;
        }

        public ViewBuilder(int type, int backgroundColor) {
            this.type = type;
            this.backgroundColor = backgroundColor;
        }

        public static StatusViewHelper.ViewBuilder forType(int type) {
            return new StatusViewHelper.ViewBuilder(type);
        }

        public static StatusViewHelper.ViewBuilder forTypeWithColor(int type, int backgroundColor) {
            return new StatusViewHelper.ViewBuilder(type, backgroundColor);
        }

        public StatusViewHelper.ViewBuilder setParent(ViewGroup parent) {
            this.parent = parent;
            return this;
        }

        public StatusViewHelper.ViewBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public StatusViewHelper.ViewBuilder setClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public StatusViewHelper.ViewBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public StatusViewHelper.ViewBuilder setPaddingDp(int paddingDp) {
            this.paddingDp = paddingDp;
            return this;
        }

        public View build() {
            LinearLayout layout;
            if (this.type == 0) {
                // With no parent, the inflated layout has no layout params, so the height below
                // has no effect.
                layout = (LinearLayout) View.inflate(AppContext.getContext(), LayoutIds.layout_status_text, this.parent);
                LinearLayout container = layout.findViewById(IdRes.status_container);
                LoadingView progressView = layout.findViewById(IdRes.status_progress);
                TextView textView = layout.findViewById(IdRes.status_text);
                // The background is cleared before the colour below, so an explicit colour still
                // shows when styling is off.
                if (!ActivityUtils.isStyleEnabled()) {
                    container.setBackground(null);
                }

                if (this.backgroundColor != -1) {
                    container.setBackgroundColor(this.backgroundColor);
                }

                ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                if (layoutParams != null) {
                    if (this.height > 0) {
                        layoutParams.height = this.height;
                    }
                }

                // A positive paddingDp uses gravity 49 plus that top padding; otherwise
                // Gravity.CENTER with no extra padding.
                if (this.paddingDp > 0) {
                    layout.setGravity(49);
                    layout.setPadding(0, SdkUtils.dpToPx(this.paddingDp), 0, 0);
                } else {
                    layout.setGravity(Gravity.CENTER);
                }

                if (this.iconRes != 0) {
                    progressView.setImageResource(this.iconRes);
                }

                if (!TextUtils.isEmpty(this.text)) {
                    textView.setText(this.text);
                }

                if (this.clickListener != null) {
                    layout.setOnClickListener(this.clickListener);
                }

                return layout;
            } else {
                View container;
                ImageView imageView;
                TextView textView;
                if (this.type == 1) {
                    // attachToRoot is false: the parent only supplies layout params, and the
                    // inflated layout itself is returned.
                    layout = (LinearLayout) LayoutInflater.from(AppContext.getContext()).inflate(LayoutIds.layout_status_image, this.parent, false);
                    container = layout.findViewById(IdRes.status_root);
                    imageView = layout.findViewById(IdRes.status_image);
                    textView = layout.findViewById(IdRes.status_text);
                    if (this.backgroundColor != -1) {
                        container.setBackgroundColor(this.backgroundColor);
                    }

                    ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                    if (layoutParams != null) {
                        if (this.height > 0) {
                            layoutParams.height = this.height;
                        }
                    }

                    if (this.paddingDp > 0) {
                        layout.setGravity(49);
                        layout.setPadding(0, SdkUtils.dpToPx(this.paddingDp), 0, 0);
                    } else {
                        layout.setGravity(Gravity.CENTER);
                    }

                    // With styling off, a default image at 80 by 60 dp is set; iconRes, applied
                    // afterwards, replaces the picture but keeps that size.
                    if (!ActivityUtils.isStyleEnabled()) {
                        imageView.setImageResource(DrawableIds.ic_status_image_default);
                        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
                        imageParams.height = SdkUtils.dpToPx(60.0F);
                        imageParams.width = SdkUtils.dpToPx(80.0F);
                        imageView.setLayoutParams(imageParams);
                    }

                    if (this.iconRes != 0) {
                        imageView.setImageResource(this.iconRes);
                    }

                    if (!TextUtils.isEmpty(this.text)) {
                        textView.setText(this.text);
                    }

                    if (this.clickListener != null) {
                        layout.setOnClickListener(this.clickListener);
                    }

                    return layout;
                } else if (this.type == 2) {
                    // The retry layout ignores height.
                    layout = (LinearLayout) View.inflate(AppContext.getContext(), LayoutIds.layout_status_retry, this.parent);
                    container = layout.findViewById(IdRes.status_container);
                    imageView = layout.findViewById(IdRes.status_retry_image);
                    textView = layout.findViewById(IdRes.status_text);
                    if (this.backgroundColor != -1) {
                        container.setBackgroundColor(this.backgroundColor);
                    }

                    if (this.paddingDp > 0) {
                        layout.setGravity(49);
                        layout.setPadding(0, SdkUtils.dpToPx(this.paddingDp), 0, 0);
                    } else {
                        layout.setGravity(Gravity.CENTER);
                    }

                    // Here the background is cleared after the colour is set, so with styling off
                    // the backgroundColor value does not remain.
                    if (!ActivityUtils.isStyleEnabled()) {
                        container.setBackground(null);
                    }

                    if (this.iconRes != 0) {
                        imageView.setImageResource(this.iconRes);
                    }

                    if (!TextUtils.isEmpty(this.text)) {
                        textView.setText(this.text);
                    }

                    // The listener covers the whole layout, so a tap anywhere on it calls
                    // showError's listener.
                    if (this.clickListener != null) {
                        layout.setOnClickListener(this.clickListener);
                    }

                    return layout;
                } else {
                    // An unknown type yields null, and show*View then leaves the content
                    // untouched.
                    return null;
                }
            }
        }
    }
}
