/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMTextElem (instant-messaging SDK, a vendor service): the
 * text of a text message.
 */
package com.tencent.imsdk.v2;

/** A text message's text. */
public class V2TIMTextElem {
    private final String text;

    public V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
