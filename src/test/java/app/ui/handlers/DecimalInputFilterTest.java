/*
 * Types into a real EditText fitted only with DecimalInputFilter, one key per append, so each key
 * passes through the filter as typing would.
 */
package app.ui.handlers;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The money amount field: at most two decimals, one point, no leading zero, "." becomes "0."
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DecimalInputFilterTest {
    private EditText field() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[] {new DecimalInputFilter()});
        return field;
    }

    /**
     * Each append is filtered against the text so far, so the result is what survives key by key.
     */
    private String type(String... keys) {
        EditText field = field();
        for (String key : keys) {
            field.getText().append(key);
        }
        return field.getText().toString();
    }

    @Test
    public void keepsAtMostTwoDecimalsAndOnePoint() {
        // The fifth key, a third decimal, is dropped.
        assertEquals("12.34", type("1", "2", ".", "3", "4", "5"));
        // The second point is rejected, so only one stays.
        assertEquals("1.5", type("1", ".", ".", "5"));
    }

    @Test
    public void leadingPointAndZero() {
        // A point typed first gets a 0 in front of it, so 5 then gives 0.5.
        assertEquals("0.5", type(".", "5"));
        // After a lone 0 a further digit is refused, so 05 can't form.
        assertEquals("0", type("0", "5"));
        // the digit before the point deleted: "5." keeps one point, as "0."
        EditText field = field();
        field.getText().append("5.");
        // A deletion goes through the filter too, as the range replaced by empty text.
        field.getText().delete(0, 1);
        assertEquals("0.", field.getText().toString());
    }
}
