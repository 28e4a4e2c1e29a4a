/*
 * Dispatches splash ad callbacks, delivered as a SparseArray, to the wrapped SplashListener by
 * switching on an event code read from the parsed ValueSet. Load success is only logged, and load
 * failure is passed to the listener. Render success and render failure update the SplashAdInfo
 * held by the listener: they replace its current splash ad, set its status and settle any show
 * request queued before rendering ended. Every path returns null, and nothing happens when the
 * listener is null.
 */
package com.lorradex.splash;

import android.util.SparseArray;

import com.lorradex.kwh.AdResultMapper;
import com.lorradex.bridge.MediationAdError;
import com.lorradex.kwh.MediationAdWrapper;
import com.lorradex.meta.ConfigAnnotation;
import com.lorradex.parser.AdEventParser;
import com.bykv.vk.openvk.api.proto.ValueSet;

import ads.AdFlags;

import callback.AdListener;

import java.util.function.Function;

import listener.SplashListener;

import log.LogUtil;

import splashad.AdStatus;
import splashad.PendingResult;
import splashad.SplashAdInfo;

/**
 * Splash ad event handler.
 */
@ConfigAnnotation(data = {0, 1, 380, 72})
public class SplashEventHandler implements Function<SparseArray<Object>, Object> {

    // Each handled case casts this to AdFlags and its adInfo to SplashAdInfo, so any other
    // listener type throws a ClassCastException there.
    public final SplashListener ad;

    public SplashEventHandler(SplashListener ad) {
        this.ad = ad;
    }

    @Override
    public Object apply(SparseArray<Object> args) {
        if (ad != null) {
            AdEventParser parser = AdEventParser.from(args);
            ValueSet v = parser.values();

            // Codes outside the four cases fall to the default and are ignored.
            switch (v.intValue(-99999987)) {
                case 114102: {
                    Object objBundle = v.objectValue(0, Object.class);
                    Function<SparseArray<Object>, Object> nativeObj = AdResultMapper.asFunction(objBundle);
                    new MediationAdWrapper(nativeObj);
                    AdFlags flags = (AdFlags) ad;
                    boolean logEnabled = LogUtil.enabled;
                    SplashAdInfo info = (SplashAdInfo) flags.adInfo;
                    LogUtil.log(info.tag, info.logPrefix.concat(" onSplashLoadSuccess"));
                    return null;
                }
                case 114103: {
                    Object objBundle = v.objectValue(0, Object.class);
                    Function<SparseArray<Object>, Object> nativeObj = AdResultMapper.asFunction(objBundle);
                    MediationAdError error = new MediationAdError(nativeObj);
                    ((AdFlags) ad).onSplashLoadFail(error);
                    return null;
                }
                case 114104: {
                    Function<SparseArray<Object>, Object> nativeObj = v.objectValue(0, Function.class);
                    MediationAdWrapper wrapper = new MediationAdWrapper(nativeObj);
                    SplashAdInfo info = (SplashAdInfo) ((AdFlags) ad).adInfo;
                    boolean logEnabled = LogUtil.enabled;
                    LogUtil.log(info.tag, info.logPrefix.concat(" onSplashRenderSuccess"));
                    // The previous ad is destroyed before the new wrapper replaces it, so only one
                    // rendered ad is held at a time.
                    SplashAdInfo.destroy(info.splashAd);
                    info.splashAd = wrapper;
                    info.status = AdStatus.READY;
                    PendingResult pending = info.pendingShow;
                    if (pending == null) {
                        return null;
                    }
                    // A show request arrived before rendering finished: run it now.
                    info.pendingShow = null;
                    // Clearing pendingShow before calling show keeps a later render event from
                    // replaying the same request.
                    info.show(pending.container, pending.request);
                    return null;
                }
                case 114105: {
                    Object objBundle1 = v.objectValue(0, Object.class);
                    Function<SparseArray<Object>, Object> nativeObj1 = AdResultMapper.asFunction(objBundle1);
                    new MediationAdWrapper(nativeObj1);

                    // Render failure carries two values: index 0 for the ad and index 1 for the
                    // error.
                    Object objBundle2 = v.objectValue(1, Object.class);
                    Function<SparseArray<Object>, Object> nativeObj2 = AdResultMapper.asFunction(objBundle2);
                    MediationAdError error = new MediationAdError(nativeObj2);

                    SplashAdInfo info = (SplashAdInfo) ((AdFlags) ad).adInfo;
                    String msg = error.getMsg();
                    // A null error message is replaced, so the log, errorMessage and the waiting
                    // listener always get text.
                    if (msg == null) {
                        msg = "splash render fail";
                    }
                    boolean logEnabled = LogUtil.enabled;
                    LogUtil.log(info.tag, info.logPrefix + " onError code = " + error.getCode() + " msg = " + msg);
                    // Failure drops any rendered ad and marks the status FAILED, recording the
                    // message alongside it.
                    SplashAdInfo.destroy(info.splashAd);
                    info.splashAd = null;
                    info.status = AdStatus.FAILED;
                    info.errorMessage = msg;
                    PendingResult pending = info.pendingShow;
                    if (pending != null) {
                        ((AdListener) pending.request.listener).onError(msg);
                    }
                    // pendingShow is cleared whether or not a request was waiting, so a failed
                    // render never shows a queued request afterwards.
                    info.pendingShow = null;
                    return null;
                }
                default:
                    return null;
            }
        }
        return null;
    }
}
