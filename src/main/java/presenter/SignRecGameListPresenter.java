package presenter;

import com.brivivia.sdk.common.entity.AppInfo;

import app.popup.TaskRunner;
import app.request.RequestBuilder;
import mvp.BasePresenter;
import net.ApiResult;
import paging.PageResult;
import signin.AppRecommendList;

/**
 * Games recommended on the sign-in centre. Their command is not in the code; this build uses 10307
 * (cmd 10307 (chosen): an {@link AppRecommendList}, the section's name and its games), whose games
 * the section shows as one page. Nothing back (a failure or no games) hides the section.
 */
public class SignRecGameListPresenter extends BasePresenter<SignRecGameListPresenter.SignRecGameListView> {

    public SignRecGameListPresenter(SignRecGameListView view) {
        super(view);
    }

    public void loadData() {
        TaskRunner.postTask(() -> {
            ApiResult result = new RequestBuilder(10307, AppRecommendList.class).execute();
            AppRecommendList data = result.isSuccess() ? result.getData() : null;
            PageResult<AppInfo> page = data == null ? null : new PageResult<>();
            if (page != null) {
                page.setList(data.getAppList());
            }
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
