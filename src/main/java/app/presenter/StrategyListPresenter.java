/*
 * Lists StrategyInfo items through TypedListPresenter, which needs only the item class and the
 * list code 17101 returned here; everything else is inherited.
 */
package app.presenter;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.sdk.common.base.PagedPresenter;
import app.list.TypedListPresenter;

/**
 * 攻略列表 presenter
 */
public class StrategyListPresenter extends TypedListPresenter<StrategyListPresenter.StrategyListView, StrategyInfo> {

    public interface StrategyListView extends PagedPresenter.PagedView<StrategyInfo> {

    }

    public StrategyListPresenter(StrategyListView view) {
        super(view);
    }

    @Override
    public Class getItemClass() {
        return StrategyInfo.class;
    }

    @Override
    public int getListType() {
        return 17101;
    }
}
