/*
 * Stand-in for com.qiyukf.unicorn.api.YSFUserInfo (customer-service SDK).
 */
package com.qiyukf.unicorn.api;

/** The user shown to the service staff: id and a JSON array of profile items. */
public class YSFUserInfo {
    public String userId;
    public String data;
}
