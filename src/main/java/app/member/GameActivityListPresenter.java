/*
 * Configures the PagedPresenter base for a list of GameActivityInfo items. The base does the
 * paging; this class supplies only the start-page value 814 and the model class.
 */
package app.member;

import com.brivivia.sdk.common.base.PagedPresenter;
import com.brivivia.sdk.common.entity.GameActivityInfo;

public class GameActivityListPresenter extends PagedPresenter<GameActivityListPresenter.GameActivityView, GameActivityInfo> {

    public GameActivityListPresenter(GameActivityView gameActivityView) {
        super(gameActivityView);
    }

    @Override
    public int getStartPage() {
        return 814;
    }

    @Override
    public Class getModelClass() {
        return GameActivityInfo.class;
    }

    public interface GameActivityView extends PagedView<GameActivityInfo> {
    }
}
