/*
 * Creates threads whose names come from a prefix and a per-factory counter, with the mode choosing
 * both the prefix and where the counter starts.
 */
package app.telemetry;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.ThreadNameUtil;
import app.tasks.TaskLogger;
import app.util.ThreadNamer;

public final class NamedThreadFactory implements ThreadFactory {

    public final int mode;
    public final AtomicInteger counter;

    public NamedThreadFactory(int mode) {
        this.mode = mode;
        // Mode 0 and any unlisted mode start counting at 0; modes 1 and 2 start at 1.
        switch (mode) {
            case 0:
            default:
                this.counter = new AtomicInteger(0);
                break;
            case 1:
                this.counter = new AtomicInteger(1);
                break;
            case 2:
                this.counter = new AtomicInteger(1);
                break;
        }
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (mode) {
            case 0:
                return new Thread(r, ThreadNamer.nextName(counter, new StringBuilder("ccg-")));
            case 1:
                // Mode 1 also logs each thread it creates.
                TaskLogger.log("TaskHelper", "newThread create coreSize=4 kat=2");
                return new Thread(r, ThreadNameUtil.nextName(counter, new StringBuilder("MspTaskHelper NEW #")));
            // Mode 2 and any mode other than 0 or 1 land here.
            default:
                return new Thread(r, ThreadNameUtil.nextName(counter, new StringBuilder("pass_net_thread#")));
        }
    }
}
