package app.main;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The amount fields' filter, set on an EditText as the bill and limit screens set it. */
@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {

    @Test
    public void amountFieldKeepsOnlyTheAllowedDigits() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(new InputFilter[]{new DecimalInputFilter(3, 2)});

        amount.getText().append("123.4");
        amount.getText().append("5");
        amount.getText().append("6"); // a third decimal is dropped
        assertEquals("123.45", amount.getText().toString());

        amount.getText().insert(0, "9"); // a fourth digit before the point is dropped
        assertEquals("123.45", amount.getText().toString());

        amount.getText().delete(3, 4); // deleting the point would leave five digits: the point stays
        assertEquals("123.45", amount.getText().toString());
    }
}
