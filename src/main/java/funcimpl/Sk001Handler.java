package funcimpl;

import executor.FuncExecutor;
import functype.FuncCode;
import result.FuncResult;
import source.FuncSource;

/**
 * SK001: starts the SK001 trade of the order in args at the remote service.
 */
public final class Sk001Handler implements FuncExecutor {

    private final FuncSource source;

    public Sk001Handler(FuncSource source) {
        this.source = source;
    }

    @Override
    public FuncResult run(String[] args) {
        return source.request(FuncCode.SK001, args);
    }
}
