/*
 * Handles a long press on one account row by passing that row's model and position to the
 * adapter's listener callback.
 */
package adapter;

import android.view.View;

import com.brivenor.zbqstcps.model.AccountkeepModel;

public final class AccountLongClickListener implements View.OnLongClickListener {
    public final AccountkeepAdapter adapter;
    public final AccountkeepModel model;
    public final int position;

    public AccountLongClickListener(AccountkeepAdapter accountkeepAdapter, AccountkeepModel accountkeepModel, int i) {
        this.adapter = accountkeepAdapter;
        this.model = accountkeepModel;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.adapter.listener.invoke(this.model, Integer.valueOf(this.position));
        // Returning true marks the long press as consumed, so the view treats the gesture as
        // handled.
        return true;
    }
}
