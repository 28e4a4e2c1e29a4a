/*
 * Runnable with two jobs chosen by kind. Kind 0 runs on the main thread for NetworkStateCallback:
 * it stores the new connected flag in the CacheEditor and calls the ConnectivityStateNotifier only
 * when the value changes. Other kinds treat target as a Context and read an OAID through
 * OaidReader. They write to the PrefConstants.SP_NAME preferences how long the read took, the
 * value itself, and a second copy on devices whose manufacturer matches a fixed name. When flag is
 * set, they then decrement GlobalState.pendingCount.
 */
package app.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import app.config.PrefConstants;

import app.log.Logger;

import app.telemetry.OaidReader;

import app.runtime.GlobalState;

import app.util.ThreadUtils;

public final class PrefWriter implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int kind;

    public PrefWriter(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final NetworkStateCallback networkStateCallback = (NetworkStateCallback) target;
                final boolean state = (boolean) this.flag;

                ThreadUtils.assertMainThread();
                final CacheEditor editor = ((CacheEditor) networkStateCallback.target);
                final boolean previouslyConnected = editor.responded;
                editor.responded = state;
                // Reports only changes. Two onAvailable calls in a row, for example from a second
                // network, give one notification.
                if (previouslyConnected != state) {
                    ((ConnectivityStateNotifier)
                     editor.webViewRef)
                            .onNetworkChanged(state);
                }

                break;
            default:
                SharedPreferences shareP;
                String oaid;
                try {
                    // Mode 0 opens the preferences file as private to the app.
                    shareP = ((Context) this.target).getSharedPreferences(PrefConstants.SP_NAME, 0);
                    long op = System.currentTimeMillis();
                    oaid = OaidReader.readOaid(
                            (Context) this.target);
                    long ed = System.currentTimeMillis();
                    // The duration is stored as decimal milliseconds: a read from 1000 to 1150
                    // stores "150". It is stored only when a non-empty value came back.
                    if (!TextUtils.isEmpty(oaid) && shareP != null) {
                        SharedPreferences.Editor mEditor = shareP.edit();
                        mEditor.putString((String) "key_umeng_sp_oaid_required_time", (String) ("" + (ed - op)));
                        mEditor.commit();
                    }

                }
                catch (Exception e) {
                    // If opening the preferences or reading throws, nothing is written and
                    // pendingCount is not decremented.
                    return;
                }

                try {
                    // The value is written even when empty, so an empty read replaces any stored
                    // value.
                    if (shareP != null) {
                        SharedPreferences.Editor mEditor = shareP.edit();
                        mEditor.putString((String) "key_umeng_sp_oaid", (String) oaid);
                        mEditor.commit();
                        Logger.e("MobclickRT", "[ncc]: write oaid to sp complete.");
                    }
                    boolean isHonor = Build.MANUFACTURER.equalsIgnoreCase("HONOR");
                    if (isHonor && shareP != null) {
                         SharedPreferences.Editor mEditor = shareP.edit();
                        mEditor.putString((String)"key_umeng_sp_honor_oaid", (String)oaid);
                        mEditor.commit();
                        Logger.e("MobclickRT", "[ncc]: write oaid to sp complete.");
                    }

                    if (this.flag) {
                        // Locks on GlobalState.class so concurrent runs decrement the counter one
                        // at a time.
                        synchronized (GlobalState.class) {
                            GlobalState.pendingCount--;
                        }
                    }

                }
                catch (Throwable ignored) {
                }

        }

    }
}
