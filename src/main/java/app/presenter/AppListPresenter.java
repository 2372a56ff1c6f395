/*
 * Paged app list for one parent category. loadData asks ClassRankLoader for a page with the
 * category, the current sort order and whether the class list is still wanted, and onEvent unpacks
 * the reply. A reply carries the class list at index 1 and the app list at index 2. The class list
 * is shown only while isFirstLoad is true, and the base ListPresenter then handles the event as
 * usual.
 */
package app.presenter;

import app.api.ClassRankLoader;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;
import app.price.ActivityUtils;

import java.util.List;

public class AppListPresenter extends ListPresenter<AppListPresenter.AppListView, AppInfo> {
    /**
     * 父分类类别ID
     */
    public final int categoryId;
    /**
     * 排序顺序
     */
    public String sortOrder;

    /**
     * 是否为第一次加载
     */
    public boolean isFirstLoad = true;

    public AppListPresenter(AppListPresenter.AppListView view, int categoryId) {
        super(view);
        this.categoryId = categoryId;
        this.sortOrder = "0";
    }

    @Override
    public void onEvent(String action, Object... params) {
        if((refreshEventTag.equals(action) || loadMoreEventTag.equals(action)) && ActivityUtils.isAlive(this.view)) {
            try {
                //第一页的时候要显示分类列表（下面是和分页数据同时收到的）
                if (isFirstLoad && params != null && params.length >= 2) {
                    List<ClassInfo> classInfoList = (List<ClassInfo>) params[1];
                    // The flag drops only when a non-empty class list arrives. A null or empty
                    // list sets it back to true, so the next load asks for classes again and shows
                    // them.
                    isFirstLoad = false;
                    if(classInfoList == null || classInfoList.isEmpty()){
                        isFirstLoad = true;
                    }
                    // A null or empty class list is still passed to the view.
                    view.showClassList(classInfoList);
                }

                if(params != null && params.length >= 3) {
                    //app列表
                    Object object = params[2];
                    if(object != null){
                        List<AppInfo> appList = (List<AppInfo>) object;//app列表
                        view.showAppList(appList);
                    }
                }
            } catch (Exception e){
                // Catching here means a bad cast or malformed params cannot skip the super.onEvent
                // call below.
                e.printStackTrace();
            }
        }
        super.onEvent(action, params);
    }

    /**
     * 设置排序
     */
    public void setSortOrder(String order) {
        this.sortOrder = order;
        // refresh reloads the list, and loadData picks up the new sortOrder on that request.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadData(String keyword, int page, String extra) {
        ClassRankLoader.loadClassRank(keyword, page, extra, categoryId, sortOrder, isFirstLoad);
    }

    public interface AppListView extends ListPresenter.ListView<AppInfo> {

        /**
         * 显示分类列表
         */
        void showClassList(List<ClassInfo> list);

        void showAppList(List<AppInfo> list);

    }
}
