/*
 * Presenter for a paged GoodsInfo list filtered by searchAppId and sorted by sortType. requestData
 * builds the extra query parameters from both fields on every page request, so after setSortType
 * reloads, every later page uses the new order. After each refresh or load-more event it passes
 * the goods type from the PageResult to the view.
 */
package app.presenter;

import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import app.price.ActivityUtils;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import request.AppListRequest;
import paging.PageResult;

/**
 * 描述：交易模块 Presenter
 */
public class GoodsListPresenter extends ListPresenter<GoodsListPresenter.GoodsListView, GoodsInfo> {

    public String searchAppId;
    /**
     * 排序类型
     */
    public int sortType = 3;

    public GoodsListPresenter(GoodsListView view, String searchAppId) {
        super(view);
        this.searchAppId = searchAppId;
    }

    @Override
    public void requestData(String action, int page, String triggerMode) {
        ArrayMap<String, Object> extraParams = new ArrayMap<String, Object>();
        extraParams.put("searchappid", searchAppId);
        extraParams.put("state", 1);
        extraParams.put("sorttype", sortType); // 排序
        AppListRequest.request(action,
                page, triggerMode,
                12101,
                10,
                GoodsInfo.class, false, extraParams);
    }

    @Override
    public void onBusEvent(String action, Object... data) {
        super.onBusEvent(action, data);
        // 列表刷新、加载
        if (refreshAction.equals(action) || loadMoreAction.equals(action)) {
            Object page = null;
            if (data != null && data.length > 0) {
                page = data[0];
            }
            // Events without a PageResult in data[0], including events with null or empty data,
            // are ignored.
            if (!(page instanceof PageResult)) {
                return;
            }
            // The view is cast to Fragment, so a GoodsListView used here must be a fragment; the
            // callback is skipped when ActivityUtils.isAlive reports false.
            if (!ActivityUtils.isAlive((Fragment) view)) {
                return;
            }
            view.onGoodsTypeSelected(((PageResult) page).getGoodsType());
        }
    }

    /**
     * 更新排序类型
     */
    public void setSortType(int sortType) {
        // The field is set before reload so the requests it starts already carry the new sort
        // type.
        this.sortType = sortType;
        reload();
    }

    public interface GoodsListView extends ListView<GoodsInfo> {
        /**
         * 返回当前交易列表的类型
         */
        void onGoodsTypeSelected(int goodsType);
    }

}
