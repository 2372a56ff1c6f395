package login;

import api.remote.RegisterResult;

/**
 * The register screen's request (through app.presenter.LoginPresenter): an account registration
 * (105 with 802 and 208), which logs the new user in.
 */
public class LoginRequest extends RegisterResult {

    /** The captcha ticket and random string are not part of the registration batch. */
    public LoginRequest withCredentials(String account, String password, String ticket, String randStr) {
        registerAccount(account, password, "", "");
        return this;
    }
}
