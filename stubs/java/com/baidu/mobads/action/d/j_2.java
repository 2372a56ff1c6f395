/*
 * Stand-in for the conversion SDK's internal id class (com.baidu.mobads.action.d.j_2). The app reads
 * its OAID method by reflection; the stand-in has none, and the app's lookup failure is caught there.
 */
package com.baidu.mobads.action.d;

/** Internal id reader of the SDK (no members here). */
public class j_2 {
}
