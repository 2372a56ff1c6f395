package presenter;

import mvp.BasePresenter2;

/** Presenter of the welfare tab's gift part: its lists come from the welfare tab, so it asks nothing. */
public class WelfareCenterGiftPresenter extends BasePresenter2<WelfareCenterGiftPresenter.View> {

    public WelfareCenterGiftPresenter(View view) {
        super(view);
    }

    public interface View {
    }
}
