/*
 * Fetches the rebate text on a background task and hands it to the view on the UI thread; when the
 * request fails nothing reaches the view, so the panel keeps whatever it showed before.
 */
package presenter;

import api.remote.RebateText;
import app.popup.TaskRunner;
import mvp.BasePresenter;

/** Loads the recharge-rebate text (command 812) for the in-game rebate intro panel. */
public class RebateGradeIntroPresenter extends BasePresenter<RebateGradeIntroPresenter.View> {

    public RebateGradeIntroPresenter(View view) {
        super(view);
    }

    public void loadIntro() {
        TaskRunner.postTask(() -> {
            RebateText result = new RebateText().request();
            if (result.isSuccess()) {
                postToUi(() -> view.showIntro(result.getFanliText()));
            }
        });
    }

    public interface View {
        void showIntro(String intro);
    }
}
