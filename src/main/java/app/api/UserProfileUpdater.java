/*
 * Updates one field of the user profile, with the request carrying only the fields that are set.
 * On success, the same field is copied into the cached session UserInfo before a success event is
 * posted under the caller's action key. The four update helpers pick the action key and blank out
 * the other fields.
 */
package app.api;

import android.text.TextUtils;

import app.popup.TaskRunner;

import net.ApiResult;

import com.brivivia.sdk.common.user.UserInfo;

import util.EventBus;

import app.request.RequestBuilder;

import account.UserSession;

public class UserProfileUpdater {

    public static ApiResult buildUserProfileRequest(final int sex, final String nickname, final String province, final String city, final String birth) {
        RequestBuilder builder = new RequestBuilder(115);
        // A sex of -1 means sex is not being changed, and empty or null strings are likewise left
        // out, so the request carries only the fields being updated.
        if (sex != -1) {
            builder.addParam("sex", sex);
        }
        if (!TextUtils.isEmpty(nickname)) {
            builder.addParam("nickname", nickname);
        }
        if (!TextUtils.isEmpty(province)) {
            builder.addParam("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            builder.addParam("city", city);
        }
        if (!TextUtils.isEmpty(birth)) {
            builder.addParam("birth", birth);
        }
        return builder.submit();
    }

    public static ApiResult requestUserProfileUpdate(int sex, String nickname, String province, String city, String birth) {
        return buildUserProfileRequest(sex, nickname, province, city, birth);
    }

    /**
     * 统一的资料更新发布模板
     */
    public static void publishUserProfileUpdate(final String action, final int sex, final String nickname, final String province, final String city, final String birth) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = requestUserProfileUpdate(sex, nickname, province, city, birth);
                // The cached copy changes only after the request succeeds and only when a session
                // user exists, while the success event is posted either way.
                if (apiResult.isSuccess()) {
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo != null) {
                        // Each action copies back just its own fields, so an action string not
                        // listed here changes nothing locally but still posts success.
                        if ("BUS_UPDATE_SEX".equals(action)) {
                            userInfo.setSex(sex);
                        }
                        if ("BUS_UPDATE_AREA".equals(action)) {
                            userInfo.setProvince(province);
                            userInfo.setCity(city);
                        }
                        if ("BUS_UPDATE_BIRTH".equals(action)) {
                            userInfo.setBirthdate(birth);
                        }
                        if ("BUS_UPDATE_NICKNAME".equals(action)) {
                            userInfo.setNickName(nickname);
                        }
                    }
                    EventBus.postSuccess(action);
                } else {
                    EventBus.postFailure(action, apiResult.getMessage());
                }
            }
        });
    }

    public static void updateArea(String province, String city) {
        // The sex of -1 and the empty strings mark every field except province and city as
        // unchanged, so updateArea("P", "C") sends only province and city.
        publishUserProfileUpdate("BUS_UPDATE_AREA", -1, "", province, city, "");
    }

    public static void updateBirth(String birth) {
        publishUserProfileUpdate("BUS_UPDATE_BIRTH", -1, "", "", "", birth);
    }

    public static void updateNickname(String nickname) {
        // The nickname is sent only when it is non-empty, yet on success the cache takes the value
        // as given.
        publishUserProfileUpdate("BUS_UPDATE_NICKNAME", -1, nickname, "", "", "");
    }

    public static void updateSex(int sex) {
        publishUserProfileUpdate("BUS_UPDATE_SEX", sex, "", "", "", "");
    }
}
