/*
 * Bridges an androidx Lifecycle to Glide's Lifecycle interface. The constructor subscribes to the
 * androidx lifecycle, and its ON_START, ON_STOP and ON_DESTROY events are passed on to every
 * registered LifecycleListener. A listener added late is first brought up to date with the
 * lifecycle's current state, so callers can register at any point. After destroy the tracker
 * unsubscribes itself.
 */
package app.manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;
import java.util.Iterator;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

/**
 * Forwards androidx lifecycle events to its LifecycleListener listeners.
 */
public final class LifecycleTracker implements com.bumptech.glide.manager.Lifecycle, LifecycleObserver {

    /**
     * A set, so adding the same listener twice registers it once. The callbacks iterate over a
     * snapshot, so a listener may add or remove listeners while being notified.
     */
    public final HashSet<LifecycleListener> listeners = new HashSet<>();
    public final Lifecycle lifecycle;

    public LifecycleTracker(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listeners.add(listener);
        final Lifecycle lif = this.lifecycle;
        // Replays the current state to the new listener. DESTROYED gives onDestroy, STARTED or
        // RESUMED gives onStart, and INITIALIZED or CREATED gives onStop. For example, a listener
        // added while the activity is resumed gets onStart at once. The listener stays in the set
        // even when it is told about a destroy.
        if (lif.getCurrentState() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (lif.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }

    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Copies the set first, so a listener that removes itself inside onDestroy does not cause
        // a ConcurrentModificationException.
        Iterator iterator = Util.getSnapshot(listeners).iterator();
        while (iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onDestroy();
        }

        // Unsubscribes after destroy, so the lifecycle no longer holds this tracker or its
        // listeners.
        owner.getLifecycle().removeObserver(this);
    }

    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(@NonNull LifecycleOwner owner) {
        Iterator iterator = Util.getSnapshot(listeners).iterator();
        while (iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onStart();
        }
    }

    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(@NonNull LifecycleOwner owner) {
        Iterator iterator = Util.getSnapshot(listeners).iterator();
        while (iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onStop();
        }
    }
}
