/*
 * Text watcher that moves focus forward through a list of ShapeEditText fields. When the field at
 * index holds exactly one character after a change, the field at index + 1 requests focus.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.hjq.shape.view.ShapeEditText;

import java.util.List;

public final class FocusNextTextWatcher implements TextWatcher {
    public final int index;
    public final List fields;

    public FocusNextTextWatcher(int index, List fields) {
        this.index = index;
        this.fields = fields;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The index < size - 1 check keeps get(index + 1) in range. With 4 fields, the watcher at
        // index 3 never moves focus.
        if (s != null && s.length() == 1 && index < fields.size() - 1) {
            ((ShapeEditText) fields.get(index + 1)).requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // no-op
    }
}
