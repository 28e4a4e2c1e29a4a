/*
 * Forwards a changed imprint value as event 107, with the mode choosing the route: mode 0 goes
 * through the report dispatcher to the registered manager, any other mode through the event
 * dispatcher to the event target.
 */
package app.telemetry;

import android.content.Context;

import app.context.AppContextHolder;
import app.events.EventDispatcher;
import app.events.EventTarget;
import app.imprint.ImprintCallback;

public final class ImprintListener implements ImprintCallback {

    public final int mode;

    public ImprintListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onImprintValueChanged(String key, String value) {
        // Only the value is forwarded; the key is not passed on.
        switch (mode) {
            case 0:
                Context ctx = (Context) AppContextHolder.holder.context;
                ReportDispatcher.dispatch(ctx, 107, ManagerRegistry.instance, value);
                break;
            default:
                Context ctx2 = (Context) AppContextHolder.holder.context;
                EventDispatcher.dispatch(ctx2, 107, EventTarget.instance, value);
                break;
        }
    }
}
