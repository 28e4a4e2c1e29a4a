/*
 * Starts an ad load with one of four loader kinds chosen by adType: 0 uses AdRequest, 1 uses
 * OrderListStatusFragment, 2 uses SessionBoundLoader, and 3 or any other value uses
 * ConfigOnlyLoader. In every branch runAsync is taken from c_2.d for this session and config. A
 * true value posts a task to TaskRunner, and false loads on the calling thread. A null context
 * skips loading entirely.
 */
package adapter2;

import android.content.Context;

import app.calralin.ActionTask;
import app.calralin.AdRequest;
import app.calralin.ConfigOnlyLoadTask;
import app.calralin.ConfigOnlyLoader;
import app.calralin.ContextLoadTask;
import app.calralin.OrderListStatusFragment;
import app.calralin.SessionBoundLoader;
import app.calralin.SplashAdHolder;
import app.calralin.TaskRunner;

import model.AdConfig;

import session.AdSession;

import java.lang.ref.WeakReference;

public final class ProviderLoader extends AdSession {
    public final int adType;

    public ProviderLoader(int i) {
        this.adType = i;
    }

    @Override
    public final void loadAd(Context context, AdConfig adConfig) {
        switch (this.adType) {
            case 0:
                if (context != null) {
                    AdRequest adRequest = new AdRequest(this);
                    // The request keeps only a weak reference to the context, so the request alone
                    // does not keep that context from being garbage collected. The direct load
                    // below uses the application context instead.
                    adRequest.contextRef = new WeakReference(context);
                    adRequest.runAsync = com.bumptech.glide.c_2.d(this, adConfig);
                    if (adRequest.runAsync) {
                        TaskRunner.post(new ActionTask(0, adRequest, context, adConfig));
                        return;
                    } else {
                        adRequest.load(context.getApplicationContext(), adConfig);
                        return;
                    }
                }
                return;
            case 1:
                if (context != null) {
                    OrderListStatusFragment orderListStatusFragment = new OrderListStatusFragment(this);
                    orderListStatusFragment.runAsync = com.bumptech.glide.c_2.d(this, adConfig);
                    if (orderListStatusFragment.runAsync) {
                        TaskRunner.post(new ContextLoadTask(orderListStatusFragment, context, adConfig));
                        return;
                    } else {
                        orderListStatusFragment.load(context.getApplicationContext(), adConfig);
                        return;
                    }
                }
                return;
            case 2:
                if (context != null) {
                    // This loader is built without the session, which is passed to load or to the
                    // posted SplashAdHolder instead.
                    SessionBoundLoader sessionBoundLoader = new SessionBoundLoader();
                    sessionBoundLoader.runAsync = com.bumptech.glide.c_2.d(this, adConfig);
                    if (sessionBoundLoader.runAsync) {
                        TaskRunner.post(new SplashAdHolder(sessionBoundLoader, context, adConfig, this, 0));
                        return;
                    } else {
                        sessionBoundLoader.load(context.getApplicationContext(), adConfig, this);
                        return;
                    }
                }
                return;
            default:
                if (context != null) {
                    // Unlike branches 0 to 2, the direct path passes only the config, so the
                    // context reaches this loader only through the posted task.
                    ConfigOnlyLoader configOnlyLoader = new ConfigOnlyLoader(this);
                    configOnlyLoader.runAsync = com.bumptech.glide.c_2.d(this, adConfig);
                    if (configOnlyLoader.runAsync) {
                        TaskRunner.post(new ConfigOnlyLoadTask(0, configOnlyLoader, adConfig, context));
                        return;
                    } else {
                        configOnlyLoader.load(adConfig);
                        return;
                    }
                }
                return;
        }
    }
}
