/*
 * Lazily builds one shared scheduled thread pool and runs tasks on it with no delay, logging
 * rather than throwing when scheduling fails.
 */
package app.telemetry;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.debug.ErrorLogger;

public abstract class ExecutorHolder {

    public static volatile ScheduledThreadPoolExecutor executor = null;
    public static final NamedThreadFactory threadFactory = new NamedThreadFactory(0);

    public static ScheduledThreadPoolExecutor getExecutor() {
        // Double-checked locking on a volatile field, so only the first callers take the class
        // lock.
        if (executor == null) {
            synchronized (ExecutorHolder.class) {
                if (executor == null) {
                    int coreThreads = Runtime.getRuntime().availableProcessors();
                    coreThreads = Math.min(coreThreads, 4);
                    // Core size is the processor count clamped to 2..4: 1 core gives 2, 8 cores
                    // give 4.
                    coreThreads = Math.max(2, coreThreads);
                    executor = new ScheduledThreadPoolExecutor(coreThreads, threadFactory);
                    executor.setKeepAliveTime(3L, TimeUnit.SECONDS);
                    // Lets even core threads exit after 3 idle seconds, so an idle pool holds no
                    // threads.
                    executor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return executor;
    }

    public static void execute(Runnable r) {
        try {
            ScheduledThreadPoolExecutor exec = getExecutor();
            exec.schedule(r, 0L, TimeUnit.SECONDS);
        } catch (Throwable t) {
            ErrorLogger.logError(new StringBuilder("schedule error:"), t, "MobclickRT");
        }
    }
}
