/*
 * Builds one shared TelemetryState when the class loads and installs a new UncaughtHandler as the
 * process-wide default uncaught-exception handler, storing the previous default in the handler's
 * defaultHandler field. The state gets a new ActivityRecorder, a new ExceptionReporter and the
 * SessionTracker singleton, and every other field is null or false. The same object is given to
 * the handler and published as handlerState, so EventDispatcher's 0x2003–0x2009 cases change the
 * state the handler holds.
 */
package analytics;

import app.telemetry.ActivityRecorder;
import app.telemetry.ExceptionReporter;
import app.telemetry.SessionTracker;
import app.telemetry.UncaughtHandler;

public abstract class CrashHandlerInstaller {
    public static final TelemetryState handlerState;

    static {
        TelemetryState state = new TelemetryState();
        UncaughtHandler handler = new UncaughtHandler();
        Thread.UncaughtExceptionHandler current =
                Thread.getDefaultUncaughtExceptionHandler();
        if (current != handler) {
            handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        state.activityRecorder = new ActivityRecorder();
        state.exceptionReporter = new ExceptionReporter();
        state.sessionManager = SessionTracker.instance;
        state.extra = null;
        state.enabled = false;
        state.appInfo = null;
        state.pendingData = null;
        state.pendingTask = null;
        state.initialized = false;
        state.queue = null;
        state.lock = null;
        state.config = null;
        handler.telemetryState = state;
        handlerState = state;
    }
}
