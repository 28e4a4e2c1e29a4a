/*
 * Load callback created by GdtAdLoader's default branch, carrying the loader, slot, context,
 * timeout and force flag. When onLoad fires, it builds an AdContainer and sets a request flag from
 * the loader's extraParams. It then runs the load either on the AdUtil worker through AdLoadTask
 * or directly on the calling thread.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;

import ad.bridge.AdContainer;
import ad.bridge.AdLoadTask;
import ad.bridge.AdUtil;
import app.callback2.LoadFlags;
import adconfig.AdInitConfig;
import delegates.LoadCallback;
import paramutil.ParamUtil;

import java.util.function.Function;

public final class GdtLoadTask implements LoadCallback {
    public final GdtAdLoader loader;
    public final AdInitConfig adSlot;
    public final Context context;
    public final int timeout;
    public final boolean forceLoad;

    public GdtLoadTask(GdtAdLoader loader, AdInitConfig adSlot, Context context, int timeout, boolean forceLoad) {
        this.loader = loader;
        this.adSlot = adSlot;
        this.context = context;
        this.timeout = timeout;
        this.forceLoad = forceLoad;
    }

    @Override // delegates.LoadCallback
    public final void onLoad() {
        GdtAdLoader loader = this.loader;
        Function function = loader.getFunction();
        AdInitConfig adSlot = this.adSlot;
        AdContainer container = new AdContainer(adSlot, function, loader);
        // The flag is read when onLoad runs, from extraParams key 8445, and falls back to false
        // when the config, its extraParams or the key is missing.
        AdInitConfig loadConfig = (AdInitConfig) loader.loadConfig;
        boolean flag = false;
        if (loadConfig != null) {
            SparseArray extraParams = loadConfig.extraParams;
            if (extraParams != null) {
                flag = (Boolean) ParamUtil.get(extraParams.get(8445), Boolean.class, Boolean.FALSE);
            }
        }
        LoadFlags.setFlag(container.request, flag);
        boolean useAsync = container.useAsync;
        Context context = this.context;
        int timeout = this.timeout;
        boolean forceLoad = this.forceLoad;
        // Load on the worker when the container asks for it, else load directly
        if (useAsync) {
            // Return after scheduling so the container is not also loaded directly on this thread.
            // Both paths pass the same context, timeout and forceLoad.
            AdUtil.execute(new AdLoadTask(container, context, timeout, forceLoad));
            return;
        }
        container.load(context, timeout, forceLoad);
    }
}
