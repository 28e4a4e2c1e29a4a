/*
 * Runs one of two deferred jobs chosen by kind, casting the untyped fields differently for each.
 * Kind 0 has an InterstitialLoader load with an AdConfig, then records this task's class name
 * against a Context in TaskQueue. Any other kind sends an event id and parameter map through an
 * EventReporter.
 */
package app.calralin;

import android.content.Context;

import java.util.Map;

import app.adconfig.AdConfig;
import app.events.EventReporter;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public DispatchTask(int i, Object a, Object b, Object c) {
        this.kind = i;
        this.target = a;
        this.arg1 = b;
        this.arg2 = c;
    }

    @Override
    public final void run() {
        // If a field does not match the type its kind expects, the cast fails with
        // ClassCastException when the task runs.
        switch (this.kind) {
            case 0:
                InterstitialLoader self = (InterstitialLoader) target;
                AdConfig config = (AdConfig) arg1;
                self.loadAd(config);
                Context ctx = (Context) arg2;
                TaskQueue.record(DispatchTask.class.getName(), ctx);
                return;
            default:
                EventReporter reporter = (EventReporter) target;
                String eventId = (String) arg1;
                Map params = (Map) arg2;
                reporter.report(eventId, params);
                return;
        }
    }
}
