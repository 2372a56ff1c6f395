package com.brivivia.sdk.common.base.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brivivia.android.common.entity.IssueSelectInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.presenter.IssueSelectPresenter;
import paging.PageResult;
import util.EventBus;

/**
 * The paging rules of the list framework through the issue list presenter, whose loads post its
 * list as a page on the bus: what each load asks for, and how the pages reach the view (first
 * page replaces, next page appends, a page holding its total or an empty next page ends the list,
 * a missing page is an error of its load type).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListPresenterTest {

    /** Records the view calls as text. */
    static class RecordingView implements IssueSelectPresenter.IssueSelectView {
        final List<String> calls = new ArrayList<>();
        PageResult<IssueSelectInfo> lastPage;

        public void onLoadStart() {
            calls.add("start");
        }

        public void onDataLoaded(PageResult<IssueSelectInfo> data, boolean hasMore) {
            lastPage = data;
            calls.add("data " + data.getList().size() + " " + hasMore);
        }

        public void onMoreDataLoaded(PageResult<IssueSelectInfo> data, boolean hasMore) {
            lastPage = data;
            calls.add("more " + data.getList().size() + " " + hasMore);
        }

        public void onNoMoreData() {
            calls.add("end");
        }

        public void onLoadError(int loadType) {
            calls.add("error " + loadType);
        }
    }

    private static List<IssueSelectInfo> items(int n) {
        return new ArrayList<>(Collections.nCopies(n, new IssueSelectInfo()));
    }

    @Test
    public void pagesReplaceAppendEndAndFail() {
        RecordingView view = new RecordingView();
        final List<String> requests = new ArrayList<>();
        IssueSelectPresenter presenter = new IssueSelectPresenter(view, items(2)) {
            @Override
            public void loadData(String action, int page, String lastId) {
                requests.add((action.startsWith(refreshEvent) ? "refresh " : "more ") + page + " " + lastId);
                super.loadData(action, page, lastId);
            }
        };
        shadowOf(Looper.getMainLooper()).idle();

        presenter.refresh();
        assertSame(presenter.issueList, view.lastPage.getList());
        presenter.issueList = items(1);
        presenter.loadMore(2);
        presenter.issueList = items(0);
        presenter.loadMore(3);
        // A load-more asked for while one is out is dropped.
        presenter.loading = true;
        presenter.loadMore(3);
        presenter.loading = false;
        presenter.loadMore(3);
        EventBus.post(presenter.loadMoreEvent);
        presenter.refresh();
        EventBus.post(presenter.refreshEvent, (Object) null);

        assertEquals(Arrays.asList("refresh 1 0", "more 2 0", "more 3 0", "more 3 0",
                "refresh 1 0"), requests);
        assertEquals(Arrays.asList("start", "data 2 false", "more 1 false", "end", "end",
                "error " + ListPresenter.LOAD_MORE, "start", "data 0 false",
                "error " + ListPresenter.LOAD_REFRESH), view.calls);
    }

    /** Loads answer out of order: an older query's first page that lands after a newer one's is dropped. */
    @Test
    public void anOlderQuerysPageLandingLastIsDropped() {
        RecordingView view = new RecordingView();
        final List<Runnable> answers = new ArrayList<>();
        IssueSelectPresenter presenter = new IssueSelectPresenter(view, items(3)) {
            @Override
            public void loadData(String action, int page, String lastId) {
                final List<IssueSelectInfo> asked = issueList;
                answers.add(0, () -> {
                    issueList = asked;
                    super.loadData(action, page, lastId);
                });
            }
        };
        shadowOf(Looper.getMainLooper()).idle();
        presenter.refresh();
        presenter.issueList = items(1);
        presenter.refresh();
        for (Runnable answer : answers) {
            answer.run();
        }
        assertEquals(Arrays.asList("start", "start", "data 1 false"), view.calls);
    }
}
