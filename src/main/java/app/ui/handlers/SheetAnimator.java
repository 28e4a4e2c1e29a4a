package app.ui.handlers;

import app.click.DecibelUpdateListener;

import android.media.AudioRecord;


/**
 * The decibel meter's recorder (kind 0): target is the AudioRecord, offset its buffer size, pending
 * whether it records, callback the listener of each level. The bottom and side sheet kinds (1, 2)
 * were only the material library's own, built from its internal fields, and are not kept.
 */
public final class SheetAnimator {
    public final Object callback;
    public int offset;
    public boolean pending;
    public final int kind;
    public Object target;

    public SheetAnimator(DecibelUpdateListener listener) {
        kind = 0;
        callback = listener;
    }

    // Stops and releases the AudioRecord held in target.
    public void release() {
        pending = false;
        try {
            if ((AudioRecord) this.target != null) {
                ((AudioRecord) this.target).stop();
            }
            if ((AudioRecord) this.target != null) {
                ((AudioRecord) this.target).release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // target is cleared even if stop or release throws. A later call then skips both
            // calls. Exceptions are printed, never rethrown.
            this.target = null;
        }
    }
}
