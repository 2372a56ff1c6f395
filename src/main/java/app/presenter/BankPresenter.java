/*
 * Loads the bank list and submits a user's bank card details. Each of these runs as a TaskRunner
 * background job, and its result callback reports success or failure to the view. Each job first
 * shows its own loading state: showLoading for the list and showSubmitLoading for a submission. A
 * failed submission reports the API's error message and then calls onSubmitFinished, while a
 * successful one calls only onSubmitSuccess. The presenter also subscribes to user-info changes
 * and forwards them to the view as refreshUserInfo.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.bank.BankListApi;
import app.bank.BankSubmitApi;
import mvp.BasePresenter;
import app.popup.TaskRunner;
import com.brivivia.android.common.entity.BankInfo;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：银行卡相关页面
 */
public class BankPresenter extends BasePresenter<BankPresenter.BankView> {

    public interface BankView {
        void onSubmitSuccess();
        void onSubmitFinished();
        void onBanksFailed();
        void onBanksLoaded(List<BankInfo> list);
        void showLoading();
        void refreshUserInfo();
        void showSubmitLoading();
    }

    public BankPresenter(BankView bankView) {
        super(bankView);
    }

    /**
     * The view is used here and in both callbacks without a null check, so it must still be set
     * when the job starts and when it ends.
     */
    public void loadBanks() {
        this.view.showLoading();
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<BankListApi>() {
            @Override
            public BankListApi call() {
                return new BankListApi().request();
            }
        }, new TaskRunner.ResultCallback<BankListApi>() {
            @Override
            public void onResult(BankListApi bankListApi) {
                if (bankListApi.isSuccess()) {
                    BankPresenter.this.view.onBanksLoaded(bankListApi.getBankList());
                } else {
                    BankPresenter.this.view.onBanksFailed();
                }
            }
        });
    }

    public void submitBankInfo(final String bankName, final String name, final String idCard, final String region, final String cardNum, final String smsCode, final List<String> idCardImages) {
        this.view.showSubmitLoading();
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<BankSubmitApi>() {
            @Override
            public BankSubmitApi call() {
                // All seven values are captured as finals and sent unchanged; nothing is checked
                // here.
                return new BankSubmitApi().submit(bankName, name, idCard, region, cardNum, smsCode, idCardImages);
            }
        }, new TaskRunner.ResultCallback<BankSubmitApi>() {
            @Override
            public void onResult(BankSubmitApi bankSubmitApi) {
                if (bankSubmitApi.isSuccess()) {
                    BankPresenter.this.view.onSubmitSuccess();
                } else {
                    // On failure the message goes to reportError first, and only then is the view
                    // told the submission finished. On success onSubmitFinished is not called.
                    BankPresenter.this.reportError(bankSubmitApi.getErrorMessage());
                    BankPresenter.this.view.onSubmitFinished();
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
            this.view.refreshUserInfo();
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(SDKActions.USER_INFO_CHANGED);
    }
}
