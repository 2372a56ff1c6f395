/*
 * Receives the full body of a successful fetchBytes response.
 */
package net.jalvovia;

public interface BytesCallback {

    public void onSuccess(byte[] bytes);
}
