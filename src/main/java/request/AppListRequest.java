package request;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.brivivia.sdk.common.base.list.ListPresenter;

import app.manager.RequestManager;
import app.popup.TaskRunner;
import net.ApiCall;
import net.ApiRequest;
import net.ApiResult;
import paging.PageResult;
import util.EventBus;

/**
 * Loads one page of a list command and posts it on the bus for a {@link ListPresenter}.
 * <p>
 * {@link #request} sends {@code {cmd, page, lastid, pagesize, …params}} off the UI thread and
 * posts under the tag the page ({@code PageResult<itemClass>}) first; when extra commands went
 * with it, their parsed data by command number follows as a Map. A failed page is posted as null
 * with the server's message. isSdk is true for the account/SDK commands (3-digit).
 * <p>
 * An instance is the list presenter of a screen that shows one such command as it is.
 */
public class AppListRequest<M> extends ListPresenter<ListPresenter.ListView<M>, M> {

    public final Class<M> itemClass;
    public final int cmd;
    public final boolean isSdk;
    public int pageSize = 10;
    /** Extra parameters of every page; the map given to {@link #setParams} is kept, not copied. */
    public Map<String, Object> params = new HashMap<>();

    public AppListRequest(ListPresenter.ListView<M> view, Class<M> itemClass, int cmd, boolean isSdk) {
        super(view);
        this.itemClass = itemClass;
        this.cmd = cmd;
        this.isSdk = isSdk;
    }

    public static <M> AppListRequest<M> create(ListPresenter.ListView<M> view, Class<M> itemClass, int cmd) {
        return new AppListRequest<>(view, itemClass, cmd, false);
    }

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public void putParam(String key, Object value) {
        addParam(key, value);
    }

    @SuppressWarnings("unchecked")
    public void setParams(Map params) {
        this.params = params;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        request(action, page, lastId, cmd, pageSize, itemClass, isSdk, params);
    }

    public static void request(String tag, int page, String lastId, int cmd, int pageSize,
                               Class<?> itemClass, boolean isSdk) {
        request(tag, page, lastId, cmd, pageSize, itemClass, isSdk, null, null, null);
    }

    public static void request(String tag, int page, String lastId, int cmd, int pageSize,
                               Class<?> itemClass, boolean isSdk, Map<String, ?> params) {
        request(tag, page, lastId, cmd, pageSize, itemClass, isSdk, params, null, null);
    }

    /**
     * @param extraCmds maps of further commands sent in the same batch, each with its "cmd"
     * @param types     the type each extra command's data is parsed into, by command number
     */
    public static void request(final String tag, final int page, final String lastId, final int cmd,
                               final int pageSize, final Class<?> itemClass, final boolean isSdk,
                               final Map<String, ?> params, final List extraCmds, final Map<Integer, Type> types) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiRequest.Builder builder = isSdk ? RequestManager.newSdkBuilder() : RequestManager.newBuilder();
                builder.setPage(cmd, page, pageSize, lastId).setParams(params);
                builder.addType(cmd, PageResult.typeOf(itemClass));
                if (extraCmds != null) {
                    for (Object extra : extraCmds) {
                        Map<String, ?> m = (Map<String, ?>) extra;
                        builder.addRequestWithParams((Integer) m.get("cmd"), m);
                    }
                }
                if (types != null) {
                    for (Map.Entry<Integer, Type> e : types.entrySet()) {
                        builder.addType(e.getKey(), e.getValue());
                    }
                }
                ApiResult result = new ApiCall(builder.build()).execute();
                PageResult<?> pageResult = result.getData(cmd);
                if (pageResult == null) {
                    EventBus.post(tag, null, result.getMessage());
                } else if (types == null || types.isEmpty()) {
                    EventBus.post(tag, pageResult);
                } else {
                    Map<Integer, Object> extras = new HashMap<>();
                    for (Integer extraCmd : types.keySet()) {
                        extras.put(extraCmd, result.getData(extraCmd));
                    }
                    EventBus.post(tag, pageResult, extras);
                }
            }
        });
    }
}
