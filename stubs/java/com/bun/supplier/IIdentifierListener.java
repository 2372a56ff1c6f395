/*
 * Stand-in for com.bun.supplier.IIdentifierListener (device-id SDK): an interface, because the app
 * implements it with a dynamic proxy.
 */
package com.bun.supplier;

/** Callback of the device-id SDK (its method is matched by name in the app's proxy). */
public interface IIdentifierListener {
}
