package grouppresenter;

import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * A paged list of a group-chat screen; its view also hears the group events of
 * {@link GroupPresenter.GroupView} (none arrive here; see {@link GroupPresenter}).
 */
public class GroupListPresenter<V extends GroupListPresenter.GroupListView<M>, M> extends ListPresenter<V, M> {

    public GroupListPresenter(V view) {
        super(view);
    }

    public interface GroupListView<M> extends ListPresenter.ListDataView<M>, GroupPresenter.GroupView {
    }
}
