package presenter;

import com.brivivia.sdk.common.base.list.ListPresenter;

import entity.MedalItem;
import util.EventBus;

/**
 * All medals of the logged-in user, page by page. They are served by a command the code does not
 * show, so every page load fails (the list shows its error state).
 */
public class MyAllMedalListPresenter extends ListPresenter<MyAllMedalListPresenter.Callback, MedalItem> {

    public MyAllMedalListPresenter(Callback view) {
        super(view);
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        EventBus.post(action, (Object) null);
    }

    public interface Callback extends ListPresenter.ListDataView<MedalItem> {
    }
}
