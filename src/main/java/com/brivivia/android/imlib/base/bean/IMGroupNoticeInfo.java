package com.brivivia.android.imlib.base.bean;

/** The app's wrapper of a group notice that arrives as an IM message (the SDK's message type T). */
public class IMGroupNoticeInfo<T> {
}
