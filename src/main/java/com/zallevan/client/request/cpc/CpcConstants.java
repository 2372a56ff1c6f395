package com.zallevan.client.request.cpc;

/** CPC API constants. */
public final class CpcConstants {

    public static final String TAG = "CpcApi";

    /** The request-signing key: a setting (cloud.sign.key); none is built in, so requests go unsigned without it. */
    public static final String SIGN_KEY = System.getProperty("cloud.sign.key", "");
}
