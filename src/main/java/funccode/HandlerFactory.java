/*
 * Returns a FuncDispatcher for REMOTE_SERVICE and null for any other scope; a null scope throws at
 * the switch.
 */
package funccode;

import functype.FuncScope;
import handler.FuncHandler;
import source.FuncSource;

public final class HandlerFactory {
    public static FuncHandler create(FuncSource source, FuncScope scope) {
        switch (scope) {
            case REMOTE_SERVICE:
                return new FuncDispatcher(source);
            default:
                return null;
        }
    }
}
