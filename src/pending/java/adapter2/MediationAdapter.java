/*
 * Acts as the mediation entry point that receives numbered requests through applyFunction, or
 * through call, which first turns a ValueSet into a SparseArray. Request 8240 parses init data
 * into an AdInitConfig, logs it, stores it in initConfig and tells the init callback. It then
 * either starts setup through the lazily built InitConfigHost or reports readiness at once.
 * Requests 8105 and 8124, and notifyReady and notifyFailure, read initConfig without a null check,
 * so they depend on 8240 having run first.
 */
package adapter2;

import app.ui.dispatch.ClockTickRunnable;

import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.kwad.sdk.api.KsAdSDK;

import app.calralin.AdEventUtil;
import app.calralin.InitConfigHost;
import app.calralin.SdkVersionCallable;
import app.calralin.TaskRunner;
import app.util3.AppUtils;

import bridge.AdTarget;
import bridge.ValueSetUtil;
import model.AdInitConfig;
import model.InitResult;
import text.StringUtil;
import util.TypeUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.json.JSONObject;

public final class MediationAdapter extends AdTarget implements Bridge {
    /**
     * Read under the class lock during init and again by request 8124. It is volatile so that a
     * write from another thread is seen by these checks.
     */
    public volatile boolean initialized;
    /**
     * Assigned only by request 8240. Until then it is null, and the requests and notify methods
     * that use it throw NullPointerException.
     */
    public AdInitConfig initConfig;
    /**
     * Built lazily by getSdkManager. It is volatile so that the double-checked lock publishes a
     * fully constructed instance.
     */
    public volatile InitConfigHost sdkManager;

    /**
     * Returns the single InitConfigHost of this adapter, creating it on first use. The second null
     * check inside the lock stops two threads that both saw null from each creating a host. The
     * lock is the InitConfigHost class object, so it is shared by every adapter instance.
     */
    public final InitConfigHost getSdkManager() {
        if (this.sdkManager == null) {
            synchronized (InitConfigHost.class) {
                if (this.sdkManager == null) {
                    this.sdkManager = new InitConfigHost(0);
                }
            }
        }
        return this.sdkManager;
    }

    @Override
    public final Object applyFunction(int i, SparseArray sparseArray, Class cls) {
        // Request 8240 initializes. The context comes from key 8009, and the raw init data comes
        // from key 8424, converted to a SparseArray. castOrDefault is given null as the fallback
        // for both.
        if (i == 8240) {
            Context context = (Context) TypeUtil.castOrDefault(sparseArray.get(8009), Context.class, null);
            SparseArray c2 = ValueSetUtil.toSparseArray(TypeUtil.castOrDefault(sparseArray.get(8424), Object.class, null));
            AdInitConfig adInitConfig = new AdInitConfig(0);
            // Without init data the config keeps whatever its constructor set. The mediation block
            // under key 8457 and the extra block under key 8475 replace those values only when
            // present.
            if (c2 != null) {
                adInitConfig.initData = c2;
                Object mediationValue = TypeUtil.castOrDefault(c2.get(8457), Object.class, null);
                if (mediationValue != null) {
                    adInitConfig.mediationData = ValueSetUtil.toSparseArray(mediationValue);
                }
                Object extraValue = TypeUtil.castOrDefault(c2.get(8475), Object.class, null);
                if (extraValue != null) {
                    adInitConfig.extraData = ValueSetUtil.toSparseArray(extraValue);
                }
            }
            SparseArray sparseArray2 = adInitConfig.initData;
            boolean z2 = false;
            // The global debug switch comes from key 1 of the init data, with Boolean.FALSE as the
            // fallback, and is false when there is no init data at all.
            AppUtils.debug = sparseArray2 != null ? ((Boolean) TypeUtil.castOrDefault(sparseArray2.get(1), Boolean.class, Boolean.FALSE)).booleanValue() : false;
            String str = "";
            sparseArray2 = adInitConfig.initData;
            // From here to the end marker, the code only builds and logs text from the init data
            // and the mediation data.
            AppUtils.logDebug("---------  sdk 初始化信息 start ----");
            StringBuilder sb = new StringBuilder("isDebug：");
            SparseArray sparseArray3 = adInitConfig.initData;
            AppUtils.logDebug(sb.append(sparseArray3 != null
                    ? ((Boolean) TypeUtil.castOrDefault(sparseArray3.get(1), Boolean.class, Boolean.FALSE)).booleanValue() : false).toString());
            AppUtils.logDebug(StringUtil.appendPair(StringUtil.appendPair(StringUtil.appendPair(StringUtil.appendPair(StringUtil.appendPair(new StringBuilder("getClassName："),
                    adInitConfig.hasConfig() ? (String) TypeUtil.castOrDefault(sparseArray2.get(8010), String.class, null) : "", "getAppId："),
                    adInitConfig.hasConfig() ? (String) TypeUtil.castOrDefault(adInitConfig.initData.get(3), String.class, null) : null, "getAppName："),
                    adInitConfig.hasConfig() ? (String) TypeUtil.castOrDefault(adInitConfig.initData.get(8), String.class, null) : "", "getADNName："),
                    adInitConfig.hasConfig() ? (String) TypeUtil.castOrDefault(sparseArray2.get(8003), String.class, null) : "", "getAppKey："),
                    adInitConfig.hasConfig() ? (String) TypeUtil.castOrDefault(sparseArray2.get(8005), String.class, null) : "", "getInitCallback：")
                    .append(adInitConfig.getInitCallback()).toString());
            AppUtils.logDebug(new StringBuilder("getAgeGroup：")
                    .append(adInitConfig.hasConfig() ? ((Integer) TypeUtil.castOrDefault(sparseArray2.get(7), Integer.class, Integer.valueOf(0))).intValue() : 0)
                    .toString());
            AppUtils.logDebug("isCustom：false");
            StringBuilder sb2 = StringUtil.appendPair(new StringBuilder("getKsAdapterVersion："),
                    sparseArray2 != null ? (String) TypeUtil.castOrDefault(sparseArray2.get(8410), String.class, null) : "",
                    "getGromoreVersion：");
            SparseArray sparseArray5 = adInitConfig.initData;
            StringBuilder sb3 = StringUtil.appendPair(StringUtil.appendPair(StringUtil.appendPair(StringUtil.appendPair(sb2,
                    sparseArray5 != null ? (String) TypeUtil.castOrDefault(sparseArray5.get(8411), String.class, null) : "",
                    "getBaiduAdapterVersion："),
                    sparseArray2 != null ? (String) TypeUtil.castOrDefault(sparseArray2.get(8413), String.class, null) : "",
                    "getGdtAdapterVersion："),
                    sparseArray2 != null ? (String) TypeUtil.castOrDefault(sparseArray2.get(8414), String.class, null) : "",
                    "getSigmobAdapterVersion："),
                    sparseArray2 != null ? (String) TypeUtil.castOrDefault(sparseArray2.get(8417), String.class, null) : "", "getMap：");
            SparseArray sparseArray6 = adInitConfig.initData;
            AppUtils.logDebug(sb3.append(sparseArray6 != null ? (Map) TypeUtil.castOrDefault(sparseArray6.get(8425), Map.class, null) : new HashMap())
                    .toString());
            AppUtils.logDebug("---------  sdk 初始化信息 end ----");
            // update runs after the init-data log and before the mediation log. Request 8124 calls
            // it again after the extra data changes.
            adInitConfig.update();
            AppUtils.logDebug("---------  sdk 聚合信息 start ----");
            StringBuilder sb4 = new StringBuilder("getHttps：");
            SparseArray mediationData = adInitConfig.mediationData;
            AppUtils.logDebug(sb4.append(mediationData != null
                    ? ((Boolean) TypeUtil.castOrDefault(mediationData.get(8458), Boolean.class, Boolean.FALSE)).booleanValue() : false)
                    .toString());
            AppUtils.logDebug(StringUtil.appendPair(StringUtil.appendPair(new StringBuilder("getWxAppId："),
                    mediationData != null ? (String) TypeUtil.castOrDefault(mediationData.get(8459), String.class, null) : "", "getPublisherDid："),
                    mediationData != null ? (String) TypeUtil.castOrDefault(mediationData.get(8460), String.class, null) : "", "isOpenAdnTest：")
                    .append(mediationData != null
                    ? ((Boolean) TypeUtil.castOrDefault(mediationData.get(8461), Boolean.class, Boolean.FALSE)).booleanValue() : false)
                    .toString());
            AppUtils.logDebug(new StringBuilder("getLocalExtra：")
                    .append(mediationData != null ? (Map) TypeUtil.castOrDefault(mediationData.get(8462), Map.class, null) : new HashMap()).toString());
            AppUtils.logDebug(new StringBuilder("getCustomLocalConfig：")
                    .append(mediationData != null ? (JSONObject) TypeUtil.castOrDefault(mediationData.get(8463), JSONObject.class, null) : null)
                    .toString());
            AppUtils.logDebug(StringUtil.appendPair(new StringBuilder("getOpensdkVer："),
                    mediationData != null ? (String) TypeUtil.castOrDefault(mediationData.get(8464), String.class, null) : str, "isWxInstalled：")
                    .append(mediationData != null
                    ? ((Boolean) TypeUtil.castOrDefault(mediationData.get(8465), Boolean.class, Boolean.FALSE)).booleanValue() : false)
                    .toString());
            AppUtils.logDebug(new StringBuilder("isSupportH265：")
                    .append(mediationData != null
                    ? ((Boolean) TypeUtil.castOrDefault(mediationData.get(8466), Boolean.class, Boolean.FALSE)).booleanValue() : false)
                    .toString());
            AppUtils.logDebug(new StringBuilder("isSupportSplashZoomout：")
                    .append(mediationData != null
                    ? ((Boolean) TypeUtil.castOrDefault(mediationData.get(8467), Boolean.class, Boolean.FALSE)).booleanValue() : z2).toString());
            AppUtils.logDebug("---------  sdk 聚合信息 end ----");
            // Stored before the callback runs, so a callback that calls back into this adapter,
            // which it receives under key 8021, finds the new config.
            this.initConfig = adInitConfig;
            Function m = adInitConfig.getInitCallback();
            if (m != null) {
                // The callback receives a call record built by putCall with code 8266 and this
                // adapter under key 8021. notifyReady sends the same shape with code 8122.
                SparseArray sparseArray4 = new SparseArray();
                AdEventUtil.putCall(8266, sparseArray4, -99999987, -99999985, Void.class);
                sparseArray4.put(8021, this);
                m.apply(sparseArray4);
            }
            AdInitConfig currentConfig = this.initConfig;
            // The class-wide lock makes checking initialized and choosing between setup and a
            // ready report one step across all instances. A repeated 8240 on an initialized
            // adapter reports ready at once instead of running setup again.
            synchronized (MediationAdapter.class) {
                if (!this.initialized) {
                    getSdkManager().init(context, this, currentConfig);
                } else {
                    notifyReady();
                }
            }
            return null;
        } else if (i != 8101) {
            // Request 8104 returns the SDK version string, or "0.0" when the lookup fails, times
            // out or yields null. The outer catch returns "0.0" for any other Throwable, including
            // one from getSdkManager.
            if (i == 8104) {
                String str5 = "0.0";
                try {
                    String version;
                    if (getSdkManager().runAsync) {
                        Future future = TaskRunner.submit(new SdkVersionCallable());
                        try {
                            // Waits at most 500 ms. For example, a lookup still running after 500
                            // ms ends in a TimeoutException, which is printed and answered with
                            // "0.0".
                            version = (String) future.get(500L, TimeUnit.MILLISECONDS);
                            if (version == null) {
                                return str5;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return str5;
                        }
                    } else {
                        try {
                            // On the direct path, any Throwable from the SDK call becomes "0.0".
                            version = KsAdSDK.getSDKVersion();
                        } catch (Throwable unused) {
                            version = "0.0";
                        }
                    }
                    str5 = version;
                } catch (Throwable unused2) {
                }
                return str5;
            } else if (i == 8105) {
                // Request 8105 returns the string at key 8411 of the init data, or an empty string
                // when there is no init data.
                SparseArray sparseArray4 = this.initConfig.initData;
                if (sparseArray4 != null) {
                    return (String) TypeUtil.castOrDefault(sparseArray4.get(8411), String.class, null);
                }
                return "";
            } else if (i != 8124) {
                // Any code other than 8240, 8101, 8104, 8105 and 8124 returns null.
                return null;
            } else {
                // Request 8124 updates the config. A value under key 8517 replaces the extra data
                // only when present, and update runs in either case.
                Object b_3 = TypeUtil.castOrDefault(sparseArray.get(8517), Object.class, null);
                AdInitConfig adInitConfig = this.initConfig;
                if (b_3 != null) {
                    adInitConfig.extraData = ValueSetUtil.toSparseArray(b_3);
                }
                adInitConfig.update();
                // Before initialization the new config is only stored. After it, the host applies
                // the config: on the task runner when runAsync is set, and on the calling thread
                // otherwise.
                if (this.initialized) {
                    InitConfigHost sdkManager = getSdkManager();
                    if (sdkManager.runAsync) {
                        // The posted ClockTickRunnable carries the host, so this request returns
                        // before the config has been applied.
                        TaskRunner.post(new ClockTickRunnable(10, sdkManager));
                        return null;
                    }
                    sdkManager.applyConfig();
                }
                return null;
            }
        } else {
            // Request 8101 returns this fixed string constant.
            return "5.3.20.1.0";
        }
    }

    @Override
    public final SparseArray get() {
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    /**
     * Reports an init failure carrying message str to the init callback, and does nothing when
     * there is no callback. initConfig must already be set.
     */
    public final void notifyFailure(String str) {
        Function m = this.initConfig.getInitCallback();
        if (m != null) {
            SparseArray sparseArray = new SparseArray();
            // The detail map holds false under -999903, the code 80000 under -999900 and the
            // message under -999901.
            sparseArray.put(-999903, Boolean.FALSE);
            sparseArray.put(-999900, 80000);
            sparseArray.put(-999901, str);
            SparseArray callArray = new SparseArray();
            // The outer record names call code 8123 with return type Void.class and carries an
            // InitResult built from the message and ValueSetUtil.defaults. The same detail map
            // object is placed under both -999902 and -99999979.
            callArray.put(-99999987, 8123);
            callArray.put(-99999985, Void.class);
            callArray.put(8022, new InitResult(str, ValueSetUtil.defaults));
            callArray.put(-999902, sparseArray);
            callArray.put(-99999979, sparseArray);
            m.apply(callArray);
        }
    }

    /**
     * Tells the init callback that setup is ready by sending call code 8122 with this adapter
     * under key 8021. Nothing happens when there is no callback.
     */
    public final void notifyReady() {
        Function m = this.initConfig.getInitCallback();
        if (m != null) {
            SparseArray sparseArray = new SparseArray();
            AdEventUtil.putCall(8122, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(8021, this);
            m.apply(sparseArray);
        }
    }

    /**
     * Lets callers using the Bridge interface reach the same request handling: the ValueSet is
     * converted to a SparseArray and passed to applyFunction.
     */
    @Override
    public final Object call(int i, ValueSet valueSet, Class cls) {
        return applyFunction(i, ValueSetUtil.toSparseArray(valueSet), cls);
    }
}
