package state;

/** How a task ended, as ResultHandler dispatches it. */
public enum HandleState {
    HANDLE_SUCCESS,
    HANDLE_ERROR,
    HANDLE_NET_TIME_OUT
}
