/*
 * Picks the list command for a sale-app search and hands the paged request to AppListRequest on
 * TaskRunner.
 */
package app.api;

import android.util.ArrayMap;

import com.brivivia.android.common.entity.SaleAppInfo;

import app.common.RemoteConfig;

import request.AppListRequest;
import app.popup.TaskRunner;

/**
 * 出售游戏搜索（分页接口）
 */

public class SaleAppSearch {
    public static void searchSaleAppsAsync(final String responseTag, final int iCMD, final String keyword, final int iPage, final String extraData, final int iPageSize, final int isOriginalGame) {
        TaskRunner.postTask(() -> searchSaleApps(iCMD, isOriginalGame, keyword, responseTag, iPage, extraData, iPageSize));
    }

    public static void searchSaleApps(int iCMD, int isOriginalGame, String keyword, String responseTag, int iPage, String extraData, int iPageSize) {
        int cmd;
        ArrayMap<String, Object> param = new ArrayMap<>();
        // For iCMD 2, the command is 19106 only when RemoteConfig.isOriginalRecycle is 1 and
        // isOriginalGame is 0; for example, isOriginalGame 1 gives 12118. Any other iCMD gives
        // 12102.
        if (iCMD == 2) {
            cmd = RemoteConfig.isOriginalRecycle == 1 && isOriginalGame == 0 ? 19106 : 12118;
        } else {
            cmd = 12102;
        }
        // A null keyword becomes "", so the keyword parameter is always sent.
        if (keyword == null) {
            keyword = "";
        }
        param.put("keyword", keyword);

        AppListRequest.request(responseTag, iPage, extraData, cmd, iPageSize, SaleAppInfo.class, false, param);
    }
}
