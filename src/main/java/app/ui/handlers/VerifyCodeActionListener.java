/*
 * Editor-action listener for a dialog with four code boxes. On action id 6 it joins the text of
 * etCode1 through etCode4 and consumes the action only when the joined text has exactly four
 * characters.
 */
package app.ui.handlers;

import android.view.KeyEvent;
import android.widget.TextView;

import com.brivenor.zbqstcps.databinding.DialogMessageCodeBinding;

public final class VerifyCodeActionListener implements TextView.OnEditorActionListener {
    public final DialogMessageCodeBinding binding;

    public VerifyCodeActionListener(DialogMessageCodeBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == 6) {
            String input = "" + binding.etCode1.getText() + binding.etCode2.getText() + binding.etCode3.getText() + binding.etCode4.getText();
            // Returning true tells the TextView the action was handled. Any other action id, or a
            // code of another length, returns false so default handling continues.
            if (input.length() == 4) {
                return true;
            }
        }
        return false;
    }
}
