/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean (IM UI kit).
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** A message that replies to another one. */
public class ReplyMessageBean extends TUIMessageBean {
}
