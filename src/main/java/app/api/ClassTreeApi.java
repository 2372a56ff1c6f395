/*
 * Fetches the remote class tree with request code 10606 and rebuilds the shared static
 * RemoteConfig.stringList and RemoteConfig.stringListMap from its JSON content. loadClassTree runs
 * the fetch through TaskRunner.postTask, parses the content into an ordered key list and a
 * key-to-values map, and then reports to the optional LoginCallback. createClassTreeRequest and
 * buildClassTreeRequest are synchronous wrappers that can be called directly.
 */
package app.api;

import android.text.TextUtils;

import app.common.RemoteConfig;
import app.popup.TaskRunner;
import app.ui.AppHelper;

import net.ApiResult;

import app.request.RequestBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 功能:远程配置文件接口
 */
public class ClassTreeApi
{

    public static ApiResult createClassTreeRequest()
    {
        return buildClassTreeRequest();
    }

    public static void loadClassTree(final AppHelper.LoginCallback callback)
    {
        TaskRunner.postTask(new Runnable()
        {
            @Override
            public void run()
            {
                ApiResult result = createClassTreeRequest();
                // A null result skips parsing entirely, so RemoteConfig keeps whatever lists it
                // held before and only onFailure is reported.
                if (result == null)
                {
                    if(callback != null)
                        callback.onFailure();
                    return;
                }

                try
                {
                    // Content is parsed even when the result is not a success; a null getError()
                    // throws here and lands in the catch, which reports failure.
                    String content = result.getError().getContent();
                    if (!TextUtils.isEmpty(content))
                    {
                        // Both collections are replaced before parsing starts, so a JSON error
                        // part-way through leaves them empty or partly filled rather than
                        // restored.
                        RemoteConfig.stringList = new ArrayList<>();
                        RemoteConfig.stringListMap = new HashMap<>();
                        JSONObject json = new JSONObject(content);
                        Iterator<String> iterator = json.keys();
                        while (iterator.hasNext())
                        {
                            String key = iterator.next();
                            if (TextUtils.isEmpty(key) || RemoteConfig.stringList.contains(key))
                                continue;
                            RemoteConfig.stringList.add(key);
                            List<String> classIdList = new ArrayList<>();
                            // Empty or repeated values are dropped, and a key whose value is not
                            // an array still gets an empty list, e.g. {"a":["1","1",""],"b":"x"}
                            // yields stringList [a, b] and map a→[1], b→[].
                            JSONArray array = json.optJSONArray(key);
                            if (array != null && array.length() > 0)
                            {
                                for (int index = 0; index < array.length(); index ++)
                                {
                                    String val = array.optString(index);
                                    if (TextUtils.isEmpty(val) || classIdList.contains(val))
                                        continue;
                                    classIdList.add(val);
                                }
                            }
                            RemoteConfig.stringListMap.put(key, classIdList);
                        }
                    }
                    if(callback != null)
                    {
                        // The callback follows isSuccess, not whether parsing produced any
                        // entries.
                        if (result.isSuccess())
                        {
                            callback.onSuccess();
                        }
                        else
                        {
                            callback.onFailure();
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if(callback != null)
                        callback.onFailure();
                }
            }
        });
    }

    // 获取远程配置文件
    public static ApiResult buildClassTreeRequest()
    {
        return new RequestBuilder(10606)
                .execute();
    }
}
