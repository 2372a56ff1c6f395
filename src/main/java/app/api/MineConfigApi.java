/*
 * Fetches the mine-page configuration with command 13101 on the calling thread and wraps success,
 * message and the parsed MineConfigResp in a MineConfigResult.
 */
package app.api;

import net.ApiRequest;
import net.ApiResult;
import net.ApiCall.ResponseBuilder;

import app.manager.RequestManager;

import com.brivivia.android.data.bean.MineConfigResp;

/**
 * 我的页面配置API
 */
public class MineConfigApi {
    /**
     * 我的配置请求
     */
    public MineConfigResult fetchMineConfig() {
        RequestManager.RequestManagerBuilder builder = RequestManager.newBuilder();

        ApiRequest request = builder.common()
                .cmd(13101)
                .build();

        ApiResult apiResult = new ResponseBuilder().request(request)
                .parseClass(13101, MineConfigResp.class)
                .build()
                .execute();

        // config is copied from getData even when the request failed, so callers should check
        // success before using it.
        MineConfigResult result = new MineConfigResult();
        // 是否请求成功
        result.setSuccess(apiResult.isSuccess());
        // 设置描述
        result.setMessage(apiResult.getMessage());
        // 设置配置
        result.setConfig((MineConfigResp) apiResult.getData());

        return result;
    }

    public static class MineConfigResult {
        /**
         * These stay false and empty until fetchMineConfig fills them. This holder has no
         * isSuccess getter, so callers read the public field.
         */
        public boolean success = false;
        public String message = "";
        public MineConfigResp config;

        public MineConfigResp getConfig() {
            return config;
        }

        public void setConfig(MineConfigResp config) {
            this.config = config;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
