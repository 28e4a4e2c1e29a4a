/*
 * Serves three unrelated uses chosen by constructor and recorded in mode, with the untyped
 * requests and helper fields and the hashed flag meaning different things in each. Mode 0, the
 * getInstance singleton, keeps a set of network-change listeners and a CacheEditor bundling the
 * ConnectivityManager supplier, the NetworkStateCallback and the ConnectivityStateNotifier; hashed
 * then means the callback is registered. Mode 1 is a string membership set, stored raw or as
 * 32-bit MD5 prefixes, that round-trips through toString() and the (boolean, String) constructor.
 * Mode 2 is used by sendRequest, which reads requests as a Context, helper as a RequestDispatcher
 * and hashed as ResponseHandler's retry flag.
 */
package app.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import app.telemetry.RequestParams;

import app.net.ResponseHandler;
import app.net.RequestCallback;

import app.deviceid.ReportClient;

import app.http.ParamDTO;
import app.http.RequestDispatcher;
import app.http.RequestTask;

import app.netcheck.NetworkUtils;

import app.supply.CachedSupplier;

public final class ConnectivityMonitor {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile ConnectivityMonitor instance;
    public final int mode;
    public Object requests;
    public Object helper;
    public boolean hashed;

    public ConnectivityMonitor() {
        this.mode = 2;
    }

    public static ConnectivityMonitor getInstance(Context context) {
        // Double-checked locking creates at most one instance. It is built from the application
        // context, so the singleton does not keep an Activity alive.
        if (instance == null) {
            synchronized (ConnectivityMonitor.class) {
                if (instance == null) {
                    instance = new ConnectivityMonitor(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void sendRequest(String s, RequestCallback callback, RequestParams params) {
        final Context context = (Context) this.requests;
        // Returns silently, with no callback, when there is no Context or NetworkUtils reports no
        // available network.
        if (context == null || !NetworkUtils.isAvailable(context)) {
            return;
        }
        RequestDispatcher client = (RequestDispatcher) this.helper;
        // Only the last assignments take effect: the task carries method 2, port 443, url s, the
        // caller's callback and null headers.
        ParamDTO paramDTO = new ParamDTO();
        paramDTO.callback = new com.bumptech.glide.f(4);
        paramDTO.method = 2;
        paramDTO.headers = new HashMap<String, String>(1);
        paramDTO.port = 443;
        paramDTO.url = s;
        paramDTO.callback = callback;
        paramDTO.headers = null;


        Looper mainLooper = Looper.getMainLooper();
        boolean async = params.async;

        // The handler is bound to the main looper, so results and queued failures are handled on
        // the main thread.
        ResponseHandler handler = new ResponseHandler(this, mainLooper, async, params, s, callback);

        client.getClass();

        try {
            if (context == null) {
                throw new IllegalArgumentException("Invalid context argument");
            }
            // An empty url throws here. The catch below routes it to handler.onFailure, which may
            // resend once if hashed is still set.
            if (TextUtils.isEmpty(paramDTO.url)) {
                throw new IllegalArgumentException("paramDTO can't be null or paramDTO.url can't be empty");
            }

            // Takes the next id from the dispatcher's static counter before the task is queued on
            // its static executor.
            int id = RequestDispatcher.requestIds.incrementAndGet();

            RequestTask task = new RequestTask();
            task.id = id;
            task.kind = 1;
            task.context = context;
            task.params = paramDTO;
            task.handler = handler;

            RequestDispatcher.executor.execute(task);

        } catch (Exception e) {
            e.getMessage();
            e.getMessage();
            handler.onFailure(e);
        }
    }

    /**
     * Mode 1. When must is set, entries are 4-byte hashes and the MD5 digest in helper is used to
     * hash lookups.
     */
    public ConnectivityMonitor(boolean must, String value) {
        this.mode = 1;
        this.requests = new HashSet<Object>();
        this.hashed = must;
        try {
            this.helper = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (value != null) {
            int i;
            if (must) {
                // Hashed mode: each entry is a 4-byte big-endian int
                try {
                    // Base64 flag 0 is the default alphabet. Each 4 bytes become one big-endian
                    // int: bytes 00 00 01 02 give 258. One to three trailing bytes are dropped
                    // because length / 4 rounds down. Malformed input throws before the loop, so
                    // the set stays empty.
                    byte[] byteList = Base64.decode(value.getBytes(), 0);
                    i = 0;
                    while (i < byteList.length / 4) {
                        int offset = i * 4;
                        int hash = ((byteList[offset] & 255) << 24) + ((byteList[offset + 1] & 255) << 16) + ((byteList[offset + 2] & 255) << 8) + (byteList[offset + 3] & 255);
                        ((HashSet<Integer>) this.requests).add(hash);
                        ++i;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            } else {
                // Splits on the same separator character that toString() joins with. Duplicate
                // entries collapse, and an empty value gives a set holding the single string "".
                String[] parts = value.split("\u0102");
                int count = parts.length;
                i = 0;
                while (i < count) {
                    String s = parts[i];
                    ((HashSet<String>) this.requests).add(s);
                    ++i;
                }
            }
        }
    }

    /**
     * Mode 0. The CachedSupplier's get() result is used as the ConnectivityManager. The
     * NetworkStateCallback gets kind 0 and the CacheEditor as its target, so callbacks update the
     * editor's responded flag and reach the notifier stored in webViewRef.
     */
    public ConnectivityMonitor(Context context) {
        this.mode = 0;
        this.requests = new HashSet<Object>();
        ReportClient client = new ReportClient(context, 12, false);
        CachedSupplier delegate = new CachedSupplier(client);
        ConnectivityStateNotifier networkListener = new ConnectivityStateNotifier(this);
        CacheEditor helper = new CacheEditor();
        helper.callbackId = new NetworkStateCallback(0, helper);
        helper.animator = delegate;
        helper.webViewRef = networkListener;
        this.helper = helper;
    }

    /**
     * Hashing mirrors the constructor's packing. A digest starting 0x12 0x34 0x56 0x78 looks up
     * 305419896. digest() resets the MessageDigest, so lookups do not accumulate input. If hashing
     * throws, the null hash is looked up and does not match the Integer entries.
     */
    public boolean contains(String value) {
        if (this.hashed) {
            Integer hash = null;

            try {
                ((MessageDigest) this.helper).update(value.getBytes());
                byte[] digest = ((MessageDigest) this.helper).digest();
                hash =
                        ((digest[0] & 0xFF) << 24) +
                                ((digest[1] & 0xFF) << 16) +
                                ((digest[2] & 0xFF) << 8) +
                                (digest[3] & 0xFF);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return ((HashSet) this.requests).contains(hash);
        } else {
            return ((HashSet) this.requests).contains(value);
        }
    }

    public void register() {
        // Skips when the callback is already registered (hashed is true) or when no listener is
        // waiting.
        if (this.hashed || ((HashSet) this.requests).isEmpty()) {
            return;
        }

        CacheEditor helper = (CacheEditor) this.helper;
        CachedSupplier connectivityManagerDelegate = (CachedSupplier) helper.animator;
        final Network network = ((ConnectivityManager) connectivityManagerDelegate.get()).getActiveNetwork();
        // Seeds the connected flag from the currently active network. Later callbacks notify only
        // when the state differs from this.
        helper.responded = network != null;
        boolean registered = false;
        try {
            ((ConnectivityManager) connectivityManagerDelegate.get()).registerDefaultNetworkCallback((NetworkStateCallback) helper.callbackId);
            registered = true;
        } catch (RuntimeException e) {
            if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e);
            }
        }

        // If registration threw, hashed stays false, so the next register() call tries again.
        this.hashed = registered;
    }

    @Override
    public String toString() {
        // Only mode 1 has a custom form; other modes use Object.toString().
        switch (this.mode) {
            default:
                return super.toString();
            case 1:
                final HashSet<Object> set = (HashSet<Object>) this.requests;
                String value = "";
                if (this.hashed) {
                    // Four bytes per hash, big-endian, then default Base64. Casting to byte keeps
                    // the low 8 bits, so the sign extension from >> 24 does no harm. This reverses
                    // the hashed constructor.
                    byte[] bytes = new byte[4 * set.size()];
                    int i = 0;

                    for (Integer hash : (HashSet<Integer>) this.requests) {
                        bytes[i] = (byte) ((hash & 0xFF000000) >> 24);
                        bytes[i + 1] = (byte) ((hash & 0xFF0000) >> 16);
                        bytes[i + 2] = (byte) ((hash & 0xFF00) >> 8);
                        bytes[i + 3] = (byte) ((hash & 0xFF));
                        i += 4;
                    }

                    value = new String(Base64.encode(bytes, 0));
                } else {
                    StringBuilder builder = new StringBuilder();
                    Iterator<Object> iterator = set.iterator();

                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (builder.length() > 0) {
                            builder.append("\u0102");
                        }

                        builder.append(item.toString());
                    }

                    value = builder.toString();
                }

                return value;
        }

    }
}
