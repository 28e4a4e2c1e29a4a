/*
 * Bundles many small, unrelated jobs into one Runnable, selected by taskType, with owner and
 * payload cast to whatever that case expects. A mismatched type and object pair fails only at run
 * time, with a ClassCastException. The cases cover initializing and showing interstitials, handing
 * a loaded resource to a waiting load task, and running work under an optional StrictMode policy.
 * They also upload a security report, drain a dispatch queue in batches, schedule toasts, forward
 * text to a JS bridge or WebView, and attach a dialog view.
 */
package ad.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.kwad.sdk.api.KsVideoPlayConfig;

import app.calralin.KsInterstitialHolder;
import app.oaid.ToastHolder;
import app.oaid.ToastRequest;
import config.AdConfig;
import dialog.DialogHolder;
import dispatch.ErrorLogger;
import dispatch.TaskDispatcher;
import engine.TaskException;
import engine.TaskHolder;
import engine.TaskKey;
import executor.ExecutorRunner;
import jsbridge.JsBridge;
import logging.LogTags;
import queue.DispatchQueue;
import report.ExpressState;
import request.AdLoadTask;
import ui.ArrayUtils;
import util.Preconditions2;
import webview.JsResultCallback;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class AdTaskRunnable implements Runnable {
    public final int taskType;
    public final Object owner;
    /**
     * Not final because case 6 overwrites it with each next task taken from the queue.
     */
    public Object payload;

    public AdTaskRunnable(int taskType, Object owner, Object payload) {
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (type) {
            case 0:
                // Case 0: payload is the Context used to initialize the interstitial holder, and
                // the run is then recorded under this class's name.
                Context context = (Context) payload;
                ((InterstitialHolder) owner).init(context);
                StatTracker.record(AdTaskRunnable.class.getName(), context);
                break;
            case 1:
                AdLoadTask adLoadTask = (AdLoadTask) payload;
                // The gate is opened before either lock is taken, and the holder is then locked
                // inside the task's lock, so both locks are held while registration is checked.
                adLoadTask.gate.open();
                synchronized (adLoadTask.lock) {
                    TaskHolder taskHolder = (TaskHolder) owner;
                    synchronized (taskHolder) {
                        // Delivery happens only while the task is still registered with the direct
                        // executor. A task that has already gone gets nothing, but release still
                        // runs in both cases.
                        if (taskHolder.registry.entries.contains(new TaskKey(adLoadTask, Preconditions2.directExecutor))) {
                            // The resource is acquired before it is handed to the callback, so it
                            // stays held while the task uses it.
                            taskHolder.resource.acquire();
                            try {
                                adLoadTask.onResourceReady(taskHolder.resource, taskHolder.dataSource, taskHolder.fromCache);
                            } catch (Throwable e) {
                                // A failure in the callback is rethrown wrapped in TaskException.
                                // That exit skips both removeCallback and release.
                                throw new TaskException(e);
                            }
                            taskHolder.removeCallback(adLoadTask);
                        }
                        taskHolder.release();
                    }
                }
                break;
            case 2:
                KsInterstitialHolder ksInterstitialHolder = (KsInterstitialHolder) owner;
                Activity activity = (Activity) payload;
                if (ksInterstitialHolder.ad != null) {
                    AdConfig config = (AdConfig) ksInterstitialHolder.config;
                    // Sound is enabled unless the config says muted, and a missing config counts
                    // as not muted. For example, a null config gives videoSoundEnable(true).
                    ksInterstitialHolder.ad.showInterstitialAd(activity, new KsVideoPlayConfig.Builder().videoSoundEnable(!(config != null ? config.isMuted() : false)).build());
                    break;
                }
                break;
            case 3:
                ExecutorRunner executorRunner = (ExecutorRunner) owner;
                // With strictMode set, any network access on this worker thread kills the process.
                // The thread policy stays on the thread after this task ends.
                if (executorRunner.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) payload).run();
                    break;
                } catch (Throwable e) {
                    // Throwables from the task are logged at error level under the GlideExecutor
                    // tag, when that tag is loggable, and are never rethrown.
                    executorRunner.executor.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                    }
                    break;
                }
            case 4:
                InterstitialHolder interstitialHolder = (InterstitialHolder) owner;
                Activity activity2 = (Activity) payload;
                // The ad is shown only when it exists and the activity is not finishing.
                if (interstitialHolder.ad != null && !activity2.isFinishing()) {
                    interstitialHolder.ad.show(activity2);
                    break;
                }
                break;
            case 5:
                ExpressState expressState = (ExpressState) owner;
                try {
                    // The result goes into a static field shared by all ExpressState instances. On
                    // failure, a result marked unsuccessful, whose resultCode carries the stack
                    // trace, is stored in its place.
                    ExpressState.reportResult = ((DataReportService) expressState.reportService).reportData((DataReportRequest) payload);
                    Log.d("APSecuritySdk", "rpc success");
                    break;
                } catch (Throwable e) {
                    DataReportResult dataReportResult = new DataReportResult();
                    ExpressState.reportResult = dataReportResult;
                    dataReportResult.success = false;
                    StringWriter stringWriter = new StringWriter();
                    e.printStackTrace(new PrintWriter(stringWriter));
                    dataReportResult.resultCode = "static data rpc upload error, " + stringWriter.toString();
                    StringWriter stringWriter2 = new StringWriter();
                    e.printStackTrace(new PrintWriter(stringWriter2));
                    Log.d("APSecuritySdk", "rpc failed:" + stringWriter2.toString());
                    break;
                }
            case 6:
                // Runs queued tasks; after 16 of them, yields back to the dispatcher if it asks for it.
                DispatchQueue dispatchQueue = (DispatchQueue) owner;
                TaskDispatcher taskDispatcher = dispatchQueue.dispatcher;
                int count = 0;
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e) {
                        // An error in one task is logged and does not stop the rest of the batch.
                        ErrorLogger.logError(LogTags.TAG, e);
                    }
                    // An empty queue ends the loop right away, with no re-dispatch.
                    Runnable next = dispatchQueue.poll();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                } while (++count < 16 || !taskDispatcher.isDispatchNeeded(dispatchQueue));
                taskDispatcher.dispatch(dispatchQueue, this);
                break;
            case 7:
                ToastHolder toastHolder = (ToastHolder) owner;
                toastHolder.getClass();
                long uptimeMillis = SystemClock.uptimeMillis();
                // The delay is 0 ms while a toast is current, and 300 ms otherwise. For example,
                // uptime 1000 with no current toast posts the request at 1300.
                long postTime = uptimeMillis + (ToastHolder.getCurrentToast() != null ? 0 : 300);
                ToastRequest toastRequest = (ToastRequest) payload;
                android.os.Handler handler = ToastHolder.handler;
                // A type-7 TaskRunner carrying the same holder and request is posted on the shared
                // static handler.
                handler.postAtTime(new TaskRunner(7, toastHolder, toastRequest), postTime);
                break;
            case 8:
                JsBridge jsBridge = (JsBridge) owner;
                // Text is dropped once the bridge is closed.
                if (!jsBridge.closed) {
                    JsBridge.dispatch(jsBridge, (String) payload);
                    break;
                }
                break;
            case 9:
                ((ExpressState) owner).setRequestId((String) payload);
                break;
            case 10:
                WebView webView = (WebView) payload;
                // Here owner is the script text and payload is the WebView, the reverse of the
                // layout used by the other cases.
                String script = (String) owner;
                webView.evaluateJavascript(script, new JsResultCallback(1));
                break;
            case 11:
                View view = (View) payload;
                // If the view already sits in the container, the code only warns, using the dialog
                // name from the view's tag. Otherwise it first detaches the view from any other
                // parent, because addView throws when a view already has one.
                if (view.getParent() == ((DialogHolder) owner).getContainer()) {
                    DialogHolder.warn(((DialogHolder) view.getTag()).getName() + "已处于显示状态，请勿重复执行 show() 指令。");
                    break;
                } else {
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    ((DialogHolder) owner).getContainer().addView(view);
                    break;
                }
            default:
                // Any taskType without its own case passes the activity and view to
                // ArrayUtils.handle.
                ArrayUtils.handle((Activity) payload, (View) owner);
                break;
        }
    }

    /**
     * Alternate constructor that stores the KeyEvent.Callback as payload. Its argument order
     * differs from the first constructor, with taskType last.
     */
    public AdTaskRunnable(KeyEvent.Callback callback, Object owner, int taskType) {
        this.taskType = taskType;
        this.payload = callback;
        this.owner = owner;
    }
}
