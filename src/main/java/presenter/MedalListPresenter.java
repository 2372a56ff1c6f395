package presenter;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.MedalInfo;

import util.EventBus;

/**
 * A user's medals of one type, page by page. They are served by a command the code does not
 * show, so every page load fails (the list shows its error state).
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
        EventBus.post(action, (Object) null);
    }

    public interface ViewCallback extends ListPresenter.ListDataView<MedalInfo> {
    }
}
