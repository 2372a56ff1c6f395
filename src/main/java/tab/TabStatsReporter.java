package tab;

import app.popup.TaskRunner;
import app.request.MultiRequestBuilder;

import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.google.gson.reflect.TypeToken;

import net.ApiResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import util.EventBus;

/**
 * Loads the home page's top tabs (command 10239) in the background and posts the result,
 * [success, message, tab list], on the bus under the caller's action name, unless the caller
 * cancelled it meanwhile.
 */
public class TabStatsReporter {

    /** Action names with a request under way that has not been cancelled. */
    private static final Set<String> pending = Collections.synchronizedSet(new HashSet<>());

    public static void load(final String action) {
        pending.add(action);
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = new MultiRequestBuilder()
                        .addTypedCmd(10239, new TypeToken<ArrayList<HomeTabInfo>>() {
                        }.getType())
                        .execute();
                if (pending.remove(action)) {
                    EventBus.post(action, result.isSuccess(), result.getMessage(), result.getDataOf(10239));
                }
            }
        });
    }

    /** The result of a request under this action name will not be posted. */
    public static void cancelRequest(String action) {
        pending.remove(action);
    }
}
