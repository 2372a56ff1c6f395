/*
 * Keeps an app list screen in step with installs and downloads. The presenter refreshes its view
 * when one of six install or download broadcast actions arrives, and while started it holds a
 * DownloadWatcher whose per-task state and failure callbacks it hands to the view. The six actions
 * appended in addFilterActions are the same six tested in onReceive, so a new action needs adding
 * in both places.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.base.list.ListPresenter;

import java.util.ArrayList;




/**
 * Presenter that refreshes its list view on install and download broadcasts and passes per-item
 * callbacks from DownloadWatcher on to the view.
 */
public class AppListPage<V extends AppListPage.AppListView<M>,M> extends ListPresenter<V,M> implements DownloadWatcher.DownloadListener {

    /**
     * Created and registered anew in each onStart and unregistered in onStop; it is null until the
     * first onStart, so onStop must not run before it.
     */
    public DownloadWatcher stateWatcher;

    public AppListPage(V view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super runs first so the base list handling sees every broadcast; any one of the listed
        // actions then triggers a full refresh.
        super.onReceive(context, intent);
        if (TextUtils.equals(intent.getAction(), Actions.APP_INSTALL) ||
                TextUtils.equals(intent.getAction(), Actions.APP_REMOVE) ||
                TextUtils.equals(intent.getAction(), Actions.APP_REPLACE) ||
                TextUtils.equals(intent.getAction(), Actions.INSTALL_STATE_CHANGED) ||
                TextUtils.equals(intent.getAction(), Actions.DOWNLOAD_STATE_CHANGED) ||
                TextUtils.equals(intent.getAction(), Actions.DOWNLOAD_SERVICE_BIND)) {
            view.onRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        stateWatcher = new DownloadWatcher(this);
        stateWatcher.register();
    }

    @Override
    public void onStop() {
        super.onStop();
        stateWatcher.unregister();
    }

    @Override
    public void addFilterActions(ArrayList<String> filterActions) {
        super.addFilterActions(filterActions);
        filterActions.add(Actions.APP_INSTALL);
        filterActions.add(Actions.APP_REMOVE);
        filterActions.add(Actions.APP_REPLACE);
        filterActions.add(Actions.INSTALL_STATE_CHANGED);
        filterActions.add(Actions.DOWNLOAD_STATE_CHANGED);
        filterActions.add(Actions.DOWNLOAD_SERVICE_BIND);
    }

    @Override
    public void onStatusChanged(DownloadTask task, int fileState) {
        // Progress steps come as STATE_RUNNING and update the row; any other state rebinds the list.
        if (fileState == DownloadManager.STATE_RUNNING) {
            view.onTaskProgress(task, fileState);
        } else {
            view.onTaskChanged(task, fileState);
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask task, int errorCode) {
        // A failure refreshes the whole list rather than one row, and the error code is not used.
        view.onRefresh();
    }

    /**
     * Callbacks this presenter drives: onRefresh for broadcasts and failures, onTaskProgress for
     * running updates and onTaskChanged for every other state.
     */
    public interface AppListView<M> extends ListPresenter.ListView<M> {

        void onRefresh();

        void onTaskChanged(DownloadTask task, int fileState);

        void onTaskProgress(DownloadTask task, int fileState);
    }
}
