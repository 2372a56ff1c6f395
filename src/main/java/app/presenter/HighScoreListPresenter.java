/*
 * Loads the high-score must-play list. requestHighScoreList shows loading and starts the
 * background loader, and the result comes back as the BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST event
 * registered in the constructor.
 */
package app.presenter;

import app.api.HighScoreMustPlayLoader;
import app.model.HighScoreMustPlayEvent;
import util.EventBus;
import com.brivivia.android.common.entity.HighScoreMustPlayInfo;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;

public class HighScoreListPresenter extends BasePresenter<HighScoreListPresenter.HighScoreListView> {

    public interface HighScoreListView {
        void onHighScoreListLoaded(HighScoreMustPlayInfo scoreList);
        void showHighScoreLoading();
        void onHighScoreFailed();
    }

    public HighScoreListPresenter(HighScoreListView view) {
        super(view);
        EventBus.register(this, "BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST");
    }

    @Override
    public void onBusEvent(String action, Object... params) {
        super.onBusEvent(action, params);
        if ("BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST".equals(action)) {
            ParseResult parser = ResultHelper2.parse(params);
            if (parser.isSuccess()) {
                // The parsed data is a HighScoreMustPlayEvent wrapper. Only its info, not the
                // event itself, is passed to the view.
                view.onHighScoreListLoaded(((HighScoreMustPlayEvent) parser.getData()).getInfo());
            } else {
                // A failure reaches the view with no message and shows no error.
                view.onHighScoreFailed();
            }
        }
    }

    public void requestHighScoreList() {
        view.showHighScoreLoading();
        HighScoreMustPlayLoader.loadHighScoreMustPlayInBackground();
    }
}
