/*
 * Backs the platform-currency wallet screen. Three methods each run one wallet task in the
 * background through TaskRunner and report start, success or failure to the view. Every result
 * callback first checks that the view, cast to Fragment, is still alive, so the view must be a
 * Fragment. Successful balance loads and withdrawals write the new balance into the logged-in
 * user's score and broadcast USER_INFO_CHANGED, which this presenter also listens for.
 * calculateMoney stamps each request with a time so only the newest result reaches the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import account.UserSession;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.BankAccountInfo;
import app.price.ActivityUtils;
import mvp.BasePresenter;
import app.popup.TaskRunner;
import util.LocalBroadcaster;
import wallet.AccountInfoTask;
import wallet.ApplyCashTask;
import wallet.BindAccountTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台币账户订阅
 *
 */
public class BankAccountBus extends BasePresenter<BankAccountBus.BankAccountView> {

    public BankAccountBus(BankAccountBus.BankAccountView view) {
        super(view);
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // Subscribes only to user-info changes, which include the broadcasts this class sends
        // after a balance update.
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // 用户信息变化
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
            if (view != null) {
                view.onBankAccountChanged();
            }
        }
    }

    /**
     * 平台币账户视图
     */
    public interface BankAccountView {
        void onLoadWithdrawInfoFailed();

        void onCalculateMoneyStart();

        void onWithdrawStart();

        void onWithdrawFailed();

        void onLoadWithdrawInfoSuccess(String logo, long balance, List<BankAccountInfo> detail, boolean serviceOpen);

        void onLoadWithdrawInfoStart();

        void onBankAccountChanged();

        void onCalculateMoneySuccess(String message);

        void onCalculateMoneyFailed(String message);

        void onWithdrawSuccess(long balance, String tip);
    }

    /**
     * Timestamp of the newest calculateMoney request. onRequestResult compares each result's
     * request time against it.
     */
    public long mRequestTime;
    /**
     * 获取平台币数据
     */
    public void loadWithdrawConfig() {
        view.onLoadWithdrawInfoStart();

        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<AccountInfoTask>() {
            @Override
            public AccountInfoTask call() {
                return new AccountInfoTask().execute();
            }
        }, new TaskRunner.ResultCallback<AccountInfoTask>() {
            @Override
            public void onResult(AccountInfoTask bankAccountResult) {
                // Drops the result when the Fragment is no longer alive, so no view callback runs
                // after that.
                if (!ActivityUtils.isFragmentAlive((Fragment) BankAccountBus.this.view)) {
                    return;
                }

                if (bankAccountResult.isSuccess()) {
                    view.onLoadWithdrawInfoSuccess(bankAccountResult.getLogo(), bankAccountResult.getBalance(), bankAccountResult.getDetailList(), bankAccountResult.isServiceOpen());
                    // 更新本地数据
                    if (UserSession.isLogin()) {
                        // The long balance is narrowed to int to store it as the score.
                        UserSession.getUser().setScore((int) bankAccountResult.getBalance());
                        // This broadcast also reaches this presenter's own onReceive, which calls
                        // onBankAccountChanged on the view.
                        LocalBroadcaster.send(new Intent(SDKActions.USER_INFO_CHANGED));
                    }
                } else {
                    view.onLoadWithdrawInfoFailed();
                    showToast(bankAccountResult.getMessage());
                }
            }
        });
    }

    /**
     * 获取提现详情
     */
    public void calculateMoney(long bankId) {
        view.onCalculateMoneyStart();
        // Example: a call at 1000 and a second call at 1500 leave mRequestTime at 1500. The first
        // task carries 1000, fails the equality check and is ignored. The local copy captures this
        // call's stamp for the background task.
        mRequestTime = System.currentTimeMillis();
        final long requestTime = mRequestTime;

        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<ApplyCashTask>() {
            @Override
            public ApplyCashTask call() {
                return new ApplyCashTask().execute(bankId, requestTime);
            }
        }, new TaskRunner.ResultCallback<ApplyCashTask>() {
            @Override
            public void onResult(ApplyCashTask applyResult) {
                if (!ActivityUtils.isFragmentAlive((Fragment) BankAccountBus.this.view)) {
                    return;
                }
                onRequestResult(applyResult);
            }
        });
    }

    /**
     * 绑定账户
     */
    public void submitWithdraw(long bindStatus) {
        view.onWithdrawStart();
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<BindAccountTask>() {
            @Override
            public BindAccountTask call() {
                return new BindAccountTask().execute(bindStatus);
            }
        }, new TaskRunner.ResultCallback<BindAccountTask>() {
            @Override
            public void onResult(BindAccountTask bandResult) {
                if (!ActivityUtils.isFragmentAlive((Fragment) BankAccountBus.this.view)) {
                    return;
                }
                // Binding counts as done only when the request succeeds and the returned status is
                // 1; any other outcome is a failure.
                if (bandResult.isSuccess() && bandResult.getStatus() == 1) {
                    view.onWithdrawSuccess(bandResult.getBalance(), bandResult.getTip());
                    // 更新本地数据
                    if (UserSession.isLogin()) {
                        UserSession.getUser().setScore((int) bandResult.getBalance());
                        LocalBroadcaster.send(new Intent(SDKActions.USER_INFO_CHANGED));
                    }
                } else {
                    view.onWithdrawFailed();
                    // The toast uses the task's tip and falls back to its general message when the
                    // tip is empty.
                    showToast(!TextUtils.isEmpty(bandResult.getTip()) ? bandResult.getTip() : bandResult.getMessage());
                }
            }
        });
    }

    /**
     * Results from superseded calculateMoney calls are dropped silently. A current result needs
     * success and status 1 to be shown as a message.
     */
    public final void onRequestResult(ApplyCashTask applyCashResult) {
        if (applyCashResult.getRequestTime() == mRequestTime) {
            if (applyCashResult.isSuccess() && applyCashResult.getStatus() == 1) {
                view.onCalculateMoneySuccess(applyCashResult.getTip());
            } else {
                view.onCalculateMoneyFailed(applyCashResult.getMessage());
            }
        }
    }
}
