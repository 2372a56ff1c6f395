package presenter;

import com.brivivia.android.ui2.medal.bean.UserMedalWallInfo;

import mvp.BasePresenter2;

/**
 * Loads a user's medal wall. The medals are served by a command the code does not show, so the
 * load fails.
 */
public class MedalWallPresenter extends BasePresenter2<MedalWallPresenter.Callback> {

    public MedalWallPresenter(Callback view) {
        super(view);
    }

    public void loadMedalWall(String userId) {
        postToUi(() -> view.onUserMedalWallLoaded(false, null));
    }

    public interface Callback {
        void onUserMedalWallLoaded(boolean success, UserMedalWallInfo userMedalWallInfo);
    }
}
