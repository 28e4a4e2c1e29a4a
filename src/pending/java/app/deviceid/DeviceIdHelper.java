/*
 * Gathers device and advertising identifiers and also serves as a shared implementation of many
 * small callback, factory and adapter interfaces, where the int type picks the behaviour in the
 * switch-based methods. getInstance builds the singleton plus a background HandlerThread,
 * WorkHandler and ReportClient, then checks a system property for identifier support.
 * queryIdentifier posts a request to that handler and blocks on lock for up to two seconds,
 * reading the answer from the static pendingId. getOaid asks one of three identifier sources,
 * chosen by type, through a bound service or a system setting. parseDomainResponse caches a domain
 * from a JSON reply in memory and in shared preferences.
 */
package app.deviceid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Preconditions;
import androidx.fragment.app.FragmentActivity;

import media.MediaDecoder;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.google.gson.internal.ObjectConstructor;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import binder.ServiceBinderConnection;

import bitmap.BitmapPool;

import loader.Loader;
import loader.LoaderFactory;
import loader.Options;
import loader.StreamLoader;
import loader.UrlModel;

import app.telemetry.AdRequest;
import app.telemetry.Mappable;
import app.telemetry.OaidCallbackRegistrar;
import app.telemetry.OaidService;
import app.telemetry.OaidServiceFactory;
import app.telemetry.SamsungIdService;
import app.telemetry.SamsungIdServiceFactory;

import app.calralin.AdEventUtil;
import app.manager.FragmentConnector;
import app.support.StyleResolver;

import worker.WorkHandler;

import logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import datasource.DataSourceProvider;
import datasource.Transformer;

import ads.AdCallback;
import ads.AdLoadListener;

import org.json.JSONObject;

import value.ValueCaster;

import task.TaskCallback;

import utils.ResultHandler;

import appcontext.AppContextHolder;
import styleable.StyleableAttrs;
import prefs.PreferencesUtil;
import attrs.AttributeReader;

public class DeviceIdHelper implements BiddingListener, AdCallback, AdLoadListener, ResultHandler, FragmentConnector, Mappable, ObjectConstructor, NativeExpressMediaListener, ValueCaster, MediaDecoder, LoaderFactory, DataSourceProvider, TaskCallback, Transformer, BitmapPool
{
    /**
     * Selects the branch taken by getRequestCode, getResultCode, onBiddingResult, construct and
     * getOaid; getInstance uses 0, createFromStyle uses 2.
     */
    public final int type;

    public static Context appContext;
    public static boolean idSupported;
    public static String oaid;
    /**
     * Slot the worker's answer is read from after queryIdentifier's wait; each type handled in
     * queryIdentifier's switch clears it, and type 0 first copies it into oaid.
     */
    public static String pendingId;
    public static volatile ReportClient helperImpl;
    public static HandlerThread workThread;
    public static WorkHandler workHandler;
    /**
     * Monitor held for the whole of queryIdentifier and waited on there, so only one query runs at
     * a time.
     */
    public static final Object lock = new Object();
    public static volatile DeviceIdHelper instance;
    public static volatile String cacheDomain = "";
    /**
     * Holds the last identifier read from the system setting in getOaid type 11 and is what the
     * bound-service path of that type returns.
     */
    public static String cachedOaid = "";
    public static IdObserver idProvider;

    public DeviceIdHelper(final int type) {
        this.type = type;
    }

    /**
     * The first block creates the shared instance and the second starts the worker thread, handler
     * and ReportClient; both store the application context, not the caller's, so an Activity is
     * not held by these statics.
     */
    public static DeviceIdHelper getInstance(final Context appContext) {
        if (DeviceIdHelper.instance == null) {
            synchronized (DeviceIdHelper.class) {
                DeviceIdHelper.appContext = appContext.getApplicationContext();
                DeviceIdHelper.instance = new DeviceIdHelper(0);
            }

        }
        if (DeviceIdHelper.helperImpl == null) {
            synchronized (DeviceIdHelper.class) {
                DeviceIdHelper.appContext = appContext.getApplicationContext();
                (DeviceIdHelper.workThread = new HandlerThread("SqlWorkThread")).start();
                // getLooper on a started HandlerThread waits until its looper exists, so the
                // handler is never built with a null looper.
                final Looper looper = DeviceIdHelper.workThread.getLooper();
                DeviceIdHelper.workHandler = new WorkHandler(looper, 1);
                final Context appContext2 = DeviceIdHelper.appContext;
                final ReportClient helperImpl = new ReportClient(0);
                helperImpl.context = appContext2;
                DeviceIdHelper.helperImpl = helperImpl;
                // Runs last so idSupported is set once the worker setup is in place.
                checkIdentifierSupport();
            }
        }
        return DeviceIdHelper.instance;
    }

    /**
     * Needs getInstance to have run first, since workHandler is only assigned there. Message what
     * is 11 and the bundle carries the requested type; types 1 and 2 also carry an "appid" key
     * whose value is null.
     */
    public static void queryIdentifier(final int n) {
        synchronized (DeviceIdHelper.lock) {
            final Message obtainMessage = DeviceIdHelper.workHandler.obtainMessage();
            obtainMessage.what = 11;
            final Bundle data = new Bundle();
            data.putInt("type", n);
            if (n == 1 || n == 2) {
                data.putString("appid", null);
            }
            obtainMessage.setData(data);
            DeviceIdHelper.workHandler.sendMessage(obtainMessage);
            final long uptimeMillis = SystemClock.uptimeMillis();
            // Wait up to two seconds for the worker thread to answer.
            try {
                DeviceIdHelper.lock.wait(2000L);
            }
            catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            // Measured time, not the wait result, chooses the branch: if the wait returns after
            // 1500 ms the result switch runs, but a wait that lasts 2000 ms or more, including a
            // full timeout, logs "query timeout" and leaves pendingId untouched.
            if (SystemClock.uptimeMillis() - uptimeMillis < 2000L) {
                // Only type 0 keeps its answer, in oaid; types 1 and 2 just log a failure when
                // pendingId is null, and any other type except 4 leaves pendingId as it is.
                switch (n) {
                    default: {
                        break;
                    }
                    case 4: {
                        DeviceIdHelper.pendingId = null;
                        break;
                    }
                    case 2: {
                        if (DeviceIdHelper.pendingId != null) {
                            DeviceIdHelper.pendingId = null;
                        }
                        else {
                            Log.e("VMS_IDLG_SDK_Client", "get aaid failed");
                        }
                        DeviceIdHelper.pendingId = null;
                        break;
                    }
                    case 1: {
                        if (DeviceIdHelper.pendingId != null) {
                            DeviceIdHelper.pendingId = null;
                        }
                        else {
                            Log.e("VMS_IDLG_SDK_Client", "get vaid failed");
                        }
                        break;
                    }
                    case 0: {
                        DeviceIdHelper.oaid = DeviceIdHelper.pendingId;
                        DeviceIdHelper.pendingId = null;
                        break;
                    }
                }
            }
            else {
                Log.d("VMS_IDLG_SDK_Client", "query timeout");
            }
        }
    }

    /**
     * Reads the hidden SystemProperties.get through reflection with "unknown" as the default; any
     * reflection failure yields "0", so idSupported is true only when the property is exactly "1".
     */
    public static void checkIdentifierSupport() {
        String s;
        try {
            try {
                final Class<?> forName = Class.forName("android.os.SystemProperties");
                s = (String) forName.getMethod("get", String.class, String.class).invoke(forName, "persist.sys.identifierid.supported", "unknown");
            }
            catch (Exception ex) {
                ex.printStackTrace();

                s = "0";
            }
        }
        catch (Throwable t) {
            s = "0";
        }
        DeviceIdHelper.idSupported = "1".equals(s);
    }

    /**
     * Throws IllegalArgumentException for a style id of 0 or for any negative padding; the
     * TypedArray is recycled before the padding checks, which use only the copied Rect values.
     */
    public static DeviceIdHelper createFromStyle(final Context context, final int n) {
        Preconditions.checkArgument(n != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(n, StyleableAttrs.ATTRS);
        final int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        final int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        final int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        final int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        // Rect takes left, top, right, bottom, so attribute 0 becomes left, 2 top, 1 right and 3
        // bottom.
        final Rect cellPadding = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        AttributeReader.readAttribute(context, obtainStyledAttributes, 4);
        AttributeReader.readAttribute(context, obtainStyledAttributes, 9);
        AttributeReader.readAttribute(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        StyleResolver.resolve(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0)).apply();
        obtainStyledAttributes.recycle();
        // The returned helper carries only type 2; the padding and attributes read above are not
        // stored on it.
        final DeviceIdHelper deviceIdHelper = new DeviceIdHelper(2);
        Preconditions.checkArgumentNonnegative(cellPadding.left);
        Preconditions.checkArgumentNonnegative(cellPadding.top);
        Preconditions.checkArgumentNonnegative(cellPadding.right);
        Preconditions.checkArgumentNonnegative(cellPadding.bottom);
        return deviceIdHelper;
    }

    @Override
    public Boolean isNullOrString(final Object o) {
        // True for null as well as for any String.
        return o instanceof String || o == null;
    }

    @Override
    public Object apply(final Object o) {
        // The argument must be a Class, else ClassCastException; returns true for Clob or any
        // subtype of it.
        return Clob.class.isAssignableFrom((Class) o);
    }

    @Override
    public void updateDigest(final byte[] array, final Object o, final MessageDigest messageDigest) {
    }

    @Override
    public void recycle(Bitmap recycle) {
        recycle.recycle();
    }
    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
    @Override
    public int getRequestCode() {
        // Every type yields 55, the case for 22 included; getResultCode below likewise always
        // yields 56.
        switch (this.type) {
            default: {
                return 55;
            }
            case 22: {
                return 55;
            }
        }
    }
    @Override
    public int getResultCode() {
        switch (this.type) {
            default: {
                return 56;
            }
            case 22: {
                return 56;
            }
        }
    }
    @Override
    public void attach(final FragmentActivity fragmentActivity) {
    }
    @Override
    public void onBiddingResult(final boolean b, final String msg, final HashMap hashMap) {
        // Every type logs the same event with the message and win flag, so the case labels change
        // nothing.
        switch (this.type) {
            default: {
                AdEventUtil.logEvent("baidu-onBiddingResult-win: ", "msg: ", msg, b);
                return;
            }
            case 14: {
                AdEventUtil.logEvent("baidu-onBiddingResult-win: ", "msg: ", msg, b);
                return;
            }
            case 15: {
                AdEventUtil.logEvent("baidu-onBiddingResult-win: ", "msg: ", msg, b);
                return;
            }
            case 16: {
                AdEventUtil.logEvent("baidu-onBiddingResult-win: ", "msg: ", msg, b);
                return;
            }
            case 17: {
                AdEventUtil.logEvent("baidu-onBiddingResult-win: ", "msg: ", msg, b);
                return;
            }
        }
    }
    @Override
    public void onStateChanged(final int n) {
    }
    @Override
    public void onResourceReady(final Bitmap bitmap, final BitmapPool bitmapPool) {
    }
    @Override
    public Object construct() {
        // Type 3 yields an ArrayList; every other type yields a LinkedHashMap, which keeps keys in
        // insertion order.
        switch (this.type) {
            default: {
                return new LinkedHashMap<>();
            }
            case 3: {
                return new ArrayList<>();
            }
        }
    }
    @Override
    public void clear() {
    }
    @Override
    public Loader createLoader(final Options options) {
        // Wraps the loader registered in options for UrlModel to InputStream, so URL models are
        // served as streams.
        return new StreamLoader(options.getLoader(UrlModel.class, InputStream.class), 1);
    }
    @Override
    public void onVideoCached(final NativeExpressADView nativeExpressADView) {
    }
    @Override
    public void onVideoComplete(final NativeExpressADView nativeExpressADView) {
    }
    @Override
    public void onVideoError(final NativeExpressADView nativeExpressADView, final AdError adError) {
    }
    @Override
    public void onVideoInit(final NativeExpressADView nativeExpressADView) {
    }
    @Override
    public void onVideoLoading(final NativeExpressADView nativeExpressADView) {
    }
    @Override
    public void onVideoPageClose(final NativeExpressADView nativeExpressADView) {
    }
    @Override
    public void onVideoPageOpen(final NativeExpressADView nativeExpressADView) {
    }
    @Override
    public void onVideoPause(final NativeExpressADView nativeExpressADView) {
    }
    @Override
    public void onVideoReady(final NativeExpressADView nativeExpressADView, final long n) {
    }
    @Override
    public void onVideoStart(final NativeExpressADView nativeExpressADView) {
    }
    @Override
    public void setDataSource(final MediaExtractor mediaExtractor, final Object o) throws IOException {
        // The source object must be a ParcelFileDescriptor, else ClassCastException; only its file
        // descriptor is passed on, and the descriptor stays owned by the caller.
        mediaExtractor.setDataSource(((ParcelFileDescriptor) o).getFileDescriptor());
    }
    @Override
    public void release() {
    }
    @Override
    public void setDataSource(final MediaMetadataRetriever mediaMetadataRetriever, final Object o) {
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) o).getFileDescriptor());
    }
    /**
     * Null or empty input does nothing. The reply is stored only when Status is 0 and Answer is
     * non-empty; for {"Status":0,"Answer":"a.b"} cacheDomain becomes "a.b", while Status 1 leaves
     * it unchanged. The loop body runs once, and any parse or storage error ends the method
     * silently.
     */
    public void parseDomainResponse(final String domain) {
        if (!TextUtils.isEmpty((CharSequence) domain)) {
            while (true) {
                final JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(domain);
                    if (jsonObject.has("Status") && jsonObject.getInt("Status") == 0 && jsonObject.has("Answer")) {
                        final String optString = jsonObject.optString("Answer");
                        if (!TextUtils.isEmpty((CharSequence) optString)) {
                            String middle = "";
                            // The ip field is optional and only logged.
                            if (jsonObject.has("ip")) {
                                middle = jsonObject.optString("ip");
                            }
                            Logger.e("MobclickRT", "--->>> domain\u4e0b\u53d1\u7ed3\u679c\uff1a" + optString);
                            if (!TextUtils.isEmpty((CharSequence)middle)) {
                                Logger.e("MobclickRT", "--->>> \u5bf9\u5e94domain\u4e0b\u53d1\u8bf7\u6c42ip\uff1a" + middle);
                            }
                            this.cacheDomain = optString;
                            final SharedPreferences preferences = PreferencesUtil.getPreferences((Context) AppContextHolder.instance.context);
                            if (preferences != null) {
                                // commit writes synchronously, so the value is on disk when this
                                // returns, provided preferences were found.
                                preferences.edit().putString("cache_domain", this.cacheDomain).commit();
                            }
                        }
                    }
                }
                catch (Throwable t) {
                    return;
                }
                return;
            }
        }
    }
    @Override
    public String getOaid(final Context context) {
        // Each branch binds with flag 1, BIND_AUTO_CREATE, and unbinds in finally, so the
        // connection is released whether the call returns, fails or throws; failures give null.
        switch (this.type) {
            default: {
                final ServiceBinderConnection serviceBinderConnection = new ServiceBinderConnection(4);
                final Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                intent.setPackage("com.huawei.hwid");
                if (context.bindService(intent, serviceBinderConnection, 1)) {
                    try {
                        final IBinder b = serviceBinderConnection.getBinder();
                        final Parcel obtain = Parcel.obtain();
                        final Parcel obtain2 = Parcel.obtain();
                        try {
                            // Writes the interface token, sends transaction code 1 and reads the
                            // reply: readException rethrows a remote error, caught below as null,
                            // before the identifier string is read.
                            obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                            b.transact(1, obtain, obtain2, 0);
                            obtain2.readException();
                            return obtain2.readString();
                        }
                        finally {
                            obtain2.recycle();
                            obtain.recycle();
                        }
                    }
                    catch (Exception ex) {
                        return null;
                    }
                    finally {
                        context.unbindService(serviceBinderConnection);
                    }
                }
                return null;
            }
            case 11: {
                if (context == null) {
                    return null;
                }
                try {
                    // parseBoolean of a missing setting is false, so an absent limit flag counts
                    // as not limited and the global setting is tried first.
                    if (!Boolean.parseBoolean(Settings.Secure.getString(context.getContentResolver(), "oaid_limit_state"))) {
                        final String string = Settings.Global.getString(context.getContentResolver(), "oaid");
                        int n = 0;
                        // A value counts only if non-empty and not the all-zero placeholder
                        // string; such a value is cached and returned without binding any service.
                        if (!TextUtils.isEmpty((CharSequence)string) && !string.equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                            n = 1;
                        }
                        if (n != 0) {
                            this.cachedOaid = string;
                            return string;
                        }
                    }
                }
                catch (Throwable t) {}
                final ServiceBinderConnection serviceBinderConnection2 = new ServiceBinderConnection(1);
                final Intent intent2 = new Intent();
                intent2.setAction("com.hihonor.id.HnOaIdService");
                intent2.setPackage("com.hihonor.id");
                if (context.bindService(intent2, serviceBinderConnection2, 1)) {
                    try {
                        final OaidService oaidService = OaidServiceFactory.asInterface(serviceBinderConnection2.getBinder());
                        final AdRequest adRequest = new AdRequest();
                        // Registers a callback object with the bound service; the return below
                        // gives whatever cachedOaid holds at that moment, which can be the initial
                        // empty string or an earlier value.
                        adRequest.attachInterface(adRequest, "com.hihonor.cloudservice.oaid.IOAIDCallBack");
                        ((OaidCallbackRegistrar) oaidService).requestOaid(adRequest);
                        return this.cachedOaid;
                    }
                    catch (Exception ex2) {}
                    finally {
                        context.unbindService(serviceBinderConnection2);
                    }
                }
                return null;
            }
            case 12: {
                final ServiceBinderConnection serviceBinderConnection3 = new ServiceBinderConnection(3);
                final Intent intent3 = new Intent();
                // Binds to an explicitly named component rather than an action, and returns the
                // identifier read through the service proxy, or null if binding or the call fails.
                intent3.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
                if (context.bindService(intent3, serviceBinderConnection3, 1)) {
                    try {
                        return ((SamsungIdService) SamsungIdServiceFactory.asInterface(serviceBinderConnection3.getBinder())).getId();
                    }
                    catch (Exception ex3) {}
                    finally {
                        context.unbindService(serviceBinderConnection3);
                    }
                }
                return null;
            }
        }
    }
    @Override
    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        // Same as createBitmap: always a new bitmap, never a reused one.
        return Bitmap.createBitmap(width, height, config);
    }
}
