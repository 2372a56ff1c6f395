/*
 * Paging presenter that fetches pages on a worker thread and hands the results to its view on the
 * UI thread through message codes. requestLoad and requestMore set the loading flag and post a
 * background message. handleMessage then fetches through loadPage and posts a UI message for
 * success or failure, plus a load-start message first for type 1. dispatchMessage calls the
 * matching PagedView method and clears the flag, which makes any second request a no-op while one
 * is pending. lastResult carries the page token from one reply to the next.
 */
package com.brivivia.sdk.common.base;

import android.os.Message;
import android.text.TextUtils;

import api.PageRequest;

import paging.PageResult;

import mvp.BaseWorkerPresenter;

/**
 * @Description: 分页列表P
 */
public abstract class PagedPresenter<V extends PagedPresenter.PagedView, M> extends BaseWorkerPresenter<V> {

    /**
     * It is set on request and cleared only on the UI thread by a result or error message. The
     * load-start message leaves it set.
     */
    public boolean loading;

    /**
     * Every loadPage call overwrites this, with null when the fetch fails, which drops the saved
     * token.
     */
    public PageResult<M> lastResult;

    public PagedPresenter() {
        this(null);
    }

    public PagedPresenter(V view) {
        super(view);
    }

    public Class getModelClass() {
        return null;
    }

    public int getStartPage() {
        return 0;
    }

    public int getPageSize() {
        return 10;
    }

    // 请求获取数据
    public PageResult<M> fetchPage(int loadType, String pageToken) {
        // A PageRequest that reports failure gives null, and callers turn null into their error
        // message.
        PageRequest result = new PageRequest<>()
                .request(getStartPage(), loadType, pageToken, getPageSize(), getModelClass());
        // 请求并且返回具体的M实体结果
        if (result.isSuccess()) {
            return result.getCallback();
        }
        return null;
    }

    /**
     * Token rule, case by case: a load that is not a more-load and whose loadType is not 1 reuses
     * lastResult's token when that token is non-empty. Every other case sends "0". Example: after
     * a reply with token "p2", loadPage(false, 2) sends "p2", while loadPage(false, 1) or
     * loadPage(true, 1) sends "0".
     */
    public final PageResult<M> loadPage(boolean isMore, int loadType) {
        String token;
        if (!isMore && loadType != 1
                && lastResult != null && !TextUtils.isEmpty(lastResult.getPageToken())) {
            token = lastResult.getPageToken();
        } else {
            token = "0";
        }
        return lastResult = fetchPage(loadType, token);
    }

    /**
     * This hook is applied to each successful result before it is posted to the UI thread. The
     * default returns it unchanged.
     */
    public PageResult<M> convertResult(PageResult<M> result) {
        return result;
    }

    /**
     * Only a call made while loading is false gets through. loadType travels in arg1 so the worker
     * can branch on it and report it back on error.
     */
    public void requestLoad(int loadType) {
        if (loading) return;
        loading = true;
        Message msg = obtainBackgroundMessage();
        msg.what = 8193;
        msg.arg1 = loadType;
        sendBackgroundMessage(msg);
    }

    public void requestMore() {
        if (loading) return;
        loading = true;
        sendEmptyBackgroundMessage(8194);
    }

    // 工作线程：执行加载并把结果发回界面线程
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 8193: {
                int loadType = msg.arg1;
                // Type 1 posts the load-start message before the fetch, which runs synchronously
                // on this worker thread.
                if (loadType == 1) {
                    //加载界面
                    sendEmptyUiMessage(4101);
                }
                PageResult<M> result = loadPage(false, loadType);
                if (result != null) {
                    Message message = obtainUiMessage();
                    message.what = 4099;
                    message.obj = convertResult(result);
                    message.sendToTarget();
                } else {
                    Message message = obtainUiMessage();
                    message.what = 4100;
                    message.arg1 = loadType;
                    sendUiMessage(message);
                }
            }
            break;
            case 8194: {
                // Load-more always fetches with isMore true and loadType 1.
                PageResult<M> result = loadPage(true, 1);
                if (result != null) {
                    Message message = obtainUiMessage();
                    message.what = 65537;
                    message.obj = convertResult(result);
                    message.sendToTarget();
                } else {
                    sendEmptyUiMessage(65538);
                }
            }
            break;
        }
    }

    // 界面线程：把结果分发给View
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 4099: {
                if (view != null && msg.obj instanceof PageResult) {
                    PageResult<M> result = (PageResult) msg.obj;
                    // hasMore is derived as state == 0; e.g. state 0 gives true and state 1 gives
                    // false.
                    view.onDataLoaded(result, result.getState() == 0);
                }
                loading = false;
            }
            break;
            case 4100: {
                if (view != null) {
                    view.onLoadError(msg.arg1);
                }
                loading = false;
            }
            break;
            case 65537: {
                if (view != null && msg.obj instanceof PageResult) {
                    PageResult<M> result = (PageResult) msg.obj;
                    view.onMoreDataLoaded(result, result.getState() == 0);
                }
                loading = false;
            }
            break;
            // A load-more fetch that returned null ends here as no-more-data, and the view gets no
            // load type.
            case 65538: {
                if (view != null) {
                    view.onNoMoreData();
                }
                loading = false;
            }
            break;
            // loading is not cleared here, because the result or error message for the same load
            // still follows.
            case 4101: {
                if (view != null) {
                    view.onLoadStart();
                }
            }
            break;

        }
    }

    /**
     * 分页列表View
     */
    public interface PagedView<M> {


        /**
         * 加载数据成功
         *
         * @param data 获取的数据
         */
        void onDataLoaded(PageResult<M> data, boolean hasMore);

        void onNoMoreData();

        /**
         * 加载错误
         *
         * @param loadType 加载类型
         */
        void onLoadError(int loadType);


        void onLoadStart();

        void onItemClick(int position, M item);

        void onMoreDataLoaded(PageResult<M> data, boolean hasMore);
    }
}
