/*
 * Draw listener that, whenever the watched view's tree draws, posts a DispatchRunnable of kind 7
 * carrying this watcher to the main handler. The follow-up work therefore runs after the draw pass
 * instead of inside it. It keeps the view and its FirstDrawConnector for that runnable.
 */
package app.manager;

import android.view.View;
import android.view.ViewTreeObserver;

import ad.bridge.DispatchRunnable;

import app.util.ThreadUtils;

public final class ViewDrawWatcher implements ViewTreeObserver.OnDrawListener {

    public final View view;

    public final FirstDrawConnector owner;

    public ViewDrawWatcher(FirstDrawConnector owner, View view) {
        this.owner = owner;
        this.view = view;
    }
    @Override
    public void onDraw() {
        DispatchRunnable callback = new DispatchRunnable(7, this, this);
        ThreadUtils.mainHandler().post(callback);
    }
}
