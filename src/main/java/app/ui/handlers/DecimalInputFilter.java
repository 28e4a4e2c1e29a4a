/*
 * Input filter that keeps a field to a decimal with at most one dot and two fractional digits.
 * filter rebuilds the text as it would read after the edit and checks that. Returning null accepts
 * the edit as typed, and returning "" drops the inserted text.
 */
package app.ui.handlers;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public final class DecimalInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int pStart, int pEnd) {
        String newText = dest.toString().substring(0, pStart) + source.toString() + dest.toString().substring(pEnd);
        if (TextUtils.isEmpty(newText)) {
            return null;
        }
        if (!newText.equals(".")) {
            if (newText.indexOf(".") != newText.lastIndexOf(".")) {
                return "";
            }
            int dotIndex = newText.indexOf(".");
            // Example: "12.345" has its dot at index 2 and length 6, so 6 - 2 - 1 = 3 fractional
            // digits, and the edit is rejected.
            if (dotIndex != -1 && newText.length() - dotIndex - 1 > 2) {
                return "";
            }
            // Rejects a leading zero such as "05", while "0" and "0.5" still pass.
            if (newText.startsWith("0") && newText.length() > 1 && !newText.startsWith("0.")) {
                return "";
            }
            if (source.toString().contains("-")) {
                return "";
            }
            return null;
        }
        // A lone "." becomes "0." when a "0" can go before it; otherwise the edit is undone.
        return pStart == 0 ? "0" + source.subSequence(start, end) : dest.subSequence(pStart, pEnd);
    }
}
