/*
 * Converts several app entities into flat JSONObjects that EventTracker sends as event properties.
 * Every method follows the same shape. A null input yields an empty object. String fields are
 * added only when non-empty, so a missing key stands for missing text. Numeric fields are always
 * added. A JSONException is printed and swallowed, so the caller still gets whatever was put
 * before the failure.
 */
package app.analytics;

import android.text.TextUtils;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioItemInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.ImageInfo;

import eventjson.BaseJsonMapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static converters; EventTracker calls the trace and VIP option converters directly on
 * BaseJsonMapper.
 */
public class AnalyticsJsonMapper extends BaseJsonMapper {

    public static JSONObject toFloatJson(HomeFloatInfo floatInfo) {
        JSONObject json = new JSONObject();
        // Returning an empty object rather than null lets callers pass the result straight into an
        // event setter.
        if (floatInfo == null) return json;
        try {
            if (!TextUtils.isEmpty(floatInfo.getIcon())) {
                json.put("icon", floatInfo.getIcon());
            }
            if (!TextUtils.isEmpty(floatInfo.getGuideImg())) {
                json.put("guide_img", floatInfo.getGuideImg());
            }
        } catch (JSONException e) {
            // The exception is only printed; the keys already put stay in the returned object.
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject toSaveMoneyCardJson(SaveMoneyCardInfo info) {
        JSONObject json = new JSONObject();
        if (info == null) return json;
        try {
            if (!TextUtils.isEmpty(info.getId())) {
                json.put("id", info.getId());
            }
            if (!TextUtils.isEmpty(info.getTopTag())) {
                json.put("tag", info.getTopTag());
            }
            if (!TextUtils.isEmpty(info.getName())) {
                json.put("name", info.getName());
            }
            if (!TextUtils.isEmpty(info.getMoneyStr())) {
                json.put("price_text", info.getMoneyStr());
            }
            if (!TextUtils.isEmpty(info.getValueStr())) {
                json.put("selling_text", info.getValueStr());
            }
            // The amount is written even when zero, unlike the text fields above; a card whose
            // text getters all return empty and whose money is 0 yields just a price key of 0.
            json.put("price", info.getMoney());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject toRalnoRioJson(RalnoRioItemInfo info) {
        JSONObject json = new JSONObject();
        if (info == null) return json;
        try {
            // The id, the price and the three counters below are put unconditionally, so this
            // object always carries these keys even when the title and price text are empty.
            json.put("id", info.getId());
            if (!TextUtils.isEmpty(info.getTitle())) {
                json.put("name", info.getTitle());
            }
            json.put("price", info.getRealPrice());
            if (!TextUtils.isEmpty(info.getRealPriceText())) {
                json.put("price_text", info.getRealPriceText());
            }
            json.put("days", info.getDays());
            json.put("give_coin", info.getGiveCoin());
            json.put("day_coin", info.getDayCoin());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject toImageJson(ImageInfo img) {
        JSONObject json = new JSONObject();
        if (img == null) return json;
        try {
            // All five image fields are optional; an image with only a thumbnail URL produces a
            // single imgurlthumb key.
            if (!TextUtils.isEmpty(img.getType())) {
                json.put("type", img.getType());
            }
            if (!TextUtils.isEmpty(img.getBigImageUrl())) {
                json.put("imgurl", img.getBigImageUrl());
            }
            if (!TextUtils.isEmpty(img.getThumbImageUrl())) {
                json.put("imgurlthumb", img.getThumbImageUrl());
            }
            if (!TextUtils.isEmpty(img.getMediaSource())) {
                json.put("media_source", img.getMediaSource());
            }
            if (!TextUtils.isEmpty(img.getGifUrl())) {
                json.put("gifurl", img.getGifUrl());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject toAppJson(AppInfo app) {
        JSONObject json = new JSONObject();
        if (app == null) return json;
        try {
            if (!TextUtils.isEmpty(app.getAppId())) {
                json.put("appid", app.getAppId());
            }
            // Platform, app type, size, version code, type id and state are put unconditionally;
            // the download URL goes under packageaddress and the size under packagebytes, so
            // several JSON keys differ from the getter names.
            json.put("platform", app.getPlatform());
            json.put("apptype", app.getAppType());
            if (!TextUtils.isEmpty(app.getAppName())) {
                json.put("appname", app.getAppName());
            }
            if (!TextUtils.isEmpty(app.getClassName())) {
                json.put("classname", app.getClassName());
            }
            if (!TextUtils.isEmpty(app.getMargeName())) {
                json.put("margename", app.getMargeName());
            }
            if (!TextUtils.isEmpty(app.getTraitClassName())) {
                json.put("traitclassname", app.getTraitClassName());
            }
            if (!TextUtils.isEmpty(app.getPackageName())) {
                json.put("packagename", app.getPackageName());
            }
            if (!TextUtils.isEmpty(app.getDownloadUrl())) {
                json.put("packageaddress", app.getDownloadUrl());
            }
            json.put("packagebytes", app.getSize());
            json.put("versioncode", app.getVersionCode());
            if (!TextUtils.isEmpty(app.getVersionName())) {
                json.put("versionname", app.getVersionName());
            }
            json.put("typeid", app.getTypeId());
            json.put("state", app.getState());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
