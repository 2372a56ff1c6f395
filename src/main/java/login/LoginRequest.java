package login;

import api.remote.LoginByPassword;

/** Password login (102 with 802 and 208) under the name the account screen uses. */
public class LoginRequest extends LoginByPassword {

    /** The captcha ticket and random string are not part of the password login batch. */
    public LoginRequest withCredentials(String account, String password, String ticket, String randStr) {
        loginWithPassword(account, password);
        return this;
    }
}
