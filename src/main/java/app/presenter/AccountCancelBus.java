/*
 * Drives the account-cancellation screen over the event bus. The three request methods each start
 * one async call in AccountVerifyApi, and onEvent routes each reply tag to a view callback. The
 * constructor registers all three tags, so replies can arrive any time after construction. Every
 * reply is dropped while the view is null or finishing, and each one is parsed by ResultHelper2
 * into a success flag, a message and data.
 */
package app.presenter;

import app.api.AccountVerifyApi;
import app.common.RemoteConfig;
import bean.CancellationResult;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;
import util.EventBus;

/**
 * 注销账户
 *
 */
public class AccountCancelBus extends BasePresenter<AccountCancelBus.AccountCancelView> {

    public interface AccountCancelView {
        /**
         * 设置Title2
         */
        void setTitle2(String title2);

        /**
         * 关闭界面
         */
        void onFinish();

        /**
         * 获取注销原因
         */
        String getCancelReason();

        /**
         * 显示加载框
         */
        void showLoading();

        /**
         * 隐藏加载框
         */
        void hideLoading();

        /**
         * 是否正在关闭
         */
        boolean isFinishing();

        /**
         * 校验账户登录
         */
        void onVerifyPhoneResult(boolean isSuccess, String tip);

        /**
         * 账号注销前检验结果
         */
        void onBeforeApplyResult(boolean isSuccess, String tips);

        /**
         * 提交审校结果
         */
        void onCancelResult(boolean isSuccess, String tip);

        /**
         * 输入手机号或者注册账号的注销提示回调
         */
        void onPhoneOrAccountResult(boolean isSuccess, String tips);
    }

    public AccountCancelBus(AccountCancelView view) {
        super(view);
        //账号注销前检验
        EventBus.register(this, "BUS_VERIFY_BEFORE_APPLY_RESULT");
        //注销前登录校验
        EventBus.register(this, "BUS_VERIFY_PHONE_OR_ACCOUNT_RESULT");
        //注销账号
        EventBus.register(this, "BUS_COMMIT_CANCELLATION_RESULT");
    }

    @Override
    public void onEvent(String action, Object... params) {
        // Lets the base presenter handle the event first. The action is then matched against the
        // three registered tags, and each branch returns after handling its reply.
        super.onEvent(action, params);

        //账号注销前检验
        if ("BUS_VERIFY_BEFORE_APPLY_RESULT".equals(action)) {
            if (view == null || view.isFinishing()) {
                return;
            }

            ParseResult result = ResultHelper2.parse(params);
            view.onBeforeApplyResult(result.isSuccess(), result.getMessage());
            return;
        }

        //注销前登录校验
        if ("BUS_VERIFY_PHONE_OR_ACCOUNT_RESULT".equals(action)) {
            if (view == null || view.isFinishing()) {
                return;
            }
            ParseResult result = ResultHelper2.parse(params);

            // A successful check shows the remotely configured cancellation warning instead of the
            // server message. A failed check shows the server message, so the view gets a text in
            // both cases.
            String tips = RemoteConfig.accountCancelWarnTip;
            if (!result.isSuccess()) {
                tips = result.getMessage();
            }
            view.onPhoneOrAccountResult(result.isSuccess(), tips);
            return;
        }

        //注销账号
        if ("BUS_COMMIT_CANCELLATION_RESULT".equals(action)) {
            handleCancelResult(params);
            return;
        }

    }

    /**
     * 账号注销提交结果
     */
    public final void handleCancelResult(Object[] params) {
        if (view == null || view.isFinishing()) {
            return;
        }
        ParseResult result = ResultHelper2.parse(params);
        String msg = result.getMessage();
        // On success the text comes from the CancellationResult payload, which is cast without a
        // check, so a successful reply must carry that type. On failure the parsed message is
        // kept.
        if (result.isSuccess()) {
            CancellationResult data = (CancellationResult) result.getData();
            msg = data.getMessage();
        }
        view.onCancelResult(result.isSuccess(), msg);
    }

    /**
     * 校验手机号or注册账号回调
     */
    public void showVerifyResult(boolean isPhoneEnter,String phoneOrAccount) {
        // Exactly one of the two arguments is filled. A phone entry sends (phoneOrAccount, null)
        // and an account entry sends (null, phoneOrAccount); for example, account "abc" gives
        // (null, "abc"). The reply pairs with the BUS_VERIFY_PHONE_OR_ACCOUNT_RESULT branch.
        AccountVerifyApi.verifyPhoneOrAccountAsync(isPhoneEnter ? phoneOrAccount : null,
                isPhoneEnter ? null : phoneOrAccount);
    }

    /**
     * 提交审校
     */
    public void startVerification() {
        // Pairs with the BUS_COMMIT_CANCELLATION_RESULT branch, which goes through
        // handleCancelResult. No loading state is set here.
        AccountVerifyApi.commitCancellationAsync();
    }

    /**
     * 申请注销前的检验
     */
    public void commitCancel() {
        // Pairs with the BUS_VERIFY_BEFORE_APPLY_RESULT branch, whose success flag and message go
        // straight to onBeforeApplyResult.
        AccountVerifyApi.verifyBeforeApplyAsync();
    }

}
