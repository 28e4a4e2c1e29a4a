/*
 * Supplies a View.OnClickListener whose onClick ignores every click and touches no state.
 */
package app.order2;

import android.view.View;

/**
 * 空 click listener
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
    }
}
