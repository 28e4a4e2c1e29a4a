/*
 * Static int flag and lock object; volatile makes every write to state visible to other threads.
 */
package shared;

public final class SyncState {
    public static volatile int state;
    public static final Object lock = new Object();
}
