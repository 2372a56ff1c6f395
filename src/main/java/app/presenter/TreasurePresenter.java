/*
 * Pages a treasure list for one treasure id and issue through AppListRequest, 10 items per page
 * under request code 11121.
 */
package app.presenter;

import java.util.HashMap;
import java.util.Map;

import com.brivivia.sdk.common.base.list.ListPresenter;
import request.AppListRequest;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;

/**
 * 夺宝列表 Presenter
 */
public class TreasurePresenter extends ListPresenter<TreasurePresenter.TreasureView, SeizeTreasureBaseInfo> {

    public final int treasureId;
    public final int openIssue;

    public TreasurePresenter(TreasureView view, int treasureId, int openIssue) {
        super(view);
        this.treasureId = treasureId;
        this.openIssue = openIssue;
    }
    @Override
    public void requestPage(String target, int page, String tag) {
        // Both constructor values go with every page as the extra params "id" and "open_issue", so
        // one presenter stays tied to one treasure and issue.
        Map<String, Object> params = new HashMap<>();
        params.put("id", treasureId);
        params.put("open_issue", openIssue);
        AppListRequest.request(target, page, tag, 11121, 10, SeizeTreasureBaseInfo.class, false, params);
    }

    public interface TreasureView extends ListPresenter.ListView<SeizeTreasureBaseInfo> {
    }
}
