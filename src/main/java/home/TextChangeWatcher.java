/*
 * Recomputes the fee text on the fragment after each edit of a watched field; both kinds behave
 * the same.
 */
package home;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final HomeKehuFragment fragment;

    public TextChangeWatcher(HomeKehuFragment homeKehuFragment, int kind) {
        this.kind = kind;
        this.fragment = homeKehuFragment;
    }

    /**
     * Only afterTextChanged does any work, so updateFeeText sees the field's final content after
     * each change.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                this.fragment.updateFeeText();
                return;
            default:
                this.fragment.updateFeeText();
                return;
        }
    }

    /**
     * Reads kind but does nothing; the edit is handled in afterTextChanged.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int kind = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.kind;
    }
}
