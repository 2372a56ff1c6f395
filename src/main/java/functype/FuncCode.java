package functype;

/**
 * The pay plugin's function codes that FuncDispatcher handles.
 */
public enum FuncCode {
    /** Registers a new pay order. */
    ORDER_INIT,
    /** Fetches the vouchers usable for the order. */
    VOUCHER_GET,
    /** Starts the SK001 trade of the order. */
    SK001,
    /** Asks for the outcome of an SK001 trade. */
    QUERY_SK001_RESULT,
    /** Asks for the outcome of the order's trade. */
    QUERY_TRADE_RESULT
}
