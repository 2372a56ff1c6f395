/*
 * On a command error, stores the server message and then opens the login screen.
 */
package app.list;

import app.base.JsonApiResponse;

import app.util2.ActivityNavigator;

public class ErrorHandler extends JsonApiResponse {
    @Override
    public void handleCommandError(int code, String message) {
        setMessage(message);
        ActivityNavigator.openLogin();
    }
}
