/*
 * Ties one com.bumptech.glide.l_2 listener to the shared mode-0 ConnectivityMonitor while the
 * owning lifecycle is started. onStart adds it to the monitor's listener set and registers the
 * network callback if needed. onStop removes it and unregisters the callback once the set is
 * empty. Both run under the monitor's lock, the same lock ConnectivityStateNotifier takes to copy
 * the set.
 */
package app.manager;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

import app.supply.CachedSupplier;

public final class ConnectivityMonitorListener implements ConnectivityLifecycleListener {
    public final Context appContext;
    public final com.bumptech.glide.l_2 listener;

    public ConnectivityMonitorListener(Context marker, com.bumptech.glide.l_2 listener) {
        // Keeps only the application context, which is all getInstance needs.
        this.appContext = marker.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
        ConnectivityMonitor cm = ConnectivityMonitor.getInstance(appContext);
        com.bumptech.glide.l_2 listener = this.listener;

        synchronized (cm) {
            final Object r = cm.requests;
            ((HashSet<com.bumptech.glide.l_2>) r).add(listener);
            // Called after adding the listener, because register() returns early while the set is
            // empty.
            cm.register();
        }
    }

    @Override
    public void onStop() {
        ConnectivityMonitor cm = ConnectivityMonitor.getInstance(appContext);
        com.bumptech.glide.l_2 listener = this.listener;

        synchronized (cm) {
            final Object r = cm.requests;
            ((HashSet<com.bumptech.glide.l_2>) r).remove(listener);
            // Unregisters only when the callback is registered and the last listener has left.
            // Resetting hashed lets a later onStart register again.
            if (cm.hashed && ((HashSet<com.bumptech.glide.l_2>) r).isEmpty()) {
                CacheEditor helper = (CacheEditor) cm.helper;
                ((ConnectivityManager) ((CachedSupplier) helper.animator).get())
                        .unregisterNetworkCallback((NetworkStateCallback) helper.callbackId);
                cm.hashed = false;
            }
        }
    }
}
