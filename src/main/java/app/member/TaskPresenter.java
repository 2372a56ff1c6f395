/*
 * Handles two coupon requests for a task view. requestTask shows loading and runs a CouponDiscount
 * request through TaskRunner. If the view is still active, it then passes the result on or shows
 * the error and calls onAmountError. sendTaskMessage hides the page and packs entId, keyword and
 * index into one string for message 16. The handler for 16 unpacks that string, submits a
 * PayCouponResult and reports loaded or empty through runOnUi.
 */
package app.member;

import android.os.Message;

import api.remote.CouponDiscount;
import api.remote.PayCouponResult;
import app.popup.TaskRunner;
import mvp.BasePresenter;
import app.price.ActivityUtils;

public class TaskPresenter extends BasePresenter<TaskPresenter.TaskView> {

    public TaskPresenter(TaskView taskView) {
        super(taskView);
    }

    public void requestTask(final int type, final String keyword, final int couponType) {
        view.showLoading();

        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<CouponDiscount>() {
            @Override
            public CouponDiscount call() {
                return new CouponDiscount().request(type, keyword, couponType);
            }
        }, new TaskRunner.ResultCallback<CouponDiscount>() {
            @Override
            public void onResult(CouponDiscount result) {
                // A result that arrives after the view is no longer active is dropped.
                if (!ActivityUtils.isActive(view)) {
                    return;
                }

                if (result.isSuccess()) {
                    view.onOrderUpdated(result);
                } else {
                    showError(result.getMessage());
                    view.onAmountError();
                }
            }
        });
    }

    /**
     * Fields are joined with ';'. handleMessage reads the entId up to the first ';', the index
     * after the last ';', and the keyword in between.
     */
    public void sendTaskMessage(String entId, String keyword, int index) {
        // The page is hidden before the request is even queued.
        view.onPageHidden();
        Message msg = obtainMessage();
        msg.what = 16;
        msg.obj = entId + ";" + keyword + ";" + index;
        msg.sendToTarget();
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        if (message.what == 16 && message.obj instanceof String) {
            String text = (String) message.obj;
            // Example: "e1;a;b;3" gives entId "e1", keyword "a;b" and index "3", so the keyword
            // may contain ';' but entId may not.
            int first = text.indexOf(';');
            int last = text.lastIndexOf(';');
            final String entId = text.substring(0, first);
            final String keyword = text.substring(first + 1, last);
            // The index stays text; the int given to sendTaskMessage is not parsed back.
            String index = text.substring(last + 1);

            final PayCouponResult result = new PayCouponResult().submit(entId, keyword, index);
            // Every failure is shown as empty, and the failure message is not passed on.
            if (result.isSuccess()) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        view.onCouponLoaded(result);
                    }
                });
            } else {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        view.onCouponEmpty();
                    }
                });
            }
        }
    }

    public interface TaskView {
        void onPageHidden();

        void onCouponLoaded(PayCouponResult payCouponResult);

        void onCouponEmpty();

        void onOrderUpdated(CouponDiscount couponDiscount);

        void onAmountError();

        void showLoading();
    }
}
