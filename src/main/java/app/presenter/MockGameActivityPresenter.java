/*
 * Lists MockGameActivityInfo items through TypedListPresenter, supplying only the item class and
 * the list code 17104; paging and loading come from the base class.
 */
package app.presenter;

import com.brivivia.android.common.entity.MockGameActivityInfo;
import com.brivivia.sdk.common.base.PagedPresenter;
import app.list.TypedListPresenter;

public class MockGameActivityPresenter extends TypedListPresenter<MockGameActivityPresenter.MockGameActivityView, MockGameActivityInfo> {

    public interface MockGameActivityView extends PagedPresenter.PagedView<MockGameActivityInfo> {

    }

    public MockGameActivityPresenter(MockGameActivityView view) {
        super(view);
    }

    @Override
    public Class getItemClass() {
        return MockGameActivityInfo.class;
    }

    @Override
    public int getListType() {
        return 17104;
    }
}
