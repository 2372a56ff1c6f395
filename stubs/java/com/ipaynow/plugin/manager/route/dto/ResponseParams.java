/*
 * Stand-in for com.ipaynow.plugin.manager.route.dto.ResponseParams (a payment aggregator's SDK).
 */
package com.ipaynow.plugin.manager.route.dto;

/** Payment result: respCode "00" paid, "01" failed, "02" cancelled by the user, "03" unknown. */
public class ResponseParams {
    public String respCode;
    public String respMsg;
    public String errorCode;
}
