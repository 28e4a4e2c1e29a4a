// Stand-in for Tencent MMKV (served, but its native library runs on Android devices only): the same calls over the application's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Set;

public class MMKV {
    private static Context app;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Returns the root directory, as the real one does. */
    public static String initialize(Context context) {
        app = context.getApplicationContext();
        return app.getFilesDir() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (app == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(app.getSharedPreferences("mmkv", Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return put(prefs.edit().putString(key, value));
    }

    public boolean encode(String key, int value) {
        return put(prefs.edit().putInt(key, value));
    }

    public boolean encode(String key, long value) {
        return put(prefs.edit().putLong(key, value));
    }

    public boolean encode(String key, boolean value) {
        return put(prefs.edit().putBoolean(key, value));
    }

    public boolean encode(String key, float value) {
        return put(prefs.edit().putFloat(key, value));
    }

    /** Kept as the long of its bits, so no precision is lost. */
    public boolean encode(String key, double value) {
        return put(prefs.edit().putLong(key, Double.doubleToRawLongBits(value)));
    }

    public boolean encode(String key, Set<String> value) {
        return put(prefs.edit().putStringSet(key, value));
    }

    private static boolean put(SharedPreferences.Editor editor) {
        editor.apply();
        return true;
    }

    // Like MMKV, a value read as another type gives the default (or a number of its bits) instead of throwing.
    private Object get(String key) {
        return prefs.getAll().get(key);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key);
        return v instanceof Long ? Double.longBitsToDouble((Long) v) : v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key) {
        Object v = get(key);
        return v instanceof Set ? (Set<String>) v : null;
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }

    public String[] allKeys() {
        return prefs.getAll().keySet().toArray(new String[0]);
    }
}
