package handler;

import reference.TaskReference;

/**
 * Receives a task once it has ended.
 */
public interface TaskHandler {

    void handle(TaskReference task);
}
