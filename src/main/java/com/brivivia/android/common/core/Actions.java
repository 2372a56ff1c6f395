/*
 * Builds the app's local broadcast action strings once, when the class is first initialized. Each
 * constant is the running app's package name, then ".ACTION_", then the constant's own name. Every
 * constant derives from the single PREFIX field, so all of them share one prefix and differ only
 * in their suffix. Senders and receivers must both use these same fields for their intents to
 * match.
 */
package com.brivivia.android.common.core;

import com.brivivia.sdk.common.core.SDKActions;

import app.context.SdkContext;

/**
 * The app's local broadcast action names, besides the SDK's ones it inherits (GET_MINE_INFO,
 * LOGIN_SUCCESS...). Each is the package name + ".ACTION_" + the constant's name, the form
 * ChannelPacker also builds for DOWNLOAD_STATE_CHANGED.
 */
public class Actions extends SDKActions {

    /**
     * Evaluated during class initialization, so SdkContext.getAppContext() must already return a
     * context the first time any field of Actions is touched, because its result is dereferenced
     * right here. Because it comes from a runtime call, PREFIX and every constant built on it are
     * not compile-time constants, so none of them can be used as a switch case label.
     */
    private static final String PREFIX = SdkContext.getAppContext().getPackageName() + ".ACTION_";

    /**
     * For an app whose package name is a.b, this evaluates to "a.b.ACTION_APP_INSTALL".
     */
    public static final String APP_INSTALL = PREFIX + "APP_INSTALL";
    public static final String APP_REMOVE = PREFIX + "APP_REMOVE";
    public static final String APP_REPLACE = PREFIX + "APP_REPLACE";
    public static final String INSTALL_STATE_CHANGED = PREFIX + "INSTALL_STATE_CHANGED";
    public static final String DOWNLOAD_SERVICE_BIND = PREFIX + "DOWNLOAD_SERVICE_BIND";
    public static final String DOWNLOAD_STATE_CHANGED = PREFIX + "DOWNLOAD_STATE_CHANGED";
    public static final String MINE_INFO_CHANGED = PREFIX + "MINE_INFO_CHANGED";
    public static final String REFRESH_APP_GLOBAL_CONFIG = PREFIX + "REFRESH_APP_GLOBAL_CONFIG";
    public static final String APP_ORDER_OR_CANCEL = PREFIX + "APP_ORDER_OR_CANCEL";
    public static final String SEARCH_SALE_APP_SUCCESS = PREFIX + "SEARCH_SALE_APP_SUCCESS";
    public static final String MARKET_SEARCH_THIS_APP = PREFIX + "MARKET_SEARCH_THIS_APP";
    public static final String SUBMIT_QA_SUCCESS = PREFIX + "SUBMIT_QA_SUCCESS";
    public static final String SEND_COMMENT_SUCCESS = PREFIX + "SEND_COMMENT_SUCCESS";
    public static final String DELETE_COMMENT_SUCCESS = PREFIX + "DELETE_COMMENT_SUCCESS";
    public static final String PRAISE_COMMENT_SUCCESS = PREFIX + "PRAISE_COMMENT_SUCCESS";
    public static final String REFRESH_PRAISED_GAME_VIDEO = PREFIX + "REFRESH_PRAISED_GAME_VIDEO";
    public static final String SELECT_GAME_ROLE_DONE = PREFIX + "SELECT_GAME_ROLE_DONE";
    public static final String BUY_ROLE_SUCCESS = PREFIX + "BUY_ROLE_SUCCESS";
    public static final String MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY = PREFIX + "MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY";
    public static final String DELETE_GOODS_TRADE_SUCCESS = PREFIX + "DELETE_GOODS_TRADE_SUCCESS";
    public static final String RECYCLE_OR_REDEMPTION_ALT_SUCCESS = PREFIX + "RECYCLE_OR_REDEMPTION_ALT_SUCCESS";
    public static final String BUY_TREASURE_CODE_SUCCESS = PREFIX + "BUY_TREASURE_CODE_SUCCESS";
    public static final String GET_COUPON_SUCCESS = PREFIX + "GET_COUPON_SUCCESS";
    public static final String HOME_GAME_HUB_SHOW_CLASS = PREFIX + "HOME_GAME_HUB_SHOW_CLASS";
    public static final String SELECT_CLASS = PREFIX + "SELECT_CLASS";
}
