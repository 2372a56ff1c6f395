package widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.popup.StatusViewHelper;

/**
 * Shows loading, empty and error views in place of a content view, and the content again
 * ({@link #showContent()}); the views are those of {@link StatusViewHelper}.
 */
public class StateViewHelper {

    public final StatusViewHelper helper;

    public StateViewHelper(View content) {
        helper = new StatusViewHelper(content);
    }

    public void showContent() {
        helper.dismiss();
    }

    public void showLoading() {
        helper.showLoadingView(StatusViewHelper.ViewBuilder.forType(0).build());
    }

    public void showLoading(String text) {
        helper.showLoadingView(StatusViewHelper.ViewBuilder.forType(0).setText(text).build());
    }

    /** The error view; a tap on it calls retry. */
    public void showError(View.OnClickListener retry) {
        helper.showErrorView(StatusViewHelper.ViewBuilder.forType(2).setClickListener(retry).build());
    }

    public void showEmpty(View emptyView) {
        helper.showEmptyView(emptyView);
    }

    public void showEmptyView(View emptyView) {
        showEmpty(emptyView);
    }

    /**
     * Builds one status view: type 0 loading, 1 empty (image and text), 2 error with retry.
     */
    public static class Builder {

        public final StatusViewHelper.ViewBuilder builder;

        public Builder(int type) {
            builder = StatusViewHelper.ViewBuilder.forType(type);
        }

        public static Builder create(int type, Context context) {
            return new Builder(type);
        }

        /** The list the view is laid out for. */
        public Builder target(ViewGroup parent) {
            builder.setParent(parent);
            return this;
        }

        public Builder setParent(ViewGroup parent) {
            return target(parent);
        }

        public Builder icon(int drawableRes) {
            builder.iconRes = drawableRes;
            return this;
        }

        public Builder setImage(int drawableRes) {
            return icon(drawableRes);
        }

        public Builder tip(String text) {
            builder.setText(text);
            return this;
        }

        public Builder setText(String text) {
            return tip(text);
        }

        public View build() {
            return builder.build();
        }
    }

    /** The same builder under the name the empty views use. */
    public static class EmptyViewBuilder extends Builder {

        public EmptyViewBuilder(int type) {
            super(type);
        }

        public static Builder create(int type, Context context) {
            return new Builder(type);
        }
    }
}
