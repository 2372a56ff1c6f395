package app.model;

import com.brivivia.android.common.entity.HighScoreMustPlayInfo;

/** The high-score must-play list loaded (data of BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST). */
public class HighScoreMustPlayEvent {

    public HighScoreMustPlayInfo info;

    public HighScoreMustPlayInfo getInfo() {
        return info;
    }

    public void setInfo(HighScoreMustPlayInfo info) {
        this.info = info;
    }
}
