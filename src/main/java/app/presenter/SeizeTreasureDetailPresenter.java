/*
 * Pages the detail records of one treasure for one issue. The id and issue are fixed at
 * construction and sent as "id" and "open_issue" with every page request, and the reply goes to
 * the base list on busEvent.
 */
package app.presenter;

import request.AppListRequest;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

import java.util.HashMap;
import java.util.Map;

public class SeizeTreasureDetailPresenter extends ListPresenter<SeizeTreasureDetailPresenter.SeizeTreasureDetailView, SeizeTreasureBaseInfo>
{

    public interface SeizeTreasureDetailView extends ListView<SeizeTreasureBaseInfo>
    {
    }

    public final int treasureId;

    public final int openIssue;

    public SeizeTreasureDetailPresenter(SeizeTreasureDetailView view, int treasureId, int openIssue)
    {
        super(view);
        this.treasureId = treasureId;
        this.openIssue = openIssue;
    }

    @Override
    public void loadData(String busEvent, int pageIndex, String extra)
    {
        Map<String, Object> params = new HashMap<>();
        params.put("id", treasureId);
        params.put("open_issue", openIssue);
        // Request type 11120 and the params map are passed as they stand, with
        // SeizeTreasureBaseInfo.class given as the item type.
        AppListRequest.request(busEvent, pageIndex, extra, 11120, 10,
                SeizeTreasureBaseInfo.class, false, params);
    }
}
