package homedata;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;

import java.util.ArrayList;

/**
 * The bottom bar tabs used when neither the splash answer nor the cache has any: 首页, 游戏, 福利 and
 * 我的, types 1 to 4 as MainActivity builds their pages. They carry local icons only.
 */
public class HomeDefaultData {

    /**
     * A new list each call, so callers may keep or change it.
     */
    public static ArrayList<HomeBottomBarInfo> getBottomBarInfos() {
        ArrayList<HomeBottomBarInfo> tabs = new ArrayList<>();
        tabs.add(createTab(1, "首页"));
        tabs.add(createTab(2, "游戏"));
        tabs.add(createTab(3, "福利"));
        tabs.add(createTab(4, "我的"));
        return tabs;
    }

    /**
     * The same tabs, read for their local icons by type.
     */
    public static ArrayList<HomeBottomBarInfo> getDefaultTabs() {
        return getBottomBarInfos();
    }

    private static HomeBottomBarInfo createTab(int type, String name) {
        HomeBottomBarInfo tab = new HomeBottomBarInfo();
        tab.setType(type);
        tab.setName(name);
        tab.setNormalIcondrawableId(R.drawable.app_img_default_icon);
        tab.setSelectIcondrawableId(R.drawable.app_img_default_icon);
        tab.setTopIcondrawableId(R.drawable.app_img_default_icon);
        return tab;
    }
}
