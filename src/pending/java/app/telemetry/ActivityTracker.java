/*
 * Tracks activity lifecycle through one shared instance built in the static block, to notice when
 * the app stops showing activities. A pause posts a delayed task on a main-looper handler and a
 * resume cancels it, so the task runs only after a pause with no timely resume; the resumed and
 * paused flags record the latest transition.
 */
package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public boolean resumed;
    public boolean paused;
    public Handler handler;
    public ArrayList listeners;
    public app.ui.dispatch.PauseTimeoutTask pauseTask;
    public static final ActivityTracker instance;

    static {
        ActivityTracker tracker = new ActivityTracker();
        tracker.resumed = false;
        tracker.paused = true;
        // Bound to the main looper so the delayed pause task runs on the main thread, whichever
        // thread loads the class.
        tracker.handler = new Handler(Looper.getMainLooper());
        tracker.listeners = new ArrayList();
        tracker.pauseTask = new app.ui.dispatch.PauseTimeoutTask(23, tracker);
        instance = tracker;
    }

    public ActivityTracker() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = true;
        paused = false;
        if (pauseTask != null) {
            // Cancels a pause task still pending from an earlier pause, e.g. when moving between
            // two activities of the app.
            handler.removeCallbacks(pauseTask);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (pauseTask != null) {
            // Runs the pause task unless an activity resumes within 3 seconds
            handler.removeCallbacks(pauseTask);
            handler.postDelayed(pauseTask, 3000L);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
