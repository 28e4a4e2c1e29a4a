/*
 * Adapts an ad-network integration to a bridge protocol in which every message is a SparseArray
 * keyed by integers. Incoming calls enter through call(), which converts the ValueSet and routes
 * it to applyFunction(). Command 8241 builds an AdConfig from nested value sets, logs its fields,
 * stores it as slot and wraps the supplied callback object. Afterwards the other methods send
 * requests back through callback, each putting a command code under -99999987 and a result type
 * under -99999985. Calls through callback are skipped, or return a default, while it is null.
 * Subclasses supply initAdn and may override handleUnmatched.
 */
package app.ads.bridge;

import adapter.BaseAdapter;
import adapter.BridgeConverter;
import adapter.FunctionWrapper;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import app.calralin.AdEventUtil;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import config.AdConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import log.AdLog;

import reader.ValueReader;

public abstract class AdSlotBridge extends BaseAdapter implements Bridge {
    /**
     * Holds the wrapped callback taken from the slot's 8011 entry, or the function given to the
     * two-argument constructor. Every call through it is guarded by a null check.
     */
    public Function callback;
    /**
     * Set to 0 by the no-argument constructor and 1 by the (AdConfig, Function) constructor. get()
     * only consults values() when it is not 0.
     */
    public final int mode;
    /**
     * Set by command 8241 or by the two-argument constructor. getAdnId returns null while it is
     * still unset.
     */
    public AdConfig slot;

    public AdSlotBridge() {
        this.mode = 0;
    }

    public abstract void initAdn(Context context, AdConfig adConfig);

    /**
     * Serves as the fallback result of applyFunction, and it is also reached after 8241 is
     * handled. Unless a subclass overrides it, every command, 8241 included, yields null.
     */
    public Object handleUnmatched(int i, SparseArray sparseArray, Class cls) {
        return null;
    }

    @Override
    public Object applyFunction(int i, SparseArray sparseArray, Class cls) {
        // 8241 carries the ad slot values used to set up this adapter
        if (i == 8241) {
            // The context comes from key 8009 and the slot value set from key 8424. When the slot
            // set is null, the new AdConfig keeps only its constructed state, nothing is logged,
            // and the code still goes on to store it and attempt setup.
            Context context = (Context) ValueReader.read(sparseArray.get(8009), Context.class, null);
            SparseArray sparseArray2 = BridgeConverter.toSparseArray(ValueReader.read(sparseArray.get(8424), Object.class, null));
            AdConfig adConfig = new AdConfig(1);
            if (sparseArray2 != null) {
                adConfig.valueSet = sparseArray2;
                // The mediation values are found either inside a wrapper at key 8090 or directly
                // at key 8089 of the slot set. Both branches then read the extra values from key
                // 8443 of that mediation set, and leave them null when the mediation set is
                // missing.
                SparseArray sparseArray3 = BridgeConverter.toSparseArray(ValueReader.read(sparseArray2.get(8090), Object.class, null));
                if (sparseArray3 != null) {
                    SparseArray sparseArray4 = BridgeConverter.toSparseArray(ValueReader.read(sparseArray3.get(8089), Object.class, null));
                    adConfig.mediationValues = sparseArray4;
                    if (sparseArray4 != null) {
                        adConfig.extraValues = BridgeConverter.toSparseArray(ValueReader.read(sparseArray4.get(8443), Object.class, null));
                    }
                } else {
                    SparseArray sparseArray5 = BridgeConverter.toSparseArray(ValueReader.read(sparseArray2.get(8089), Object.class, null));
                    adConfig.mediationValues = sparseArray5;
                    if (sparseArray5 != null) {
                        adConfig.extraValues = BridgeConverter.toSparseArray(ValueReader.read(sparseArray5.get(8443), Object.class, null));
                    }
                }
                AdConfig adConfig2 = adConfig;
                SparseArray sparseArray6 = adConfig2.mediationValues;
                SparseArray sparseArray7 = adConfig2.extraValues;
                // From here to the end marker the block only reads values and writes them to
                // AdLog. The values logged here are not stored anywhere else by this block.
                AdLog.log("---------  sdk MediationAdSlotValueSet start ----");
                StringBuilder sb = new StringBuilder("getAdLoaderCallback：");
                Object obj = null;
                if (adConfig2.isValid()) {
                    obj = ValueReader.read(sparseArray2.get(8011), Object.class, null);
                }
                sb.append(obj);
                AdLog.log(sb.toString());
                AdLog.log("getADNId：" + adConfig2.getAdnId());
                String str = null;
                if (adConfig2.isValid()) {
                    str = (String) ValueReader.read(sparseArray2.get(4), String.class, null);
                }
                StringBuilder sb2 = AdEventUtil.appendString(new StringBuilder("getRitId："), str, "getUserId：");
                SparseArray sparseArray8 = adConfig2.mediationValues;
                String str2 = "";
                if (sparseArray8 != null) {
                    str2 = (String) ValueReader.read(sparseArray8.get(15), String.class, null);
                }
                sb2 = AdEventUtil.appendString(sb2, str2, "getAdCount：");
                // The logged count differs by case: it is 1 when the mediation set is missing, but
                // when the set exists and key 13 is absent, the read's fallback of 0 is used.
                sb2.append(sparseArray6 != null ? ((Integer) ValueReader.read(sparseArray6.get(13), Integer.class, 0)).intValue() : 1);
                AdLog.log(sb2.toString());
                AdLog.log("getWidth：" + adConfig2.getWidth());
                AdLog.log("getHeight：" + adConfig2.getHeight());
                StringBuilder sb3 = new StringBuilder("getExpressWidth：");
                sb3.append(sparseArray6 != null ? ((Float) ValueReader.read(sparseArray6.get(10), Float.class, Float.valueOf(0.0f))).floatValue() : 0.0f);
                AdLog.log(sb3.toString());
                StringBuilder sb4 = new StringBuilder("getExpressHeight：");
                sb4.append(sparseArray6 != null ? ((Float) ValueReader.read(sparseArray6.get(9), Float.class, Float.valueOf(0.0f))).floatValue() : 0.0f);
                AdLog.log(sb4.toString());
                AdLog.log("isMuted：" + adConfig2.isMuted());
                StringBuilder sb5 = AdEventUtil.appendBool("isSplashPreLoad：", new StringBuilder("isSplashShakeButton："), sparseArray7 != null ? ((Boolean) ValueReader.read(sparseArray7.get(8445), Boolean.class, Boolean.FALSE)).booleanValue() : false);
                sb5 = AdEventUtil.appendBool("getVolume：", sb5, sparseArray7 != null ? ((Boolean) ValueReader.read(sparseArray7.get(8446), Boolean.class, Boolean.FALSE)).booleanValue() : false);
                // The volume logs 1.0 when the extra set is null, but uses the read's fallback of
                // 0.0 when the set exists without key 8447.
                sb5.append(sparseArray7 != null ? ((Float) ValueReader.read(sparseArray7.get(8447), Float.class, Float.valueOf(0.0f))).floatValue() : 1.0f);
                AdLog.log(sb5.toString());
                StringBuilder sb6 = AdEventUtil.appendBool("getExtraObject：", new StringBuilder("isUseSurfaceView："), sparseArray7 != null ? ((Boolean) ValueReader.read(sparseArray7.get(8448), Boolean.class, Boolean.FALSE)).booleanValue() : false);
                sb6.append(adConfig2.getExtraObject());
                AdLog.log(sb6.toString());
                AdLog.log("isBidNotify：" + adConfig2.isBidNotify());
                StringBuilder sb7 = AdEventUtil.appendString(new StringBuilder("getScenarioId："), sparseArray7 != null ? (String) ValueReader.read(sparseArray7.get(8451), String.class, null) : "", "getRewardName：");
                sb7 = AdEventUtil.appendString(sb7, sparseArray7 != null ? (String) ValueReader.read(sparseArray7.get(8452), String.class, null) : "", "getRewardAmount：");
                sb7.append(sparseArray7 != null ? ((Integer) ValueReader.read(sparseArray7.get(8453), Integer.class, 0)).intValue() : 0);
                AdLog.log(sb7.toString());
                StringBuilder sb8 = AdEventUtil.appendBool("isExpress：", new StringBuilder("isAllowShowCloseBtn："), sparseArray7 != null ? ((Boolean) ValueReader.read(sparseArray7.get(8454), Boolean.class, Boolean.FALSE)).booleanValue() : false);
                // This flag is false unless the config is valid and key 8033 of the slot set reads
                // as true.
                boolean z = adConfig2.isValid() && ((Boolean) ValueReader.read(sparseArray2.get(8033), Boolean.class, Boolean.FALSE)).booleanValue();
                sb8 = AdEventUtil.appendBool("getOrientation：", sb8, z);
                // The orientation logs 2 when the mediation set is missing and falls back to 0
                // when key 16 is absent.
                sb8.append(sparseArray6 != null ? ((Integer) ValueReader.read(sparseArray6.get(16), Integer.class, 0)).intValue() : 2);
                AdLog.log(sb8.toString());
                String str4 = "";
                if (adConfig2.isValid()) {
                    str4 = (String) ValueReader.read(sparseArray2.get(8083), String.class, null);
                }
                StringBuilder sb9 = AdEventUtil.appendString(new StringBuilder("getContentUrl："), str4, "getDevices：");
                String str3 = "";
                if (adConfig2.isValid()) {
                    str3 = (String) ValueReader.read(sparseArray2.get(8084), String.class, null);
                }
                sb9 = AdEventUtil.appendString(sb9, str3, "getOriginType：");
                sb9.append(adConfig2.getOriginType());
                AdLog.log(sb9.toString());
                StringBuilder sb10 = new StringBuilder("getAdSubType：");
                sb10.append(adConfig2.isValid() ? ((Integer) ValueReader.read(sparseArray2.get(8094), Integer.class, 0)).intValue() : 0);
                AdLog.log(sb10.toString());
                AdLog.log("getBaiduAppSid：".concat(adConfig2.getBaiduAppSid()));
                StringBuilder sb11 = new StringBuilder("getBaiduDownloadAppConfirmPolicy：");
                Map extraObject = adConfig2.getExtraObject();
                // Entries in the extra-object map are checked with instanceof before casting. An
                // absent or wrongly typed entry therefore logs 0 or false instead of throwing.
                sb11.append((extraObject == null || !(extraObject.get("key_baidu_down_app_config_policy") instanceof Integer)) ? 0 : ((Integer) extraObject.get("key_baidu_down_app_config_policy")).intValue());
                AdLog.log(sb11.toString());
                Map extraObject2 = adConfig2.getExtraObject();
                StringBuilder sb12 = AdEventUtil.appendBool("getBaiduShowDialogOnSkip：", new StringBuilder("getBaiduUseRewardCountdown："), (extraObject2 == null || !(extraObject2.get("key_baidu_use_reward_countdown") instanceof Boolean)) ? false : ((Boolean) extraObject2.get("key_baidu_use_reward_countdown")).booleanValue());
                Map extraObject3 = adConfig2.getExtraObject();
                boolean z3 = false;
                if (extraObject3 != null && (extraObject3.get("key_baidu_show_dialog_on_skip") instanceof Boolean)) {
                    z3 = ((Boolean) extraObject3.get("key_baidu_show_dialog_on_skip")).booleanValue();
                }
                sb12 = AdEventUtil.appendBool("getBaiduCacheVideoOnlyWifi：", sb12, z3);
                sb12.append(adConfig2.getBaiduCacheVideoOnlyWifi());
                AdLog.log(sb12.toString());
                AdLog.log("getBaiduRequestParameters：" + adConfig2.getBaiduRequestParameters());
                StringBuilder sb13 = new StringBuilder("getBaiduNativeSmartOptStyleParams：");
                Map extraObject4 = adConfig2.getExtraObject();
                sb13.append(extraObject4 != null ? extraObject4.get("key_baidu_native_smart_opt_style_params") : null);
                AdLog.log(sb13.toString());
                StringBuilder sb14 = new StringBuilder("getGdtMinVideoDuration：");
                Map extraObject5 = adConfig2.getExtraObject();
                sb14.append((extraObject5 == null || !(extraObject5.get("key_gdt_min_video_duration") instanceof Integer)) ? 0 : ((Integer) extraObject5.get("key_gdt_min_video_duration")).intValue());
                AdLog.log(sb14.toString());
                StringBuilder sb15 = new StringBuilder("getGdtMaxVideoDuration：");
                Map extraObject6 = adConfig2.getExtraObject();
                sb15.append((extraObject6 == null || !(extraObject6.get("key_gdt_max_video_duration") instanceof Integer)) ? 0 : ((Integer) extraObject6.get("key_gdt_max_video_duration")).intValue());
                AdLog.log(sb15.toString());
                StringBuilder sb16 = new StringBuilder("getGdtVideoOption：");
                Map extraObject7 = adConfig2.getExtraObject();
                sb16.append(extraObject7 != null ? extraObject7.get("key_gdt_video_option") : null);
                AdLog.log(sb16.toString());
                StringBuilder sb17 = new StringBuilder("getGdtDownAPPConfirmPolicy：");
                Map extraObject8 = adConfig2.getExtraObject();
                sb17.append(extraObject8 != null ? extraObject8.get("key_gdt_down_app_config_policy") : null);
                AdLog.log(sb17.toString());
                StringBuilder sb18 = new StringBuilder("getGdtNativeLogoParams：");
                Map extraObject9 = adConfig2.getExtraObject();
                sb18.append(extraObject9 != null ? extraObject9.get("key_gdt_native_logo_params") : null);
                AdLog.log(sb18.toString());
                StringBuilder sb19 = new StringBuilder("getAdLoadTimeOut：");
                // The timeout logs 3000 in both cases: when the mediation set is missing and when
                // key 17 is absent.
                sb19.append(sparseArray6 != null ? ((Integer) ValueReader.read(sparseArray6.get(17), Integer.class, 3000)).intValue() : 3000);
                AdLog.log(sb19.toString());
                AdLog.log("getShakeViewWidth：" + adConfig2.getShakeViewWidth());
                AdLog.log("getShakeViewHeight：" + adConfig2.getShakeViewHeight());
                StringBuilder sb20 = new StringBuilder("getAdloadSeq：");
                sb20.append(adConfig2.isValid() ? ((Integer) ValueReader.read(sparseArray2.get(20), Integer.class, 0)).intValue() : 0);
                AdLog.log(sb20.toString());
                AdLog.log("getAdUnitId：null");
                boolean z2 = false;
                if (adConfig2.isValid()) {
                    z2 = ((Boolean) ValueReader.read(sparseArray2.get(11), Boolean.class, Boolean.FALSE)).booleanValue();
                }
                StringBuilder sb21 = AdEventUtil.appendBool("getParams：", new StringBuilder("isSupportDeepLink："), z2);
                Map params;
                // A valid config logs whatever key 8044 holds, which is null if it is absent. An
                // invalid config logs an empty map instead.
                if (adConfig2.isValid()) {
                    params = (Map) ValueReader.read(sparseArray2.get(8044), Map.class, null);
                } else {
                    params = new HashMap();
                }
                sb21.append(params);
                AdLog.log(sb21.toString());
                AdLog.log("---------  初始化adn sdk MediationAdSlotValueSet end ----");
            }
            // slot is assigned even when no slot value set was found, so getAdnId and
            // getExtraObject below work on whatever this config holds.
            this.slot = adConfig;
            Object callbackObject = null;
            if (adConfig.isValid()) {
                // The callback object is read from key 8011 only for a valid config. Otherwise
                // null is what gets wrapped.
                callbackObject = ValueReader.read(adConfig.valueSet.get(8011), Object.class, null);
            }
            this.callback = FunctionWrapper.wrap(callbackObject);
            Map extraObject10 = this.slot.getExtraObject();
            // Only the exact String "true" under "bidding_token" takes the bidding path;
            // TextUtils.equals is case-sensitive, so "TRUE" does not. That path sends command 8138
            // with this adapter under key 8043 and skips initAdn. Any other value, or a missing
            // entry, calls initAdn with the context read above, which may be null.
            if (TextUtils.equals((extraObject10 == null || !(extraObject10.get("bidding_token") instanceof String)) ? "" : (String) extraObject10.get("bidding_token"), "true")) {
                if (this.callback != null) {
                    SparseArray sparseArray9 = new SparseArray();
                    sparseArray9.put(-99999987, 8138);
                    // This request carries null as its result type, and the callback's return
                    // value is ignored.
                    sparseArray9.put(-99999985, null);
                    sparseArray9.put(8043, this);
                    this.callback.apply(sparseArray9);
                }
            } else {
                initAdn(context, this.slot);
            }
        }
        // Reached for every command, including a handled 8241, so the caller's result always comes
        // from handleUnmatched.
        return handleUnmatched(i, sparseArray, cls);
    }

    public String getAdnId() {
        AdConfig adConfig = this.slot;
        if (adConfig != null) {
            return adConfig.getAdnId();
        }
        return null;
    }

    /**
     * Sends command 8137 expecting a String. It returns an empty string when there is no callback.
     * Otherwise whatever the callback returns, null included, is passed through by an unchecked
     * cast.
     */
    public String getBiddingToken() {
        if (this.callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdEventUtil.putCallInfo(8137, sparseArray, -99999987, -99999985, String.class);
            return (String) this.callback.apply(sparseArray);
        }
        return "";
    }

    @Override
    public Object call(int i, ValueSet valueSet, Class cls) {
        // Both bridge entry points share the same routing, because the ValueSet is turned into a
        // SparseArray and handed to applyFunction.
        return applyFunction(i, BridgeConverter.toSparseArray(valueSet), cls);
    }

    /**
     * Sends command 8127 and rewraps the callback's raw reply as a Function. It returns null when
     * there is no callback.
     */
    public Function getExpressAdObject() {
        if (this.callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdEventUtil.putCallInfo(8127, sparseArray, -99999987, -99999985, Object.class);
            return FunctionWrapper.wrap(this.callback.apply(sparseArray));
        }
        return null;
    }

    /**
     * isAdReady, isReadyToShow and isLoaded differ only in their command codes: 8110, 8141 and
     * 8136. Each maps both a missing callback and a null reply to false.
     */
    public boolean isAdReady() {
        if (this.callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdEventUtil.putCallInfo(8110, sparseArray, -99999987, -99999985, Boolean.class);
            Boolean bool = (Boolean) this.callback.apply(sparseArray);
            if (bool != null) {
                return bool.booleanValue();
            }
        }
        return false;
    }

    public boolean isReadyToShow() {
        if (this.callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdEventUtil.putCallInfo(8141, sparseArray, -99999987, -99999985, Boolean.class);
            Boolean bool = (Boolean) this.callback.apply(sparseArray);
            if (bool != null) {
                return bool.booleanValue();
            }
        }
        return false;
    }

    public boolean isLoaded() {
        if (this.callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdEventUtil.putCallInfo(8136, sparseArray, -99999987, -99999985, Boolean.class);
            Boolean bool = (Boolean) this.callback.apply(sparseArray);
            if (bool != null) {
                return bool.booleanValue();
            }
        }
        return false;
    }

    @Override
    public final SparseArray get() {
        // In mode 0 this returns null directly. In mode 1 it reads values(), which returns null
        // here, so both modes yield null unless a subclass overrides values().
        switch (this.mode) {
            case 0:
                return null;
            default:
                ValueSet values = values();
                if (values != null) {
                    return values.sparseArray();
                }
                return null;
        }
    }

    /**
     * Sends command 8112 with the listener under key 8303. A FunctionWrapper is unwrapped to its
     * value, so the receiver gets the raw object. The request also carries code -1 and an empty
     * message through the same putErrorInfo keys, 8014 and 8015, that reportError uses.
     */
    public void setListener(Function function) {
        if (this.callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdEventUtil.putCallInfo(8112, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(8303, function instanceof FunctionWrapper ? ((FunctionWrapper) function).value : function);
            AdEventUtil.putErrorInfo(-1, sparseArray, 8014, 8015, "");
            this.callback.apply(sparseArray);
        }
    }

    /**
     * Sends command 8108 carrying the caller's code and message through putErrorInfo under keys
     * 8014 and 8015.
     */
    public void reportError(int i, String str) {
        if (this.callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdEventUtil.putCallInfo(8108, sparseArray, -99999987, -99999985, Void.class);
            AdEventUtil.putErrorInfo(i, sparseArray, 8014, 8015, str);
            this.callback.apply(sparseArray);
        }
    }

    /**
     * Builds command 8107 by hand with Object as the result type. The request carries a new list
     * in which each FunctionWrapper element is unwrapped to its value, so the caller's list is not
     * modified. A null list throws at size().
     */
    public void reportList(ArrayList arrayList) {
        if (this.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 8107);
            sparseArray.put(-99999985, Object.class);
            ArrayList arrayList2 = new ArrayList();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                Object obj = arrayList.get(i);
                if (obj instanceof FunctionWrapper) {
                    obj = ((FunctionWrapper) obj).value;
                }
                arrayList2.add(obj);
            }
            sparseArray.put(8303, arrayList2);
            this.callback.apply(sparseArray);
        }
    }

    /**
     * Sends command 8128, with the first function under key 8035, directly to function2 rather
     * than to callback. This happens even when callback is null, so function2 must not be null.
     * Only when a callback exists is function2 then reported as a one-element list through
     * reportList. Both functions are unwrapped first when they are FunctionWrappers.
     */
    public void registerFunction(Function function, Function function2) {
        SparseArray sparseArray = new SparseArray();
        AdEventUtil.putCallInfo(8128, sparseArray, -99999987, -99999985, Void.class);
        sparseArray.put(8035, function instanceof FunctionWrapper ? ((FunctionWrapper) function).value : function);
        function2.apply(sparseArray);
        if (this.callback != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(function2 instanceof FunctionWrapper ? ((FunctionWrapper) function2).value : function2);
            reportList(arrayList);
        }
    }

    /**
     * Sends command 8111 with the boxed value under key 8016. No range check is made, so values
     * such as NaN or negatives pass through unchanged.
     */
    public void setEcpm(double d) {
        Function function = this.callback;
        if (function != null) {
            SparseArray sparseArray = new SparseArray();
            AdEventUtil.putCallInfo(8111, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(8016, Double.valueOf(d));
            function.apply(sparseArray);
        }
    }

    public void setScene(String str) {
        Function function = this.callback;
        // TextUtils.isEmpty covers both null and "". An empty scene or a missing callback sends
        // nothing; otherwise command 8208 carries the scene under key 8058.
        if (!TextUtils.isEmpty(str) && function != null) {
            SparseArray sparseArray = new SparseArray();
            AdEventUtil.putCallInfo(8208, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(8058, str);
            function.apply(sparseArray);
        }
    }

    @Override
    public ValueSet values() {
        return null;
    }

    /**
     * Sets mode 1 and stores the callback and slot directly. Outbound calls therefore work without
     * a prior 8241 command, and initAdn is never called from here.
     */
    public AdSlotBridge(AdConfig adConfig, Function function) {
        this.mode = 1;
        this.callback = function;
        this.slot = adConfig;
    }
}
