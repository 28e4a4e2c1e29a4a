package app.click;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a screen: closes its activity, with no result.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
