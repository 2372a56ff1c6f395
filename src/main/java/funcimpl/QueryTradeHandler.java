package funcimpl;

import executor.FuncExecutor;
import functype.FuncCode;
import result.FuncResult;
import source.FuncSource;

/**
 * QUERY_TRADE_RESULT: asks the remote service for the outcome of the order's trade in args.
 */
public final class QueryTradeHandler implements FuncExecutor {

    private final FuncSource source;

    public QueryTradeHandler(FuncSource source) {
        this.source = source;
    }

    @Override
    public FuncResult run(String[] args) {
        return source.request(FuncCode.QUERY_TRADE_RESULT, args);
    }
}
