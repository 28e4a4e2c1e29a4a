/*
 * Loads one ad format, chosen by the adType fixed at construction, through AdUtils.loadAdPlugin.
 * Each branch first checks the context, then builds a format-specific delegate and a second
 * callback object, and passes them to loadAdPlugin together with slotConfig and the loader's
 * function. GdtBridgeFactory creates these loaders with adType 0 to 6. The default branch also
 * reads a timeout and a force flag from the loader's own loadConfig. It then hands them to a
 * GdtLoadTask, which performs the later load step.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import app.ads.AdUtils;
import app.callback.TreeKeyPair;
import app.util.ReportSender;
import adconfig.AdInitConfig;
import events.EventStore;
import logging.AdLog;
import delegates.ActivityDelegate;
import delegates.DrawDelegate;
import delegates.FullVideoDelegate;
import delegates.InterstitialDelegate;
import delegates.NativeDelegate;
import delegates.SimpleDelegate;
import delegates.SplashDelegate;
import adn.BaseAdLoader;
import paramutil.ParamUtil;

import java.util.function.Function;

public final class GdtAdLoader extends BaseAdLoader {
    /**
     * Selects the branch taken in loadAd. Every value outside 0 to 5 takes the default branch, for
     * example the 6 that GdtBridgeFactory passes for code 20007.
     */
    public final int adType;

    public GdtAdLoader(int adType) {
        super();
        this.adType = adType;
    }

    @Override
    public final void loadAd(Context context, AdInitConfig slotConfig) {
        // Branches 0, 2, 3 and default need an Activity and report error 80006 otherwise. Branches
        // 1, 4 and 5 only need a non-null context.
        switch (adType) {
            case 0:
                // The instanceof test also rejects null, so a null context gets the same 80006
                // report as a non-Activity context.
                if (context instanceof Activity) {
                    AdUtils.loadAdPlugin(context, slotConfig, this.function, new ActivityDelegate(), new ReportSender(this, context, slotConfig, 9));
                } else {
                    reportError(80006, "context type error, context need activity");
                }
                break;
            case 1:
                if (context != null) {
                    AdUtils.loadAdPlugin(context, slotConfig, this.function, new SimpleDelegate(0), new EventStore(this, context, slotConfig, 7));
                }
                break;
            case 2:
                if (context instanceof Activity) {
                    AdLog.info("TTMediationSDK", "GdtFullVideoLoader realLoader adnId:" + getAdnId());
                    Function function = this.function;
                    FullVideoDelegate fullVideoDelegate = new FullVideoDelegate();
                    // The callback wraps the delegate itself with a per-format tag: 11 here, 12,
                    // 15 and 16 in the later branches. It is assigned before the delegate reaches
                    // loadAdPlugin, so the delegate already has it when loading begins.
                    fullVideoDelegate.callback = new TreeKeyPair(11, fullVideoDelegate);
                    AdUtils.loadAdPlugin(context, slotConfig, function, fullVideoDelegate, new ReportSender(this, slotConfig, context));
                } else {
                    reportError(80006, "context type error, context need activity");
                }
                break;
            case 3:
                if (context instanceof Activity) {
                    AdLog.info("TTMediationSDK", "GdtInterstitialLoader realLoader adnId:" + getAdnId());
                    Function function = this.function;
                    InterstitialDelegate interstitialDelegate = new InterstitialDelegate();
                    interstitialDelegate.callback = new TreeKeyPair(12, interstitialDelegate);
                    AdUtils.loadAdPlugin(context, slotConfig, function, interstitialDelegate, new EventStore(this, slotConfig, context, 8));
                } else {
                    reportError(80006, "context type error, context need activity");
                }
                break;
            case 4:
                if (context != null) {
                    AdUtils.loadAdPlugin(context, slotConfig, this.function, new NativeDelegate(), new ReportSender(this, context, slotConfig, 11));
                }
                break;
            case 5:
                if (context != null) {
                    Function function = this.function;
                    DrawDelegate drawDelegate = new DrawDelegate();
                    drawDelegate.callback = new TreeKeyPair(15, drawDelegate);
                    AdUtils.loadAdPlugin(context, slotConfig, function, drawDelegate, new EventStore(this, slotConfig, context, 9));
                } else {
                    reportError(80001, "context is null or adSlotValueSet is null");
                }
                break;
            default:
                if (context instanceof Activity) {
                    AdLog.info("TTMediationSDK", "GdtSplashLoader realLoader adnId:" + getAdnId());
                    // The timeout comes from this loader's loadConfig, not from the slotConfig
                    // argument. If loadConfig or its loadParams is null, or key 17 holds no
                    // Integer, the timeout stays 3000. For example, a config without key 17 yields
                    // 3000.
                    AdInitConfig loadConfig = (AdInitConfig) this.loadConfig;
                    // Splash timeout in milliseconds, 3000 unless configured
                    int timeout = 3000;
                    if (loadConfig != null) {
                        SparseArray loadParams = loadConfig.loadParams;
                        if (loadParams != null) {
                            timeout = (Integer) ParamUtil.get(loadParams.get(17), Integer.class, 3000);
                        }
                    }
                    // The force flag is read from extraParams key 8446 and defaults to false on
                    // any missing level.
                    AdInitConfig loadConfig1 = (AdInitConfig) this.loadConfig;
                    boolean forceLoad = false;
                    if (loadConfig1 != null) {
                        SparseArray extraParams = loadConfig1.extraParams;
                        if (extraParams != null) {
                            forceLoad = (Boolean) ParamUtil.get(extraParams.get(8446), Boolean.class, Boolean.FALSE);
                        }
                    }
                    Function function = this.function;
                    SplashDelegate splashDelegate = new SplashDelegate();
                    splashDelegate.callback = new TreeKeyPair(16, splashDelegate);
                    // GdtLoadTask captures the timeout and force flag here. They are used only
                    // when its onLoad runs, not at this call.
                    AdUtils.loadAdPlugin(context, slotConfig, function, splashDelegate, new GdtLoadTask(this, slotConfig, context, timeout, forceLoad));
                } else {
                    reportError(80006, "context type error, context need activity");
                }
                break;
        }
    }
}
