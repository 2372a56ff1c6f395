/*
 * Stand-in for com.bun.miitmdid.core.JLibrary (device-id SDK). The app calls InitEntry by
 * reflection; the stand-in has no such method, so the app's lookup fails and is caught (no OAID).
 */
package com.bun.miitmdid.core;

/** Loader of the device-id SDK (no members here). */
public class JLibrary {
}
