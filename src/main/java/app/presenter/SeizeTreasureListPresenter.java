/*
 * Pages the treasure list filtered by a status. The status given at construction is sent as
 * "status" with every page request, under request type 11119.
 */
package app.presenter;

import android.util.ArrayMap;

import request.AppListRequest;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

public class SeizeTreasureListPresenter extends ListPresenter<SeizeTreasureListPresenter.SeizeTreasureView, SeizeTreasureBaseInfo>
{
    /**
     * TYPE_ZERO has no initializer, so it holds Java's default 0, next to the 1, 2 and 3 of the
     * others; all four are static and not final.
     */
    public static int TYPE_ZERO;
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    public static int TYPE_THREE = 3;

    public interface SeizeTreasureView extends ListView<SeizeTreasureBaseInfo>
    {
    }

    /**
     * Public and not final, so a changed status is used from the next page request on.
     */
    public int status;

    public SeizeTreasureListPresenter(SeizeTreasureView view, int status)
    {
        super(view);
        this.status = status;
    }

    @Override
    public void loadData(String busEvent, int pageIndex, String extra)
    {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("status", status);
        AppListRequest.request(busEvent, pageIndex, extra, 11119, 10,
                SeizeTreasureBaseInfo.class, false, params);
    }
}
