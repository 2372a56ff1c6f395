/*
 * Defines no fields or methods, so an instance carries only its type.
 */
package com.brivivia.sdk.common.entity;

/**
 * 支付结果附加信息
 */
public class PayResultOtherInfo {

    public PayResultOtherInfo() {
    }
}
