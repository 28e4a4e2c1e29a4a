/*
 * Starts an ad load with one of three loader kinds, picked by the adType given at construction: 0
 * uses BasicAdLoader, 1 uses InterstitialLoader, and any other value uses ExtraAdLoader. Each
 * loader is bound to this session. Its runAsync flag comes from c_2.d for this session and config,
 * and decides whether loading is posted to TaskRunner or done on the calling thread.
 */
package adapter2;

import android.content.Context;

import app.calralin.BasicAdLoader;
import app.calralin.BasicLoadTask;
import app.calralin.DispatchTask;
import app.calralin.ExtraAdLoader;
import app.calralin.ExtraLoadTask;
import app.calralin.InterstitialLoader;
import app.calralin.TaskRunner;

import session.AdSession;

import model.AdConfig;

public final class ProviderInitializer extends AdSession {
    public final int adType;

    public ProviderInitializer(int i) {
        this.adType = i;
    }

    @Override
    public final void loadAd(Context context, AdConfig adConfig) {
        switch (this.adType) {
            case 0:
                // A null context ends the call without loading or reporting anything, and the same
                // holds in the other two branches.
                if (context != null) {
                    BasicAdLoader basicAdLoader = new BasicAdLoader(this);
                    basicAdLoader.runAsync = com.bumptech.glide.c_2.d(this, adConfig);
                    if (basicAdLoader.runAsync) {
                        // The posted task carries the loader, config and context, while the direct
                        // path passes only the config to load.
                        TaskRunner.post(new BasicLoadTask(0, basicAdLoader, adConfig, context));
                        return;
                    } else {
                        basicAdLoader.load(adConfig);
                        return;
                    }
                }
                return;
            case 1:
                if (context != null) {
                    InterstitialLoader interstitialLoader = new InterstitialLoader(this);
                    interstitialLoader.runAsync = com.bumptech.glide.c_2.d(this, adConfig);
                    if (interstitialLoader.runAsync) {
                        TaskRunner.post(new DispatchTask(0, interstitialLoader, adConfig, context));
                        return;
                    } else {
                        interstitialLoader.load(adConfig);
                        return;
                    }
                }
                return;
            default:
                if (context != null) {
                    ExtraAdLoader extraAdLoader = new ExtraAdLoader(this);
                    extraAdLoader.runAsync = com.bumptech.glide.c_2.d(this, adConfig);
                    if (extraAdLoader.runAsync) {
                        TaskRunner.post(new ExtraLoadTask(0, extraAdLoader, adConfig, context));
                        return;
                    } else {
                        extraAdLoader.load(adConfig);
                        return;
                    }
                }
                return;
        }
    }
}
