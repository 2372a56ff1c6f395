package presenter;

import mvp.BasePresenter;

/** Presenter of the welfare tab's gift part: its lists come from the welfare tab, so it asks nothing. */
public class WelfareCenterGiftPresenter extends BasePresenter<WelfareCenterGiftPresenter.View> {

    public WelfareCenterGiftPresenter(View view) {
        super(view);
    }

    public interface View {
    }
}
