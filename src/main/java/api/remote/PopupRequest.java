package api.remote;

import com.brivivia.sdk.common.entity.ActivityPopup;

import java.util.List;

import app.context.SdkContext;

/** The activity popup shown at start: the first item of the game-activity list (814). */
public class PopupRequest extends PagedList<ActivityPopup> {

    public PopupRequest request() {
        put("appid", SdkContext.getSessionTime()); // the game's own activities only
        request(814, 1, "0", 1, ActivityPopup.class);
        return this;
    }

    /** The popup, or null when the list is empty. */
    public ActivityPopup getResult() {
        List<ActivityPopup> list = callback == null ? null : callback.getList();
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
