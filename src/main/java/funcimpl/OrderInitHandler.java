package funcimpl;

import executor.FuncExecutor;
import functype.FuncCode;
import result.FuncResult;
import source.FuncSource;

/**
 * ORDER_INIT: registers the pay order that args describe with the remote service.
 */
public final class OrderInitHandler implements FuncExecutor {

    private final FuncSource source;

    public OrderInitHandler(FuncSource source) {
        this.source = source;
    }

    @Override
    public FuncResult run(String[] args) {
        return source.request(FuncCode.ORDER_INIT, args);
    }
}
