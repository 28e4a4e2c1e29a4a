/*
 * Answers integer request codes from the mediation layer for one ad SDK. Code 8240 builds an
 * AdConfig from the incoming params, logs its contents, and reports back through the config's init
 * callback. It then starts the SDK through a lazily created AdViewHolder, or only notifies the
 * callback when initialized is already true. The query codes check whether that holder is ready,
 * meaning not starting and holding an SDK object. If ready they answer directly; otherwise they
 * submit a task to the AdUtil worker and wait a bounded time. The query and report methods read
 * config or initConfig, which code 8240 assigns.
 */
package app.adapter;

import app.callback.TreeKeyPair;

import ad.bridge.AdUtil;
import ad.bridge.AdViewHolder;
import ad.bridge.DispatchRunnable;
import ad.bridge.SdkCallTask;
import app.calralin.AdEventUtil;
import app.calralin.MapTask;
import adconfig.AdConfig;
import logging.AdLog;
import provider.BaseBridgeProvider;
import paramutil.ParamUtil;

import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.json.JSONObject;

public final class GdtBridge extends BaseBridgeProvider implements Bridge {
    /**
     * Set by code 8240. reportInitFailure, reportStat and notifyInitStart dereference it to find
     * the init callback.
     */
    public AdConfig initConfig;
    public volatile boolean initialized;
    /**
     * Same AdConfig object as initConfig after code 8240. Codes 8105 and 8124 read and update it.
     */
    public AdConfig config;
    /**
     * Volatile so the unlocked first check in getSdkManager sees a fully published instance.
     */
    public volatile AdViewHolder sdkManager;

    /**
     * Double-checked locking creates one AdViewHolder per bridge on first use. Only the creation
     * step takes the lock, so later calls read the volatile field without locking.
     */
    public final AdViewHolder getSdkManager() {
        if (sdkManager == null) {
            synchronized (AdViewHolder.class) {
                if (sdkManager == null) {
                    sdkManager = new AdViewHolder();
                }
            }
        }
        return sdkManager;
    }

    /**
     * Dispatches on code. Each branch either returns early or leaves a value in result. Codes 8240
     * and 8124 do not return early. They fall through to the final else and return
     * ParamUtil.defaultValue(returnType). Unknown codes return that same default.
     */
    @Override
    public final Object applyFunction(int code, SparseArray params, Class returnType) {
        int dialogResult = 0;
        Object result = null;
        // Initialization request: read the config, log it and start the SDK
        if (code == 8240) {
            Context context = (Context) ParamUtil.get(params.get(8009), Context.class, null);
            // The nested value under 8424 becomes the config's initParams. Its own sub-entries
            // 8457 and 8475 become aggregateParams and localParams only when present.
            SparseArray adParams = provider.BridgeValues.toSparseArray(ParamUtil.get(params.get(8424), Object.class, null));
            AdConfig adConfig = new AdConfig(2);
            if (adParams != null) {
                adConfig.initParams = adParams;
                Object aggregateValue = ParamUtil.get(adParams.get(8457), Object.class, null);
                if (aggregateValue != null) {
                    adConfig.aggregateParams = provider.BridgeValues.toSparseArray(aggregateValue);
                }
                Object localValue = ParamUtil.get(adParams.get(8475), Object.class, null);
                if (localValue != null) {
                    adConfig.localParams = provider.BridgeValues.toSparseArray(localValue);
                }
            }
            SparseArray initInfo = adConfig.initParams;
            // Debug logging switches on only when init key 1 holds true. A missing initParams or
            // key leaves it off.
            AdLog.debugEnabled = initInfo != null ? ((Boolean) ParamUtil.get(initInfo.get(1), Boolean.class, Boolean.FALSE)).booleanValue() : false;
            String empty = "";
            SparseArray initInfo1 = adConfig.initParams;
            AdLog.log("---------  sdk 初始化信息 start ----");
            StringBuilder builder = new StringBuilder("isDebug：");
            SparseArray initInfo2 = adConfig.initParams;
            AdLog.log(builder.append(initInfo2 != null ? ((Boolean) ParamUtil.get(initInfo2.get(1), Boolean.class, Boolean.FALSE)).booleanValue() : false).toString());
            AdLog.log(new StringBuilder("getClassName：").append(adConfig.hasInitParams() ? (String) ParamUtil.get(initInfo1.get(8010), String.class, null) : "").toString());
            AdLog.log("getAppId：" + adConfig.getAppId());
            AdLog.log(new StringBuilder("getAppName：").append(adConfig.hasInitParams() ? (String) ParamUtil.get(initInfo1.get(8), String.class, null) : "").toString());
            AdLog.log(new StringBuilder("getADNName：").append(adConfig.hasInitParams() ? (String) ParamUtil.get(initInfo1.get(8003), String.class, null) : "").toString());
            AdLog.log(new StringBuilder("getAppKey：").append(adConfig.hasInitParams() ? (String) ParamUtil.get(initInfo1.get(8005), String.class, null) : "").toString());
            AdLog.log("getInitCallback：" + adConfig.getInitCallback());
            AdLog.log(new StringBuilder("getAgeGroup：").append(adConfig.hasInitParams() ? ((Integer) ParamUtil.get(initInfo1.get(7), Integer.class, Integer.valueOf(0))).intValue() : 0).toString());
            AdLog.log("isCustom：false");
            AdLog.log(new StringBuilder("getKsAdapterVersion：").append(initInfo1 != null ? (String) ParamUtil.get(initInfo1.get(8410), String.class, null) : "").toString());
            StringBuilder builder1 = new StringBuilder("getGromoreVersion：");
            SparseArray initInfo3 = adConfig.initParams;
            AdLog.log(builder1.append(initInfo3 != null ? (String) ParamUtil.get(initInfo3.get(8411), String.class, null) : "").toString());
            AdLog.log(new StringBuilder("getBaiduAdapterVersion：").append(initInfo1 != null ? (String) ParamUtil.get(initInfo1.get(8413), String.class, null) : "").toString());
            AdLog.log(new StringBuilder("getGdtAdapterVersion：").append(initInfo1 != null ? (String) ParamUtil.get(initInfo1.get(8414), String.class, null) : "").toString());
            AdLog.log(new StringBuilder("getSigmobAdapterVersion：").append(initInfo1 != null ? (String) ParamUtil.get(initInfo1.get(8417), String.class, null) : "").toString());
            StringBuilder builder2 = new StringBuilder("getMap：");
            SparseArray initInfo4 = adConfig.initParams;
            AdLog.log(builder2.append(initInfo4 != null ? (Map) ParamUtil.get(initInfo4.get(8425), Map.class, null) : new HashMap()).toString());
            AdLog.log("---------  sdk 初始化信息 end ----");
            // The aggregate section below reads aggregateParams after resolve() has run.
            adConfig.resolve();
            AdLog.log("---------  sdk 聚合信息 start ----");
            StringBuilder builder3 = new StringBuilder("getHttps：");
            SparseArray aggInfo = adConfig.aggregateParams;
            AdLog.log(builder3.append(aggInfo != null ? ((Boolean) ParamUtil.get(aggInfo.get(8458), Boolean.class, Boolean.FALSE)).booleanValue() : false).toString());
            AdLog.log(new StringBuilder("getWxAppId：").append(aggInfo != null ? (String) ParamUtil.get(aggInfo.get(8459), String.class, null) : "").toString());
            AdLog.log(new StringBuilder("getPublisherDid：").append(aggInfo != null ? (String) ParamUtil.get(aggInfo.get(8460), String.class, null) : "").toString());
            AdLog.log(new StringBuilder("isOpenAdnTest：").append(aggInfo != null ? ((Boolean) ParamUtil.get(aggInfo.get(8461), Boolean.class, Boolean.FALSE)).booleanValue() : false).toString());
            AdLog.log(new StringBuilder("getLocalExtra：").append(aggInfo != null ? (Map) ParamUtil.get(aggInfo.get(8462), Map.class, null) : new HashMap()).toString());
            AdLog.log(new StringBuilder("getCustomLocalConfig：").append(aggInfo != null ? (JSONObject) ParamUtil.get(aggInfo.get(8463), JSONObject.class, null) : null).toString());
            AdLog.log(new StringBuilder("getOpensdkVer：").append(aggInfo != null ? (String) ParamUtil.get(aggInfo.get(8464), String.class, null) : empty).toString());
            AdLog.log(new StringBuilder("isWxInstalled：").append(aggInfo != null ? ((Boolean) ParamUtil.get(aggInfo.get(8465), Boolean.class, Boolean.FALSE)).booleanValue() : false).toString());
            AdLog.log(new StringBuilder("isSupportH265：").append(aggInfo != null ? ((Boolean) ParamUtil.get(aggInfo.get(8466), Boolean.class, Boolean.FALSE)).booleanValue() : false).toString());
            AdLog.log(new StringBuilder("isSupportSplashZoomout：").append(aggInfo != null ? ((Boolean) ParamUtil.get(aggInfo.get(8467), Boolean.class, Boolean.FALSE)).booleanValue() : false).toString());
            AdLog.log("---------  sdk 聚合信息 end ----");
            // Assigned before the callback fires and before initSdk. This lets the report methods,
            // which use initConfig, work during SDK start-up.
            initConfig = adConfig;
            Function function = adConfig.getInitCallback();
            if (function != null) {
                SparseArray event = new SparseArray<>();
                // The event carries the bridge itself under 8021, so the receiver of the init
                // callback can call back into this object.
                AdEventUtil.putEvent(8266, event, -99999987, -99999985, Void.class);
                event.put(8021, this);
                function.apply(event);
            }
            AdConfig current = this.config = initConfig;
            // The class-level lock makes the initialized check and the initSdk start one step,
            // across every bridge instance. When initialized is already true, no new start happens
            // and the callback only gets the 8122 notification.
            synchronized (GdtBridge.class) {
                if (!this.initialized) {
                    getSdkManager().initSdk(context, this, current);
                } else {
                    notifyInitStart();
                }
            }
        }
        // Fixed version string, with no SDK call.
        if (code == 8101) {
            return "4.680.1550.0";
        }
        if (code == 8103) {
            Map map = (Map) ParamUtil.get(params.get(8006), Map.class, null);
            AdViewHolder manager = getSdkManager();
            // When the manager is ready, the map is processed on the calling thread.
            if (!manager.starting && manager.sdkObject != null) {
                return AdViewHolder.processMap(map);
            }
            // SDK not ready yet: run on the worker and wait briefly
            Future future = AdUtil.submit(new MapTask(manager, map));
            Map map1;
            try {
                // Waits up to 1000 ms for the worker. A timeout or task failure is printed and the
                // method returns null through result. A null map from the task also yields null.
                map1 = (Map) future.get(1000L, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
            if (map1 != null) {
                return map1;
            }
            return null;
        }
        if (code == 8104) {
            try {
                AdViewHolder manager = getSdkManager();
                String integrationSDKVersion;
                // Ready managers answer straight from SDKStatus. Otherwise SdkCallTask with
                // selector 1 runs on the worker, and the caller waits up to 500 ms.
                if (!manager.starting && manager.sdkObject != null) {
                    integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
                    return integrationSDKVersion;
                } else {
                    Future future = AdUtil.submit(new SdkCallTask(manager, 1));
                    try {
                        integrationSDKVersion = (String) future.get(500L, TimeUnit.MILLISECONDS);
                        if (integrationSDKVersion != null) {
                            return integrationSDKVersion;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable e) {
            }
            // Reached on timeout, exception or a null answer. For example, a worker that has not
            // replied after 500 ms gives "0.0".
            result = "0.0";
        } else {
            if (code == 8105) {
                // Returns the init value under key 8411, or an empty string when no initParams
                // exist.
                SparseArray initParams = this.config.initParams;
                if (initParams != null) {
                    return (String) ParamUtil.get(initParams.get(8411), String.class, null);
                }
                return "";
            }
            if (code == 8124) {
                Object value = ParamUtil.get(params.get(8517), Object.class, null);
                AdConfig config = this.config;
                // Local params are replaced only when 8517 holds a value. resolve() runs in either
                // case, so the config is recomputed even without new input.
                if (value != null) {
                    config.localParams = provider.BridgeValues.toSparseArray(value);
                }
                config.resolve();

                try {
                    AdViewHolder manager = getSdkManager();
                    AdConfig currentConfig = this.config;
                    // While the SDK is still starting, the config is applied later on the worker
                    // through DispatchRunnable with selector 4. Otherwise it is applied at once on
                    // this thread.
                    if (manager.starting) {
                        AdUtil.execute(new DispatchRunnable(4, manager, currentConfig));
                    } else {
                        manager.applyConfig(currentConfig);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else if (code == 8126) {
                AdViewHolder manager = getSdkManager();
                if (!manager.starting && manager.sdkObject != null) {
                    try {
                        // The dialog call receives a TreeKeyPair tagged 26 that wraps the manager.
                        // Its int result becomes the return value.
                        dialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new TreeKeyPair(26, manager));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // SdkCallTask with selector 0 asks the worker for the dialog result and waits
                    // up to 500 ms. Timeout, failure or null leave the result at 0.
                    Future future = AdUtil.submit(new SdkCallTask(manager, 0));
                    try {
                        Integer integer = (Integer) future.get(500L, TimeUnit.MILLISECONDS);
                        if (integer != null) {
                            dialogResult = integer;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return dialogResult;
            }
            // Shared exit for code 8124 and any unrecognised code.
            result = ParamUtil.defaultValue(returnType);
        }
        return result;
    }

    /**
     * Sends event 8123 through the init callback with a nested map holding false, error code 80000
     * and the message "gdt init fail". Nothing is sent when the callback is null.
     */
    public final void reportInitFailure(String reason) {
        Function function = initConfig.getInitCallback();
        if (function != null) {
            SparseArray params = new SparseArray<>();
            params.put(-999903, Boolean.FALSE);
            params.put(-999900, 80000);
            params.put(-999901, "gdt init fail");
            SparseArray eventParams = new SparseArray<>();
            eventParams.put(-99999987, 8123);
            eventParams.put(-99999985, Void.class);
            eventParams.put(8022, new results.ErrorResult(1, provider.BridgeValues.instance));
            // The same map instance is stored under both -999902 and -99999979.
            eventParams.put(-999902, params);
            eventParams.put(-99999979, params);
            function.apply(eventParams);
        }
    }

    /**
     * Forwards a stat code and a start/end pair as event 8270 under keys 8557, 8555 and 8556.
     */
    public final void reportStat(int statCode, long start, long end) {
        Function function = initConfig.getInitCallback();
        if (function != null) {
            SparseArray event = new SparseArray<>();
            AdEventUtil.putEvent(8270, event, -99999987, -99999985, Void.class);
            event.put(8557, statCode);
            event.put(8555, start);
            event.put(8556, end);
            function.apply(event);
        }
    }

    /**
     * Bridge entry point. It converts the ValueSet to a SparseArray and reuses applyFunction, so
     * both interfaces share one dispatch.
     */
    @Override
    public final Object call(int code, ValueSet set, Class returnType) {
        return applyFunction(code, provider.BridgeValues.toSparseArray(set), returnType);
    }

    /**
     * Event 8122 carries the bridge under 8021, like the 8266 event sent during code 8240.
     */
    public final void notifyInitStart() {
        Function function = initConfig.getInitCallback();
        if (function != null) {
            SparseArray event = new SparseArray<>();
            AdEventUtil.putEvent(8122, event, -99999987, -99999985, Void.class);
            event.put(8021, this);
            function.apply(event);
        }
    }

    /**
     * This bridge exposes no values of its own, so get and values both return null.
     */
    @Override
    public final SparseArray get() {
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
