/*
 * Builds a handler over a recording source, sends it every FuncCode and checks that each call
 * reaches the source with its code and arguments, in order, and that the source's result comes
 * back as the same object; a LOCAL scope gets no handler.
 */
package funccode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import functype.FuncCode;
import functype.FuncScope;
import handler.FuncHandler;
import result.FuncResult;

/** The pay plugin's function dispatcher: one handler per code, remote-service scope only. */
public class FuncDispatcherTest {

    @Test
    public void eachCodeReachesTheSourceWithItsArguments() {
        List<String> calls = new ArrayList<>();
        FuncResult answer = new FuncResult();
        FuncHandler handler = HandlerFactory.create((code, args) -> {
            calls.add(code + ":" + String.join(",", args));
            return answer;
        }, FuncScope.REMOTE_SERVICE);

        for (FuncCode code : FuncCode.values()) {
            // Arguments are the order id and then the code's own name, so each recorded entry
            // reads like "ORDER_INIT:order1,ORDER_INIT".
            assertSame(answer, handler.execute(code, "order1", code.name()));
        }
        // The five entries follow FuncCode.values() order.
        assertEquals(List.of("ORDER_INIT:order1,ORDER_INIT", "VOUCHER_GET:order1,VOUCHER_GET",
                "SK001:order1,SK001", "QUERY_SK001_RESULT:order1,QUERY_SK001_RESULT",
                "QUERY_TRADE_RESULT:order1,QUERY_TRADE_RESULT"), calls);
        assertNull(HandlerFactory.create((code, args) -> answer, FuncScope.LOCAL));
    }
}
