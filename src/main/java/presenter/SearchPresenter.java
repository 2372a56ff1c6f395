/*
 * search stores the keyword and then calls refresh to start the list over; loadList sends each
 * page request on a background task and posts the result on the bus. loadRecommends asks the same
 * command with an empty keyword for page 1 and gives its recommended games and classes straight to
 * the view on the UI thread.
 */
package presenter;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.ui2.search.presenter.AppSearchDL;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.popup.TaskRunner;
import net.ApiResult;
import util.EventBus;

/**
 * Game search (command 10105, 10 a page) and the recommendations shown before a search: the
 * recommended games and hot classes the same command answers for an empty keyword.
 */
public class SearchPresenter extends ListPresenter<SearchPresenter.SearchView, AppInfo> {

    public String keyword = "";

    public SearchPresenter(SearchView view) {
        super(view);
    }

    public void search(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    @Override
    public void loadList(final String action, final int page, final String lastId) {
        // The keyword is copied before the task runs, so a search typed in the meantime cannot
        // change the words of a page already asked for.
        final String words = keyword;
        TaskRunner.postTask(() -> {
            ApiResult result = AppSearchDL.requestSearch(words, page, lastId, 10);
            // The data is read under command number 10105, the command the search answers with; a
            // failure posts null.
            EventBus.post(action, result.isSuccess() ? result.<Object>getData(10105) : null);
        });
    }

    public void loadRecommends() {
        view.showRecommendLoading();
        TaskRunner.postTask(() -> {
            ApiResult result = AppSearchDL.requestSearch("", 1, "0", 10);
            AppSearchDL.AppSearchResp resp = result.isSuccess() ? result.getData(10105) : null;
            postToUi(() -> {
                if (resp == null) {
                    // A failed load still calls show, with all nulls, so the loading shown above
                    // is always followed by a show call; the banners argument is null in both
                    // branches.
                    view.show(null, null, null);
                } else {
                    view.show(resp.getRecommendList(), resp.getClassInfos(), null);
                }
            });
        });
    }

    public interface SearchView extends ListPresenter.ListDataView<AppInfo> {
        void show(List<AppInfo> recommendGames, List<ClassInfo> recommendClasses, List<RollMsgInfo> msgBanners);

        void showRecommendLoading();
    }
}
