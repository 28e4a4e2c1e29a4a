/*
 * Starts a native ad request through the ad SDK, choosing between a template (express) ad and a
 * self-rendered unified ad from the request config. Template requests report to the
 * NativeExpressAdListener that is created once with this loader. Unified requests get a new
 * UnifiedAdListener for each call, holding this loader, the config and the application context.
 * Both paths apply the same optional video duration limits and ask for config.getCount() ads.
 */
package ad.bridge;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import app.adapter.GdtAdLoader;
import config.AdInitConfig;
import core.BaseAd;

import java.util.HashMap;

/**
 * 广点通原生广告加载器
 */
public final class NativeAdLoader {

    public static final HashMap cache = new HashMap<>();
    public final NativeExpressAdListener listener;
    public final GdtAdLoader settings;
    public boolean loaded;


    /**
     * 构造
     *
     * @param settings 此加载器所使用的配置信息
     */
    public NativeAdLoader(GdtAdLoader settings) {
        // Built once per loader and shared by every template request this loader makes.
        this.listener = new NativeExpressAdListener(this);
        this.settings = settings;
    }

    /**
     * 加载广告
     *
     * @param context 提供的环境
     * @param config  提供的配置
     */
    public final void loadAd(Context context, AdInitConfig config) {
        // 若模板广告
        if (config.isExpress()) {
            // The SDK objects receive the application context, not the context that was passed in.
            Context currentContext = context.getApplicationContext();
            BaseAd settings = this.settings;
            NativeExpressAD nativeExpressAD;
            // The loader settings decide which constructor is used: with an express setting the
            // app id is passed explicitly, otherwise the shorter constructor without it is used.
            if (settings.isExpress()) {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                // A width of zero or less keeps full width; a positive width is cast to int,
                // dropping any fractional part.
                if (config.getWidthDp() > 0) {
                    adSize = new ADSize((int) config.getWidthDp(), ADSize.AUTO_HEIGHT);
                }
                nativeExpressAD = new NativeExpressAD(currentContext, adSize, config.getPosId(), listener,
                        settings.getAppId());
            } else {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                if (config.getWidthDp() > 0) {
                    adSize = new ADSize((int) config.getWidthDp(), ADSize.AUTO_HEIGHT);
                }
                nativeExpressAD = new NativeExpressAD(currentContext, adSize, config.getPosId(), listener);
            }
            int maxVideoDuration = config.getMaxDuration();
            int minVideoDuration = config.getMinDuration();
            // Each limit is applied only when positive, so 0 leaves the SDK default in place.
            if (minVideoDuration > 0) {
                nativeExpressAD.setMinVideoDuration(minVideoDuration);
            }
            if (maxVideoDuration > 0) {
                nativeExpressAD.setMaxVideoDuration(maxVideoDuration);
            }
            // The config's option is used only if it is a VideoOption; otherwise a default-built
            // option is set.
            nativeExpressAD.setVideoOption(config.getVideoOption() instanceof VideoOption ? (VideoOption) config.getVideoOption() : new VideoOption.Builder().build());
            nativeExpressAD.loadAD(config.getCount());
        } else {
            // 非模板广告
            Context currentContext = context.getApplicationContext();
            // Each unified request gets its own listener, so concurrent loads do not share config
            // or context.
            UnifiedAdListener adListener = new UnifiedAdListener(this, config, currentContext);
            NativeUnifiedAD adInstance = new NativeUnifiedAD(currentContext, config.getPosId(), adListener);
            int maxVideoDuration = config.getMaxDuration();
            int minVideoDuration = config.getMinDuration();
            // The same positive-only rule as the template path applies here.
            if (minVideoDuration > 0) {
                adInstance.setMinVideoDuration(minVideoDuration);
            }
            if (maxVideoDuration > 0) {
                adInstance.setMaxVideoDuration(maxVideoDuration);
            }
            adInstance.loadData(config.getCount());
        }
    }
}
