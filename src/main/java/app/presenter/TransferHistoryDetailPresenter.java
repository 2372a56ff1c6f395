/*
 * Loads the detail of one transfer by order number. requestTransferDetail puts the view into its
 * loading state and calls the API. The reply arrives on the bus event registered in the
 * constructor and is parsed. It is then either shown as a TransferDetailEvent or toasted with the
 * server message, followed by onTransferFailed.
 */
package app.presenter;

import mvp.BasePresenter;
import model.TransferDetailEvent;
import result.ParseResult;
import result.ResultHelper2;
import app.api.TransferApi;
import util.EventBus;
import toast.ToastUtils;

/**
 * 转账明细
 */
public class TransferHistoryDetailPresenter extends BasePresenter<TransferHistoryDetailPresenter.TransferHistoryDetailView>
{
    public TransferHistoryDetailPresenter(TransferHistoryDetailView view)
    {
        super(view);
        EventBus.register(this, "BUS_GET_TRANSFER_HISTORY_DETAIL");
    }

    @Override
    public void onBusCallback(String busEvent, Object... args)
    {
        super.onBusCallback(busEvent, args);
        if ("BUS_GET_TRANSFER_HISTORY_DETAIL".equals(busEvent))
        {
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess())
            {
                // A successful reply for this event must carry a TransferDetailEvent; other data
                // would fail the cast with ClassCastException.
                TransferDetailEvent detailEvent = (TransferDetailEvent) result.getData();
                view.showTransferDetail(detailEvent);
            } else
            {
                // The failure message is toasted directly rather than through showMessage, and
                // only then is the view told to leave its loading state.
                ToastUtils.showToast(result.getMessage());
                view.onTransferFailed();
            }
        }
    }

    public void requestTransferDetail(String orderNo)
    {
        view.onTransferLoading();
        TransferApi.requestTransferHistoryDetail(orderNo);
    }

    public interface TransferHistoryDetailView
    {
        void onTransferLoading();

        void onTransferFailed();

        void showTransferDetail(TransferDetailEvent transferEvent);
    }
}
