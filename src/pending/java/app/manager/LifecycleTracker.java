package app.manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;
import java.util.Iterator;

import app.util.ThreadUtils;

/**
 * Forwards androidx lifecycle events to its LifecycleObserver2 listeners.
 */
public final class LifecycleTracker implements StateHolder, LifecycleObserver {

    public final HashSet<LifecycleObserver2> listeners = new HashSet<>();
    public final Lifecycle lifecycle;

    public LifecycleTracker(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // Registers itself at construction, so later events reach the listeners with no further
        // call.
        lifecycle.addObserver(this);
    }

    /**
     * A listener added late is brought up to date at once: onDestroy if destroyed, onStart if at
     * least STARTED, otherwise onStop.
     */
    @Override
    public void addListener(@NonNull LifecycleObserver2 listener) {
        listeners.add(listener);
        final Lifecycle lif = this.lifecycle;
        if (lif.getCurrentState() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (lif.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleObserver2 listener) {
        listeners.remove(listener);
    }

    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Iterator iterator = ThreadUtils.snapshot(listeners).iterator();
        while (iterator.hasNext()) {
            LifecycleObserver2 listener = (LifecycleObserver2) iterator.next();
            listener.onDestroy();
        }

        // Stops observing after destroy. The listeners stay in the set.
        owner.getLifecycle().removeObserver(this);
    }

    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(@NonNull LifecycleOwner owner) {
        Iterator iterator = ThreadUtils.snapshot(listeners).iterator();
        while (iterator.hasNext()) {
            LifecycleObserver2 listener = (LifecycleObserver2) iterator.next();
            listener.onStart();
        }
    }

    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(@NonNull LifecycleOwner owner) {
        Iterator iterator = ThreadUtils.snapshot(listeners).iterator();
        while (iterator.hasNext()) {
            LifecycleObserver2 listener = (LifecycleObserver2) iterator.next();
            listener.onStop();
        }
    }
}
