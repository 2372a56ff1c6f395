package home;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

/**
 * Home data fetched by the splash screen (and refreshed by the home pages) for the main shell to
 * read: null until loaded, or after an empty answer.
 */
public final class HomeDataHolder {

    /** Splash ads to show on entering the main shell. */
    public static ArrayList<SplashInfo> splashInfos;

    /** Top tabs of the home page. */
    public static ArrayList<HomeTabInfo> homeTabInfos;

    /** Tabs of the main shell's bottom bar. */
    public static ArrayList<HomeBottomBarInfo> bottomBarInfos;

    /**
     * The promoted game (first launch only): the main shell opens its detail page, which then
     * downloads it once and clears this.
     */
    public static AppInfo popAppInfo;

    private HomeDataHolder() {
    }
}
