package net.rallalin;

import handler.TaskHandler;
import reference.TaskReference;
import state.HandleState;

/**
 * 实现最基本的三种状态处理
 */
public abstract class ResultHandler implements TaskHandler {

    @Override
    public void handle(TaskReference refrence) {
        // onPrepare runs for every state, before any dispatch.
        onPrepare(refrence);
        HandleState result = refrence.state;
        // Each state triggers at most one callback. Any other state gets only onPrepare.
        if (result == HandleState.HANDLE_NET_TIME_OUT)
            onTimeout(refrence);
        else if (result == HandleState.HANDLE_ERROR)
            onError(refrence);
        else if (result == HandleState.HANDLE_SUCCESS)
            onSuccess(refrence);
    }

    /**
     * 预处理
     */
    public void onPrepare(TaskReference refrence) {

    }

    /**
     * 成功
     */
    public abstract void onSuccess(TaskReference refrence);

    /**
     * 操作失败
     */
    public abstract void onError(TaskReference refrence);

    /**
     * 连接失败
     */
    public abstract void onTimeout(TaskReference refrence);
}
