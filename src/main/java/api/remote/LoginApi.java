package api.remote;

/** SMS login (101 with 802 and 208) under the name the phone-login screen uses. */
public class LoginApi extends LoginBySms {

    /** The captcha ticket and device id are not part of the SMS login batch. */
    public LoginApi request(String mobile, String code, String ticket, String deviceId) {
        loginWithSms(mobile, code);
        return this;
    }
}
