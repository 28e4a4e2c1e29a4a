/*
 * Updates the clock and then posts itself again on the activity's handler one second later, so it
 * repeats until that handler's callbacks are removed. kind is not stored.
 */
package app.ui.dispatch;

import com.brivenor.zbqstcps.feature.TimeActiivty;

/**
 * Runnable of the clock screen (27: one tick a second).
 */
public final class ClockTickRunnable implements Runnable {
    public final Object target;

    public ClockTickRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        TimeActiivty activity = (TimeActiivty) target;
        activity.updateTime();
        activity.handler.postDelayed(this, 1000L);
    }
}
