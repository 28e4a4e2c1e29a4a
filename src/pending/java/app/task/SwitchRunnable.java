/*
 * Runs one of two TaskHandler steps on the held handler, chosen by a fixed id: 0 calls
 * TaskHandler.start and any other value calls TaskHandler.next.
 */
package app.task;

import com.lorradex.hx.TaskHandler;

public final class SwitchRunnable implements Runnable {
    public final int id;
    public final TaskHandler handler;

    public SwitchRunnable(TaskHandler taskHandler, int i) {
        this.id = i;
        this.handler = taskHandler;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                TaskHandler.start(this.handler);
                return;
            default:
                TaskHandler.next(this.handler);
                return;
        }
    }
}
