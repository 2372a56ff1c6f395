/*
 * A base for function handlers that keeps the FuncSource passed in for its subclasses to use.
 */
package funccode;

import handler.FuncHandler;
import source.FuncSource;

public abstract class AbstractFuncHandler implements FuncHandler {
    public FuncSource source;

    public AbstractFuncHandler(FuncSource source) {
        this.source = source;
    }
}
