/*
 * Runs one of two deferred actions chosen by kind, and each kind reads the three Object fields as
 * different types. Kind 0 treats target as an AdRequest and context as a Context, loads the
 * AdConfig payload with the application context, then records this task's class name in TaskQueue.
 * Any other kind starts the Intent held in context from the LoadContext's activity, or from its
 * trace context when the activity is null. If starting throws, it logs and reports the failure,
 * sets the result to "scheme_failed" and wakes a thread waiting on payload.
 */
package app.calralin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.adconfig.AdConfig;
import app.ads.LoadContext;
import app.filehash.FileHashUtil;
import app.stat.StatLog;

public final class ActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object context;
    public final Object payload;

    public ActionTask(int i, Object a, Object b, Object c) {
        this.kind = i;
        this.target = a;
        this.context = b;
        this.payload = c;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdRequest loader = (AdRequest) target;
                Context ctx = (Context) context;
                loader.load(ctx.getApplicationContext(), (AdConfig) payload);
                TaskQueue.record(ActionTask.class.getName(), ctx.getApplicationContext());
                return;
            default:
                LoadContext context2;
                try {
                    context2 = (LoadContext) target;
                    Activity activity = context2.activity;
                    // A null activity is logged as ErrActNull2 before the fallback; if the trace
                    // context is also null, nothing is started and no waiter is notified.
                    if (activity != null) {
                        activity.startActivity((Intent) context);
                    } else {
                        StatLog.logEvent(context2.trace, "biz", "ErrActNull2", "");
                        Context fallback = ((LoadContext) target).trace.context;
                        if (fallback != null) {
                            fallback.startActivity((Intent) context);
                        }
                    }
                } catch (Throwable t) {
                    StatLog.logError(((LoadContext) target).trace, "biz", "ErrActEx2", t);
                    context2 = (LoadContext) target;
                    FileHashUtil.report(context2.trace, context2.activity, "startActivityEx");
                    // payload is the monitor the waiting thread blocks on, and notify must be
                    // called while holding its lock or it throws IllegalMonitorStateException.
                    synchronized (payload) {
                        try {
                            ((LoadContext) target).result = "scheme_failed";
                            payload.notify();
                        } catch (Throwable r) {
                            StatLog.logError(((LoadContext) target).trace, "biz", "BSAResultEx", r);
                        }
                    }
                }
                return;
        }
    }
}
