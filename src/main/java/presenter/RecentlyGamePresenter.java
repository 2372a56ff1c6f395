/*
 * Each page request is built and executed on a background task, and the parsed page, or null on
 * failure, is posted on the bus under the action tag that loadList was given.
 */
package presenter;

import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.popup.TaskRunner;
import app.request.RequestBuilder;
import net.ApiResult;
import paging.PageResult;
import util.EventBus;

/** The games a user played lately (command 13102, 10 a page; another user's with ouserid). */
public class RecentlyGamePresenter extends ListPresenter<RecentlyGamePresenter.RecentlyGameView, AppInfo> {

    public final String userId;

    public RecentlyGamePresenter(RecentlyGameView view, String userId) {
        super(view);
        this.userId = userId;
    }

    @Override
    public void loadList(final String action, final int page, final String lastId) {
        TaskRunner.postTask(() -> {
            RequestBuilder request = new RequestBuilder(13102,
                    RequestBuilder.parameterizedType(PageResult.class, AppInfo.class))
                    .page(13102, page, 10, lastId);
            // With no userId, whether null or empty, the ouserid parameter is left out entirely
            // rather than sent empty.
            if (!TextUtils.isEmpty(userId)) {
                request.addParam("ouserid", userId);
            }
            ApiResult result = request.execute();
            // The action tag ties this result to the load that asked for it; a failed request is
            // still posted, as null.
            EventBus.post(action, result.isSuccess() ? result.<Object>getData() : null);
        });
    }

    public interface RecentlyGameView extends ListPresenter.ListDataView<AppInfo> {
    }
}
