package executor;

import result.FuncResult;

/**
 * The handler of one function code.
 */
public interface FuncExecutor {

    FuncResult run(String[] args);
}
