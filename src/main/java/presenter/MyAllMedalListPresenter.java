package presenter;

import com.brivivia.sdk.common.base.list.ListPresenter;

import entity.MedalItem;
import request.AppListRequest;

/**
 * All medals of the logged-in user, page by page. The code does not show the command's number;
 * chosen here: 13124 (the session's user → a page of MedalItem).
 */
public class MyAllMedalListPresenter extends ListPresenter<MyAllMedalListPresenter.Callback, MedalItem> {

    public MyAllMedalListPresenter(Callback view) {
        super(view);
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        AppListRequest.request(action, page, lastId, 13124, 20, MedalItem.class, false);
    }

    public interface Callback extends ListPresenter.ListDataView<MedalItem> {
    }
}
