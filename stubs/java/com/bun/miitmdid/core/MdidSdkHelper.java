/*
 * Stand-in for com.bun.miitmdid.core.MdidSdkHelper (device-id SDK). The app calls InitSdk by
 * reflection; the stand-in has no such method, so the app's lookup fails and is caught (no OAID).
 */
package com.bun.miitmdid.core;

/** Entry of the device-id SDK (no members here). */
public class MdidSdkHelper {
}
