package app.manager;

/**
 * Ignores every lifecycle event.
 */
public final class NoOpLifecycleListener implements ConnectivityLifecycleListener {

    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }
}
