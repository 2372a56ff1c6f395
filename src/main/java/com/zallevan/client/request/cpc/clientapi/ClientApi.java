package com.zallevan.client.request.cpc.clientapi;

import android.os.Bundle;

import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.request.cpc.BaseApi;

import org.json.JSONException;

/**
 * 客户端网络接口协议
 */
public interface ClientApi extends BaseApi {

    /**
     * 申请应用接口（参数中需要有配置pkgName的值）
     * @param params 参数键值对
     * @return 返回调用的结果Json字符串
     * @throws AcsPlayerException 接口调用出错时抛出异常
     * @throws InterruptedException 线程中断时抛出此异常
     * @throws JSONException  解析Json数据错误时抛出此异常
     */
    String requestApplyCloudApp(Bundle params) throws AcsPlayerException, InterruptedException, JSONException;

    /**
     * 申请实例应用的接口
     * @param params 调用者传递进来的参数
     * @return 返回调用的结果Json字符串
     * @throws AcsPlayerException 接口调用出错时抛出异常
     * @throws InterruptedException 线程中断时抛出此异常
     * @throws JSONException  解析Json数据错误时抛出此异常
     */
    String requestApplyInstance(Bundle params) throws AcsPlayerException, InterruptedException, JSONException;

    /**
     * 请求上传日志URL地址
     */
    String requestUploadLogTempUrl(Bundle param, com.sq.api.core.callbak.RequestCallback sQCallback);

    /**
     * 申请实例应用的接口（不考虑结果返回）
     * @param params 参数键值对
     * @return 是否申请成功
     */
    boolean applyInstanceWithoutResult(Bundle params);

    /**
     * 申请实例应用的接口（异步发起并回调返回结果）
     * @param params 调用者传递进来的参数
     * @param sQCallback 网络请求的结果回调对象
     */
    String requestApplyInstanceAsync(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback);

    /**
     * 检测云机应用是否维护中
     * @param params    参数键值对
     * @param sQCallback   网络请求的结果回调对象
     * @return 返回请求的结果 JSON
     */
    String checkMaintenance(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback);


    /**
     * 判断app是否处于监听状态
     */
    boolean isAppListening(Bundle params) throws AcsPlayerException, InterruptedException;

    /**
     * 请求重启实例
     */
    String requestRestart(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback);

    /**
     * 获取实例重启状态
     *
     * @param params     参数键值对
     * @param sQCallback 请求回调
     */
    String requestRestartStatus(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback);

    /**
     * The implementation here applies the common headers from params before sending, so
     * credentials are read from params.
     */
    String requestClientData(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback);

    /**
     * Credentials in params are applied as common headers before the request in the implementation
     * here.
     */
    String requestClientInfo(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback);

    /**
     * The implementation here builds the request path through getI18nPath and does not refresh the
     * common headers from params.
     */
    String requestI18n(String deviceName, String language, Bundle params);

    /**
     * 停止当前正在运行的实例（云机）
     */
    String requestStopInstance(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback);

}
