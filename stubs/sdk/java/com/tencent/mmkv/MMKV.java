// Stand-in for Tencent MMKV (served, but its native library runs on Android devices only): the same calls over the application's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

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
        prefs.edit().putString(key, value).apply();
        // Always true; MMKV reports whether its native write succeeded.
        return true;
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
