package funcimpl;

import executor.FuncExecutor;
import functype.FuncCode;
import result.FuncResult;
import source.FuncSource;

/**
 * QUERY_SK001_RESULT: asks the remote service for the outcome of the SK001 trade in args.
 */
public final class QuerySk001Handler implements FuncExecutor {

    private final FuncSource source;

    public QuerySk001Handler(FuncSource source) {
        this.source = source;
    }

    @Override
    public FuncResult run(String[] args) {
        return source.request(FuncCode.QUERY_SK001_RESULT, args);
    }
}
