package home;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Clears fragment.addressDialog on dismiss. The == check compares identity, so a late dismiss from
 * an older dialog leaves a newer one in place.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final HomeKehuFragment fragment;
    public final AlertDialog dialog;

    public DialogDismissListener(HomeKehuFragment homeKehuFragment, AlertDialog alertDialog) {
        this.fragment = homeKehuFragment;
        this.dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        HomeKehuFragment fragment = this.fragment;
        // forget the dialog only if it is still the current one
        if (fragment.addressDialog == dialog) {
            fragment.addressDialog = null;
        }
    }
}
