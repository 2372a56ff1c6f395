/*
 * Lists local download tasks as one single page, with the highest rank first. loadList runs on a
 * TaskRunner thread, takes the visible tasks from DownloadHelper, sorts them and posts a
 * PageResult under the given event name. If any exception is thrown, it posts the bare event with
 * no payload.
 */
package app.presenter;

import app.download.AppListPage;
import app.download.DownloadHelper;
import app.download.DownloadTask;
import paging.PageResult;
import app.popup.TaskRunner;
import util.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 本地下载列表
 */
public class LocalAppListPresenter extends AppListPage<LocalAppListPresenter.LocalAppListView, DownloadTask> {

	public interface LocalAppListView extends AppListView<DownloadTask> {

	}

	public LocalAppListPresenter(LocalAppListView view) {
		super(view);
	}



	/**
	 * Sorts in place by descending rank, so ranks 2, 5, 3 become 5, 3, 2; equal ranks compare as
	 * 0. A null or empty list is left alone.
	 */
	public void sortByRank(List<DownloadTask> list) {
		if (list != null && list.size() > 0) {
			Collections.sort(list, new Comparator<DownloadTask>() {
				@Override
				public int compare(DownloadTask o1, DownloadTask o2) {
					if (o1.getRank() < o2.getRank()) {
						return 1;
					} else if (o1.getRank() == o2.getRank()) {
						return 0;
					}
					return -1;
				}
			});
		}
	}

	@Override
	public void loadList(final String eventName, int pageId, String loadMoreKey) {
		TaskRunner.execute(new Runnable() {
			@Override
			public void run() {

				try {

					PageResult<DownloadTask> pageResult = new PageResult<DownloadTask>();
					ArrayList<DownloadTask> list = DownloadHelper.getVisibleTasks();
					sortByRank(list);
					pageResult.setList(list);
					// The whole list is reported as page 1, with the total count equal to its
					// size; pageId and loadMoreKey are not used.
					pageResult.setPageIndex(1);
					pageResult.setTotalCount(list.size());
					EventBus.post(eventName, pageResult);
				} catch (Exception e) {
					e.printStackTrace();
					// Posting the event without a payload still tells listeners that the load has
					// ended.
					EventBus.post(eventName);
				}
			}
		});
	}

}
