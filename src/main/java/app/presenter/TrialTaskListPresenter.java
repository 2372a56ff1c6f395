/*
 * Runs a paged list of trial tasks. Every page request goes through AppListRequest with the fixed
 * arguments 11123 and 10, parsing items as TrialTaskListInfo.
 */
package app.presenter;

import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import request.AppListRequest;

public class TrialTaskListPresenter extends ListPresenter<TrialTaskListPresenter.TrialTaskListView, TrialTaskListInfo> {

	public interface TrialTaskListView extends ListView<TrialTaskListInfo> {

	}

	public TrialTaskListPresenter(TrialTaskListView view) {
		super(view);
	}

	@Override
	public void loadData(String eventName, int pageIndex, String loadMoreKey) {
		AppListRequest.request(eventName, pageIndex, loadMoreKey, 11123, 10, TrialTaskListInfo.class, false);
	}
}
