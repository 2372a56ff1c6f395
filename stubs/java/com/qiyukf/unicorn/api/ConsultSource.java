/*
 * Stand-in for com.qiyukf.unicorn.api.ConsultSource (customer-service SDK).
 */
package com.qiyukf.unicorn.api;

/** Where a customer-service chat was opened from, and which service group takes it. */
public class ConsultSource {
    public long groupId;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
    }
}
