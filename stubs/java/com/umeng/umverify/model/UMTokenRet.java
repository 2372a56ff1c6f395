/*
 * Stand-in for com.umeng.umverify.model.UMTokenRet (Umeng one-click login SDK): the JSON answer of
 * a token request, read with Gson.
 */
package com.umeng.umverify.model;

/** Code "600000" means a token was issued, "700000" that the user closed the page. */
public class UMTokenRet {
    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
