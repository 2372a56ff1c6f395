/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils (IM UI kit).
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

/** Chat helpers. */
public class TUIChatUtils {
    public static boolean isGroupChat(int chatType) {
        return chatType == ChatInfo.TYPE_GROUP;
    }
}
