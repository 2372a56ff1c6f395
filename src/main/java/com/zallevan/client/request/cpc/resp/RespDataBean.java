package com.zallevan.client.request.cpc.resp;

/** A phone apply/check answer's data: status (meaning per endpoint), the device id and a message. */
public class RespDataBean {

    private int status;
    private String deviceId;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMessage() {
        return message;
    }
}
