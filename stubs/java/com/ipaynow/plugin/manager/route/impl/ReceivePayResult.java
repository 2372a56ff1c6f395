/*
 * Stand-in for com.ipaynow.plugin.manager.route.impl.ReceivePayResult (a payment aggregator's SDK).
 */
package com.ipaynow.plugin.manager.route.impl;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;

/** Receives the result of a payment. */
public interface ReceivePayResult {
    void onIpaynowTransResult(ResponseParams params);

    void onPluginError(Throwable throwable);
}
