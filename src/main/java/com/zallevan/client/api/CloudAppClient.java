package com.zallevan.client.api;

/** The cloud client's session values that the API answers set: the member id of the opened stream. */
public final class CloudAppClient {

    private static volatile String memberId;

    public static void setMemberId(String id) {
        memberId = id;
    }

    public static String getMemberId() {
        return memberId;
    }
}
