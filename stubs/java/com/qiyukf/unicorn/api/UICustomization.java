/*
 * Stand-in for com.qiyukf.unicorn.api.UICustomization (customer-service SDK).
 */
package com.qiyukf.unicorn.api;

/** Look of the customer-service chat page. */
public class UICustomization {
    public boolean titleCenter;
    public String rightAvatar;
}
