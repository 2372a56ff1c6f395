/*
 * Drives a game-hub page in two phases: it first fetches the hub's class tabs, then pages the app
 * list of the selected class. loadData chooses the phase from firstLoad and classId. The
 * class-list reply on the bus is filtered by hubType; it shows the tabs and selects the first
 * class, whose reload calls loadData again, this time for apps. A broadcast can also ask the view
 * to show a given class.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import paging.PageResult;
import request.AppListRequest;
import app.api.GemCenterClassLoader;
import app.price.ActivityUtils;
import util.EventBus;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 专区游戏页面加载主题分类，选择后加载数据
 */
public class GameHubClassListPresenter extends ListPresenter<GameHubClassListPresenter.GameHubClassView, AppInfo>
{
    /**
     * The class whose apps are paged. It is empty until a class is selected, and while it is empty
     * loadData keeps requesting the class list.
     */
    public String classId;
    public int hubType;
    public int sortType;
    /**
     * Stays true until the class list has been answered, with tabs or as empty; it routes loadData
     * to the class-list request.
     */
    public boolean firstLoad = true;

    public interface GameHubClassView extends ListView<AppInfo>
    {
        void showClassTabs(List<ClassInfo> list);

        void onClassSelected(String classId);

        void showClass(String classId);

        void hideLoading();
    }

    public GameHubClassListPresenter(GameHubClassView view, int hubType, int sortType)
    {
        super(view);
        this.hubType = hubType;
        this.sortType = sortType;
        EventBus.register(this, "BUS_GET_GEME_CENTER_CLASSLIST");
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (TextUtils.equals(Actions.HOME_GAME_HUB_SHOW_CLASS, action) && ActivityUtils.isAlive(view))
        {
            String classId = intent.getStringExtra("classId");
            view.showClass(classId);
        }
    }

    @Override
    public void loadData(String busEvent, int pageIndex, String extra)
    {
        // Both conditions must hold before an app page is requested. For example, after
        // showEmptyClassList firstLoad is false but classId is still null, so a reload asks for
        // the class list again.
        if (!firstLoad && !TextUtils.isEmpty(classId))
        {
            int type = hubType;
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("classid", classId);
            AppListRequest.request(busEvent, pageIndex, extra, type, 10, AppInfo.class,
                    false, params, null, null);

        } else
        {
            GemCenterClassLoader.publishGemCenterClassList(hubType, sortType);
        }

    }

    @Override
    public void onBusCallback(String busEvent, Object... args)
    {
        super.onBusCallback(busEvent, args);
        if ("BUS_GET_GEME_CENTER_CLASSLIST".equals(busEvent))
        {
            // Reply arguments are read by position: args[0] is the hub type the list belongs to
            // and args[1] is the class list.
            Object data = args != null && args.length > 0 ? args[0] : null;
            if (!(data instanceof Integer))
            {
                return;
            }

            // A class-list reply whose hub type differs from this presenter's hubType is ignored,
            // so each page only takes its own classes.
            if (hubType != (int) data)
            {
                return;
            }

            Object obj = args != null && args.length > 1 ? args[1] : null;

            if (!(obj instanceof List))
            {
                showEmptyClassList();
                return;
            }

            List list = (List) obj;
            if (list != null && list.size() > 0)
            {
                ClassInfo classInfo = (ClassInfo) list.get(0);
                // firstLoad must be cleared before selectClass runs. Its reload calls loadData,
                // which would otherwise request the class list again instead of the first class's
                // apps.
                firstLoad = false;
                view.showClassTabs(list);
                selectClass(classInfo.getClassId());
            } else
            {
                showEmptyClassList();
            }
        }
    }

    public void selectClass(String classId)
    {
        if (view != null)
        {
            view.onClassSelected(classId);
        }
        this.classId = classId;
        reload();
    }

    /**
     * Feeds an empty page result to the list handling, so a missing or empty class list still ends
     * the loading state and shows an empty list.
     */
    public final void showEmptyClassList()
    {
        firstLoad = false;
        view.hideLoading();
        PageResult<AppInfo> pageResult = new PageResult<>();
        pageResult.setList(new ArrayList<AppInfo>());
        onPageResult(true, pageResult);
    }

    @Override
    public void registerActions(ArrayList<String> actions)
    {
        actions.add(Actions.HOME_GAME_HUB_SHOW_CLASS);
    }
}
