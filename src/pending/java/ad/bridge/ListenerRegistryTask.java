/*
 * Runs one of two deferred jobs, chosen by an int code. Code 0 has a NativeAdLoader load with a
 * config, then records this class name against a context; any other code adds an ActivityListener
 * to a registry's per-activity list. The three Object fields are cast differently in each branch,
 * so callers must pass the types that branch expects or run() throws ClassCastException.
 */
package ad.bridge;

import android.app.Activity;
import android.content.Context;

import config.AdInitConfig;
import lifecycle.ActivityListener;
import lifecycle.ActivityListenerRegistry;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistryTask implements Runnable {
    public final int taskType;
    public final Object owner;
    public final Object argument;
    public final Object extra;

    public ListenerRegistryTask(int taskType, Object owner, Object argument, Object extra) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        Object owner = this.owner;
        Object argument = this.argument;
        Object extra = this.extra;
        // Only 0 is matched; every other value, negative ones included, takes the registry branch.
        switch (type) {
            case 0:
                // Loads with the config, then records this class name against the context.
                Context context = (Context) extra;
                ((NativeAdLoader) owner).loadAd(context, (AdInitConfig) argument);
                StatTracker.record(ListenerRegistryTask.class.getName(), context);
                break;
            default:
                ActivityListenerRegistry activityListenerRegistry = (ActivityListenerRegistry) owner;
                Activity activity = (Activity) argument;
                ActivityListener activityListener = (ActivityListener) extra;
                // The registry's map is read directly, keyed by the Activity instance.
                ConcurrentHashMap concurrentHashMap = activityListenerRegistry.listeners;
                List list = (List) concurrentHashMap.get(activity);
                // Each activity's list is created on first use. CopyOnWriteArrayList lets the
                // listeners be iterated while others are added.
                if (list == null) {
                    list = new CopyOnWriteArrayList();
                    concurrentHashMap.put(activity, list);
                } else if (list.contains(activityListener)) {
                    // Leaving here skips the add, so registering the same listener twice keeps one
                    // entry.
                    break;
                }
                list.add(activityListener);
                break;
        }
    }
}
