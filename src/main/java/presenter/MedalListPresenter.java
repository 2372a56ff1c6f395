package presenter;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.MedalInfo;

import java.util.HashMap;

import request.AppListRequest;

/**
 * A user's medals of one type, page by page. The code does not show the command's number; chosen
 * here: 13123 (userid, type → a page of MedalInfo with the user's status of each).
 */
public class MedalListPresenter extends ListPresenter<MedalListPresenter.ViewCallback, MedalInfo> {

    public final String userId;
    public final int medalType;

    public MedalListPresenter(ViewCallback view, String userId, int medalType) {
        super(view);
        this.userId = userId;
        this.medalType = medalType;
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("type", medalType);
        AppListRequest.request(action, page, lastId, 13123, 20, MedalInfo.class, false, params);
    }

    public interface ViewCallback extends ListPresenter.ListDataView<MedalInfo> {
    }
}
