/*
 * Supplies three string identifiers: OAID, VAID and AAID.
 */
package sdk.core;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
