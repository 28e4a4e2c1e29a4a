/*
 * Routes numbered telemetry events to storage, session, profile and preference handling.
 * handleEvent switches on an event id and works through SessionStats, SessionManager2,
 * UserProfile, preferences and the TelemetryState shared with the crash handler, catching and
 * dropping most failures. Several cases post follow-up events through AlarmScheduler with the
 * DispatcherHolder singleton as the sink, so events chain: 0x2010 posts 0x2011 and then 0x1102,
 * and 0x2015 reposts itself every 5000 ms. The static appContext must be set by initContext before
 * events arrive. The sessionPending and instantPending flags on SessionStats, guarded by its lock,
 * connect handleEvent to onNetworkChanged.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import envelope.ForegroundState;
import envelope.NullEnvelopeBuilder;

import logging.Logger;

import java.lang.reflect.Method;

import app.telemetry.ActivityRecorder;
import app.telemetry.CipherContext;
import app.telemetry.EnvelopeQueue;
import telemetry.PageRecorder;
import app.telemetry.SessionManager2;
import app.telemetry.SessionStats;
import app.util.ReportSender;
import events.EventStore;
import util.AppInfo2;
import util.SilentModeFlag;
import prefs.PreferencesUtil;
import storage.PrefsHelper;
import config.FeatureFlags;
import dispatch.AlarmScheduler;
import dispatch.EventSink;
import dispatch.MessageFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventDispatcher implements EventSink {
    /**
     * Application context held for the whole process and passed to SessionStats.getInstance by
     * every entry point here; initContext sets it once and never replaces it.
     */
    public static Context appContext;

    /**
     * Keeps the application context of the first non-null ctx; later calls and null arguments
     * leave appContext unchanged. It is called before each AlarmScheduler post so the dispatcher
     * has a context even when the post is the first use.
     */
    public static void initContext(Context ctx) {
        if (appContext == null && ctx != null) {
            appContext = ctx.getApplicationContext();
        }
    }

    @Override
    public final void dispatchJson(JSONObject json) {
        // The returned instance is discarded; saveJson is static, so this call only makes sure
        // getInstance has run with appContext before the JSON is saved.
        SessionStats.getInstance(appContext);
        SessionStats.saveJson(json);
    }

    @Override
    public final JSONObject buildEnvelope(long timestamp) {
        return SessionStats.getInstance(appContext).buildEnvelope(timestamp);
    }

    /**
     * Main event handler — dispatches by eventId.
     */
    @Override
    public final void handleEvent(int eventId, Object data) {
        // One SessionStats instance is shared by every case below; the 0x1007 and 0x1100 cases
        // lock on its lock field to set the flags that onNetworkChanged reads.
        SessionStats stats = SessionStats.getInstance(appContext);
        // In silent mode every event except 0x1105 returns at once. 0x1105 clears the envelope
        // queue and records clean=true in the silent-mode preferences, then continues to the
        // switch, which has no case for it and ends at default.
        if (SilentModeFlag.isSilent()) {
            // in silent mode only the clean-up event is handled
            if (eventId != 0x1105) {
                return;
            }
            try {
                Logger.i("MobclickRT", "--->>> clean db in silent mode.");
                EnvelopeQueue.clear(SessionStats.appContext);
                SharedPreferences sp = SessionStats.appContext.getApplicationContext()
                        .getSharedPreferences(SilentModeFlag.prefsName, 0);
                if (sp != null) {
                    // commit writes synchronously, so the clean flag is stored before the switch
                    // runs.
                    sp.edit().putBoolean("clean", true).commit();
                }
            } catch (Throwable ignored) {
            }
        }
        String cachedState = SessionConfig2.cachedState;

        switch (eventId) {

            // If the app is not ready, the payload is wrapped in a one-element JSONArray and sent
            // through ReportSender under a key from MessageFactory instead of being stored. When
            // the app is ready it is stored and a packet is built, the same as in 0x1002.
            case 0x1001:
                try {
                    Context ctx = SessionStats.appContext;
                    if (!AppInfo2.isReady(ctx)) {
                        ReportSender sender = ReportSender.getSender(SessionStats.appContext);
                        String key = MessageFactory.createMessage(SessionStats.appContext);
                        JSONArray item = new JSONArray();
                        item.put(data);
                        sender.send(key, item);
                    } else {
                        if (data != null) {
                            stats.store(data);
                        }
                        // optString returns "" for a missing key, so only an explicit "__i" of
                        // "-1" skips building the packet. For example {"__i":"-1"} is stored only,
                        // while {"__i":"3"} or no __i is stored and then buildPacket(false) runs.
                        if (!"-1".equals(((JSONObject) data).optString("__i"))) {
                            stats.buildPacket(false);
                        }
                    }
                } catch (Throwable ignored) {
                }
                break;

            // Same as the ready branch of 0x1001, without the readiness check or the ReportSender
            // route.
            case 0x1002:
                try {
                    if (data != null) {
                        stats.store(data);
                    }
                    if (!"-1".equals(((JSONObject) data).optString("__i"))) {
                        stats.buildPacket(false);
                    }
                } catch (Throwable ignored) {
                }
                break;

            case 0x1003:
                ActivityRecorder.saveActivities(SessionStats.appContext);
                break;

            case 0x1004:
                PageRecorder.save(SessionStats.appContext);
                break;

            // Sign-in sets the pending flag, refreshes the session and flushes stats, then forces
            // a new session at the payload's ts, but only when the provider or uid differs from
            // the cached credentials or none are cached. getString and getLong throw when
            // provider, uid or ts is missing; the catch then ends the case after the flush,
            // leaving the session unchanged.
            case 0x1005: // PROFILE_SIGNIN
            {
                Logger.i("MobclickRT", "--->>> PROFILE_SIGNIN");
                stats.setPendingFlag(true);
                try {
                    stats.refreshSession(SessionStats.appContext);
                    stats.flush();
                    JSONObject signinData = (JSONObject) data;
                    if (signinData != null && signinData.length() > 0) {
                        String provider = signinData.getString("provider");
                        String userId = signinData.getString("uid");
                        long ts = signinData.getLong("ts");
                        String[] cached = UserProfile.getCredentials(SessionStats.appContext);
                        // For example, cached {"wx","42"} with a payload of provider "wx" and uid
                        // "42" changes nothing, while uid "43" runs the whole branch.
                        if (cached == null || !provider.equals(cached[0]) || !userId.equals(cached[1])) {
                            SharedPreferences sessionPrefs = PreferencesUtil.getPreferences(SessionManager2.appContext);
                            if (sessionPrefs != null) {
                                SharedPreferences.Editor editor = sessionPrefs.edit();
                                if (editor != null) {
                                    // The new start time is committed before getSessionId and
                                    // checkSession are called, so both run after it is stored.
                                    editor.putLong("session_start_time", ts);
                                    editor.commit();
                                }
                            }
                            String newSessionId = CipherContext.getInstance()
                                    .getSessionId(SessionStats.appContext);
                            // checkSession is evaluated before startSession, so the later
                            // sendSession decision reflects the session that existed before the
                            // forced restart.
                            boolean sessionExpired = SessionManager2
                                    .checkSession(SessionStats.appContext, ts, false);
                            Context ctx = SessionStats.appContext;
                            // The in-memory credentials array is updated in place every time. The
                            // pair is saved as au_p/au_u only when both values are non-empty, so
                            // an empty provider or uid leaves the previously stored pair in the
                            // preferences.
                            String[] credentials = UserProfile.credentials;
                            credentials[0] = provider;
                            credentials[1] = userId;
                            if (ctx != null) {
                                PrefsHelper.getInstance(ctx);
                                if (!TextUtils.isEmpty(provider) && !TextUtils.isEmpty(userId)) {
                                    SharedPreferences.Editor profileEditor = PrefsHelper.getPreferences().edit();
                                    profileEditor.putString("au_p", provider);
                                    profileEditor.putString("au_u", userId);
                                    profileEditor.commit();
                                }
                            }
                            Logger.i("MobclickRT",
                                    "--->>> onProfileSignIn: force generate new session: session id = "
                                    + newSessionId);
                            // Always forced (true) on this path; sendSession then runs only when
                            // checkSession returned true above.
                            SessionManager2.startSession(SessionStats.appContext, ts, true);
                            if (sessionExpired) {
                                SessionManager2.sendSession(SessionStats.appContext);
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                break;
            }

            // Sign-off does nothing beyond setting the pending flag unless the payload is
            // non-empty and has ts. Unlike sign-in, the refresh and flush come after ts is read,
            // so a missing ts skips them. The session restart happens only when a signed-in pair
            // is cached, that is, when both cached fields are non-empty.
            case 0x1006: // PROFILE_SIGNOFF
            {
                Logger.i("MobclickRT", "--->>> PROFILE_SIGNOFF");
                stats.setPendingFlag(true);
                try {
                    JSONObject signoffData = (JSONObject) data;
                    if (signoffData != null && signoffData.length() > 0) {
                        long ts = signoffData.getLong("ts");
                        stats.refreshSession(SessionStats.appContext);
                        stats.flush();
                        String[] cached = UserProfile.getCredentials(SessionStats.appContext);
                        if (cached != null && !TextUtils.isEmpty(cached[0]) && !TextUtils.isEmpty(cached[1])) {
                            SharedPreferences sessionPrefs = PreferencesUtil.getPreferences(SessionManager2.appContext);
                            if (sessionPrefs != null) {
                                SharedPreferences.Editor editor = sessionPrefs.edit();
                                if (editor != null) {
                                    editor.putLong("session_start_time", ts);
                                    editor.commit();
                                }
                            }
                            Logger.i("MobclickRT",
                                    "--->>> onProfileSignIn: force generate new session: session id = "
                                    + CipherContext.getInstance().getSessionId(SessionStats.appContext));
                            boolean sessionExpired = SessionManager2
                                    .checkSession(SessionStats.appContext, ts, false);
                            Context ctx = SessionStats.appContext;
                            String[] credentials = UserProfile.credentials;
                            // Clears the in-memory pair in place and removes both stored keys, so
                            // later getCredentials calls and the 0x1106 handler see no signed-in
                            // user.
                            credentials[0] = null;
                            credentials[1] = null;
                            if (ctx != null) {
                                PrefsHelper.getInstance(ctx);
                                SharedPreferences profilePrefs = PrefsHelper.getPreferences();
                                if (profilePrefs != null) {
                                    profilePrefs.edit().remove("au_p").remove("au_u").commit();
                                }
                            }
                            SessionManager2.startSession(SessionStats.appContext, ts, true);
                            if (sessionExpired) {
                                SessionManager2.sendSession(SessionStats.appContext);
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                break;
            }

            // data must be a Long timestamp. The stored versionname is compared with the current
            // one to choose between three paths: an upgrade, a first run with no stored name, or
            // the same version. On the same version, the sessionChanged flag then decides between
            // a new session id and extending the stored one.
            case 0x1007: // START_SESSION
            {
                Logger.i("MobclickRT", "--->>> START_SESSION");
                Context ctx = SessionStats.appContext;
                try {
                    if (SessionManager2.appContext == null && ctx != null) {
                        SessionManager2.appContext = ctx.getApplicationContext();
                    }
                    // A null or non-Long data throws during unboxing or casting; the catch
                    // swallows it and sessionPending is still set below.
                    long ts = (Long) data;
                    SharedPreferences prefs = PreferencesUtil.getPreferences(SessionManager2.appContext);
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            String lastVer = prefs.getString("versionname", "");
                            String curVer = AppInfo2.versionName(SessionManager2.appContext);
                            // Upgrade path: the current code and name become
                            // versioncode/versionname and the previous values move to the vers_*
                            // keys. For example, stored "1.0" and current "1.1" write versionname
                            // "1.1" and vers_name "1.0", and cur_version also gets "1.0" because
                            // storedName reads the same key as lastVer.
                            if (!TextUtils.isEmpty(lastVer) && !lastVer.equals(curVer)) {
                                // app was upgraded: keep the previous version's info
                                Logger.i("MobclickRT",
                                        "--->>> onStartSessionInternal: upgrade version: " + lastVer + "-> "
                                        + curVer);
                                int oldCode = prefs.getInt("versioncode", 0);
                                String preDate = prefs.getString("pre_date", "");
                                String preVersion = prefs.getString("pre_version", "");
                                String storedName = prefs.getString("versionname", "");
                                // Integer.parseInt throws NumberFormatException on a non-numeric
                                // version code; the catch then abandons the case before commit, so
                                // no version keys change.
                                editor.putInt("versioncode", Integer.parseInt(AppInfo2.versionCode(ctx)));
                                editor.putString("versionname", curVer);
                                editor.putString("vers_date", preDate);
                                editor.putString("vers_pre_version", preVersion);
                                editor.putString("cur_version", storedName);
                                editor.putInt("vers_code", oldCode);
                                editor.putString("vers_name", lastVer);
                                editor.commit();
                                if (SessionManager2.pendingForegroundCount) {
                                    SessionManager2.pendingForegroundCount = false;
                                }
                                // A session change pending from 0x1100 is consumed here:
                                // checkSession runs with true and the session is sent, but no new
                                // session id is assigned on this path.
                                if (SessionManager2.sessionChanged) {
                                    SessionManager2.sessionChanged = false;
                                    SessionManager2.checkSession(SessionManager2.appContext, ts, true);
                                    SessionManager2.sendSession(SessionManager2.appContext);
                                }
                            } else {
                                // First run (no stored name): only the current version is recorded
                                // before the session decision below.
                                if (TextUtils.isEmpty(lastVer)) {
                                    editor.putInt("versioncode", Integer.parseInt(AppInfo2.versionCode(ctx)));
                                    editor.putString("versionname", curVer);
                                    editor.commit();
                                }
                                // sessionChanged is set by the 0x1100 handler when it starts a new
                                // session; in that case a fresh id comes from generateSessionId.
                                // Otherwise the stored session_id is reused, a_start_time is set
                                // to ts with a_end_time reset to 0, and stats are refreshed,
                                // flushed and packaged.
                                if (SessionManager2.sessionChanged) {
                                    SessionManager2.sessionChanged = false;
                                    if (SessionManager2.pendingForegroundCount) {
                                        SessionManager2.pendingForegroundCount = false;
                                    }
                                    SessionManager2.sessionId = SessionManager2.generateSessionId(ctx);
                                    Logger.i("MobclickRT",
                                            "mSessionChanged flag has been set, Start new session: "
                                            + SessionManager2.sessionId);
                                } else {
                                    SessionManager2.sessionId = prefs.getString("session_id", null);
                                    editor.putLong("a_start_time", ts);
                                    editor.putLong("a_end_time", 0L);
                                    editor.commit();
                                    Logger.i("MobclickRT", "Extend current session: " + SessionManager2.sessionId);
                                    // Clearing pendingForegroundCount first means the 0x2015
                                    // counting loop is started once for each time the flag is set;
                                    // the first run is posted with a 0 ms delay.
                                    if (SessionManager2.pendingForegroundCount) {
                                        SessionManager2.pendingForegroundCount = false;
                                        if (FeatureFlags.isEnabled("header_foreground_count")) {
                                            Context sessionCtx = SessionManager2.appContext;
                                            initContext(sessionCtx);
                                            AlarmScheduler.scheduleDelayed(sessionCtx, 0x303, 0x2015,
                                                    DispatcherHolder.dispatcher, null, 0L);
                                        }
                                    }
                                    SessionStats.getInstance(ctx).refreshSession(ctx);
                                    SessionStats.getInstance(ctx).flush();
                                    SessionStats.getInstance(SessionManager2.appContext).buildPacket(false);
                                }
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                // Set after the try block so the flag is raised even when the case failed partway;
                // onNetworkChanged reads it under the same lock and posts 0x1102 while it stays
                // true.
                synchronized (stats.lock) {
                    stats.sessionPending = true;
                }
                try {
                    Context current = SessionStats.appContext;
                    if (current != null) {
                        current.getApplicationContext();
                    }
                } catch (Throwable ignored) {
                }
                break;
            }

            case 0x1008:
            {
                Context ctx = SessionStats.appContext;
                SessionManager2.setExtra(ctx, data);
                break;
            }

            case 0x1009:
                stats.flush();
                break;

            // Only events with a non-empty "__ii" tag are stored. The tag is removed from the
            // object before data.toString() because event and data are the same object, so the
            // stored text leaves it out. For example, {"__ii":"t1","k":1} stores {"k":1} under
            // "t1" with the constant 2 as the third argument.
            case 0x100A:
                try {
                    JSONObject event = (JSONObject) data;
                    if (event != null && event.length() > 0 && event.has("__ii")) {
                        String tag = event.optString("__ii");
                        event.remove("__ii");
                        if (!TextUtils.isEmpty(tag)) {
                            EventStore.getInstance(SessionStats.appContext)
                                    .store(tag, data.toString(), 2);
                        }
                    }
                } catch (Throwable ignored) {
                }
                break;

            // A null data uses the current time. There are three outcomes: a changed version
            // forces a new session and sets the pending flag; an expired session, as judged
            // entirely by CipherContext.isSessionExpired, starts an unforced one; otherwise
            // sessionChanged is cleared and nothing starts. The log texts do not set the
            // threshold.
            case 0x1100: // INSTANT_SESSION_START
            {
                Logger.i("MobclickRT", "--->>> INSTANT_SESSION_START");
                Context ctx = SessionStats.appContext;
                try {
                    if (SessionManager2.appContext == null) {
                        SessionManager2.appContext = CipherContext.ensureContext(ctx);
                    }
                    long ts = data == null ? System.currentTimeMillis() : (Long) data;
                    SharedPreferences prefs = PreferencesUtil.getPreferences(SessionManager2.appContext);
                    if (prefs != null) {
                        // Loaded before any branch runs, so lastActivityEndTime reflects the
                        // previous activity even when a new session is started below.
                        SessionManager2.lastActivityEndTime = prefs.getLong("a_end_time", 0L);
                        Logger.i("MobclickRT", "------>>> lastActivityEndTime: " + SessionManager2.lastActivityEndTime);
                        String lastVer = prefs.getString("versionname", "");
                        String curVer = AppInfo2.versionName(SessionManager2.appContext);
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            // This branch does not write versionname; of the cases here only
                            // 0x1007 does, after which the versions compare equal.
                            if (!TextUtils.isEmpty(lastVer) && !lastVer.equals(curVer)) {
                                Logger.i("MobclickRT", "--->>> requestNewInstantSessionIf: version upgrade");
                                editor.putLong("session_start_time", ts);
                                editor.commit();
                                SessionStats.getInstance(SessionManager2.appContext).setPendingFlag(true);
                                Logger.i("MobclickRT",
                                        "--->>> force generate new session: session id = "
                                        + CipherContext.getInstance().getSessionId(SessionManager2.appContext));
                                // Setting sessionChanged makes the next 0x1007 generate a new
                                // session id instead of extending the stored one.
                                SessionManager2.sessionChanged = true;
                                SessionManager2.startSession(SessionManager2.appContext, ts, true);
                            } else if (CipherContext.getInstance().isSessionExpired(SessionManager2.appContext)) {
                                Logger.i("MobclickRT", "--->>> More then 30 sec from last session.");
                                SessionManager2.sessionChanged = true;
                                editor.putLong("session_start_time", ts);
                                editor.commit();
                                SessionManager2.startSession(SessionManager2.appContext, ts, false);
                            } else {
                                Logger.i("MobclickRT", "--->>> less then 30 sec from last session, do nothing.");
                                SessionManager2.sessionChanged = false;
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                // pending flag is set regardless
                synchronized (stats.lock) {
                    // onNetworkChanged posts 0x1101 for as long as this flag stays true.
                    stats.instantPending = true;
                }
                break;
            }

            // The event onNetworkChanged posts while instantPending is set.
            case 0x1101:
                stats.setPendingFlag(true);
                break;

            // Refreshes, flushes and builds a packet with true; it is posted by 0x2010 and by
            // onNetworkChanged while sessionPending is set.
            case 0x1102:
                stats.refreshSession(SessionStats.appContext);
                stats.flush();
                stats.buildPacket(true);
                break;

            // Like 0x1001, except that the ready branch flushes right after storing and never
            // builds a packet; a null payload is neither stored nor flushed.
            case 0x1103:
                try {
                    Context ctx = SessionStats.appContext;
                    if (!AppInfo2.isReady(ctx)) {
                        ReportSender sender = ReportSender.getSender(SessionStats.appContext);
                        String key = MessageFactory.createMessage(SessionStats.appContext);
                        JSONArray item = new JSONArray();
                        item.put(data);
                        sender.send(key, item);
                    } else {
                        if (data != null) {
                            stats.store(data);
                            stats.flush();
                        }
                    }
                } catch (Throwable ignored) {
                }
                break;

            case 0x1104: // PROFILE_CHANGE_NOTIFY — deliver uid+provider to crash subsystem
                // Runs only when SessionStats holds both a reflective class and a method. uid and
                // provider stay "" unless both keys are present, and a non-JSONObject payload is
                // ignored.
                if (data != null && (SessionStats.handlerClass != null && SessionStats.handlerMethod != null)) {
                    Logger.i("MobclickRT", "--->>> PROFILE_CHANGE_NOTIFY");
                    try {
                        String uid = "";
                        String provider = "";
                        if (data instanceof JSONObject) {
                            JSONObject json = (JSONObject) data;
                            if (json.has("uid") && json.has("provider")) {
                                provider = json.getString("provider");
                                uid = json.getString("uid");
                            }
                            Class targetClass = SessionStats.handlerClass;
                            if (targetClass != null) {
                                Method m = SessionStats.handlerMethod;
                                if (m != null) {
                                    try {
                                        // The Class object is passed as the receiver, which
                                        // Method.invoke ignores for static methods. Arguments go
                                        // in the order uid, then provider, and a failure only logs
                                        // a warning.
                                        m.invoke(targetClass, uid, provider);
                                    } catch (Throwable ignored) {
                                        Logger.w("MobclickRT",
                                                "--->>> reflect call setPuidAndProvider method of crash lib failed.");
                                    }
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                break;

            case 0x1106: // profile field change
                if (data != null && data instanceof JSONObject) {
                    try {
                        String field = ((JSONObject) data).optString("pk");
                        Object value = ((JSONObject) data).opt("pv");
                        if (!TextUtils.isEmpty(field)) {
                            String[] cached = UserProfile.getCredentials(SessionStats.appContext);
                            // A field change is applied only while a signed-in pair is cached.
                            // "_$!mobile" and "_$!email" go to their own setters and need a String
                            // value, since the cast throws otherwise and the catch swallows it;
                            // any other key goes to setField with the raw value.
                            if (cached != null && !TextUtils.isEmpty(cached[0]) && !TextUtils.isEmpty(cached[1])) {
                                if ("_$!mobile".equals(field)) {
                                    UserProfile.setMobile((String) value);
                                } else if ("_$!email".equals(field)) {
                                    UserProfile.setEmail((String) value);
                                } else {
                                    UserProfile.setField(field, value);
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                break;

            case 0x2003:
            {
                Context ctx = TelemetryState.context;
                // Passes the payload to the TelemetryState shared with the uncaught-exception
                // handler.
                CrashHandlerInstaller.handlerState.onAppInfo(data);
                break;
            }

            case 0x2004:
            {
                Context ctx = TelemetryState.context;
                TelemetryState state = CrashHandlerInstaller.handlerState;
                // Synchronizing on the shared TelemetryState keeps this removal of sp_uapp from
                // interleaving with 0x2005 writing it.
                synchronized (state) {
                    try {
                        Context stateCtx = TelemetryState.context;
                        if (stateCtx != null && AppInfo2.isReady(stateCtx)) {
                            SharedPreferences.Editor editor = PreferencesUtil.getPreferences(TelemetryState.context).edit();
                            editor.remove("sp_uapp");
                            editor.commit();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                break;
            }

            case 0x2005:
            {
                Context ctx = TelemetryState.context;
                TelemetryState state = CrashHandlerInstaller.handlerState;
                synchronized (state) {
                    try {
                        Context stateCtx = TelemetryState.context;
                        if (stateCtx != null && AppInfo2.isReady(stateCtx)) {
                            // Both branches need a non-null context for which isReady is true.
                            // When appInfo is null, the first call only creates an empty object
                            // and persists nothing; a later call writes the object's JSON text to
                            // sp_uapp.
                            if (state.appInfo == null) {
                                state.appInfo = new JSONObject();
                            } else {
                                SharedPreferences.Editor editor = PreferencesUtil.getPreferences(TelemetryState.context).edit();
                                editor.putString("sp_uapp", state.appInfo.toString());
                                editor.commit();
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                break;
            }

            case 0x2007:
            case 0x2008:
            {
                Context ctx = TelemetryState.context;
                // 0x2007 and 0x2008 are handled the same way; 0x2009 below passes null to the same
                // method.
                CrashHandlerInstaller.handlerState.onUserInfo(data);
                break;
            }

            case 0x2009:
            {
                Context ctx = TelemetryState.context;
                CrashHandlerInstaller.handlerState.onUserInfo(null);
                break;
            }

            // Posts two follow-up events with no payload, 0x2011 first and then 0x1102: the
            // pending flag is cleared before the full build runs.
            case 0x2010: // DELAY_BUILD_ENVELOPE
            {
                Logger.i("MobclickRT", "--->>> receive DELAY_BUILD_ENVELOPE event.");
                Context ctx = SessionStats.appContext;
                initContext(ctx);
                EventDispatcher dispatcher = DispatcherHolder.dispatcher;
                AlarmScheduler.schedule(ctx, 0x2011, dispatcher, null);
                Context buildCtx = SessionStats.appContext;
                initContext(buildCtx);
                AlarmScheduler.schedule(buildCtx, 0x1102, dispatcher, null);
                break;
            }

            case 0x2011:
                stats.setPendingFlag(false);
                break;

            case 0x2012: // BUILD_ENVELOPE_IMMEDIATELY
                Logger.i("MobclickRT", "--->>> recv BUILD_ENVELOPE_IMMEDIATELY.");
                try {
                    // The packet is built only when the app is ready and the current envelope
                    // builder is not a NullEnvelopeBuilder; otherwise the event is dropped.
                    if (AppInfo2.isReady(SessionStats.appContext)
                            && !(stats.envelopeBuilder.getEnvelope() instanceof NullEnvelopeBuilder)) {
                        stats.buildPacket(true);
                    }
                } catch (Throwable ignored) {
                }
                break;

            case 0x2015: // foreground count, re-scheduled every 5 seconds
                if (FeatureFlags.isEnabled("header_foreground_count")) {
                    Context ctx = SessionStats.appContext;
                    // fg_count goes up only while ForegroundState.current() is non-null, but the
                    // 5000 ms repost happens on every run while the feature flag is on, so turning
                    // the flag off stops the loop at its next run. For example, three runs in the
                    // foreground take fg_count from 0 to 3.
                    if (ForegroundState.current() != null) {
                        SharedPreferences prefs = PreferencesUtil.getPreferences(SessionManager2.appContext);
                        if (prefs != null) {
                            long count = prefs.getLong("fg_count", 0L);
                            SharedPreferences.Editor editor = prefs.edit();
                            if (editor != null) {
                                editor.putLong("fg_count", count + 1L);
                                editor.commit();
                            }
                        }
                    }
                    Context nextCtx = SessionStats.appContext;
                    initContext(nextCtx);
                    AlarmScheduler.scheduleDelayed(nextCtx, 0x303, 0x2015, DispatcherHolder.dispatcher, null, 5000L);
                }
                break;

            case 0x2016:
                // The three values are stored in the rtdKey preference group only when all three
                // are non-empty; if any is missing, nothing is written. 0x2017 clears the whole
                // group.
                if (data == null || !(data instanceof JSONObject)) {
                    break;
                }
                try {
                    String startTime = ((JSONObject) data).optString("startTime");
                    String period = ((JSONObject) data).optString("period");
                    String debugKey = ((JSONObject) data).optString("debugkey");
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(period)
                            && !TextUtils.isEmpty(debugKey)) {
                        Context ctx = SessionStats.appContext;
                        String rtdKey = SessionConfig2.rtdKey;
                        PrefsHelper.putString(ctx, rtdKey, "startTime", startTime);
                        PrefsHelper.putString(SessionStats.appContext, rtdKey, "period", period);
                        PrefsHelper.putString(SessionStats.appContext, rtdKey, "debugkey", debugKey);
                    }
                } catch (Throwable ignored) {
                }
                break;

            case 0x2017:
                PrefsHelper.clear(SessionStats.appContext, SessionConfig2.rtdKey);
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing until SessionStats has a context. Each flag is checked under stats.lock and is
     * not cleared here, so each call posts 0x1101 and/or 0x1102 again while the matching flag
     * stays true.
     */
    public final void onNetworkChanged() {
        SessionStats stats = SessionStats.getInstance(appContext);
        if (SessionStats.appContext != null) {
            synchronized (stats.lock) {
                if (stats.instantPending) {
                    Logger.i("MobclickRT",
                            "--->>> network is now available, rebuild instant session data packet.");
                    Context ctx = SessionStats.appContext;
                    initContext(ctx);
                    AlarmScheduler.schedule(ctx, 0x1101, DispatcherHolder.dispatcher, null);
                }
            }
            synchronized (stats.lock) {
                if (stats.sessionPending) {
                    Context ctx = SessionStats.appContext;
                    initContext(ctx);
                    AlarmScheduler.schedule(ctx, 0x1102, DispatcherHolder.dispatcher, null);
                }
            }
        }
    }
}
