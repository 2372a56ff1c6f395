/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity (IM UI kit);
 * the app only takes its name for a log tag.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

/** The kit's own group chat page (not used by the app). */
public class TUIGroupChatActivity {
}
