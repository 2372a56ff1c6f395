/*
 * Stand-in for com.qiyukf.unicorn.api.YSFOptions (customer-service SDK).
 */
package com.qiyukf.unicorn.api;

/** Options of the customer-service SDK. */
public class YSFOptions {
    public UICustomization uiCustomization = new UICustomization();
}
