package cloudpay;

import payquery.PayResultQueryPresenter;

/** The order query of a cloud-device purchase; it asks as every order query does. */
public class CloudPayResultQueryPresenter extends PayResultQueryPresenter {

    public CloudPayResultQueryPresenter(Callback callback) {
        super(callback);
    }
}
