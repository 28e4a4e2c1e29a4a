/*
 * Exposes one process-wide SyncState, created when the class first loads.
 */
package shared;

public abstract class Globals {
    public static final SyncState syncState = new SyncState();
}
