/*
 * Fetches one page of a ranking list, and optionally a category list, in a single request, then
 * posts the outcome to EventBus under the caller's tag. loadClassRank hands the work to
 * TaskRunner.postTask. Inside, a RequestManager builder carries command 10115 with paging and rank
 * filters. A ResponseBuilder maps each command id to the type its data is parsed into, and execute
 * returns an ApiResult that holds the data per command. On the first page, the leading entries are
 * split off into their own list before posting.
 */
package app.api;

import util.EventBus;
import app.manager.RequestManager;
import app.popup.TaskRunner;
import com.google.gson.reflect.TypeToken;
import net.ApiCall;
import net.ApiRequest;
import net.ApiResult;
import paging.PageResult;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassRankLoader {

    /**
     * 异步加载排行榜数据
     *
     * @param responseTag  响应标签，用于EventBus通知
     * @param iPage        页码，第1页时前3个单独返回
     * @param sAttachInfo  分页附加信息
     * @param iRankClass   榜单分类
     * @param sRankClassId 榜单分类ID
     * @param hasClassList 是否需要请求分类列表
     */
    public static void loadClassRank(final String responseTag, final int iPage, final String sAttachInfo, final int iRankClass, final String sRankClassId, final boolean hasClassList) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                // 构建请求Api
                RequestManager.RequestManagerBuilder builder = RequestManager.newBuilder();
                // Page size is fixed at 10, so page 1 holds at most 10 entries before the top
                // entries are split off.
                builder.withCommonParams()
                        .setPageCmd(10115, iPage, 10, sAttachInfo)
                        .put("rankclass", iRankClass)
                        .put("classid", sRankClassId);
                // Command 10214 is attached only when hasClassList is true. Without it, classList
                // stays the empty list created below.
                if (hasClassList) {
                    builder.addCmdParam(10214, "ptype", 1);
                }
                ApiRequest apiRequest = builder.build();

                // 构建请求结果
                ApiCall.ResponseBuilder responseBuilder = new ApiCall.ResponseBuilder();
                responseBuilder.request(apiRequest);
                // Each addType ties a parse type to a command id. getData later reads the parsed
                // object by that same id, so the ids here and below must match.
                responseBuilder.addType(10115, PageResult.typeOf(AppInfo.class));
                responseBuilder.addType(10214, new TypeToken<ArrayList<ClassInfo>>() {
                }.getType());
                ApiResult apiResult = responseBuilder.build().execute();

                // 构建数据对象
                PageResult<AppInfo> pageResult = null;
                List<AppInfo> topList = null;
                List<ClassInfo> classList = new ArrayList<>();
                if (apiResult.isSuccess()) {
                    pageResult = (PageResult<AppInfo>) apiResult.getData(10115);
                    if (hasClassList) {
                        classList = (List<ClassInfo>) apiResult.getData(10214);
                    }
                    // topList is built only for page 1, so later pages post it as null.
                    if (iPage == 1 && pageResult != null) {
                        // 第1页取前（最多）3个放到topList中
                        topList = new ArrayList<>();
                        List<AppInfo> dataList = pageResult.getList();
                        if (dataList != null && dataList.size() > 0) {
                            // With 10 entries, count is 3: topList gets indexes 0 to 2 and the
                            // page keeps the other 7. With 2 entries, both move to topList and the
                            // page list becomes empty. subList returns views backed by dataList.
                            int count = Math.min(dataList.size(), 3);
                            topList.addAll(dataList.subList(0, count));
                            pageResult.setList(dataList.subList(count, dataList.size()));
                        }
                    }
                }
                // Listeners receive the values in this order: pageResult, classList, topList.
                EventBus.post(responseTag, pageResult, classList, topList);
            }
        });
    }

}
