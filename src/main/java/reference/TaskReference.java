package reference;

import state.HandleState;

/**
 * A finished task as its handler sees it: the state it ended in.
 */
public class TaskReference {

    public HandleState state;
}
