package presenter;

import com.brivivia.sdk.common.entity.AppInfo;

import mvp.BasePresenter2;
import paging.PageResult;

/**
 * Games recommended on the sign-in centre. They are served by a command the code does not show,
 * so nothing comes back and the screen hides the section.
 */
public class SignRecGameListPresenter extends BasePresenter2<SignRecGameListPresenter.SignRecGameListView> {

    public SignRecGameListPresenter(SignRecGameListView view) {
        super(view);
    }

    public void loadData() {
        postToUi(() -> view.onGameListLoaded(null, true));
    }

    public interface SignRecGameListView {
        void onLoadStart();

        void onLoadError(int type);

        void onGameListLoaded(PageResult<AppInfo> pageData, boolean isFirstPage);

        void onGameListRefreshed(PageResult<AppInfo> pageData, boolean isFirstPage);

        void hideLoading();
    }
}
