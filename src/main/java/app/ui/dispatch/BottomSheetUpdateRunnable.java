package app.ui.dispatch;

import com.brivenor.zbqstcps.feature.TimeActiivty;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.handlers.SheetAnimator;

/**
 * Runnable of the clock screen (27: one tick a second) and of a bottom sheet settling (15).
 */
public final class BottomSheetUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BottomSheetUpdateRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 27) {
            TimeActiivty activity = (TimeActiivty) target;
            activity.updateTime();
            activity.handler.postDelayed(this, 1000L);
        } else {
            SheetAnimator animator = (SheetAnimator) target;
            animator.pending = false;
            ((BottomSheetBehavior<?>) animator.target).setState(animator.offset);
        }
    }
}
