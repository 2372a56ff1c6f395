/*
 * Maps fragment class simple names to the page labels sent with card and rank events, and gives
 * empty card titles a fallback label. Names are compared by exact string match against each
 * class's getSimpleName; an empty or unlisted name yields '未知界面'.
 */
package app.analytics;

import android.text.TextUtils;

import com.brivivia.android.ui2.home.CommonCardViewFragment;
import com.brivivia.android.ui2.home.HomeDiscountFragment;
import com.brivivia.android.ui2.home.HomeGameRankFragment;
import com.brivivia.android.ui2.home.HomeGameRankSingleFragment;
import com.brivivia.android.ui2.home.HomeGameWebFragment;
import com.brivivia.android.ui2.home.HomeNewGameFragment;
import com.brivivia.android.ui2.home.HomeRankGameListFragment;
import com.brivivia.android.ui2.home.HomeRecommendFragment;

public class PageNameResolver {

    public static String getPageTitle(String pageName) {
        if (TextUtils.isEmpty(pageName)) return "未知界面";

        // 对比 Fragment simpleName
        if (HomeRecommendFragment.class.getSimpleName().equals(pageName)) {
            return "首页-推荐tab";
        } else if (HomeDiscountFragment.class.getSimpleName().equals(pageName)) {
            return "首页-折扣tab";
        } else if (HomeGameRankFragment.class.getSimpleName().equals(pageName)
                || HomeGameRankSingleFragment.class.getSimpleName().equals(pageName)) {
            return "首页-排行榜tab";
        } else if (HomeNewGameFragment.class.getSimpleName().equals(pageName)) {
            return "首页-新游tab";
        } else if (HomeGameWebFragment.class.getSimpleName().equals(pageName)) {
            return "首页-专题活动tab";
        } else if (CommonCardViewFragment.class.getSimpleName().equals(pageName)) {
            return "通用卡片tab";
        } else if (HomeRankGameListFragment.class.getSimpleName().equals(pageName)) {
            return "首页-游戏大厅";
        }

        // 不匹配的显示 “未知界面”
        return "未知界面";
    }

    public static String getCardTitle(String cardName) {
        // Non-empty titles pass through unchanged.
        return TextUtils.isEmpty(cardName) ? "未知卡片" : cardName;
    }
}
