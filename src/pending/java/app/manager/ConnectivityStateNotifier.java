/*
 * Passes a connectivity change to every listener in the monitor's request set. The set is copied
 * under the monitor's lock and the listeners are called outside it, so a listener can be added or
 * removed during a callback without a ConcurrentModificationException. It must run on the main
 * thread, where PrefWriter calls it.
 */
package app.manager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.util.ThreadUtils;

public final class ConnectivityStateNotifier implements NetworkChangeListener {
    public final ConnectivityMonitor monitor;

    public ConnectivityStateNotifier(ConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        ThreadUtils.assertMainThread();
        List<NetworkChangeListener> listenersCopy;
        synchronized (monitor) {
            listenersCopy = new ArrayList<NetworkChangeListener>((HashSet<NetworkChangeListener>) monitor.requests);
        }

        for (NetworkChangeListener listener : listenersCopy) {
            listener.onNetworkChanged(isConnected);
        }
    }
}
