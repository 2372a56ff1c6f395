package presenter;

import com.brivivia.sdk.common.entity.MedalInfo;

import model.MedalListData;
import mvp.BasePresenter2;

/**
 * A user's medals of one series, and wearing or taking off one of them. Both are served by
 * commands the code does not show, so the list fails to load and a wear change fails.
 */
public class MedalDetailPresenter extends BasePresenter2<MedalDetailPresenter.ViewCallback> {

    public MedalDetailPresenter(ViewCallback view) {
        super(view);
    }

    public void loadMedals(String userId, int medalId) {
        postToUi(() -> view.onMedalListLoaded(false, null));
    }

    /** Wears the medal, or takes it off when worn (status 2); the result refers to position. */
    public void wearMedal(int position, MedalInfo medal) {
        view.onSelectPosition(position);
        postToUi(() -> view.onWearResult(false, null, "功能暂未开放"));
    }

    public interface ViewCallback {
        void onMedalListLoaded(boolean success, MedalListData data);

        void onSelectPosition(int position);

        void onWearResult(boolean success, MedalInfo info, String msg);
    }
}
