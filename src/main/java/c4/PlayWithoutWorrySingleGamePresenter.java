package c4;

import com.brivivia.android.ui2.play_without_worry.bean.PlayWithoutWorrySingleGameConfigInfo;

import app.popup.TaskRunner;
import app.request.RequestBuilder;
import mvp.BasePresenter;
import net.ApiResult;
import toast.ToastUtils;

/**
 * A game's "play without worry" (refundable trial) state: cmd 13603 (chosen) with the game's
 * packagename answers the user's {@link PlayWithoutWorrySingleGameConfigInfo}, whose status picks
 * the page's state (in trial, refundable, refunded, ended); a failure offers a retry.
 */
public class PlayWithoutWorrySingleGamePresenter extends BasePresenter<PlayWithoutWorrySingleGamePresenter.Callback> {

    public final String packageName;

    public PlayWithoutWorrySingleGamePresenter(Callback view, String packageName) {
        super(view);
        this.packageName = packageName;
    }

    public void loadData() {
        view.onLoading();
        TaskRunner.postTask(() -> {
            ApiResult result = new RequestBuilder(13603, PlayWithoutWorrySingleGameConfigInfo.class)
                    .param("packagename", packageName).execute();
            PlayWithoutWorrySingleGameConfigInfo info = result.isSuccess() ? result.getData() : null;
            postToUi(() -> show(info));
        });
    }

    /**
     * Applies for the refund of the ended trial: cmd 13605 (chosen) with the game's packagename.
     * The server marks the trial refunded (its refundtime) and the page loads again, now in its
     * refunded state; a refusal shows the server's message.
     */
    public void applyRefund() {
        TaskRunner.postTask(() -> {
            ApiResult result = new RequestBuilder(13605).param("packagename", packageName).execute();
            postToUi(() -> {
                if (result.isSuccess()) {
                    loadData();
                } else {
                    ToastUtils.show(result.getMessage());
                }
            });
        });
    }

    private void show(PlayWithoutWorrySingleGameConfigInfo info) {
        int status = info == null ? 0 : info.getStatus();
        if (status == PlayWithoutWorrySingleGameConfigInfo.STATUS_IN_TRIAL) {
            view.onShowInTrial(info);
        } else if (status == PlayWithoutWorrySingleGameConfigInfo.STATUS_REFUNDABLE) {
            view.onShowRefundable(info);
        } else if (status == PlayWithoutWorrySingleGameConfigInfo.STATUS_REFUNDED) {
            view.onShowRefunded(info);
        } else if (status == PlayWithoutWorrySingleGameConfigInfo.STATUS_ENDED) {
            view.onShowEnded(info);
        } else {
            view.onLoadFailed();
        }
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
