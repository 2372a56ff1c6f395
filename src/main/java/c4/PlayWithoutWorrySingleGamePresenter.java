package c4;

import com.brivivia.android.ui2.play_without_worry.bean.PlayWithoutWorrySingleGameConfigInfo;

import mvp.BasePresenter2;

/**
 * A game's "play without worry" (refundable trial) state. It is served by a command the code does
 * not show, so the load fails and the page offers a retry.
 */
public class PlayWithoutWorrySingleGamePresenter extends BasePresenter2<PlayWithoutWorrySingleGamePresenter.Callback> {

    public final String packageName;

    public PlayWithoutWorrySingleGamePresenter(Callback view, String packageName) {
        super(view);
        this.packageName = packageName;
    }

    public void loadData() {
        view.onLoading();
        postToUi(() -> view.onLoadFailed());
    }

    public interface Callback {
        void onLoading();

        void onLoadFailed();

        void onShowEnded(PlayWithoutWorrySingleGameConfigInfo configInfo);

        void onShowRefundable(PlayWithoutWorrySingleGameConfigInfo configInfo);

        void onShowRefunded(PlayWithoutWorrySingleGameConfigInfo configInfo);

        void onShowInTrial(PlayWithoutWorrySingleGameConfigInfo configInfo);
    }
}
