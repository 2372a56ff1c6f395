/*
 * Builds the home hot-game screen's data from two batched requests, each adding several command
 * numbers to one MultiRequestBuilder and reading each command's data back by the same number.
 * Which commands are added depends on whether the user counts as a new install and on the compact
 * and minimal channel flags. The publish methods run a request on a background task, copy each
 * command's data into a HomeHotPartOneResp or HomeHotPartTwoResp, and post it, the failure
 * message, or an error under that part's bus key. New-install users get no part two at all.
 */
package app.api;

import app.popup.TaskRunner;

import app.util2.ChannelUtils;
import app.util2.NewInstallHelper;

import net.ApiResult;

import com.brivivia.android.common.entity.AllRankAppInfo;
import com.brivivia.android.common.entity.AmwayInfo;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.ClassAppListInfo;
import com.brivivia.android.data.bean.HomeHotPartOneResp;
import com.brivivia.android.data.bean.HomeHotPartOneResp.HomeBannerListInfo;
import com.brivivia.android.data.bean.HomeHotPartOneResp.HomeCommonModInfo;
import com.brivivia.android.data.bean.HomeHotPartOneResp.HomeModuleNewAppInfo;
import com.brivivia.android.data.bean.HomeHotPartOneResp.HomeModuleWeekHotInfo;
import com.brivivia.android.data.bean.HomeHotPartTwoResp;
import com.brivivia.android.data.bean.HomeHotPartTwoResp.HomeClassInfo;
import com.brivivia.android.data.bean.HomeHotPartTwoResp.HomeCommonAppListInfo;
import com.brivivia.android.data.bean.HomeHotPartTwoResp.HomeGoodsInfo;
import com.brivivia.android.data.bean.HomeHotPartTwoResp.HomeH5GoodAppInfo;
import com.brivivia.android.data.bean.HomeHotPartTwoResp.HomeNewServerAppInfo;
import com.brivivia.android.data.bean.HomeHotPartTwoResp.HomeTopicAppInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import util.EventBus;

import app.request.MultiRequestBuilder;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门游戏首页数据加载（轮播图等）。
 */
public class HomeHotGameLoader {

    /**
     * This value is fixed once when the class loads, and the same value both adds the
     * class-app-list request and reads its data back, so the two always agree.
     */
    public static final int classAppListCmd = ChannelUtils.isCompactChannel() ? 10233 : 10216;

    /**
     * 从 API 请求首页第一部分数据。
     */
    public static ApiResult requestHomeHotPartOne() {
        // New-install users get a single request, the common module with modid 100, so part one
        // then holds only that module.
        if (NewInstallHelper.isNewInstallUser()) {
            MultiRequestBuilder builder = new MultiRequestBuilder();
            // 新用户模式
            builder.addRequest(10231, HomeCommonModInfo.class)
                    .putParam(10231, "modid", 100);
            return builder.executeAll();
        } else {
            MultiRequestBuilder builder = new MultiRequestBuilder();

            // Every user who is not a new install gets the weekly-hot module, on any channel.
            builder.addRequest(10209, HomeModuleWeekHotInfo.class);

            // Compact and minimal channels skip the banner and new-game requests, so their part
            // one carries only the weekly-hot module.
            if (!ChannelUtils.isCompactChannel() && !ChannelUtils.isMinimalChannel()) {
                builder
                        //banner 轮播图
                        .addRequest(10213, new TypeToken<List<HomeBannerListInfo>>() {
                        }.getType())
                        //新游
                        .addRequest(10102, HomeModuleNewAppInfo.class)
                        .putParam(10102, "page", 1)
                        .putParam(10102, "lastid", 0)
                        .putParam(10102, "pagesize", 10);
            }
            return builder.executeAll();
        }
    }

    /**
     * 从 API 请求首页第二部分数据，新用户模式下返回 null。
     */
    public static ApiResult requestHomeHotPartTwo() {
        // Returning null here makes publishHomeHotPartTwo post an error event instead of a failure
        // message.
        if (NewInstallHelper.isNewInstallUser()) {
            return null;
        }
        MultiRequestBuilder builder = new MultiRequestBuilder();

        // These three requests are added on every channel, minimal included.
        builder
                .addRequest(10219, HomeCommonAppListInfo.class)
                .addRequest(10218, HomeCommonAppListInfo.class)
                .addRequest(10221, HomeTopicAppInfo.class);

        // Minimal channels send only the three requests above.
        if (ChannelUtils.isMinimalChannel()) {
            return builder.executeAll();
        }

        // Non-minimal channels add these requests, including the class list under the
        // channel-chosen classAppListCmd.
        builder
                .addRequest(10220, HomeCommonAppListInfo.class)
                .addRequest(10212, new TypeToken<List<AmwayInfo>>() {
                }.getType())
                .addRequest(10210, new TypeToken<ArrayList<BannerInfo>>() {
                }.getType())
                .putParam(10210, "page", 1)
                .putParam(10210, "pagesize", 10)
                .addRequest(10207, new TypeToken<ArrayList<AppInfo>>() {
                }.getType())
                //游戏分类
                .addRequest(classAppListCmd, new TypeToken<ArrayList<ClassAppListInfo>>() {
                }.getType());

        // Only channels that are neither compact nor minimal add the rank, new-server, goods, H5,
        // banner and class requests.
        if (!ChannelUtils.isCompactChannel()) {
            builder
                    .addRequest(10115, AllRankAppInfo.class)
                    .putParam(10115, "rankclass", 5)
                    .putParam(10115, "page", 1)
                    .putParam(10115, "lastid", 0)
                    .putParam(10115, "pagesize", 10)
                    //开服速报
                    .addRequest(10110, HomeNewServerAppInfo.class)
                    .putParam(10110, "timetype", 3)
                    .putParam(10110, "page", 1)
                    .putParam(10110, "lastid", 0)
                    .putParam(10110, "pagesize", 10)
                    //游戏周边
                    .addRequest(12101, HomeGoodsInfo.class)
                    .putParam(12101, "from", "home")
                    .putParam(12101, "state", 1)
                    .putParam(12101, "sorttype", 0)
                    // H5游戏
                    .addRequest(10206, HomeH5GoodAppInfo.class)
                    .putParam(10206, "page", 1)
                    .putParam(10206, "lastid", 0)
                    .putParam(10206, "pagesize", 10)
                    //banner 轮播图
                    .addRequest(10213, new TypeToken<List<HomeBannerListInfo>>() {
                    }.getType())
                    //分类
                    .addRequest(10222, HomeClassInfo.class);
        }
        return builder.executeAll();
    }

    /**
     * 从 API 拉取第一部分首页数据。
     */
    public static ApiResult fetchHomeHotPartOne() {
        return requestHomeHotPartOne();
    }

    /**
     * 从 API 拉取第二部分首页数据。
     */
    public static ApiResult fetchHomeHotPartTwo() {
        return requestHomeHotPartTwo();
    }

    /**
     * Exposes the channel-chosen command so that readers of the response use the same key.
     */
    public static int getClassAppListCmd() {
        return classAppListCmd;
    }

    /**
     * The work runs on a TaskRunner task, and its results arrive only as events on
     * BUS_HOME_HOT_GAME_PART_ONE.
     */
    public static void publishHomeHotPartOne() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = fetchHomeHotPartOne();
                // A null result is posted as an error, kept apart from a failed result, which is
                // posted with its server message.
                if (apiResult == null) {
                    EventBus.postError("BUS_HOME_HOT_GAME_PART_ONE");
                    return;
                }
                if (apiResult.isSuccess()) {
                    HomeHotPartOneResp partOne = new HomeHotPartOneResp();
                    // This check must come out as it did in requestHomeHotPartOne, since only the
                    // commands added in that branch were requested.
                    if (NewInstallHelper.isNewInstallUser()) {
                        partOne.setCommonModInfo((HomeCommonModInfo) apiResult.getCmdData(10231));
                        EventBus.postData("BUS_HOME_HOT_GAME_PART_ONE", partOne);
                    } else {
                        partOne.setModuleWeekHotInfo((HomeModuleWeekHotInfo) apiResult.getCmdData(10209));
                        // Both parts request the banner command and get a list back; part one
                        // takes entry 0 and part two takes entry 1.
                        List<HomeBannerListInfo> bannerListInfo = (List<HomeBannerListInfo>) apiResult.getCmdData(10213);
                        // A null or empty list leaves the part-one banner unset.
                        if (bannerListInfo != null && bannerListInfo.size() > 0) {
                            partOne.setBannerListInfo(bannerListInfo.get(0));
                        }
                        // Compact and minimal channels never request this command, nor the banner
                        // command above.
                        partOne.setModuleNewAppInfo((HomeModuleNewAppInfo) apiResult.getCmdData(10102));
                        EventBus.postData("BUS_HOME_HOT_GAME_PART_ONE", partOne);
                    }
                } else {
                    EventBus.postFailure("BUS_HOME_HOT_GAME_PART_ONE", apiResult.getMessage());
                }
            }
        });
    }

    public static void publishHomeHotPartTwo() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = fetchHomeHotPartTwo();
                // For new-install users the request returns null, so this path always posts an
                // error for them.
                if (apiResult == null) {
                    EventBus.postError("BUS_HOME_HOT_GAME_PART_TWO");
                    return;
                }
                if (apiResult.isSuccess()) {
                    HomeHotPartTwoResp partTwo = new HomeHotPartTwoResp();
                    // Every field is read whatever the channel; commands not added for this
                    // channel were not requested, so their fields get whatever getCmdData returns
                    // for a missing command.
                    partTwo.setHomeVideoAppInfo((HomeCommonAppListInfo) apiResult.getCmdData(10219));
                    partTwo.setAllRankAppInfo((AllRankAppInfo) apiResult.getCmdData(10115));
                    partTwo.setHomeRecAppInfo((HomeCommonAppListInfo) apiResult.getCmdData(10220));
                    partTwo.setHomeNewServerAppInfo((HomeNewServerAppInfo) apiResult.getCmdData(10110));
                    partTwo.setAmwayInfos((List<AmwayInfo>) apiResult.getCmdData(10212));
                    partTwo.setHomeGoodsInfo((HomeGoodsInfo) apiResult.getCmdData(12101));
                    partTwo.setHomeClassAppInfo((HomeCommonAppListInfo) apiResult.getCmdData(10218));
                    partTwo.setBannerInfos((List<BannerInfo>) apiResult.getCmdData(10210));
                    partTwo.setHomeH5GoodAppInfo((HomeH5GoodAppInfo) apiResult.getCmdData(10206));
                    partTwo.setH5RecentlyAppInfos((List<AppInfo>) apiResult.getCmdData(10207));

                    List<HomeBannerListInfo> bannerListInfo = (List<HomeBannerListInfo>) apiResult.getCmdData(10213);
                    // This needs at least two entries, so with a list of size 1 the part-two
                    // banner stays unset.
                    if (bannerListInfo != null && bannerListInfo.size() > 1) {
                        partTwo.setHomeBannerListInfo(bannerListInfo.get(1));
                    }

                    partTwo.setHomeTopicAppInfo((HomeTopicAppInfo) apiResult.getCmdData(10221));
                    // The data is read through getClassAppListCmd so the key matches the command
                    // added in requestHomeHotPartTwo.
                    List<ClassAppListInfo> classAppListInfos = (List<ClassAppListInfo>) apiResult.getCmdData(getClassAppListCmd());
                    // On compact channels, categories that are null or have no apps are dropped
                    // and the order is kept; for example, entries with 2, 0 and 5 apps become the
                    // first and third.
                    if (ChannelUtils.isCompactChannel()) {
                        // The compact path always sets a new list, empty when nothing usable came
                        // back, while other channels pass the returned list through unchanged,
                        // null included.
                        ArrayList<ClassAppListInfo> newClassAppListInfos = new ArrayList<>();
                        if (classAppListInfos != null && classAppListInfos.size() > 0) {
                            for (int i = 0; i < classAppListInfos.size(); i++) {
                                ClassAppListInfo classAppListInfo = classAppListInfos.get(i);
                                if (classAppListInfo != null && classAppListInfo.getAppInfos() != null && classAppListInfo.getAppInfos().size() > 0) {
                                    newClassAppListInfos.add(classAppListInfo);
                                }
                            }
                        }
                        partTwo.setClassAppListInfos(newClassAppListInfos);
                    } else {
                        partTwo.setClassAppListInfos(classAppListInfos);
                    }
                    // 游戏分类
                    partTwo.setHomeClassInfo((HomeClassInfo) apiResult.getCmdData(10222));
                    EventBus.postData("BUS_HOME_HOT_GAME_PART_TWO", partTwo);
                } else {
                    EventBus.postFailure("BUS_HOME_HOT_GAME_PART_TWO", apiResult.getMessage());
                }
            }
        });
    }
}
