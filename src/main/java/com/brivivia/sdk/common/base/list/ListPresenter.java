package com.brivivia.sdk.common.base.list;

import java.util.List;

import mvp.BasePresenter;
import paging.PageResult;
import util.EventBus;

/**
 * Presenter of a paged list. {@link #refresh()} asks for the first page and {@link #loadMore(int)}
 * for the next one through {@link #loadPage(String, int, String)}, which a subclass overrides to
 * start its request (under this or one of the other names of that chain). The request posts its
 * result on the bus under the action it was given, a {@link PageResult} first; the result then
 * goes to the view: a first page replaces the list ({@link ListView#onDataLoaded}), a next page
 * is appended ({@link ListView#onMoreDataLoaded}), an empty next page means no more pages
 * ({@link ListView#onNoMoreData}) and a missing result is an error ({@link ListView#onLoadError}).
 */
public class ListPresenter<V extends ListPresenter.ListView, M> extends BasePresenter<V> {

    /** Load types passed to {@link ListView#onLoadError(int)}. */
    public static final int LOAD_REFRESH = 0;
    public static final int LOAD_MORE = 1;

    /** First page number sent to the server. */
    public static final int FIRST_PAGE = 1;

    /** Bus action of first-page results; unique to this presenter. */
    public final String refreshAction = "LIST_REFRESH_" + getClass().getName() + "@" + System.identityHashCode(this);

    /** Bus action of next-page results; unique to this presenter. */
    public final String loadMoreAction = "LIST_MORE_" + getClass().getName() + "@" + System.identityHashCode(this);

    // The same two actions under the names the subclasses use.
    public final String refreshEvent = refreshAction;
    public final String refreshEventName = refreshAction;
    public final String refreshEventTag = refreshAction;
    public final String busKeyRefresh = refreshAction;
    public final String eventRefresh = refreshAction;
    public final String loadMoreEvent = loadMoreAction;
    public final String loadMoreEventName = loadMoreAction;
    public final String loadMoreEventTag = loadMoreAction;
    public final String busKeyLoadMore = loadMoreAction;
    public final String eventLoadMore = loadMoreAction;

    /** Number of the last page shown. */
    public int page;

    /** Cursor of the next page: the lastid of the last page shown. */
    public String lastId = "0";

    /** Whether a request is out; a load-more asked for meanwhile is dropped. */
    public boolean loading;

    public PageResult<M> lastResult;

    /** Number of first loads asked for; see {@link #tagged(String)}. */
    public int firstLoads;

    /** Number of page requests sent, which makes each one's tag its own. */
    public int pagesAsked;

    public ListPresenter() {
        this(null);
    }

    public ListPresenter(V view) {
        super(view);
        EventBus.register(this, refreshAction);
        EventBus.register(this, loadMoreAction);
    }

    /** Loads the first page again; the view shows its loading state. */
    public void refresh() {
        loading = true;
        if (view != null) {
            view.onLoadStart();
        }
        firstLoads++;
        loadPage(tagged(refreshAction), FIRST_PAGE, "0");
    }

    /**
     * A tag of one request, whose result goes on under action only if no first load was asked for
     * since: requests run side by side, so the result of an older query (the list's first load, a
     * search before the filter changed) may land after a newer one's and must not replace it.
     */
    public String tagged(final String action) {
        final int asked = firstLoads;
        final String tag = action + "#" + (++pagesAsked);
        EventBus.register(new EventBus.BusListener() {
            @Override
            public void onBusEvent(String event, Object... args) {
                EventBus.unregister(this, tag);
                if (asked == firstLoads) {
                    ListPresenter.this.onBusEvent(action, args);
                }
            }
        }, tag);
        return tag;
    }

    public void reload() {
        refresh();
    }

    public void loadData() {
        refresh();
    }

    /**
     * Loads the page after the last one shown, unless a request is out.
     *
     * @param count items shown now; the presenter keeps its own page count
     */
    public void loadMore(int count) {
        if (loading) {
            return;
        }
        loading = true;
        loadPage(tagged(loadMoreAction), page + 1, lastId);
    }

    public void loadMore() {
        loadMore(0);
    }

    /**
     * Starts the request of one page; its result must be posted on the bus under action. The
     * methods below are the same step under other names, each passing on to the next.
     *
     * @param action bus action to post the result under
     * @param page   page number, {@link #FIRST_PAGE} for the first
     * @param lastId cursor of the page ("0" for the first)
     */
    public void loadPage(String action, int page, String lastId) {
        loadData(action, page, lastId);
    }

    public void loadData(String action, int page, String lastId) {
        requestPage(action, page, lastId);
    }

    public void requestPage(String action, int page, String lastId) {
        requestData(action, page, lastId);
    }

    public void requestData(String action, int page, String lastId) {
        onRequest(action, page, lastId);
    }

    public void onRequest(String action, int page, String lastId) {
        loadList(action, page, lastId);
    }

    public void loadList(String action, int page, String lastId) {
    }

    @Override
    public void onBusCallback(String action, Object... args) {
        super.onBusCallback(action, args);
        boolean first = refreshAction.equals(action);
        if (!first && !loadMoreAction.equals(action)) {
            return;
        }
        Object data = args != null && args.length > 0 ? args[0] : null;
        onPageResult(first, data instanceof PageResult ? (PageResult<M>) data : null);
    }

    /**
     * Shows one page's result: replaces or appends, or tells the view of an error or of the end.
     */
    public void onPageResult(boolean first, PageResult<M> result) {
        loading = false;
        if (result == null) {
            if (view != null) {
                view.onLoadError(first ? LOAD_REFRESH : LOAD_MORE);
            }
            return;
        }
        List<M> items = result.getList();
        if (!first && (items == null || items.isEmpty())) {
            if (view != null) {
                view.onNoMoreData();
            }
            return;
        }
        lastResult = result;
        page = first ? FIRST_PAGE : page + 1;
        if (result.getLastId() != null) {
            lastId = result.getLastId();
        }
        if (view != null) {
            if (first) {
                view.onDataLoaded(result, result.hasMore());
                if (items == null || items.isEmpty()) {
                    view.onLoadEmpty();
                }
            } else {
                view.onMoreDataLoaded(result, result.hasMore());
            }
        }
    }

    /**
     * View of a paged list.
     */
    public interface ListView<M> {

        /** A first load started. */
        default void onLoadStart() {
        }

        /** A first page came: it replaces the list; it may be empty. */
        default void onDataLoaded(PageResult<M> data, boolean hasMore) {
        }

        /** A next page came: it is appended. */
        default void onMoreDataLoaded(PageResult<M> data, boolean hasMore) {
        }

        /** The page after the last one shown is empty. */
        default void onNoMoreData() {
        }

        /** A page could not be loaded; loadType is {@link #LOAD_REFRESH} or {@link #LOAD_MORE}. */
        default void onLoadError(int loadType) {
        }

        /** The first page came empty (after {@link #onDataLoaded}). */
        default void onLoadEmpty() {
        }
    }

    /** List view of the list screens. */
    public interface ListDataView<M> extends ListView<M> {
    }
}
