package presenter;

import com.brivivia.sdk.common.entity.AppInfo;

import api.remote.PagedList;
import app.popup.TaskRunner;
import mvp.BasePresenter2;
import paging.PageResult;

/**
 * Games recommended on the sign-in centre. Their command is not in the code; this build uses 10307
 * (a page of games, 10 a page). Nothing back (a failure or no games) hides the section.
 */
public class SignRecGameListPresenter extends BasePresenter2<SignRecGameListPresenter.SignRecGameListView> {

    public SignRecGameListPresenter(SignRecGameListView view) {
        super(view);
    }

    public void loadData() {
        TaskRunner.postTask(() -> {
            PagedList<AppInfo> request = new PagedList<>();
            request.request(10307, 1, "", 10, AppInfo.class);
            PageResult<AppInfo> page = request.isSuccess() ? request.getCallback() : null;
            postToUi(() -> view.onGameListLoaded(page, true));
        });
    }

    public interface SignRecGameListView {
        void onLoadStart();

        void onLoadError(int type);

        void onGameListLoaded(PageResult<AppInfo> pageData, boolean isFirstPage);

        void onGameListRefreshed(PageResult<AppInfo> pageData, boolean isFirstPage);

        void hideLoading();
    }
}
