package com.zallevan.client.request.cpc.openapi;

import com.sq.api.core.HttpResponse;

import org.json.JSONObject;

/** Reads the open API's answers. */
public final class OpenApiResponseParser {

    /** The temp-auth-token answer's data as JSON text; "" when the body has none or is not JSON. */
    public static String parseTempAuthToken(HttpResponse response) {
        try {
            Object data = new JSONObject(response.getBodyByteString()).opt("data");
            return data == null || data == JSONObject.NULL ? "" : data.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
