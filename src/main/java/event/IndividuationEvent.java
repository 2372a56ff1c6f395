package event;

import com.brivivia.android.ui2.individuation.bean.IndividuationItemInfo;

import util.EventBus;

/** Tells the personalisation screens that a head frame or title was put on or taken off. */
public class IndividuationEvent {

    public static final String BUS_HEAD_FRAME_USE_CHANGED = "BUS_INDIVIDUATION_HEAD_FRAME_USE_CHANGED";
    public static final String BUS_USER_TITLE_USE_CHANGED = "BUS_INDIVIDUATION_USER_TITLE_USE_CHANGED";

    /** Posts (inUse, item) under {@link #BUS_HEAD_FRAME_USE_CHANGED}. */
    public static void onHeadFrameUseChanged(boolean inUse, IndividuationItemInfo info) {
        EventBus.post(BUS_HEAD_FRAME_USE_CHANGED, inUse, info);
    }

    /** Posts (inUse, item) under {@link #BUS_USER_TITLE_USE_CHANGED}. */
    public static void onUserTitleUseChanged(boolean inUse, IndividuationItemInfo info) {
        EventBus.post(BUS_USER_TITLE_USE_CHANGED, inUse, info);
    }
}
