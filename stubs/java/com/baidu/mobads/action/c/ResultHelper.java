/*
 * Stand-in for the conversion SDK's internal result helper (com.baidu.mobads.action.c.ResultHelper).
 * The app looks up setResultListener by reflection; the stand-in has none, and the app's lookup
 * failure is caught there.
 */
package com.baidu.mobads.action.c;

/** Holder of the SDK's report-result listener type. */
public class ResultHelper {

    /** Report results; the app installs it through a dynamic proxy. */
    public interface IResultListener {
    }
}
