/*
 * Stand-in for com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction (IM UI kit).
 */
package com.tencent.qcloud.tuikit.timcommon.component.action;

/** One entry of a long-press menu. */
public class PopMenuAction {
    private String actionName;
    private int weight;
    private PopActionClickListener actionClickListener;

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /** Entries with a higher weight come first. */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setActionClickListener(PopActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
}
