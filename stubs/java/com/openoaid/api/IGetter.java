/*
 * Stand-in for com.openoaid.api.IGetter (open OAID helper library).
 */
package com.openoaid.api;

/** Result of an OAID request. */
public interface IGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
