/*
 * Glide LifecycleListener that removes the entry keyed by one Lifecycle from the
 * RequestManagerStore map when that lifecycle is destroyed. It ignores start and stop.
 */
package app.manager;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.HashMap;

import app.state.RequestManagerStore;

public final class RequestManagerCleaner implements LifecycleListener {

    public final Lifecycle lifecycle;
    public final RequestManagerStore requestManagerStore;

    public RequestManagerCleaner(RequestManagerStore requestManagerStore, Lifecycle lifecycle) {
        this.requestManagerStore = requestManagerStore;
        this.lifecycle = lifecycle;
    }
    @Override
    public void onStart() {
        // No op.
    }

    @Override
    public void onStop() {
        // No op.
    }

    /**
     * The cast assumes the store's map is the HashMap that RequestManagerRetriever created.
     * Removing the entry drops the store's reference to the destroyed lifecycle and to its
     * instance.
     */
    @Override
    public void onDestroy() {
        ((HashMap<Lifecycle, com.bumptech.glide.RequestManager>) requestManagerStore.map).remove(lifecycle);
    }
}
