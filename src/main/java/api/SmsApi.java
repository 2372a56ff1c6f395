package api;

import java.util.HashMap;

import api.remote.CommandRequest;
import app.popup.TaskRunner;
import util.Encoder;
import util.EventBus;

/**
 * Sends an SMS code to a phone for one purpose (type 1 login, 2 password reset, 3 old phone,
 * 4 bind phone, 7 bank card, 10 account cancellation). The code does not show this command's
 * number; 104 is used here.
 */
public class SmsApi {

    /**
     * Sends in the background and posts the result under "BUS_SEND_SMS_RESULT". The account and
     * token identify the user where the purpose needs one ("" otherwise).
     */
    public static void sendSms(final String account, final String token, final String phone, final int type) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("username", account);
                params.put("token", Encoder.encode(token));
                params.put("phone", phone);
                params.put("type", type);
                CommandRequest request = new CommandRequest();
                request.sendCommand(104, params);
                EventBus.postWithFlag("BUS_SEND_SMS_RESULT", request.isSuccess(), request.getMessage(), null);
            }
        });
    }
}
