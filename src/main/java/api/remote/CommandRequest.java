package api.remote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.base.ApiRequest;
import app.popup.TaskRunner;
import app.base.JsonApiResponse;
import config.ServerConfig;

/**
 * A request of one account/SDK command: GET of the API URL with {@code [{cmd, ...params}]}. It
 * succeeds when that command answers with code 1; its data stays as raw text.
 */
public class CommandRequest extends JsonApiResponse {

    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    public int cmd;
    public String data;

    /** Sends the command with these parameters (blocking). */
    public void sendCommand(int cmd, Map<String, Object> params) {
        this.cmd = cmd;
        HashMap<String, Object> map = new HashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        map.put("cmd", cmd);
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        list.add(map);
        send(new Request2(), list);
    }

    /** Sends the command off the main thread; the callback gets the finished request on it. */
    public static void sendInBackground(final int cmd, final Map<String, Object> params,
                                        TaskRunner.ResultCallback<CommandRequest> callback) {
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<CommandRequest>() {
            @Override
            public CommandRequest call() {
                CommandRequest request = new CommandRequest();
                request.sendCommand(cmd, params);
                return request;
            }
        }, callback);
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        if (command == cmd) {
            this.data = data;
            setMessage(message);
            setSuccess(true);
        }
        return true;
    }

    /** The command's raw data. */
    public String getData() {
        return data;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
