package presenter;

import android.os.Message;

import com.brivivia.android.ui2.medal.bean.UserMedalWallInfo;
import com.google.gson.Gson;

import java.util.HashMap;

import api.remote.CommandRequest;
import mvp.BasePresenter;

/**
 * Loads a user's medal wall. The code does not show this command's number; chosen here: 13122
 * (userid → UserMedalWallInfo: medal count, share beaten, the user with the medals got).
 */
public class MedalWallPresenter extends BasePresenter<MedalWallPresenter.Callback> {

    private static final int MSG_LOAD = 18;

    private final HashMap<String, Object> params = new HashMap<>();

    public MedalWallPresenter(Callback view) {
        super(view);
    }

    public void loadMedalWall(String userId) {
        params.put("userid", userId);
        sendEmptyMessage(MSG_LOAD);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == MSG_LOAD) {
            CommandRequest request = new CommandRequest();
            request.sendCommand(13122, params);
            UserMedalWallInfo info = request.isSuccess() ? new Gson().fromJson(request.getData(), UserMedalWallInfo.class) : null;
            postToUi(() -> view.onUserMedalWallLoaded(info != null, info));
        }
    }

    public interface Callback {
        void onUserMedalWallLoaded(boolean success, UserMedalWallInfo userMedalWallInfo);
    }
}
