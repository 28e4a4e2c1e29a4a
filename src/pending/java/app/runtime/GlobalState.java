/*
 * Holds process-wide static values: a key string from ConfigKeys.lookup, a CopyOnWriteArrayList of
 * listeners, a counter, a flag, a state number, an executor field that is left unset here, and a
 * k_2 instance.
 */
package app.runtime;

import com.gyf.immersionbar.k_2;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;

import app.telemetry.ConfigKeys;

public abstract class GlobalState {

    public static final String key = ConfigKeys.lookup("dtfn");

    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public static int count = 0;

    public static boolean enabled = false;

    public static int state = 0;

    public static ScheduledExecutorService executor;

    public static final k_2 retryPolicy = new k_2(2);
}
