/*
 * Reacts to the app coming to the foreground using state shared through static fields of
 * SessionManager. In mode 1 it dispatches any pending config as event 203, with a processing flag
 * under stateLock that stops a second foreground event from dispatching while one is in progress.
 * In mode -1 it only switches to mode 1.
 */
package app.telemetry;

import android.content.Context;

import app.context.AppContextHolder;
import app.logging.ReportLogger;

public final class ForegroundHandler {

    public final SessionManager sessionManager;

    public ForegroundHandler(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public final void onForeground() {
        SessionManager.foreground = true;
        ReportLogger.log("MobclickRT", "[ncc]: App switched to foreground");
        if (SessionManager.mode == 1) {
            Context ctx = (Context) AppContextHolder.holder.context;
            // Without a context nothing can be dispatched, so the processing flag is cleared to
            // let a later event try again.
            if (ctx == null) {
                synchronized (SessionManager.stateLock) {
                    SessionManager.processing = false;
                }
                return;
            }
            synchronized (SessionManager.lock) {
                if (SessionManager.pendingConfig != null) {
                    // stateLock is taken while lock is held; other code taking both must keep this
                    // order to avoid deadlock.
                    synchronized (SessionManager.stateLock) {
                        if (SessionManager.processing) {
                            ReportLogger.log("MobclickRT",
                                "[ncc]: Foreground processing is already in progress, ignore new foreground event");
                            return;
                        }
                        SessionManager.processing = true;
                    }
                    ReportDispatcher.dispatch(ctx, 203,
                            ManagerRegistry.instance, SessionManager.pendingConfig);
                } else {
                    synchronized (SessionManager.stateLock) {
                        SessionManager.processing = false;
                    }
                }
            }
        } else if (SessionManager.mode == -1) {
            SessionManager.mode = 1;
            ReportLogger.log("MobclickRT",
                "[ncc]: Work mode set to foreground dispatch");
        }
    }
}
