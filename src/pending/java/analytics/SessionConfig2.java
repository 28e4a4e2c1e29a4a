/*
 * Static configuration holder: the "st" string and "vt" int read lazily from the PrefsHelper
 * preferences and cached, the rtd preference-group key resolved once at class load, and a debug
 * flag and key guarded by debugLock. EventDispatcher uses rtdKey for its 0x2016/0x2017 cases.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

import prefs.PreferencesUtil;
import storage.PrefsHelper;
import app.telemetry.ConfigKeys;
import app.telemetry.Dependencies;

public abstract class SessionConfig2 {
    public static final String rtdKey;
    public static String cachedState = null;
    public static int cachedVersion = 0;
    public static boolean debugFlagChecked = false;
    public static boolean initDone = false;
    public static final Object debugLock;
    public static boolean debugEnabled;
    public static String debugKey;

    /** Returns the "st" preference, read once and then cached. */
    public static String loadStateString(Context ctx) {
        // An empty cached value also counts as unset, so a stored empty string or a missing key is
        // read again on every call.
        if (TextUtils.isEmpty(cachedState)) {
            PrefsHelper.getInstance(ctx);
            SharedPreferences sp = PreferencesUtil.getPreferences(PrefsHelper.context);
            cachedState = sp != null ? sp.getString("st", null) : null;
        }
        return cachedState;
    }

    /** Returns the "vt" preference, read once and then cached. */
    public static int loadVersionCode(Context ctx) {
        // 0 means not loaded, so a stored 0 or a missing key causes a fresh read on every call.
        if (cachedVersion == 0) {
            PrefsHelper.getInstance(ctx);
            SharedPreferences sp = PreferencesUtil.getPreferences(PrefsHelper.context);
            cachedVersion = sp != null ? sp.getInt("vt", 0) : 0;
        }
        return cachedVersion;
    }

    public static boolean isDebugMode() {
        synchronized (debugLock) {
            return debugEnabled;
        }
    }

    /**
     * Turns debug on even when the map has no debugkey; debugKey then keeps its previous value,
     * which starts as empty. A non-String debugkey value throws ClassCastException while the lock
     * is held.
     */
    public static void applyDebugConfig(HashMap config) {
        synchronized (debugLock) {
            debugEnabled = true;
            if (config.containsKey("debugkey")) {
                debugKey = (String) config.get("debugkey");
            }
        }
    }

    static {
        HashMap configMap = ConfigKeys.configMap;
        Dependencies dependencies = Dependencies.instance;
        rtdKey = ConfigKeys.lookup("rtd");
        debugLock = new Object();
        debugEnabled = false;
        debugKey = "";
    }
}
