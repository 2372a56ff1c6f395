/*
 * Task handler that always calls onPrepare first. It then dispatches on the task's state to
 * exactly one of onTimeout, onError or onSuccess.
 */
package net.rallalin;

import handler.TaskHandler;
import reference.TaskReference;
import state.HandleState;

/**
 * 实现最基本的三种状态处理
 */
public abstract class ResultHandler implements TaskHandler {

    @Override
    public void handle(TaskReference task) {
        onPrepare(task);
        // Any other state, including null, gets only onPrepare and no outcome callback, because
        // the chain has no final else.
        HandleState outcome = task.state;
        if (outcome == HandleState.HANDLE_NET_TIME_OUT)
            onTimeout(task);
        else if (outcome == HandleState.HANDLE_ERROR)
            onError(task);
        else if (outcome == HandleState.HANDLE_SUCCESS)
            onSuccess(task);
    }

    /**
     * 预处理
     */
    public void onPrepare(TaskReference task) {

    }

    /**
     * 成功
     */
    public abstract void onSuccess(TaskReference task);

    /**
     * 操作失败
     */
    public abstract void onError(TaskReference task);

    /**
     * 连接失败
     */
    public abstract void onTimeout(TaskReference task);
}
