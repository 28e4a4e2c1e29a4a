/*
 * Marker subtype of Glide's LifecycleListener that adds no methods; the connectivity listeners
 * here implement it.
 */
package app.manager;

import com.bumptech.glide.manager.LifecycleListener;

public interface ConnectivityLifecycleListener extends LifecycleListener {}
