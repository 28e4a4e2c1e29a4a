/*
 * Bundles many unrelated actions into one Runnable, choosing the action by the integer type and
 * casting target and arg to whatever that action needs. The actions bind contexts to ad holders,
 * deliver a pending session result, mount splash and container ad views, open a ConditionVariable
 * after running an action, finish a draw watcher, post progress messages, load a URL, log PDF page
 * errors, apply telemetry to attribution config, and for any unlisted type set a window's soft
 * input mode.
 */
package ad.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import com.kwad.sdk.api.KsSplashScreenAd;

import attribution.AttributionConfig;
import browser.WebHolder;
import config.AdConfig;
import app.manager.ViewDrawWatcher;
import engine.Key;
import engine.Pending;
import engine.TaskException;
import app.calralin.AdCallbackHolder;
import app.calralin.SplashAdHolder;
import app.calralin.SplashAdListener;
import pdf.PdfHolder;
import render.PageError;
import request.Session;
import state.Manager;
import task.Action;
import telemetry.Telemetry;
import util.Preconditions2;
import util.ThreadGuard;
import widget.ProgressView;

public final class DispatchRunnable implements Runnable{

    /**
     * Selects the branch in run; if target or arg do not match what that branch expects, run fails
     * with a ClassCastException.
     */
    public final int type;
    public final Object target;
    /**
     * Not final; the ProgressView constructor leaves it null.
     */
    public Object arg;

    public DispatchRunnable(Object arg, Object target, int type, boolean ignored) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    public DispatchRunnable(ProgressView progressView) {
        // With arg left null, case 8 sends its message with a null obj.
        type = 8;
        target = progressView;
    }

    public DispatchRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
            {
                ((InterstitialHolder) target).bindContext((Context) arg);
                StatTracker.record(DispatchRunnable.class.getName(), (Context) arg);
                break;
            }
            case 1:
            {
                ((Session) arg).executor.flush();
                // The executor is flushed before any lock is taken, and then the session lock is
                // held before the Pending monitor, so the locks nest in that order.
                synchronized (((Session) arg).lock) {
                    synchronized ((Pending) target) {
                        // The result is delivered, with code 5, only while the queue still holds
                        // this session's key.
                        if (((Pending) target).queue.entries.contains(new Key((Session) arg, Preconditions2.VALUE))) {
                            try {
                                ((Session) arg).deliverResult(((Pending) target).result, 5);
                            } catch (Throwable e) {
                                // The exception is rethrown wrapped before release is reached, so
                                // release runs only when delivery succeeds or is skipped.
                                throw new TaskException(e);
                            }
                        }
                        ((Pending) target).release();
                    }
                }
                break;
            }
            case 2:
            {
                ((AdCallbackHolder) target).bindActivity((Activity) arg);
                break;
            }
            case 3:
            {
                SplashAdHolder adHolder = (SplashAdHolder) target;
                ViewGroup viewGroup = (ViewGroup) arg;
                KsSplashScreenAd ad = adHolder.ad;
                if (ad != null) {
                    View view = ad.getView(viewGroup.getContext(), new SplashAdListener(adHolder));
                    if (view != null) {
                        // The SDK may return a view that already has a parent, and adding a child
                        // that has a parent throws, so it is detached first.
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(view);
                        }
                        // -1 is MATCH_PARENT, so the splash view fills the container in both
                        // directions.
                        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                        viewGroup.removeAllViews();
                        viewGroup.addView(view);
                    }
                }
                break;
            }
            case 4:
            {
                ((AdViewHolder) this.target).init((AdConfig) this.arg);
                break;
            }
            case 5:
            {
                AdContainer container = (AdContainer) this.target;
                ViewGroup viewGroup = (ViewGroup) this.arg;
                // Does nothing when there is no content or no target group.
                if (container.content != null && viewGroup != null) {
                    viewGroup.removeAllViews();
                    Context context = viewGroup.getContext();
                    if (!(context instanceof Activity)) {
                        container.show(viewGroup);
                    } else {
                        ViewGroup contentRoot = ((Activity) context).findViewById(android.R.id.content);
                        // A detached group inside an Activity is briefly attached to the content
                        // root while invisible, so show runs on an attached view; it is then
                        // removed and made opaque again.
                        if (viewGroup.getParent() == null) {
                            if (contentRoot != null) {
                                viewGroup.setAlpha(0.0F);
                                contentRoot.addView(viewGroup);
                            }
                            container.show(viewGroup);
                            if (contentRoot != null) {
                                contentRoot.removeView(viewGroup);
                                viewGroup.setAlpha(1.0F);
                            }
                        } else {
                            container.show(viewGroup);
                        }
                    }
                }
                break;
            }
            case 6:
            {
                ConditionVariable variable = (ConditionVariable) target;
                try {
                    ((Action) arg).run();
                } finally {
                    // Opening in finally releases any thread waiting on the variable even if the
                    // action throws.
                    variable.open();
                }
                break;
            }
            case 7:
            {
                Manager manager = Manager.getInstance();
                // The thread check runs before any state is changed.
                ThreadGuard.verify();
                manager.ready.set(true);
                ((ViewDrawWatcher) target).owner.active = true;
                ((ViewDrawWatcher) target).view.getViewTreeObserver().removeOnDrawListener(
                        (ViewDrawWatcher) arg);
                ((ViewDrawWatcher) target).owner.items.clear();
                break;
            }
            case 8:
            {
                ProgressView progressView = (ProgressView) target;
                Handler handler = progressView.handler;
                // Messages are sent only below 100; for example, progress 40 posts a what=1
                // message with arg, while 100 posts nothing.
                if (progressView.getProgress() < 100) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = (String) arg;
                    handler.sendMessage(message);
                    // Drops any pending posts of this same runnable from the handler.
                    handler.removeCallbacks(this);
                }
                break;
            }
            case 9:
            {
                ((WebHolder) target).webView.loadUrl((String) arg);
                break;
            }
            case 10:
            {
                PageError error = (PageError) this.arg;
                // Only logs under the PDFView tag, with the page number and the cause.
                Log.e("PDFView", "Cannot open page " + error.page, error.getCause());
                break;
            }
            case 11:
            AttributionConfig config = (AttributionConfig) target;
            // Telemetry is read through the context in arg and handed to the config as one string.
            String telemetryData = Telemetry.read((Context) this.arg);
            config.apply(telemetryData);
            break;
            default:
            {
                // 设置窗口的软键盘模式，失败时忽略
                try {
                    // If arg is not an Activity or target is not an Integer, the cast exception is
                    // also absorbed by the catch.
                    Window window = ((Activity) arg).getWindow();
                    if (window != null) {
                        window.setSoftInputMode((Integer) target);
                    }
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }
}
