/*
 * Requests one transfer's details and shows the outcome. requestTransferDetail puts the view into
 * a loading state and sends the request, and the answer arrives on the bus key registered in the
 * constructor. A successful parse passes the TransferDetail to the view; a failure shows the
 * server message as a toast and calls onDetailFailed.
 */
package app.presenter;

import app.api.TransferApi;
import util.EventBus;
import toast.ToastUtils;
import model.TransferDetail;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;

public class TransferDetailPresenter extends BasePresenter<TransferDetailPresenter.TransferDetailView> {

    public interface TransferDetailView {
        void showLoading();

        void onDetailFailed();

        void onTransferDetail(TransferDetail transferDetail);
    }

    public TransferDetailPresenter(TransferDetailView view) {
        super(view);
        EventBus.register(this, "BUS_GET_TRANSFER_GAME_DETAIL");
    }

    @Override
    public void onBusEvent(String event, Object... args) {
        super.onBusEvent(event, args);
        if ("BUS_GET_TRANSFER_GAME_DETAIL".equals(event)) {
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess()) {
                this.view.onTransferDetail((TransferDetail) result.getData());
                return;
            }
            ToastUtils.show(result.getMessage());
            this.view.onDetailFailed();
        }
    }

    public void requestTransferDetail(String id) {
        this.view.showLoading();
        TransferApi.requestTransferDetail(id);
    }
}
