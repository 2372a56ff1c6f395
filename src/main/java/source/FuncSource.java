package source;

import functype.FuncCode;
import result.FuncResult;

/**
 * The connection to the pay plugin's remote service, given by the caller of HandlerFactory:
 * it carries out one function with its arguments and returns the service's answer.
 */
public interface FuncSource {

    FuncResult request(FuncCode code, String[] args);
}
