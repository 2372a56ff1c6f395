package handler;

import functype.FuncCode;
import result.FuncResult;

/**
 * Runs a function code with its arguments; null for a code it does not know.
 */
public interface FuncHandler {

    FuncResult execute(FuncCode func, String... args);
}
