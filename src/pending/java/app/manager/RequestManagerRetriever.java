/*
 * Provides com.bumptech.glide.m_2 instances scoped either to the application or to a
 * FragmentActivity's lifecycle. On the main thread, getApplicationRequestManager sends a
 * FragmentActivity, or a wrapper around one, to getFragmentRequestManager; otherwise it lazily
 * builds one shared application instance with double-checked locking. getFragmentRequestManager
 * falls back to the application instance off the main thread. Otherwise it caches one instance per
 * androidx Lifecycle in the RequestManagerStore map, wires a LifecycleTracker to it, and attaches
 * a RequestManagerCleaner so the entry is removed when the lifecycle is destroyed.
 */
package app.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

import app.bitmap.DrawFlags;

import app.deviceid.DeviceIdHelper;
import app.support.AppServices;
import app.ads2.AdSdkHelper;
import app.oaid.MultiTypeHandler;
import app.state.RequestManagerStore;
import app.util.ThreadUtils;

public final class RequestManagerRetriever implements Handler.Callback {

    public final AppServices factory;
    /**
     * Static, so every retriever and its store share this one AppServices object.
     */
    public static final AppServices pool = new AppServices(24);

    public final RequestManagerStore requestManagerStore;

    public final FragmentConnector fragmentConnector;

    /**
     * Volatile so the double-checked locking below publishes the finished application instance.
     */
    public volatile com.bumptech.glide.m_2 requestManager;

    public RequestManagerRetriever() {
        new ArrayMap<>();
        factory = pool;
        RequestManagerStore store = new RequestManagerStore();
        store.map = new HashMap<>();
        store.factory = factory;
        requestManagerStore = store;
        // FirstDrawConnector is used only when both DrawFlags values are true; otherwise
        // DeviceIdHelper(24) is used.
        fragmentConnector = DrawFlags.supported && DrawFlags.enabled
                ? new FirstDrawConnector()
                : new DeviceIdHelper(24);
    }

    public com.bumptech.glide.m_2 getApplicationRequestManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(
                    "You cannot start a load on a null Context");
        } else if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                return getFragmentRequestManager((FragmentActivity) context);
            } else if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                // Unwraps one layer and retries. A ContextThemeWrapper around a FragmentActivity
                // recurses once and gets the activity's instance. If the base context has no
                // application context, the call falls through to the application instance.
                if (contextWrapper.getBaseContext().getApplicationContext() != null) {
                    return getApplicationRequestManager(contextWrapper.getBaseContext());
                }
            }
        }

        if (requestManager == null) {
            synchronized (this) {
                if (requestManager == null) {
                    // Built from the application context, so the shared instance does not keep an
                    // activity alive.
                    com.bumptech.glide.b cacheEntry = com.bumptech.glide.b.a(context.getApplicationContext());
                    AppServices factory = this.factory;
                    AdSdkHelper requestManagerTreeNode = new AdSdkHelper(23, (byte) 0);
                    MultiTypeHandler connectivityMonitorFactory = new MultiTypeHandler(24);
                    Context applicationContext = context.getApplicationContext();
                    factory.getClass();
                    requestManager =
                            new com.bumptech.glide.m_2(
                                    cacheEntry,
                                    requestManagerTreeNode,
                                    connectivityMonitorFactory,
                                    applicationContext);
                }
            }
        }
        return requestManager;
    }

    /**
     * Walks down ContextWrapper base contexts until an Activity is found. It returns null when the
     * chain ends in a non-wrapper context.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            return findActivity(wrapper.getBaseContext());
        } else {
            return null;
        }
    }
    @Override
    public boolean handleMessage(Message message) {
        // Returning false tells Handler that the message was not handled here.
        boolean handled = false;
        return handled;
    }

    public com.bumptech.glide.m_2 getFragmentRequestManager(
            FragmentActivity activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread the app-wide instance is returned, because the per-lifecycle map
            // is used only on the main thread (see the asserts below).
            return getApplicationRequestManager(activity.getApplicationContext());
        } else {
            if (activity.isDestroyed()) {
                throw new IllegalArgumentException("You cannot start a load for a destroyed activity"); //不能为销毁的活动开始加载。此活动已销毁。
            }

            fragmentConnector.attach(activity);
            // True unless an Activity is found and it is finishing. It decides only whether a
            // newly created instance is started at once.
            boolean isActivityVisible = findActivity(activity) == null || !findActivity(activity).isFinishing();
            com.bumptech.glide.b annotator = com.bumptech.glide.b.a(activity.getApplicationContext());
            Lifecycle lifecycle = activity.getLifecycle();
            FragmentManager childFragmentManager = activity.getSupportFragmentManager();
            RequestManagerStore requestManagerStore = this.requestManagerStore;
            requestManagerStore.getClass();
            HashMap<Lifecycle, com.bumptech.glide.m_2> lifecycleToRequestManager =
                    (HashMap<Lifecycle, com.bumptech.glide.m_2>) requestManagerStore.map;
            ThreadUtils.assertMainThread();
            ThreadUtils.assertMainThread();
            // Keyed by the activity's Lifecycle, so repeated calls from one activity get the same
            // instance, while a recreated activity with a new lifecycle gets a new one.
            com.bumptech.glide.m_2 existing = lifecycleToRequestManager.get(lifecycle);
            if (existing == null) {
                LifecycleTracker tracker = new LifecycleTracker(lifecycle);
                AppServices factory = (AppServices) requestManagerStore.factory;
                AdSdkHelper treeNode = new AdSdkHelper(requestManagerStore, childFragmentManager);
                factory.getClass();
                com.bumptech.glide.m_2 created =
                        new com.bumptech.glide.m_2(annotator, tracker, treeNode, activity);
                // Stored before the cleaner is attached, so the entry is present when the cleaner
                // later removes it.
                lifecycleToRequestManager.put(lifecycle, created);
                // Drops the cached manager once the lifecycle is destroyed
                tracker.addListener(new RequestManagerCleaner(requestManagerStore, lifecycle));
                if (isActivityVisible) {
                    // A finishing activity's instance is cached but not started here.
                    created.onStart();
                }
                return created;
            }
            return existing;
        }
    }

}
