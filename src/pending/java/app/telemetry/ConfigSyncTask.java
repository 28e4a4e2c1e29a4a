/*
 * Runnable that either saves a config string under a key or fetches a remote config and passes it
 * on. The constructor chosen fixes the mode: the key-plus-JSON one stores the JSON text, while the
 * JSON-plus-string one hands the JSON text to the fetch and keeps the string as the source config.
 * Every failure is swallowed, so running the task never throws from these steps.
 */
package app.telemetry;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.context.AppContextHolder;
import app.events.EventDispatcher;
import app.events.EventTarget;

public final class ConfigSyncTask implements Runnable {

    public final int mode;
    public final String key;
    public final String config;

    public ConfigSyncTask(String key, JSONObject configJson) {
        this.mode = 0;
        this.key = key;
        this.config = configJson.toString();
    }

    public ConfigSyncTask(JSONObject configJson, String sourceConfig) {
        this.mode = 1;
        this.key = configJson.toString();
        this.config = sourceConfig;
    }

    @Override
    public void run() {
        // mode 0 stores the config, mode 1 fetches the remote config and dispatches it
        switch (mode) {
            case 0:
                try {
                    // An empty or null config is skipped, so nothing is saved; errors from saving
                    // are dropped.
                    if (!TextUtils.isEmpty(config)) {
                        byte[] data = config.getBytes();
                        ReportDispatcher.save(key, data);
                    }
                } catch (Throwable e) {
                    // swallow
                }
                break;
            case 1:
                // Stays null when the fetch returns nothing or fails, and event 102 is still
                // dispatched with that null.
                JSONObject result = null;
                try {
                    byte[] data = ReportDispatcher.fetch(
                            "https://ucc.umeng.com/v2/inn/fetch", key);
                    if (data != null) {
                        JSONObject fetchedConfig = new JSONObject(new String(data));
                        // Wraps the fetched config with the source config so the receiver gets
                        // both under fixed keys.
                        JSONObject merged = new JSONObject();
                        try {
                            merged.put("sourceIucc", config);
                            merged.put("config", fetchedConfig);
                        } catch (Throwable e) {
                        }
                        result = merged;
                    }
                } catch (Throwable t) {
                }
                Context ctx = (Context) AppContextHolder.holder.context;
                EventDispatcher.dispatch(ctx, 102, EventTarget.instance, result);
                break;
        }
    }
}
