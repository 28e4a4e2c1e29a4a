/*
 * ConnectivityManager callback with two behaviours chosen by kind. Kind 0, used by
 * ConnectivityMonitor with a CacheEditor target, posts a PrefWriter to the main thread with true
 * on onAvailable and false on onLost. The connected-state handling asserts the main thread, so it
 * cannot run where the system delivers these callbacks. Any other kind treats target as a Context
 * and calls AlarmScheduler with code 32803 and AttributionConfig's target: schedule when a network
 * appears, scheduleDelayed with 2000 ms when one is lost.
 */
package app.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import app.log.Logger;

import app.schedule.AlarmScheduler;

import app.attribution.AttributionConfig;

import app.util.ThreadUtils;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object target;

    public NetworkStateCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(Network network) {
        switch (kind) {
            case 0:
                PrefWriter connectionSender = new PrefWriter(true, this, 0);
                ThreadUtils.mainHandler().post(connectionSender);
                break;
            default:
                final Context context = (Context) this.target;
                AlarmScheduler.schedule(
                        context,
                        32803,
                        AttributionConfig.getInstance(
                                context).target,
                        null);
                break;
        }
    }

    @Override
    public void onLost(Network network) {
        switch (kind) {
            case 0:
                PrefWriter disconnectSender = new PrefWriter(false, this, 0);
                ThreadUtils.mainHandler().post(disconnectSender);
                break;
            default:
                Logger.e("MobclickRT", "--->>> onLost");
                final Context context = (Context) this.target;
                AlarmScheduler.scheduleDelayed(
                        context,
                        32803,
                        AttributionConfig.getInstance(
                                context).target, 2000L);
                break;
        }
    }
}
