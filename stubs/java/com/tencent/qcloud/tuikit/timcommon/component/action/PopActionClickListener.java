/*
 * Stand-in for com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener (IM UI kit).
 */
package com.tencent.qcloud.tuikit.timcommon.component.action;

/** Click on one entry of a long-press menu. */
public interface PopActionClickListener {
    void onActionClick(int index, Object data);
}
