package app.ui.handlers;

import app.click.DecibelUpdateListener;
import app.ui.dispatch.BottomSheetUpdateRunnable;
import app.ui.dispatch.RunnableDispatcher;

import android.media.AudioRecord;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * kind records which constructor ran: 0 for the decibel listener, 1 for a bottom sheet, 2 for a
 * side sheet. target is cast according to kind.
 */
public final class SheetAnimator {
    public final Object callback;
    public int offset;
    public boolean pending;
    public final int kind;
    public Object target;

    public SheetAnimator(BottomSheetBehavior<?> target) {
        kind = 1;
        this.target = target;
        callback = new BottomSheetUpdateRunnable(15, this);
    }

    public SheetAnimator(DecibelUpdateListener listener) {
        kind = 0;
        callback = listener;
    }

    public SheetAnimator(SideSheetBehavior<?> behavior) {
        kind = 2;
        target = behavior;
        callback = new RunnableDispatcher(20, this);
    }

    public void updateOffset(int offset) {
        switch (kind) {
            case 1 -> {
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) target;
                // The offset is stored only while the sheet's view reference is present. Otherwise
                // the update is dropped.
                if (behavior.W != null && behavior.W.get() != null) {
                    this.offset = offset;
                    // While pending is true, no further runnable is posted. Repeated calls before
                    // it runs only overwrite offset, so at most one post is queued.
                    if (!pending) {
                        ((View) behavior.W.get()).postOnAnimation((BottomSheetUpdateRunnable) callback);
                        pending = true;
                    }
                }
            }
            default -> {
                SideSheetBehavior<?> behavior = (SideSheetBehavior<?>) target;
                if (behavior.p != null && behavior.p.get() != null) {
                    this.offset = offset;
                    if (!pending) {
                        ((View) behavior.p.get()).postOnAnimation((RunnableDispatcher) callback);
                        pending = true;
                    }
                }
            }
        }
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
