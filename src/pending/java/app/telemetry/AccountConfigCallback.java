/*
 * Handles the completion of an account manager request and reports how it went: success or failure
 * of the future becomes an error code, which is dispatched as event 305 through the report
 * dispatcher together with the account name and request id.
 */
package app.telemetry;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.os.Bundle;

import app.context.AppContextHolder;
import app.logging.ReportLogger;

public final class AccountConfigCallback implements AccountManagerCallback {

    public final String accountName;
    public final int requestId;

    public AccountConfigCallback(SessionManager sessionManager, String accountName, int requestId) {
        this.accountName = accountName;
        this.requestId = requestId;
    }

    @Override
    public void run(AccountManagerFuture future) {
        // Starts at 1 so an exception from getResult keeps the failure code; only a call that
        // returns reaches the reset to 0.
        int errorCode = 1;
        try {
            Bundle bundle = (Bundle) future.getResult();
            errorCode = 0;
            ReportLogger.log("MobclickRT", "--->>> [ncc]: umc_cfg p s!");
        } catch (Throwable e) {
            ReportLogger.log("MobclickRT", "--->>> [ncc]: umc_cfg p f!");
        }
        Context ctx = (Context) AppContextHolder.holder.context;
        SessionManager mgr = ManagerRegistry.instance;
        ConfigResult result = new ConfigResult();
        result.key = accountName;
        result.sequence = requestId;
        result.errorCode = errorCode;
        ReportDispatcher.dispatch(ctx, 305, mgr, result);
    }
}
