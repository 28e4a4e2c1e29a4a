/*
 * A Runnable that asks the AdManager to load using the stored context and init config, then
 * records the run under this class's name.
 */
package ad.bridge;

import android.content.Context;

import config.AdInitConfig;

public final class BannerLoadTask implements Runnable {
    public final Context context;
    public final AdInitConfig config;
    public final AdManager manager;

    public BannerLoadTask(AdManager adManager, Context context, AdInitConfig adInitConfig) {
        this.manager = adManager;
        this.context = context;
        this.config = adInitConfig;
    }

    @Override
    public final void run() {
        this.manager.load(this.context, this.config);
        StatTracker.record(BannerLoadTask.class.getName(), this.context);
    }
}
