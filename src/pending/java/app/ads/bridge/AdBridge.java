/*
 * Bridges a host ad framework and an ad SDK adapter through SparseArray messages keyed by
 * integers. Host requests come in through call(), which converts the ValueSet and passes it to
 * applyFunction; one request type reads the init config, logs it, stores it, and starts the SDK
 * under a class-wide lock. Outgoing events are sent by the notify methods through the shared
 * callback field. That field first holds the Function given to the constructor, and after the init
 * request it holds the AdInitConfig. notifyReady and reportInitFailure read the listener from that
 * config, so they need the init request to have run first.
 */
package app.ads.bridge;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ads.config.AdInitConfig;

import app.ads.adapter.BaiduAdapter;

import app.ads.base.BaseAdapter;

import app.ads.base.BridgeConverter;

import app.ads.value.SparseValueSet;

import app.ads.reader.ValueReader;

import app.ads.log.AdLog;

import app.calralin.AdEventUtil;

import app.ads.error.ErrorResult;

import com.baidu.mobads.sdk.api.AdSettings;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Every applyFunction call casts this to BaiduAdapter, so concrete instances must be of that type.
 */
public abstract class AdBridge extends BaseAdapter implements Bridge {
    // 0 for the no-argument constructor, 1 when built with a callback
    public final int mode;
    /**
     * Starts as the constructor's Function, and the 8240 request overwrites it with an
     * AdInitConfig. Most notifiers cast it to Function, while notifyReady and reportInitFailure
     * cast it to AdInitConfig.
     */
    public Object callback;

    /**
     * Asks the callback for a Boolean using a message built by setupCall with 8160. A null
     * callback or a null answer both give false.
     */
    public boolean isReady() {
        Boolean isReady = null;
        Function get = (Function)callback;
        if(get!=null){
            SparseArray ma=new SparseArray();
            AdEventUtil.setupCall(8160, ma, -99999987, -99999985, Boolean.class);
            isReady = (Boolean) get.apply(ma);
        }

        if(isReady==null){
           return false;
        }
        else {
           return isReady;
        }
    }

    @Override
    public final SparseArray get() {
        switch (mode) {
            case 0:
                return null;
            default:
                ValueSet set = values();
                return set != null ? ((SparseValueSet) set).sparseArray() : null;
        }
    }
    @Override
    public ValueSet values() {
        switch (mode) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    public AdBridge() {
        mode = 0;
    }

    /**
     * The callback receives this under key 8035 while the constructor is still running, so any
     * subclass fields are not yet initialised when it sees the object.
     */
    public AdBridge(AdSlotBridge slot,Function callback) {
        mode = 1;
        this.callback=callback;

        SparseArray  ma=new SparseArray();
        AdEventUtil.setupCall(8128, ma, -99999987, -99999985, Void.class);
        ma.put(8035,this);
        callback.apply(ma);
    }

    @Override
    public Object applyFunction(int type, SparseArray args, Class klass) {

        // The init request. It does not return early, so after this block it falls through the
        // later type checks and ends by returning null.
        if(type==8240){
            Context arg0 =(Context)ValueReader.read(args.get(8009),Context.class,null);
            Object arg1 = ValueReader.read(args.get(8424),Object.class,null);
            // The raw config is converted first; nested objects under keys 8457 and 8475 are
            // converted separately into extra and callbackData, only when present.
            SparseArray rawConfig = BridgeConverter.convert(arg1);
            AdInitConfig init = new AdInitConfig(1);
            if(rawConfig!=null) {
                init.config = rawConfig;
                Object arg11 = ValueReader.read(rawConfig.get(8457),Object.class,null);
                if(arg11!=null) {
                    init.extra = BridgeConverter.convert(arg11);
                }
                Object rawCallback = ValueReader.read(rawConfig.get(8475),Object.class,null);
                if(rawCallback!=null) {
                    init.callbackData = BridgeConverter.convert(rawCallback);
                }
            }
            SparseArray config = init.config;
            // Debug logging is switched on before any log line below, from config key 1,
            // defaulting to false when the config or key is absent.
            AdLog.debug = config!=null?(Boolean)ValueReader.read(config.get(1),Boolean.class,Boolean.FALSE):false;
            AdLog.log("---------  sdk 初始化信息 start ----");
            // Each builder starts with the first label; every helper call gets a value plus a
            // label, and the last value is added with append() just before logging.
            StringBuilder initInfo = AdEventUtil.appendFlagWithLabel("getClassName：", new StringBuilder("isDebug："),
                    config!=null?(Boolean)ValueReader.read(config.get(1),Boolean.class,Boolean.FALSE):false);
            initInfo = AdEventUtil.appendWithLabel(initInfo,
                    init.hasConfig()?(String)ValueReader.read(config.get(8010),String.class,null):"", "getAppId：");
            initInfo = AdEventUtil.appendWithLabel(initInfo,
                    init.hasConfig()?(String)ValueReader.read(init.config.get(3),String.class,null):null, "getAppName：");
            initInfo = AdEventUtil.appendWithLabel(initInfo,
                    init.hasConfig()?(String)ValueReader.read(config.get(8),String.class,null):"", "getADNName：");
            initInfo = AdEventUtil.appendWithLabel(initInfo,
                    init.hasConfig()?(String)ValueReader.read(config.get(8003),String.class,null):"", "getAppKey：");
            initInfo = AdEventUtil.appendWithLabel(initInfo,
                    init.hasConfig()?(String)ValueReader.read(config.get(8005),String.class,null):"", "getInitCallback：");
            // The callback object itself is appended, so its toString() appears in the log.
            AdLog.log(initInfo.append(init.getCallback()).toString());
            AdLog.log("getAgeGroup："+(init.hasConfig()?(Integer)ValueReader.read(config.get(7),Integer.class,Integer.valueOf(0)):0));
            AdLog.log("isCustom："+false);
            StringBuilder versions = AdEventUtil.appendWithLabel(new StringBuilder("getKsAdapterVersion："),
                    config!=null?(String)ValueReader.read(config.get(8410),String.class,null):"", "getGromoreVersion：");
            versions = AdEventUtil.appendWithLabel(versions,
                    init.config!=null?(String)ValueReader.read(init.config.get(8411),String.class,null):"", "getBaiduAdapterVersion：");
            versions = AdEventUtil.appendWithLabel(versions,
                    config!=null?(String)ValueReader.read(config.get(8413),String.class,null):"", "getGdtAdapterVersion：");
            versions = AdEventUtil.appendWithLabel(versions,
                    config!=null?(String)ValueReader.read(config.get(8414),String.class,null):"", "getSigmobAdapterVersion：");
            versions = AdEventUtil.appendWithLabel(versions,
                    config!=null?(String)ValueReader.read(config.get(8417),String.class,null):"", "getMap：");
            AdLog.log(versions.append(config!=null?(Map)ValueReader.read(config.get(8425),Map.class,null):new HashMap()).toString());
            AdLog.log("---------  sdk 初始化信息 end ----");
            // load() runs after the config log and before the aggregate section that reads
            // init.extra.
            init.load();
            AdLog.log("---------  sdk 聚合信息 start ----");
            SparseArray extra = init.extra;
            StringBuilder aggregateInfo = AdEventUtil.appendFlagWithLabel("getWxAppId：", new StringBuilder("getHttps："),
                    extra!=null?(Boolean)ValueReader.read(extra.get(8458),Boolean.class,Boolean.FALSE):false);
            aggregateInfo = AdEventUtil.appendWithLabel(aggregateInfo,
                    extra!=null?(String)ValueReader.read(extra.get(8459),String.class,null):"", "getPublisherDid：");
            aggregateInfo = AdEventUtil.appendWithLabel(aggregateInfo,
                    extra!=null?(String)ValueReader.read(extra.get(8460),String.class,null):"", "isOpenAdnTest：");
            aggregateInfo = AdEventUtil.appendFlagWithLabel("getLocalExtra：", aggregateInfo,
                    extra!=null?(Boolean)ValueReader.read(extra.get(8461),Boolean.class,Boolean.FALSE):false);
            AdLog.log(aggregateInfo.append(extra!=null?(Map)ValueReader.read(extra.get(8462),Map.class,null):new HashMap()).toString());
            AdLog.log("getCustomLocalConfig："+(extra!=null?(JSONObject)ValueReader.read(extra.get(8463),JSONObject.class,null):null));
            StringBuilder sdkInfo = AdEventUtil.appendWithLabel(new StringBuilder("getOpensdkVer："),
                    extra!=null?(String)ValueReader.read(extra.get(8464),String.class,null):"", "isWxInstalled：");
            sdkInfo = AdEventUtil.appendFlagWithLabel("isSupportH265：", sdkInfo,
                    extra!=null?(Boolean)ValueReader.read(extra.get(8465),Boolean.class,Boolean.FALSE):false);
            sdkInfo = AdEventUtil.appendFlagWithLabel("isSupportSplashZoomout：", sdkInfo,
                    extra!=null?(Boolean)ValueReader.read(extra.get(8466),Boolean.class,Boolean.FALSE):false);
            AdLog.log(sdkInfo.append(extra!=null?(Boolean)ValueReader.read(extra.get(8467),Boolean.class,Boolean.FALSE):false).toString());
            AdLog.log("---------  sdk 聚合信息 end ----");
            // From here on, callback holds the AdInitConfig, which notifyReady and
            // reportInitFailure rely on.
            this.callback =init;
            // The init listener is sent a message with this under 8021 before the SDK start is
            // attempted, so it fires even if the SDK start then fails.
            Function initCallback = init.getCallback();
            if(initCallback!=null){
                SparseArray ma=new SparseArray();
                AdEventUtil.setupCall(8266, ma, -99999987, -99999985, Void.class);
                ma.put(8021,this);
                initCallback.apply(ma);
            }
            AdInitConfig current = (AdInitConfig) callback;
            BaiduAdapter adapter = (BaiduAdapter) this;
            // the SDK is initialised once per process; later calls only report readiness
            synchronized (BaiduAdapter.class) {
                if(!adapter.initialized){
                    // Missing config gives a null appId, and missing extra gives an empty wxAppId.
                    String appId = current.hasConfig()?(String)ValueReader.read(current.config.get(3),String.class,null):null;
                    SparseArray currentExtra = current.extra;
                    String wxAppId = currentExtra!=null?(String)ValueReader.read(currentExtra.get(8459),String.class,null):"";
                    Object customMap;
                    // Only a Map under config key 8425 yields a GM_CLOSE_SHAKE value. With no
                    // config, customMap is "", which fails the instanceof check, so null is
                    // passed.
                    if(current.hasConfig()){
                        customMap = ValueReader.read(current.config.get(8425),Object.class,null);
                    }else{
                        customMap = "";
                    }
                    // On failure the flag stays false, so a later init request tries again. On
                    // success the flag is set before notifyReady so repeated requests skip
                    // initSdk.
                    if(!adapter.initSdk(arg0, appId, wxAppId, customMap instanceof Map?((Map)customMap).get("GM_CLOSE_SHAKE"):null)){
                        adapter.reportInitFailure("baidu init fail");
                    }else{
                        adapter.initialized = true;
                        adapter.notifyReady();
                    }
                }else{
                    adapter.notifyReady();
                }
            }
        }
        BaiduAdapter adapter = (BaiduAdapter) this;
        // Returns a fixed version string without consulting the SDK.
        if(type==8101) {
            return "9.4503.0";
         }
        // Throwable is caught so that a missing or broken SDK class still yields "0.0" instead of
        // propagating.
        if(type==8104) {
            try {

                return AdSettings.getSDKVersion();
            }catch (Throwable e){
                e.printStackTrace();
                return "0.0";
            }
        }
        // Requires the init request to have stored an AdInitConfig in callback. Returns "" without
        // config, and null if key 8411 is absent.
        if(type==8105) {
            SparseArray config = ((AdInitConfig)adapter.callback).config;
            if(config!=null){
                return (String)ValueReader.read(config.get(8411),String.class,null);
            }
            return "";
        }
        // Replaces callbackData only when a new value is supplied, then reloads the config and
        // refreshes the adapter; the request itself returns null.
        if(type==8124) {
            Object arg0 =ValueReader.read(args.get(8517),Object.class,null);

            AdInitConfig init1 = (AdInitConfig) adapter.callback;
            if(arg0!=null) {
                init1.callbackData = BridgeConverter.convert(arg0);
            }
            init1.load();
            adapter.refresh();
        }

        return null;
     }


    @Override
    public Object call(int method, ValueSet valueSet, Class klass) {
            return this.applyFunction(method, BridgeConverter.convert(valueSet), klass);
    }

    /**
     * Sends the init listener a failure payload: false, code 80000 and a text, nested under both
     * -999902 and -999979.
     */
    public void reportInitFailure(String msg){
        Function callback1 = ((AdInitConfig)callback).getCallback();
        if(callback1!=null){
            SparseArray arr=new SparseArray();
            arr.put(-999903,false);
            arr.put(-999900,80000);
            arr.put(-999901,"baidu init fail");

            SparseArray ma=new SparseArray();
            // These are the same two header keys that setupCall fills elsewhere, set here by hand
            // with request 8123.
            ma.put(-99999987, 8123);
            ma.put(-99999985,Void.class);
            // An ErrorResult with code 0 and BridgeConverter.EMPTY goes under 8022 alongside the
            // nested failure array.
            ma.put(8022,new ErrorResult(0, BridgeConverter.EMPTY));
            ma.put(-999902,arr);
            ma.put(-99999979,arr);
            callback1.apply(ma);
        }
    }
    /**
     * Only a ViewGroup parent has the view removed. Any exception, including one from a null view,
     * is printed and swallowed.
     */
    public void removeFromParent(View view) {
        try {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(view);
            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }
    /**
     * Writes the 8140 header into the caller's own array before sending it, so the caller's array
     * is changed.
     */
    public void dispatchEvent(SparseArray setup) {
        Function callback1 = (Function) this.callback;
        if(callback1!=null){
            AdEventUtil.setupCall(8140,setup,-99999987,-99999985,Void.class);
            callback1.apply(setup);
        }
    }
    /**
     * Sends the key under 8036 and the map under 8037; a null callback drops the event.
     */
    public void notifyEvent(String key, Map config) {
        Function callback1 = (Function) this.callback;
        if(callback1!=null){
            SparseArray setup = new SparseArray();
            AdEventUtil.setupCall(8131, setup, -99999987, -99999985, Void.class);
            setup.put(8036,key);
            setup.put(8037,config);
            callback1.apply(setup);
        }
    }

    public void notifyMessage(String msg) {
        Function callback1 = (Function) this.callback;
        if(callback1!=null){
            SparseArray setup = new SparseArray();
            AdEventUtil.setupCall(8132, setup, -99999987, -99999985, Void.class);
            // putCodeAndText gets code 0 and puts the message under keys 8038 and 8039.
            AdEventUtil.putCodeAndText(0,setup,8038,8039,msg);
            callback1.apply(setup);
        }
    }

    /**
     * Shares keys 8014 and 8015 with notifyError; here they carry the click value and the position
     * string.
     */
    public void notifyViewClick(View view, String pos, int adclick) {
        Function callback1 = (Function) this.callback;
        if(callback1!=null){
            SparseArray setup = new SparseArray();
            AdEventUtil.setupCall(8134, setup, -99999987, -99999985, Void.class);
            setup.put(8042,view);
            setup.put(8014,adclick);
            setup.put(8015,pos);
            callback1.apply(setup);
        }
    }
    public void notifyTouchMove(float x, float y) {
        Function callback1 = (Function) this.callback;
        if(callback1!=null){
            SparseArray setup1 = new SparseArray();
            AdEventUtil.setupCall(8133, setup1, -99999987, -99999985, Void.class);
            // append() keeps its fast path here because 8040 and 8041 are added in ascending
            // order.
            setup1.append(8040,x);
            setup1.append(8041,y);
            callback1.apply(setup1);
        }
    }




    public void notifyError(int adclick, String message) {
        Function callback1 = (Function) this.callback;
        if(callback1!=null){
            SparseArray setup1 = new SparseArray();
            AdEventUtil.setupCall(8117, setup1, -99999987, -99999985, Void.class);
            // The code passed on is always 80004, with the message under keys 8014 and 8015.
            AdEventUtil.putCodeAndText(80004,setup1,8014,8015,message);
            callback1.apply(setup1);
        }
    }

    public void notifyOpen() {
        Function callback1 = (Function) this.callback;
        if(callback1!=null){
            SparseArray setup1 = new SparseArray();
            AdEventUtil.setupCall(8130, setup1, -99999987, -99999985, Void.class);
            callback1.apply(setup1);
        }
    }
    public void notifyReady() {
        // Unlike the other notifiers, this targets the init listener held in the AdInitConfig, and
        // it passes this under 8021.
        Function callback1 = ((AdInitConfig)callback).getCallback();
        if(callback1!=null){
            SparseArray setup1 = new SparseArray();
            AdEventUtil.setupCall(8122, setup1, -99999987, -99999985, Void.class);
            setup1.append(8021,this);
            callback1.apply(setup1);
        }
    }
    public void notifyLoad() {
        // Like the remaining notifiers, this sends a message with only the header and no payload,
        // and does nothing when callback is null.
        Function callback1 = (Function) this.callback;
        if(callback1!=null){
            SparseArray setup1 = new SparseArray();
            AdEventUtil.setupCall(8113, setup1, -99999987, -99999985, Void.class);
            callback1.apply(setup1);
        }
    }
    public void notifyClose() {
        Function callback1 = (Function) this.callback;
        if(callback1!=null){
            SparseArray setup1 = new SparseArray();
            AdEventUtil.setupCall(8118, setup1, -99999987, -99999985, Void.class);
            callback1.apply(setup1);
        }
    }

    public void notifySkip() {
        Function callback1 = (Function) this.callback;
        if(callback1!=null){
            SparseArray setup1 = new SparseArray();
            AdEventUtil.setupCall(8146, setup1, -99999987, -99999985, Void.class);
            callback1.apply(setup1);
        }
    }
    public void notifyReward() {
        Function callback1 = (Function) this.callback;
        if(callback1!=null){
            SparseArray setup1 = new SparseArray();
            AdEventUtil.setupCall(8150, setup1, -99999987, -99999985, Void.class);
            callback1.apply(setup1);
        }
    }
    public void notifyComplete() {
        Function callback1 = (Function) this.callback;
        if(callback1!=null){
            SparseArray setup1 = new SparseArray();
            AdEventUtil.setupCall(8145, setup1, -99999987, -99999985, Void.class);
            callback1.apply(setup1);
        }
    }

}
