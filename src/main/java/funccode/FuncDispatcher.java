/*
 * Routes a FuncCode to a matching FuncExecutor, which is built with the shared source and run with
 * the given args. The executor's result is returned. Codes without a case are logged as an error
 * and return null.
 */
package funccode;

import log.Logger;
import executor.FuncExecutor;
import funcimpl.OrderInitHandler;
import funcimpl.QuerySk001Handler;
import funcimpl.QueryTradeHandler;
import funcimpl.Sk001Handler;
import funcimpl.VoucherGetHandler;
import functype.FuncCode;
import result.FuncResult;
import source.FuncSource;

public final class FuncDispatcher extends AbstractFuncHandler {
   public FuncDispatcher(FuncSource source) {
      super(source);
   }

   @Override
   public final FuncResult execute(FuncCode func, String... args) {
      final FuncExecutor handler;
      switch (func) {
         case ORDER_INIT:
            handler = new OrderInitHandler(source);
            break;
         case VOUCHER_GET:
            handler = new VoucherGetHandler(source);
            break;
         case SK001:
            handler = new Sk001Handler(source);
            break;
         case QUERY_SK001_RESULT:
            handler = new QuerySk001Handler(source);
            break;
         case QUERY_TRADE_RESULT:
            handler = new QueryTradeHandler(source);
            break;
         // Unlisted codes return null, so callers must check the result.
         default:
            Logger.error("FuncDispatcher", "未知FUNCTION");
            return null;
      }
      return handler.run(args);
   }
}
