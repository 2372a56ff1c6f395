package listing;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.base.list.ListDataOps;

import app.popup.StatusViewHelper;

/**
 * The usual views of a list screen for {@link ListDataOps}: no header, an empty view with a text,
 * an error view that reloads the list when tapped, an optional footer line, a vertical layout.
 * Subclasses override the create methods for their own views.
 */
public class BaseEmptyView<M> implements ListDataOps.HeaderFactory, ListDataOps.ViewHelper {

    public final RecyclerView recyclerView;
    public final ListDataOps.DataOpListener<M> listener;

    public String emptyText;
    public String errorText;
    public String footerText;
    public boolean showFooter;
    public boolean iconVisible = true;
    public boolean loadMoreEnabled = true;
    public boolean pullRefreshEnabled = true;
    public boolean headerVisible = true;
    public int backgroundColor;
    /** Whether the list's page is shown to the user when the list is set up. */
    public boolean userVisible = true;
    /** Whether a first load over an empty list shows the loading view, and a failed one the error view. */
    public boolean showLoadingView = true;
    public boolean showErrorView = true;

    public BaseEmptyView(RecyclerView recyclerView, ListDataOps.DataOpListener<M> listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    public Context getContext() {
        return recyclerView.getContext();
    }

    public Context getHostContext() {
        return getContext();
    }

    // ---- header ----

    /** A view above the items; none by default. */
    public View createHeaderView() {
        return null;
    }

    @Override
    public View getHeaderView() {
        return createHeaderView();
    }

    // ---- empty ----

    /** The view shown in place of a list without items. */
    public View createEmptyView() {
        return StatusViewHelper.ViewBuilder.forTypeWithColor(1, backgroundColor == 0 ? -1 : backgroundColor)
                .setParent(recyclerView)
                .setText(getEmptyText())
                .build();
    }

    public View buildEmptyView() {
        return createEmptyView();
    }

    @Override
    public View getEmptyView() {
        return buildEmptyView();
    }

    // ---- error ----

    /** The view shown in place of a list whose first page failed; a tap loads it again. */
    public View createErrorView() {
        return StatusViewHelper.ViewBuilder.forTypeWithColor(2, backgroundColor == 0 ? -1 : backgroundColor)
                .setText(getErrorText())
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                })
                .build();
    }

    @Override
    public View getErrorView() {
        return showErrorView ? createErrorView() : null;
    }

    public void setShowLoadingView(boolean show) {
        this.showLoadingView = show;
    }

    public void setShowErrorView(boolean show) {
        this.showErrorView = show;
    }

    // ---- footer ----

    /** A line of text under the items when {@link #setShowFooter(boolean)} is on. */
    public View createFooterView() {
        if (!showFooter || TextUtils.isEmpty(footerText)) {
            return null;
        }
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        text.setText(footerText);
        return text;
    }

    @Override
    public View getFooterView() {
        return createFooterView();
    }

    // ---- layout ----

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return createLayoutManager();
    }

    /** A view between the header and the items; none by default. */
    public View createDivider() {
        return null;
    }

    // ---- settings ----

    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String text) {
        this.emptyText = text;
    }

    public String getEmptyTip() {
        return emptyText;
    }

    public void setEmptyTip(String text) {
        this.emptyText = text;
    }

    public void setEmptyTips(String text) {
        this.emptyText = text;
    }

    public String getHintText() {
        return emptyText;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String text) {
        this.errorText = text;
    }

    public void setErrorMsg(String text) {
        this.errorText = text;
    }

    public String getErrorMessage() {
        return errorText;
    }

    public void setFooterText(String text) {
        this.footerText = text;
    }

    public void setShowFooter(boolean show) {
        this.showFooter = show;
    }

    public void setFooterVisible(boolean visible) {
        this.showFooter = visible;
    }

    public void setIconVisible(boolean visible) {
        this.iconVisible = visible;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public BaseEmptyView<M> setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    @Override
    public boolean isHeaderVisible() {
        return headerVisible;
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        this.headerVisible = visible;
    }

    public void setUserVisible(boolean visible) {
        this.userVisible = visible;
    }

    /** Colour resource of the list's background; 0 for none (then {@link #backgroundColor} counts). */
    public int getBackgroundColorRes() {
        return 0;
    }

    /** Text of the load-more row once the list has ended; null keeps its own text. */
    public String getPlaceholderText() {
        return null;
    }

    @Override
    public int getBackgroundColor() {
        return getBackgroundColorRes() != 0 ? getContext().getColor(getBackgroundColorRes()) : backgroundColor;
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }
}
