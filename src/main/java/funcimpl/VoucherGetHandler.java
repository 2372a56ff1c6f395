package funcimpl;

import executor.FuncExecutor;
import functype.FuncCode;
import result.FuncResult;
import source.FuncSource;

/**
 * VOUCHER_GET: fetches from the remote service the vouchers usable for the order in args.
 */
public final class VoucherGetHandler implements FuncExecutor {

    private final FuncSource source;

    public VoucherGetHandler(FuncSource source) {
        this.source = source;
    }

    @Override
    public FuncResult run(String[] args) {
        return source.request(FuncCode.VOUCHER_GET, args);
    }
}
