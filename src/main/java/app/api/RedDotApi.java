/*
 * Requests red-dot data for the bottom menu and mine page with command 10602 and wraps the reply
 * in a RedDotResult. The request sends the caller's stime, ptime, paytime and last comment id, and
 * runs on the calling thread.
 */
package app.api;

import net.ApiRequest;
import net.ApiResult;
import net.ApiCall.ResponseBuilder;

import app.manager.RequestManager;

import com.google.gson.reflect.TypeToken;

import com.brivivia.android.common.entity.RedDotInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部菜单&我的红点API
 */
public class RedDotApi {
    /**
     * 底部菜单&我的页面红点请求
     */
    public RedDotResult fetchRedDots(String stime, String ptime, String paytime, String commentLastId) {
        RequestManager.RequestManagerBuilder builder = RequestManager.newBuilder();

        // 红点请求（阻塞）
        ApiRequest request = builder.common()
                .cmd(10602)
                .param("stime", stime)
                .param("ptime", ptime)
                .param("paytime", paytime)
                .param("commentlastid", commentLastId)
                .build();
        // The TypeToken subclass keeps ArrayList<RedDotInfo> as the parse type, so getData yields
        // RedDotInfo items.
        ApiResult apiResult = new ResponseBuilder().request(request)
                .parseType(10602, new TypeToken<ArrayList<RedDotInfo>>() {
                }.getType())
                .build()
                .execute();

        RedDotResult result = new RedDotResult();
        // 是否请求成功
        result.setSuccess(apiResult.isSuccess());
        // 设置描述
        result.setMessage(apiResult.getMessage());

        // 设置结果
        try {
            // A failed cast is only printed, which leaves redDots null while success and message
            // are already set.
            result.setRedDots((List<RedDotInfo>) apiResult.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static class RedDotResult {
        /**
         * These stay false, empty and null until fetchRedDots sets them.
         */
        public boolean success = false;
        public String message = "";
        public List<RedDotInfo> redDots;

        public List<RedDotInfo> getRedDots() {
            return redDots;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setRedDots(List<RedDotInfo> redDots) {
            this.redDots = redDots;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
