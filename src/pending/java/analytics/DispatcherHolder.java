/*
 * Holds the single EventDispatcher, which scheduled events use as their sink.
 */
package analytics;

public abstract class DispatcherHolder {
    public static final EventDispatcher dispatcher;

    static {
        dispatcher = new EventDispatcher();
    }
}
