package app.manager;

/**
 * Marker type for connectivity lifecycle listeners; it adds no methods.
 */
public interface ConnectivityLifecycleListener extends LifecycleObserver2 {}
