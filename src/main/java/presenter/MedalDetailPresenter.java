package presenter;

import android.os.Message;

import com.brivivia.sdk.common.entity.MedalInfo;
import com.google.gson.Gson;

import java.util.HashMap;

import api.remote.CommandRequest;
import model.MedalListData;
import mvp.BasePresenter;

/**
 * A user's medals of one series, and wearing or taking off one of them. The code does not show
 * these commands' numbers; chosen here: 13120 lists the series (userid, medalid → MedalListData)
 * and 13121 wears or takes off a medal (medalid, wear 1/0 → the medal with its new status).
 */
public class MedalDetailPresenter extends BasePresenter<MedalDetailPresenter.ViewCallback> {

    private static final int MSG_LOAD = 18;
    private static final int MSG_WEAR = 19;

    private final HashMap<String, Object> loadParams = new HashMap<>();

    public MedalDetailPresenter(ViewCallback view) {
        super(view);
    }

    public void loadMedals(String userId, int medalId) {
        loadParams.put("userid", userId);
        loadParams.put("medalid", medalId);
        sendEmptyMessage(MSG_LOAD);
    }

    /** Wears the medal, or takes it off when worn (status 2); the result refers to position. */
    public void wearMedal(int position, MedalInfo medal) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("medalid", medal.getId());
        params.put("wear", medal.getWearStatus() == 2 ? 0 : 1);
        Message message = obtainMessage();
        message.what = MSG_WEAR;
        message.arg1 = position;
        message.obj = params;
        sendMessage(message);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == MSG_LOAD) {
            CommandRequest request = new CommandRequest();
            request.sendCommand(13120, loadParams);
            MedalListData data = request.isSuccess() ? new Gson().fromJson(request.getData(), MedalListData.class) : null;
            postToUi(() -> view.onMedalListLoaded(data != null, data));
        } else if (message.what == MSG_WEAR) {
            int position = message.arg1;
            CommandRequest request = new CommandRequest();
            request.sendCommand(13121, (HashMap<String, Object>) message.obj);
            MedalInfo info = request.isSuccess() ? new Gson().fromJson(request.getData(), MedalInfo.class) : null;
            postToUi(() -> {
                view.onSelectPosition(position);
                view.onWearResult(request.isSuccess(), info, request.getMessage());
            });
        }
    }

    public interface ViewCallback {
        void onMedalListLoaded(boolean success, MedalListData data);

        void onSelectPosition(int position);

        void onWearResult(boolean success, MedalInfo info, String msg);
    }
}
