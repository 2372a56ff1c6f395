/*
 * Defines Intent action strings for SDK events such as login, logout, float-view visibility,
 * rebates and gift bags. Most actions are the host app's package name, a dot and the event name,
 * so each app gets its own set. The customer-service and auth-result actions are fixed literals
 * that are the same in every app.
 */
package com.brivivia.sdk.common.core;

import android.content.Intent;

import app.context.SdkContext;

/**
 * Nothing from Intent is overridden or added here besides the static action names below.
 */
public class SDKActions extends Intent {


    /**
     * 客服
     */
    public static final String ACTION_LAUNCH_SDK_CUSTOMER_SERVICE = "ACTION_LAUNCH_SDK_CUSTOMER_SERVICE";


    /**
     * 授权结果
     */
    public static final String ACTION_AUTH_RESULT = "suqucom.brivivia.android.ACTION_AUTH_RESULT";

    /**
     * Computed once when the class is initialised, so SdkContext must already return the
     * application context by then, and every prefixed action depends on it. With package
     * com.example.game, SHOW_FLOAT_VIEW becomes com.example.game.SHOW_FLOAT_VIEW.
     */
    private final static String COMMON_PREFIX = SdkContext.getAppContext().getPackageName() + ".";

    /**
     * 显示悬浮窗
     */
    public final static String SHOW_FLOAT_VIEW = COMMON_PREFIX + "SHOW_FLOAT_VIEW";

    /**
     * 隐藏悬浮窗
     */
    public final static String HIDE_FLOAT_VIEW = COMMON_PREFIX + "HIDE_FLOAT_VIEW";

    /**
     * 申请返利成功
     */
    public final static String APPLY_REBATE_SUCCESS = COMMON_PREFIX + "APPLY_REBATE_SUCCESS";

    /**
     * 获取返利信息
     */
    public final static String GET_REBATE = COMMON_PREFIX + "GET_REBATE";

    /**
     * 用户信息更改
     */
    public final static String USER_INFO_CHANGED = COMMON_PREFIX + "USER_INFO_CHANGED";

    /**
     * 登录成功
     */
    public static final String LOGIN_SUCCESS = COMMON_PREFIX + "LOGIN_SUCCESS";

    /**
     * 登录失败
     */
    public static final String LOGIN_FAIL = COMMON_PREFIX + "LOGIN_FAIL";

    /**
     * 选择子账号成功
     */
    public static final String CHOOSE_SUBACCOUNT_SUCCESS = COMMON_PREFIX + "CHOOSE_SUBACCOUNT_SUCCESS";

    /**
     * 取消登录
     */
    public static final String LOGIN_CANCEL = COMMON_PREFIX + "LOGIN_CANCEL";

    /**
     * 退出登录成功
     */
    public static final String LOGOUT_SUCCESS = COMMON_PREFIX + "LOGOUT_SUCCESS";

    /**
     * 绑定手机号成功
     */
    public static final String BIND_PHONE_SUCCESS = COMMON_PREFIX + "BIND_PHONE_SUCCESS";

    /**
     * 领取分享券成功
     */
    public static final String SHARE_COUPON_SUCCESS = COMMON_PREFIX + "SHARE_COUPON_SUCCESS";

    /**
     * 分享券任务上报成功
     */
    public static final String SHARE_COUPON_TASK_FEEDBACK_SUCCESS = COMMON_PREFIX + "SHARE_COUPON_TASK_FEEDBACK_SUCCESS";

    /**
     * 获取用户信息
     */
    public static final String GET_MINE_INFO = COMMON_PREFIX + "GET_MINE_INFO";


    /**
     * 领取礼包成功
     */
    public static final String GET_GIFTBAG_SUCCESS = COMMON_PREFIX + "GET_GIFTBAG_SUCCESS";

    /**
     * 获取详情礼包成功
     */
    public static final String GET_DETAIL_GIFTBAG_SUCCESS = COMMON_PREFIX + "GET_DETAIL_GIFTBAG_SUCCESS";

    /**
     * 打开游戏详情
     */
    public static final String OPEN_GAME_ACTIVITY = COMMON_PREFIX + "OPEN_GAME_ACTIVITY";

    /**
     * 事务通知状态改变
     */
    public static final String AFFAIRS_NOTIFY_STATE_CHANGE = COMMON_PREFIX + "AFFAIRS_NOTIFY_STATE_CHANGE";

}
