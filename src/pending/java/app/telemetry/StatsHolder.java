/*
 * Builds the one shared SessionStats at class load, starting from empty defaults and then loading
 * the saved start time and the good and error counts from shared preferences.
 */
package app.telemetry;

import android.content.SharedPreferences;

import org.json.JSONArray;

import app.imprint.PrefsReader;
import app.ui.dispatch.UsageTracker;

public abstract class StatsHolder {

    public static final SessionStats state;

    static {
        SessionStats stats = new SessionStats();
        stats.tracker = null;
        stats.sessionId = null;
        stats.sessionKey = null;
        stats.pageId = null;
        stats.events = new JSONArray();
        stats.goodKvCount = 0;
        stats.errorKvCount = 0;
        stats.startTime = 0L;
        stats.hasStarted = false;
        stats.hasFlushed = false;
        stats.lock = new Object();
        try {
            SharedPreferences prefs =
                    PrefsReader.read(SessionStats.appContext);
            stats.startTime = prefs.getLong("thtstart", 0L);
            stats.goodKvCount = prefs.getInt("gkvc", 0);
            stats.errorKvCount = prefs.getInt("ekvc", 0);
            // Created after the reads, so if reading preferences throws, tracker stays null and
            // the counters keep their defaults.
            stats.tracker = new UsageTracker();
        } catch (Throwable e) {
        }
        state = stats;
    }
}
